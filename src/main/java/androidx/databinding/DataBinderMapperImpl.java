package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data binding build step generates it in every
 * app that uses data binding. It hands lookups to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's generated mapper so that the merged mapper can find the app's layouts.
    addMapper(new com.torrodex.ebike.DataBinderMapperImpl());
  }
}

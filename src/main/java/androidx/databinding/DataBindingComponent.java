package androidx.databinding;

/**
 * The app's data binding component. The data binding build step generates this interface in every
 * app that uses data binding; the layouts here use no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}

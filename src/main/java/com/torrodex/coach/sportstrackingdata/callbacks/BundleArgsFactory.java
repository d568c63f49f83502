/*
 * Restores an ItemsArgs from a Bundle by turning the parcelable list under the items key into a
 * SportItem array and reading the string under the source key. provideArgs separately wraps a
 * component provider factory for a given index in ProviderCache.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.args.ItemsArgs;
import com.torrodex.coach.sportstrackingdata.immutables.ArrayFixedList;
import com.torrodex.coach.sportstrackingdata.immutables.FixedCollection;
import com.torrodex.coach.sportstrackingdata.immutables.FixedList;
import com.torrodex.coach.sportstrackingdata.parcel.ParcelableListSerializer;
import com.torrodex.coach.sportstrackingdata.providers.ProviderCache;
import com.torrodex.coach.sportstrackingdata.providers.ValueProvider;
import com.torrodex.coach.sportstrackingdata.nq.RestoredModel;
import com.torrodex.coach.sportstrackingdata.nq.SportItem;

import java.util.ArrayList;

public final class BundleArgsFactory implements RestoredModel.Restorer {

    public static ValueProvider provideArgs(RideAppComponent component, int index) {
        return ProviderCache.of(new RideAppComponent.ProviderFactory<>(component, index));
    }

    @Override
    public RestoredModel restore(Bundle bundle) {
        ArrayList list = bundle.getParcelableArrayList(ItemsArgs.KEY_ITEMS);
        FixedCollection sportItems;
        // An absent list key yields zero items instead of a null array.
        if (list == null) {
            // Reading this field loads the list class before its empty instance is used
            FixedList.Cursor emptyCursor = FixedList.EMPTY_CURSOR;
            sportItems = ArrayFixedList.EMPTY;
        } else {
            sportItems = ParcelableListSerializer.convert(SportItem.FACTORY, list);
        }

        // Falls back to an empty string when the source key is absent.
        String source = bundle.getString(ItemsArgs.KEY_SOURCE, "");
        // toArray sizes the result from the collection; for example, a three-item list gives a
        // SportItem array of length three.
        SportItem[] items = (SportItem[]) sportItems.toArray(new SportItem[0]);

        return new ItemsArgs(source, items);
    }
}

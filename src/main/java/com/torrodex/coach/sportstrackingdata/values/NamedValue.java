/*
 * BaseValue carrying a name; the storeInDB flag is passed straight to the BaseValue constructor.
 */
package com.torrodex.coach.sportstrackingdata.values;

import com.torrodex.coach.sportstrackingdata.model.BaseValue;

public class NamedValue extends BaseValue {
    public final String name;

    public NamedValue(String name, boolean storeInDB) {
        super(storeInDB);
        this.name = name;
    }
}

package com.torrodex.coach.sportstrackingdata.ecc;

import com.torrodex.coach.sportstrackingdata.model.Parameters;

/**
 * Carries the label and passes the relay flag up to Parameters unchanged.
 */
public class BaseCode extends Parameters {
    public final String label;

    public BaseCode(String label, boolean canBeRelayed) {
        super(canBeRelayed);
        this.label = label;
    }
}

/*
 * Asymmetric key parameter that carries a label; the constructor's boolean goes to Bouncy Castle's
 * private-key flag.
 */
package com.torrodex.coach.sportstrackingdata.ecc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class BaseCode extends AsymmetricKeyParameter {
    public final String label;

    public BaseCode(String label, boolean canBeRelayed) {
        super(canBeRelayed);
        this.label = label;
    }
}

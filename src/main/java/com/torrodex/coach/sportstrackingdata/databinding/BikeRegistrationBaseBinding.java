/*
 * Abstract data binding holder for the bike registration layout: the constructor stores five views
 * once as public final fields, and three getters return some of them under the screen's longer
 * names. BikeRegistrationBinding finds those views in the inflated tree and passes them in, so the
 * fields are set before any subclass code runs.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class BikeRegistrationBaseBinding extends ViewDataBinding {

  public final MaterialButton apicManuallyButton;
  public final TextView backText;
  public final MaterialButton scanQrCodeButton;
  public final TextView skipText;
  public final LinearLayout whereIsApicLayout;

  public BikeRegistrationBaseBinding(Object _bindingComponent, View _root,
      MaterialButton apicManuallyButton, TextView backText, MaterialButton scanQrCodeButton,
      TextView skipText, LinearLayout whereIsApicLayout) {
    // The zero tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.apicManuallyButton = apicManuallyButton;
    this.backText = backText;
    this.scanQrCodeButton = scanQrCodeButton;
    this.skipText = skipText;
    this.whereIsApicLayout = whereIsApicLayout;
  }

    /**
     * Names the registration screen uses for its three actions.
     */
    public LinearLayout getRegistrationBikeButtonWhereIsApic() {
        return whereIsApicLayout;
    }

    public MaterialButton getRegistrationBikeButtonApicManually() {
        return apicManuallyButton;
    }

    public MaterialButton getRegistrationBikeButtonScanQrcode() {
        return scanQrCodeButton;
    }
}

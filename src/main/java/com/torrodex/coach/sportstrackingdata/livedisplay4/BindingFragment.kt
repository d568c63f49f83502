package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import com.torrodex.coach.sportstrackingdata.data.PermissionData

/**
 * Base of the live display connecting screen: the injected fragment, with the Bluetooth activation
 * prompt callable on the screen's launcher.
 */
abstract class BindingFragment<B : ViewDataBinding> : InjectedFragment<B>() {

    /**
     * Runs [onSuccess] when Bluetooth is already on; otherwise shows [dialog], whose positive button
     * asks the system, through this launcher, to turn Bluetooth on.
     */
    protected fun ActivityResultLauncher<Intent>.launchAfterDialog(dialog: PermissionData, onSuccess: () -> Unit) =
        ensureBluetoothEnabled(this, dialog, onSuccess)
}

/*
 * Base for fragments that inflate a data-binding layout and gate work on Bluetooth being switched
 * on. registerBackCallback makes Back send the task to the background. ensureBluetoothEnabled
 * either runs onSuccess at once or shows a dialog built from PermissionData whose positive button
 * launches the system enable request through the caller's launcher.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth4

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.data.PermissionData
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import com.torrodex.coach.sportstrackingdata.tk.ConsentManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat

abstract class BluetoothFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    abstract val layoutId: Int

    protected lateinit var builder: AlertDialog.Builder
    private var alertDialog: AlertDialog? = null


    /**
     * Resolved on first use because requireContext fails before the fragment is attached; null
     * when no BluetoothManager or adapter exists.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)?.adapter
    }

    lateinit var consentManager: ConsentManager

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = DataBindingUtil.inflate(LayoutInflater@ layoutInflater, layoutId, container, false, null)
        return binding.root
    }

    /**
     * It uses viewLifecycleOwner, so it must be called while the view exists, and the callback is
     * removed with the view.
     */
    protected fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Backgrounds the whole task rather than popping this fragment or finishing the
            // activity.
            requireActivity().moveTaskToBack(true)
        }
    }


    protected fun ensureBluetoothEnabled(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        data: PermissionData,
        onSuccess: () -> Unit,
    ) {
        // A null adapter also fails this test, so a device without Bluetooth gets the dialog, not
        // onSuccess.
        if (bluetoothAdapter?.isEnabled != true) {
            // The previous dialog is dismissed first so repeated calls leave at most one dialog
            // showing.
            alertDialog?.dismiss()
            alertDialog = null
            activity?.let { activity ->
                builder = AlertDialog.Builder(activity).apply {
                    setTitle(data.title)
                    setMessage(data.msg)
                    // onSuccess is not called from here; the caller learns the outcome through its
                    // launcher's result callback.
                    setPositiveButton(data.positive) { dialog, which ->
                        activityResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }
                    setNegativeButton(data.negative) { dialog, which ->
                        Toast.makeText(requireContext(), data.errorMsg, Toast.LENGTH_LONG).show()
                    }
                }
                alertDialog = builder.create()

            }
            // If activity was null no dialog was built, so nothing shows and onSuccess is not
            // called.
            alertDialog?.show()
        } else {
            onSuccess()
        }

    }

    companion object {
        const val requestCode = 0
    }
}

/*
 * Shows the screen for a live ride whose bike connection was lost. It offers a reconnect button,
 * an end-ride button and a delete icon. LiveRideScreen owns the remembered dialog and loading
 * flags and hands some of them to RideControls as MutableState, so taps in RideControls write
 * straight back into the caller's state. On a reconnect tap, both flags are set and a
 * LaunchedEffect checks the Bluetooth adapter. It then either calls onReconnectClicked or opens a
 * dialog that starts the system enable-Bluetooth request, whose RESULT_OK result also calls
 * onReconnectClicked. A delete tap opens a confirmation dialog, and only its confirm button calls
 * onDeleteRideClicked.
 */
package com.torrodex.coach.sportstrackingdata.ui2

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.bottomsheet.AlertDialog
import com.torrodex.coach.sportstrackingdata.button2.ButtonStyles
import com.torrodex.coach.sportstrackingdata.button2.SportsButton
import com.torrodex.coach.sportstrackingdata.button2.ThemedButton
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.LiveDisplayState

/**
 * Wires the three callbacks to the controls and dialogs; each dialog is shown only while its flag
 * is true, and each button handler clears that flag.
 */
@Composable
fun LiveRideScreen(
    state: LiveDisplayState,
    onFinishRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
) {
    // Set by the delete icon in RideControls, and cleared by either button of the delete dialog.
    val openDeleteRideDialog = remember { mutableStateOf(false) }
    // Set only by the Bluetooth check when the adapter is missing or off, and cleared by either
    // button of the Bluetooth dialog.
    val openBluetoothDialog = remember { mutableStateOf(false) }
    // This is set when reconnect is tapped and is never cleared here. The loading state only ends
    // when state.bikeConnectionInProgress stops being true.
    val displayLoadingScreen = remember { mutableStateOf(false) }
    // One-shot trigger: while true, the LaunchedEffect below is in the composition and runs once.
    val bluetoothRequested = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Wrapped in remember so the service lookup happens once per composition, not on every
    // recomposition.
    val bluetoothManager = remember { context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    // The adapter can be null, and the check below treats null the same as disabled.
    val bluetoothAdapter = remember { bluetoothManager.adapter }

    val bluetooth = ActivityResultContracts.StartActivityForResult()
    // Only RESULT_OK leads to a reconnect. A cancelled system request does nothing, and
    // displayLoadingScreen stays true.
    val launcher = rememberLauncherForActivityResult(bluetooth) {
        if (it.resultCode == Activity.RESULT_OK) onReconnectClicked()
    }

    // The two MutableState objects are passed as they are, so RideControls can open the delete
    // dialog and read the loading flag without extra callbacks.
    RideControls(
        onFinishRideClicked = onFinishRideClicked,
        deleteVentureDialog = openDeleteRideDialog,
        showLoading = displayLoadingScreen,
        bluetoothEnabled = state.bikeConnectionInProgress,
        checkBluetoothState = {
            displayLoadingScreen.value = true
            bluetoothRequested.value = true
        },
    )

    // bluetoothRequested is reset to false once the check has run, so this LaunchedEffect keyed on
    // Unit leaves the composition and runs again on the next reconnect tap.
    if (bluetoothRequested.value) {
        // Ask to enable Bluetooth when it is off, otherwise reconnect right away
        LaunchedEffect(Unit) {
            // Example: adapter null gives null != true, which is true, so the dialog opens.
            // Adapter off gives false != true, also true. Only an enabled adapter reaches the else
            // branch.
            if (bluetoothAdapter?.isEnabled != true) {
                openBluetoothDialog.value = true
            } else {
                onReconnectClicked()
            }
            bluetoothRequested.value = false
        }
    }

    // Delete ride confirmation dialog
    if (openDeleteRideDialog.value) {
        // The strings are read inside the if, so they are resolved only while the dialog is shown.
        val titleAlertDialog = stringResource(R.string.ride_live_delete_confirmation_title)
        val textDescriptionAlertDialog = stringResource(R.string.ride_live_delete_confirmation_content)
        val textOfDismissButton = stringResource(R.string.button_cancel)
        val textOfConfirmButton = stringResource(R.string.common_validate)
        // The confirm handler closes the dialog before calling onDeleteRideClicked, so the dialog
        // does not stay open if the caller leaves the screen.
        AlertDialog(
            title = titleAlertDialog,
            description = textDescriptionAlertDialog,
            dismissButton = textOfDismissButton,
            confirmButton = textOfConfirmButton,
            isCancelable = true,
            onDismissButtonClick = { openDeleteRideDialog.value = false },
            onConfirmButtonClick = {
                openDeleteRideDialog.value = false
                onDeleteRideClicked()
            }
        )
    }

    // Bluetooth disabled alert dialog
    if (openBluetoothDialog.value) {
        // The dialog title reuses the "activate" button string.
        val titleAlertDialog = stringResource(R.string.setup_bluetooth_system_btn_activate)
        val textDescriptionAlertDialog = stringResource(R.string.setup_bluetooth_system_autorization_android_description)
        // On confirm, this dialog closes first, and then the system enable request is launched.
        // Its result comes back to the launcher defined above.
        AlertDialog(
            title = titleAlertDialog,
            description = textDescriptionAlertDialog,
            dismissButton = stringResource(R.string.button_cancel),
            confirmButton = stringResource(R.string.setup_bluetooth_system_autorization_android_button_activate),
            isCancelable = true,
            onDismissButtonClick = { openBluetoothDialog.value = false },
            onConfirmButtonClick = {
                openBluetoothDialog.value = false
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                launcher.launch(intent)
            },
            isConfirmButtonLoading = true
        )
    }
}

/**
 * Stateless layout apart from the two MutableState parameters. It writes deleteVentureDialog on
 * the icon tap and reads showLoading to derive the loading state.
 */
@Composable
fun RideControls(
    onFinishRideClicked: () -> Unit,
    deleteVentureDialog: MutableState<Boolean>,
    showLoading: MutableState<Boolean>,
    bluetoothEnabled: Boolean?,
    checkBluetoothState: () -> Unit,
) {
    // A spinner needs both flags. Example: showLoading true with bluetoothEnabled null gives
    // false, and true with true gives true. The == true comparison turns null into false.
    val loadingState = showLoading.value && bluetoothEnabled == true

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF001018)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End pushes the single delete icon to the trailing edge of the padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // Delete ride
            Icon(
                painter = painterResource(R.drawable.ic_delete_live_display_ride),
                contentDescription = "",
                modifier = Modifier.clickable { deleteVentureDialog.value = true },
                tint = Color.White,
            )
        }

        // weight(1f) makes this column take all height left between the top row and the bottom
        // buttons, and the text is centred vertically in it.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.resume_activity_title),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = ThemeProvider.typography.headline
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.resume_activity_subtitle),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = ThemeProvider.typography.body,
            )
            Spacer(Modifier.height(32.dp))
            // The spinner sits below the texts only while loadingState holds, so it goes away as
            // soon as bikeConnectionInProgress is no longer true.
            if (loadingState) CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
            )
        }
        // Both buttons use !loadingState. While a connection is in progress, neither a second
        // reconnect nor ending the ride can be tapped.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
        ) {
            // Reconnection button
            SportsButton(
                text = stringResource(R.string.ride_interruption_action_try_reconnect),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                enabled = !loadingState,
                shape = ButtonStyles.shape,
                onClick = { checkBluetoothState() }
            )
            // End my ride button
            ThemedButton(
                text = stringResource(R.string.button_end_my_ride),
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                enabled = !loadingState,
                shape = ButtonStyles.shape,
                onClick = { onFinishRideClicked() }
            )
        }
    }
}

/*
 * Enrolls the selected bike with the IoT backend. It first records user consent for the supplier
 * id taken from the current token, then reads the imei and firmware version from the connected
 * device. It takes epc and serialNumber from the bike itself, or from the fetched product when the
 * bike has an apicCode, in which case the bike's purchase date is also updated and saved. Missing
 * values raise isEnrollmentError; otherwise BikeEnrollment.enrollBike runs with two callbacks. Any
 * exception thrown along the way sets isSavingStarted and is logged as non-fatal.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollment
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.IotCoreRepository
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun enrollDeviceTask(viewModel: LegacyPairingViewModel, force : Boolean) {
    var epc = ""
    var serialNumber = ""
   try {
       val oauthToken : String = DeviceRegistry.currentToken()
       val supplierId = IotCoreRepository.provideUserIdFromToken(oauthToken)
       IotCoreRepository.provideUserConsent(1, supplierId)
       val imei = viewModel.connectivityRepository.readSerialNumber()
       val firmwareVersion = viewModel.connectivityRepository.readFirmwareVersion()
       // With no selected bike the task ends silently, after consent has already been given and
       // the device has been read.
       val bike = viewModel.getSelectedBike() ?: return

       val apicCode = bike.apicCode
       if (apicCode == null) {
           epc = bike.epc.orEmpty()
           serialNumber = bike.serialNumber.orEmpty()
       } else {
           Logger.debug("enrollDevice : device APIC : $apicCode")
           val unitProduct = viewModel.bffRepository.fetchUniqueProduct(apicCode)
           if (unitProduct != null) {
               epc = unitProduct.gtin.orEmpty()
               serialNumber = unitProduct.serialNumber.orEmpty()
               bike.purchaseDate = unitProduct.purchaseDate.orEmpty()
               viewModel.saveBike(bike)
           }
       }

       // This branch is also taken when an apicCode lookup returned no product, since epc and
       // serialNumber then stay empty.
       if (imei == null || firmwareVersion == null || epc.isEmpty() || serialNumber.isEmpty())
           viewModel.isEnrollmentError.value = true
       else {
           viewModel.connectivityRepository.run {
               val connectedDevice = getConnectedDevice()
               // If no device is connected, nothing happens and no error flag is set.
               if (connectedDevice != null) {
                   BikeEnrollment.enrollBike(viewModel.application.applicationContext,bike, epc, serialNumber, firmwareVersion, imei, connectedDevice, force,
                       {
                           viewModel.isPaired.value = true
                       },
                       {
                           // The second callback starts the update check on the IO dispatcher
                           // within viewModelScope, so the check is cancelled when the view model
                           // is cleared.
                           viewModel.viewModelScope.launch(Dispatchers.IO) {
                             loadEnrollmentTask(viewModel)
                           }
                       })
               }
           }
       }
   }
    catch (e : Exception) {
        // Errors here do not set isEnrollmentError; isSavingStarted is set instead, and the cause
        // is wrapped for non-fatal logging.
        viewModel.isSavingStarted.value = true
        viewModel.logNonFatalExceptionUseCase(Throwable("Proceed to fake enrollment", e))
    }
}

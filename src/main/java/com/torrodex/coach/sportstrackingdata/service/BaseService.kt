/*
 * Builds the foreground venture service's use cases by hand from the application component and
 * sets them on the service's fields. onCreate runs inject at most once, before calling the
 * framework's onCreate. inject casts the application to a component manager and this to
 * VentureForegroundService. It then shares one local venture repository and one connectivity
 * repository among the use cases that take them.
 */
package com.torrodex.coach.sportstrackingdata.service

import android.app.Service
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.coach.sportstrackingdata.device.DeviceConnectivityUseCase
import com.torrodex.coach.sportstrackingdata.sync.AutoPauseMonitor
import com.torrodex.coach.sportstrackingdata.tracking.GetOngoingLocalVentureIdUseCase
import com.torrodex.coach.sportstrackingdata.tracking.LocalVentureRepositoryHolder
import com.torrodex.coach.sportstrackingdata.tracking.TrackingController
import com.torrodex.coach.sportstrackingdata.tracking.VentureConnectionHandler
import com.torrodex.coach.sportstrackingdata.usecase.PermissionStore
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the foreground venture service: sets the service's injected fields from the application
 * component once, before the service's own onCreate runs.
 */
abstract class BaseService : Service() {

    private var injected = false

    override fun onCreate() {
        // The flag keeps a repeated onCreate call on the same instance from rebuilding and
        // replacing the use cases.
        if (!injected) {
            injected = true
            inject()
        }
        super.onCreate()
    }

    private fun inject() {
        // Throws ClassCastException if the application is not a component manager or its component
        // is not a RideAppComponent.
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as RideAppComponent
        // Fails fast if the host is not the expected service.
        val service = this as VentureForegroundService
        // Fetched once, so the use cases built here and the service field all hold the same
        // repository.
        val localVentureRepository = component.ventureRepository.get()
        val connectivityRepository = RideAppComponent.createAuthRepository(component)
        // The same handler instance goes to AutoPauseMonitor and to
        // setOngoingLocalVentureStateUseCase, so both act on one object.
        val setOngoingLocalVentureState = VentureConnectionHandler(
            GetOngoingLocalVentureIdUseCase(
                localVentureRepository,
                component.createCrashLoggerHolder(),
                component.createNonFatalExceptionLogger(),
            ),
            localVentureRepository,
        )
        service.getDeviceConnectionStateUseCase = DeviceConnectivityUseCase(connectivityRepository)
        service.persistLocalVentureDataTicksUseCase = TrackingController(
            component.locationProvider.get(),
            PermissionStore(component.permissionChecker.get()),
            connectivityRepository,
            localVentureRepository,
            component.ventureSession.get(),
        )
        service.handleAutoPauseUseCase = AutoPauseMonitor(
            setOngoingLocalVentureState,
            component.createNonFatalExceptionLogger(),
            connectivityRepository,
            localVentureRepository,
            component.localStore.get(),
            component.tokenStore.get(),
        )
        service.getVentureInMovementDurationUseCase = LocalVentureRepositoryHolder(localVentureRepository)
        service.setOngoingLocalVentureStateUseCase = setOngoingLocalVentureState
        service.localVentureRepository = localVentureRepository
    }
}

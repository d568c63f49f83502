/*
 * Wires VentureForegroundService's use cases when Hilt injects the service. inject first fetches
 * the venture repository and creates a connectivity repository, keeping each in a local. It then
 * builds the connection handler, because the auto-pause monitor takes it as an argument and the
 * service keeps it too. Finally it constructs the remaining use cases from those locals and from
 * providers on the application component.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import android.app.Service;

import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl;
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository;
import com.torrodex.coach.sportstrackingdata.device.DeviceConnectivityUseCase;
import com.torrodex.coach.sportstrackingdata.sync.AutoPauseMonitor;
import com.torrodex.coach.sportstrackingdata.tracking.GetOngoingLocalVentureIdUseCase;
import com.torrodex.coach.sportstrackingdata.tracking.LocalVentureRepositoryHolder;
import com.torrodex.coach.sportstrackingdata.tracking.TrackingController;
import com.torrodex.coach.sportstrackingdata.tracking.VentureConnectionHandler;
import com.torrodex.coach.sportstrackingdata.usecase.PermissionStore;
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService;

import dagger.hilt.android.components.ServiceComponent;

/**
 * The component of one service. It builds the foreground venture service's use cases from the
 * application component; they all share one local venture repository and one connectivity
 * repository.
 */
public final class ServiceComponentImpl extends BaseWidget implements ServiceComponent {

    public final RideAppComponent component;

    public final Service service;

    public ServiceComponentImpl(RideAppComponent component, Service service) {
        this.component = component;
        this.service = service;
    }

    @Override
    public void inject(VentureForegroundService service) {
        // The repository is read once into a local, so every use case below and the service's own
        // field receive this same object.
        VentureRepositoryImpl localVentureRepository = component.ventureRepository.get();
        // This is a static factory call that takes the component. Its result is kept so the
        // connection-state use case, the tracking controller and the auto-pause monitor all use
        // one instance.
        ConnectivityRepository connectivityRepository = RideAppComponent.createAuthRepository(component);
        // Built before the other use cases because AutoPauseMonitor takes it as its first
        // argument. The same instance is later assigned to the service.
        VentureConnectionHandler setOngoingLocalVentureState = new VentureConnectionHandler(
            new GetOngoingLocalVentureIdUseCase(
                localVentureRepository,
                component.createCrashLoggerHolder(),
                component.createNonFatalExceptionLogger()
            ),
            localVentureRepository
        );
        service.getDeviceConnectionStateUseCase = new DeviceConnectivityUseCase(connectivityRepository);
        service.persistLocalVentureDataTicksUseCase = new TrackingController(
            component.locationProvider.get(),
            new PermissionStore(component.permissionChecker.get()),
            connectivityRepository,
            localVentureRepository,
            component.ventureSession.get()
        );
        // createNonFatalExceptionLogger is called again here, so the monitor receives the result
        // of a separate call from the one given to GetOngoingLocalVentureIdUseCase.
        service.handleAutoPauseUseCase = new AutoPauseMonitor(
            setOngoingLocalVentureState,
            component.createNonFatalExceptionLogger(),
            connectivityRepository,
            localVentureRepository,
            component.localStore.get(),
            component.tokenStore.get()
        );
        service.getVentureInMovementDurationUseCase = new LocalVentureRepositoryHolder(localVentureRepository);
        service.setOngoingLocalVentureStateUseCase = setOngoingLocalVentureState;
        // The service also holds the repository directly, the same object its use cases were built
        // with.
        service.localVentureRepository = localVentureRepository;
    }
}

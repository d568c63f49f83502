/*
 * Builds the app's view models on demand from the dependencies held by a RideAppComponent, and
 * exposes them as a map from view model class names to providers. The constructor creates 29
 * Provider objects, one per view model field, each tagged with an index from 0 to 28.
 * createViewModelMap then keys each provider by the view model's fully qualified class name. When
 * a provider's get runs, it switches on its index and constructs that view model, together with
 * any small helper objects it needs. The static create methods and createLiveTrackingRepository
 * build helpers that several cases share, and every call to them constructs new objects. The
 * SavedStateHandle held here reaches only two view models.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

/**
 * Each instance is bound to one component and one SavedStateHandle. Every Provider it creates
 * keeps a reference back to this factory, so the helper methods below can read the same component
 * and state handle.
 */
public final class ViewModelFactoryMap extends ViewModelFactoryBase {
  /**
   * Every dependency that any view model gets is taken from this component, either directly or
   * through the helper methods. Each Provider also stores this same object, so `component` and
   * `factory.component` inside Provider.get are the same reference.
   */
  public final RideAppComponent component;
  /**
   * Only cases 14 and 25 of Provider.get read this handle, passing it to LiveDisplayViewModel and
   * TourLiveDisplayViewModel. The other view models built here never receive it.
   */
  public final SavedStateHandle owner;

  /**
   * These fields are public and not final, and createViewModelMap reads them at the moment it
   * runs. A field reassigned after a map has been built does not change that map. ImmutableMap
   * rejects null values, so building the map before the constructor has filled every field would
   * throw.
   */
  public Provider<com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel> authViewModelProvider;
  public Provider<com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel> bikeDetailViewModelProvider;
  public Provider<com.torrodex.ebike.ui.support.viewmodel.ContactSupportViewModel> contactSupportViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel> dashboardActivityViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel> dashboardEquipmentViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardViewModel> dashboardViewModelProvider;
  public Provider<com.torrodex.ebike.ui.debug.DebugViewModel> debugViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.fragments.dashboard.other.DeleteEquipmentViewModel> deleteEquipmentViewModelProvider;
  public Provider<com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNamePopupViewModel> editBikeNamePopupViewModelProvider;
  public Provider<com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsViewModel> ignoreBatteryOptimizationsViewModelProvider;
  public Provider<com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel> itineraryViewModelProvider;
  public Provider<com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel> legacyPairingViewModelProvider;
  public Provider<com.torrodex.ebike.ui.livedisplay.LiveDisplayActivityViewModel> liveDisplayActivityViewModelProvider;
  public Provider<com.torrodex.ebike.ui.livedisplay.LiveDisplayConnectingViewModel> liveDisplayConnectingViewModelProvider;
  public Provider<com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel> liveDisplayViewModelProvider;
  public Provider<com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListViewModel> pairingBikeListViewModelProvider;
  public Provider<com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel> pairingCompletionViewModelProvider;
  public Provider<com.torrodex.ebike.ui.pairing.viewmodel.PairingViewModel> pairingViewModelProvider;
  public Provider<com.torrodex.ebike.ui.resumeventure.ResumeVentureViewModel> resumeVentureViewModelProvider;
  public Provider<com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel> scanDeviceViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.dashboard.SelectFavoriteStatViewModel> selectFavoriteStatViewModelProvider;
  public Provider<com.torrodex.ride.inappreview.SendCommentViewModel> sendCommentViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.dashboard.SettingsViewModel> settingsViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.splash.SplashViewModel> splashViewModelProvider;
  public Provider<com.torrodex.ride.tour.detail.TourDetailViewModel> tourDetailViewModelProvider;
  public Provider<com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel> tourLiveDisplayViewModelProvider;
  public Provider<com.torrodex.ride.tour.mainTour.ToursViewModel> toursViewModelProvider;
  public Provider<com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel> ventureDetailsViewModelProvider;
  public Provider<com.torrodex.ebike.ui.ventures.viewmodel.VenturesViewModel> venturesViewModelProvider;

  /**
   * Assigns the component and handle before it creates any provider, because each Provider reads
   * them through the factory when get runs. The moduleDependency argument is not stored.
   */
  public ViewModelFactoryMap(
      RideAppComponent component,
      ModuleDependency moduleDependency,
      SavedStateHandle owner) {
    this.component = component;
    this.owner = owner;
    // Each index must match the case label in Provider.get that builds the type this field is
    // declared with. For example, 14 goes to liveDisplayViewModelProvider, and case 14 builds
    // LiveDisplayViewModel. If two indices were swapped, the unchecked cast in get would not fail
    // there, and the mismatch would show up only as a ClassCastException where the caller uses the
    // result.
    this.authViewModelProvider = new Provider<>(component, this, 0);
    this.bikeDetailViewModelProvider = new Provider<>(component, this, 1);
    this.contactSupportViewModelProvider = new Provider<>(component, this, 2);
    this.dashboardActivityViewModelProvider = new Provider<>(component, this, 3);
    this.dashboardEquipmentViewModelProvider = new Provider<>(component, this, 4);
    this.dashboardViewModelProvider = new Provider<>(component, this, 5);
    this.debugViewModelProvider = new Provider<>(component, this, 6);
    this.deleteEquipmentViewModelProvider = new Provider<>(component, this, 7);
    this.editBikeNamePopupViewModelProvider = new Provider<>(component, this, 8);
    this.ignoreBatteryOptimizationsViewModelProvider = new Provider<>(component, this, 9);
    this.itineraryViewModelProvider = new Provider<>(component, this, 10);
    this.legacyPairingViewModelProvider = new Provider<>(component, this, 11);
    this.liveDisplayActivityViewModelProvider = new Provider<>(component, this, 12);
    this.liveDisplayConnectingViewModelProvider = new Provider<>(component, this, 13);
    this.liveDisplayViewModelProvider = new Provider<>(component, this, 14);
    this.pairingBikeListViewModelProvider = new Provider<>(component, this, 15);
    this.pairingCompletionViewModelProvider = new Provider<>(component, this, 16);
    this.pairingViewModelProvider = new Provider<>(component, this, 17);
    this.resumeVentureViewModelProvider = new Provider<>(component, this, 18);
    this.scanDeviceViewModelProvider = new Provider<>(component, this, 19);
    this.selectFavoriteStatViewModelProvider = new Provider<>(component, this, 20);
    this.sendCommentViewModelProvider = new Provider<>(component, this, 21);
    this.settingsViewModelProvider = new Provider<>(component, this, 22);
    this.splashViewModelProvider = new Provider<>(component, this, 23);
    this.tourDetailViewModelProvider = new Provider<>(component, this, 24);
    this.tourLiveDisplayViewModelProvider = new Provider<>(component, this, 25);
    this.toursViewModelProvider = new Provider<>(component, this, 26);
    this.ventureDetailsViewModelProvider = new Provider<>(component, this, 27);
    this.venturesViewModelProvider = new Provider<>(component, this, 28);
  }

  /**
   * Builds a new VentureShutdownHandler from five arguments: the component's venture service
   * factory, a new LatestVentureLoader from createLiveTrackingRepository, the result of
   * createZhReports, the venture repository and the venture session. It is static and takes the
   * factory explicitly so Provider.get can call it. Cases 14 and 18 use it, and each call makes
   * its own handler and loader.
   */
  public static com.torrodex.coach.sportstrackingdata.tracking.VentureShutdownHandler createSessionRepository(ViewModelFactoryMap factory) {
    RideAppComponent component = factory.component;
    return new com.torrodex.coach.sportstrackingdata.tracking.VentureShutdownHandler(
      component.ventureServiceFactory.get(),
      factory.createLiveTrackingRepository(),
      component.createZhReports(),
      component.ventureRepository.get(),
      component.ventureSession.get()
    );
  }

  /**
   * Builds a new BikeSelector over the local store and a new BikeRepositoryImpl, which itself
   * takes the token store and the local store. The local store is fetched twice, once for each
   * constructor. Cases 11, 16 and 19 call this method.
   */
  public static com.torrodex.coach.sportstrackingdata.bike.BikeSelector createBikeRepository(ViewModelFactoryMap factory) {
    RideAppComponent component = factory.component;
    return new com.torrodex.coach.sportstrackingdata.bike.BikeSelector(
      component.localStore.get(),
      new com.torrodex.coach.sportstrackingdata.bike4.BikeRepositoryImpl(
        component.tokenStore.get(),
        component.localStore.get()
      )
    );
  }

  /**
   * Wraps the component's telemetry tracker in a new AnalyticsTracker on each call. It is the most
   * widely shared helper here: cases 0, 3, 4, 5, 8, 9, 11, 13, 14, 19, 20, 22, 27 and 28 each call
   * it once, so no two view models share a tracker instance.
   */
  public static com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker createContactRepository(ViewModelFactoryMap factory) {
    return new com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker(factory.component.telemetryTracker.get());
  }

  @Override
  public final ImmutableMap createViewModelMap() {
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(29);
    // The builder is sized for the same 29 entries that follow.
    // Keys are fully qualified class names written as string literals. A renamed or moved view
    // model class will not match its key unless this string is changed too.
    builder.put("com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel", authViewModelProvider);
    // Each key must name the same class that the paired provider's case builds. Otherwise a lookup
    // for one class would return a provider that constructs another.
    builder.put("com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel", bikeDetailViewModelProvider);
    builder.put("com.torrodex.ebike.ui.support.viewmodel.ContactSupportViewModel", contactSupportViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel", dashboardActivityViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel", dashboardEquipmentViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardViewModel", dashboardViewModelProvider);
    builder.put("com.torrodex.ebike.ui.debug.DebugViewModel", debugViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.fragments.dashboard.other.DeleteEquipmentViewModel", deleteEquipmentViewModelProvider);
    builder.put("com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNamePopupViewModel", editBikeNamePopupViewModelProvider);
    builder.put("com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsViewModel", ignoreBatteryOptimizationsViewModelProvider);
    builder.put("com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel", itineraryViewModelProvider);
    builder.put("com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel", legacyPairingViewModelProvider);
    builder.put("com.torrodex.ebike.ui.livedisplay.LiveDisplayActivityViewModel", liveDisplayActivityViewModelProvider);
    builder.put("com.torrodex.ebike.ui.livedisplay.LiveDisplayConnectingViewModel", liveDisplayConnectingViewModelProvider);
    builder.put("com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel", liveDisplayViewModelProvider);
    builder.put("com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListViewModel", pairingBikeListViewModelProvider);
    builder.put("com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel", pairingCompletionViewModelProvider);
    builder.put("com.torrodex.ebike.ui.pairing.viewmodel.PairingViewModel", pairingViewModelProvider);
    builder.put("com.torrodex.ebike.ui.resumeventure.ResumeVentureViewModel", resumeVentureViewModelProvider);
    builder.put("com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel", scanDeviceViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.dashboard.SelectFavoriteStatViewModel", selectFavoriteStatViewModelProvider);
    builder.put("com.torrodex.ride.inappreview.SendCommentViewModel", sendCommentViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.dashboard.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.splash.SplashViewModel", splashViewModelProvider);
    builder.put("com.torrodex.ride.tour.detail.TourDetailViewModel", tourDetailViewModelProvider);
    builder.put("com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel", tourLiveDisplayViewModelProvider);
    builder.put("com.torrodex.ride.tour.mainTour.ToursViewModel", toursViewModelProvider);
    builder.put("com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel", ventureDetailsViewModelProvider);
    builder.put("com.torrodex.ebike.ui.ventures.viewmodel.VenturesViewModel", venturesViewModelProvider);
    // buildOrThrow throws IllegalArgumentException if two puts use the same key. A duplicated
    // class name therefore fails when the map is built instead of one provider silently replacing
    // another.
    return builder.buildOrThrow();
  }

  @Override
  public final ImmutableMap emptyMap() {
    return ImmutableMap.of();
  }

  /**
   * An instance method, unlike the static helpers, that wraps the component's venture repository
   * in a new LatestVentureLoader on each call. createSessionRepository and cases 14 and 25 call
   * it.
   */
  public final com.torrodex.coach.sportstrackingdata.venture2.LatestVentureLoader createLiveTrackingRepository() {
    return new com.torrodex.coach.sportstrackingdata.venture2.LatestVentureLoader(
      component.ventureRepository.get()
    );
  }

  /**
   * A single provider class that serves all 29 view models. Its type parameter is never checked at
   * run time, so correctness rests entirely on the index given by the ViewModelFactoryMap
   * constructor matching the field type.
   */
  public static final class Provider<T> implements dagger.internal.Provider<T> {
    /**
     * Set to the same component as factory.component when created by the ViewModelFactoryMap
     * constructor. That is why the cases below use the two forms interchangeably.
     */
    public final RideAppComponent component;

    /**
     * The factory is needed by cases that call its helpers and by cases 14 and 25, which read
     * factory.owner.
     */
    public final ViewModelFactoryMap factory;

    /**
     * Fixed at construction and never changed, so a given provider always builds the same view
     * model type.
     */
    public final int providerId;

    public Provider(RideAppComponent component, ViewModelFactoryMap factory, int providerId) {
      this.component = component;
      this.factory = factory;
      this.providerId = providerId;
    }

    // The id is the index the constructor gave this provider; it picks the view model to build.
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // No instance is cached here. Every call to get constructs a new view model and new helper
      // objects, and it calls get on the component's fields again each time.
      switch (providerId) {
        // Case 0 combines the Bluetooth scanner, local store and user session from the component
        // with a new tracker from createContactRepository.
        case 0: return (T) new com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel(
      component.bluetoothScanner.get(),
      component.localStore.get(),
      component.userSession.get(),
      ViewModelFactoryMap.createContactRepository(factory)
    );

        // The Application comes from Hilt's ApplicationContextModule factory method applied to the
        // component's application module. createAuthRepository is called twice: once for the view
        // model itself and once inside BikeDataSyncer, so the two receive the results of separate
        // calls.
        case 1: return (T) new com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel(
      dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule),
      new com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider(
        factory.component.localStore.get()
      ),
      new com.torrodex.coach.sportstrackingdata.bike10.BikeDataStore(
        factory.component.localStore.get()
      ),
      new com.torrodex.coach.sportstrackingdata.bike10.BikeItemRenamer(
        factory.component.localStore.get()
      ),
      RideAppComponent.createAuthRepository(component),
      new com.torrodex.coach.sportstrackingdata.bike10.BikeDataSyncer(
        RideAppComponent.createAuthRepository(factory.component),
        factory.component.localStore.get()
      ),
      component.createZhReports(),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // The only argument is a new SupportTicketLoader, built from the ebike info repository,
        // the local store and the user session.
        case 2: return (T) new com.torrodex.ebike.ui.support.viewmodel.ContactSupportViewModel(
      new com.torrodex.coach.sportstrackingdata.support.SupportTicketLoader(
        factory.component.ebikeInfoRepository.get(),
        factory.component.localStore.get(),
        factory.component.userSession.get()
      )
    );

        // Four review-related helpers (InAppReviewUseCase, ReviewRepositoryWrapper,
        // SubmitReviewUseCase and CharCodeHolder) each wrap their own call to
        // rideCoordinator.get(). AppStateProvider gets the result of createQmDispatcher.
        case 3: return (T) new com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel(
      RideAppComponent.createAuthRepository(component),
      new com.torrodex.coach.sportstrackingdata.tours.AppStateProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewUseCase(
        factory.component.rideCoordinator.get()
      ),
      new com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryWrapper(
        factory.component.rideCoordinator.get()
      ),
      new com.torrodex.coach.sportstrackingdata.reviewusecases.SubmitReviewUseCase(
        factory.component.rideCoordinator.get()
      ),
      new com.torrodex.coach.sportstrackingdata.reviewusecases.CharCodeHolder(
        factory.component.rideCoordinator.get()
      ),
      ViewModelFactoryMap.createContactRepository(factory)
    );

        // The same BikeNameProvider type is also built in cases 1 and 16, each time as a new
        // object over the local store.
        case 4: return (T) new com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel(
      RideAppComponent.createAuthRepository(component),
      new com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider(
        factory.component.localStore.get()
      ),
      ViewModelFactoryMap.createContactRepository(factory),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // VentureRemoteStore, VentureRemoteGateway, VentureRepositories and ActivitySummaryFetcher
        // are each built around the venture sync service. The last two also take the venture
        // repository. The argument order must follow the view model's constructor, because several
        // arguments share dependencies.
        case 5: return (T) new com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardViewModel(
      component.ventureServiceFactory.get(),
      new com.torrodex.coach.sportstrackingdata.venture.VentureRemoteStore(
        factory.component.ventureSyncService.get()
      ),
      new com.torrodex.coach.sportstrackingdata.venture.VentureRemoteGateway(
        factory.component.ventureSyncService.get()
      ),
      component.ventureRepository.get(),
      new com.torrodex.coach.sportstrackingdata.venture.VentureRepositories(
        factory.component.ventureSyncService.get(),
        factory.component.ventureRepository.get()
      ),
      component.bluetoothConnector.get(),
      RideAppComponent.createAuthRepository(component),
      ViewModelFactoryMap.createContactRepository(factory),
      new com.torrodex.coach.sportstrackingdata.summary.ActivitySummaryFetcher(
        factory.component.ventureSyncService.get(),
        factory.component.ventureRepository.get()
      )
    );

        // Each of the four tour and playback helpers receives the result of its own
        // createQmDispatcher call.
        case 6: return (T) new com.torrodex.ebike.ui.debug.DebugViewModel(
      new com.torrodex.coach.sportstrackingdata.tours.TourListProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.debugging.TourSessionSource(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourStateProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.playback.PlaybackStateHolder(
        RideAppComponent.createQmDispatcher(factory.component)
      )
    );

        // Takes only an auth repository and an execution context from
        // ExecutionContextFactory.create on the service module.
        case 7: return (T) new com.torrodex.ebike.unsorted.fragments.dashboard.other.DeleteEquipmentViewModel(
      RideAppComponent.createAuthRepository(component),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // The view model receives nothing but a new tracker from createContactRepository.
        case 8: return (T) new com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNamePopupViewModel(
      ViewModelFactoryMap.createContactRepository(factory)
    );

        case 9: return (T) new com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsViewModel(
      ViewModelFactoryMap.createContactRepository(factory),
      new com.torrodex.coach.sportstrackingdata.tours.AppStateProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      )
    );

        // Three separate TurnByTurnRepositoryImpl objects are built over turnByTurnDao.get(), one
        // each for the progress, steps and reset use cases. GeometryUseCase gets a GeometryHelper
        // built with no arguments.
        case 10: return (T) new com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel(
      new com.torrodex.coach.sportstrackingdata.itinerary.RouteProgressUseCase(
        new com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl(
          factory.component.turnByTurnDao.get()
        )
      ),
      new com.torrodex.coach.sportstrackingdata.itinerary.RouteStepsUseCase(
        new com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl(
          factory.component.turnByTurnDao.get()
        )
      ),
      new com.torrodex.coach.sportstrackingdata.itinerary.RouteResetUseCase(
        new com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl(
          factory.component.turnByTurnDao.get()
        )
      ),
      new com.torrodex.coach.sportstrackingdata.geometry.GeometryUseCase(
        new com.torrodex.coach.sportstrackingdata.geometry.GeometryHelper()
      ),
      component.createZhReports(),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // Takes eleven arguments. They include a BikeSelector from createBikeRepository, a
        // BikeEnrollment built with no arguments, and the component's tour repository.
        case 11: return (T) new com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel(
      dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule),
      component.localStore.get(),
      ViewModelFactoryMap.createBikeRepository(factory),
      RideAppComponent.createAuthRepository(component),
      component.tourRepository.get(),
      new com.torrodex.coach.sportstrackingdata.bike2.BikeEnrollment(),
      new com.torrodex.coach.sportstrackingdata.tours.TourStateProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      component.createZhReports(),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule),
      ViewModelFactoryMap.createContactRepository(factory)
    );

        // Takes only the result of createAuthRepository.
        case 12: return (T) new com.torrodex.ebike.ui.livedisplay.LiveDisplayActivityViewModel(
      RideAppComponent.createAuthRepository(component)
    );

        // BikeListRepositoryHolder wraps the component's bike repository. The same holder type
        // appears again in case 15.
        case 13: return (T) new com.torrodex.ebike.ui.livedisplay.LiveDisplayConnectingViewModel(
      ViewModelFactoryMap.createContactRepository(factory),
      component.localStore.get(),
      new com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryHolder(
        factory.component.bikeRepository.get()
      ),
      RideAppComponent.createAuthRepository(component),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // Of all the cases, this one passes the most arguments, and the state handle comes first.
        // createSessionRepository builds one LatestVentureLoader and the later
        // createLiveTrackingRepository call builds another, so two separate loaders reach this
        // view model. The ongoing-venture and disconnected-venture use cases both take the venture
        // repository and fresh results of createZhSettings and createZhReports.
        case 14: return (T) new com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel(
      factory.owner,
      new com.torrodex.coach.sportstrackingdata.venture2.VentureDataSource(
        factory.component.ventureRepository.get()
      ),
      new com.torrodex.coach.sportstrackingdata.tracking.VentureConnectionHandler(
        new com.torrodex.coach.sportstrackingdata.tracking.GetOngoingLocalVentureIdUseCase(
          factory.component.ventureRepository.get(),
          factory.component.createZhSettings(),
          factory.component.createZhReports()
        ),
        factory.component.ventureRepository.get()
      ),
      new com.torrodex.coach.sportstrackingdata.tracking.DisconnectedVentureSyncer(
        new com.torrodex.coach.sportstrackingdata.tracking.GetDisconnectedLocalVentureIdUseCase(
          factory.component.ventureRepository.get(),
          factory.component.createZhSettings(),
          factory.component.createZhReports()
        ),
        factory.component.ventureRepository.get()
      ),
      ViewModelFactoryMap.createSessionRepository(factory),
      new com.torrodex.coach.sportstrackingdata.clock2.TimeRepositoryHolder(
        factory.component.permissionsHelper.get()
      ),
      new com.torrodex.coach.sportstrackingdata.connectivity2.ConnectivityStateProvider(
        RideAppComponent.createAuthRepository(factory.component)
      ),
      ViewModelFactoryMap.createContactRepository(factory),
      component.createZhReports(),
      RideAppComponent.createAuthRepository(component),
      new com.torrodex.coach.sportstrackingdata.tn.VentureUseCase(
        factory.component.ventureSession.get()
      ),
      component.localStore.get(),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule),
      factory.createLiveTrackingRepository(),
      component.ventureServiceFactory.get(),
      new com.torrodex.coach.sportstrackingdata.venture2.VentureUpdater(
        factory.component.ventureRepository.get(),
        factory.component.ventureSession.get()
      ),
      new com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryHolder(
        factory.component.rideCoordinator.get()
      )
    );

        // Both arguments wrap the component's bike repository, one in a holder and one in a
        // wrapper.
        case 15: return (T) new com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListViewModel(
      new com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryHolder(
        factory.component.bikeRepository.get()
      ),
      new com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryWrapper(
        factory.component.bikeRepository.get()
      )
    );

        // The local store reaches this view model four times: directly, through BikeDataResetter,
        // through BikeNameProvider and inside the BikeSelector from createBikeRepository.
        case 16: return (T) new com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel(
      new com.torrodex.coach.sportstrackingdata.bike10.BikeDataResetter(
        factory.component.localStore.get()
      ),
      ViewModelFactoryMap.createBikeRepository(factory),
      component.localStore.get(),
      new com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider(
        factory.component.localStore.get()
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourStateProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // Takes only the component's local store.
        case 17: return (T) new com.torrodex.ebike.ui.pairing.viewmodel.PairingViewModel(
      component.localStore.get()
    );

        // Uses a VentureShutdownHandler from createSessionRepository, plus two tour helpers that
        // each get their own createQmDispatcher result.
        case 18: return (T) new com.torrodex.ebike.ui.resumeventure.ResumeVentureViewModel(
      ViewModelFactoryMap.createSessionRepository(factory),
      new com.torrodex.coach.sportstrackingdata.tours.AppStateProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourPlaybackHolder(
        RideAppComponent.createQmDispatcher(factory.component)
      )
    );

        // BikeDataSyncer gets its own createAuthRepository result, separate from the first
        // argument's.
        case 19: return (T) new com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel(
      RideAppComponent.createAuthRepository(component),
      ViewModelFactoryMap.createBikeRepository(factory),
      new com.torrodex.coach.sportstrackingdata.bike10.BikeDataSyncer(
        RideAppComponent.createAuthRepository(factory.component),
        factory.component.localStore.get()
      ),
      ViewModelFactoryMap.createContactRepository(factory),
      com.torrodex.coach.sportstrackingdata.modules.ExecutionContextFactory.create(component.serviceModule)
    );

        // Braces give this case its own scope, so its locals do not clash with the same names
        // declared in case 22.
        case 20: {
      // This case reads the local store before rideStatusManager, and case 22 reads them in the
      // opposite order. Both pass them to their constructors in the same order: tracker,
      // rideStatusManager, local store.
      com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore localStore = component.localStore.get();
      com.torrodex.coach.sportstrackingdata.userdataexport.UserDataDependencies rideStatusManager = component.rideStatusManager.get();
      return (T) new com.torrodex.ebike.unsorted.viewmodels.dashboard.SelectFavoriteStatViewModel(
      ViewModelFactoryMap.createContactRepository(factory),
      rideStatusManager,
      localStore
    );
        }

        // The only argument is a ByteStreamHolder over rideCoordinator.get().
        case 21: return (T) new com.torrodex.ride.inappreview.SendCommentViewModel(
      new com.torrodex.coach.sportstrackingdata.reviewusecases.ByteStreamHolder(
        factory.component.rideCoordinator.get()
      )
    );

        // These declarations are scoped to this case by the braces, for the same reason as in case
        // 20.
        case 22: {
      com.torrodex.coach.sportstrackingdata.userdataexport.UserDataDependencies rideStatusManager = component.rideStatusManager.get();
      com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore localStore = component.localStore.get();
      return (T) new com.torrodex.ebike.unsorted.viewmodels.dashboard.SettingsViewModel(
      ViewModelFactoryMap.createContactRepository(factory),
      rideStatusManager,
      localStore
    );
        }

        // Takes only the result of createAuthRepository.
        case 23: return (T) new com.torrodex.ebike.unsorted.viewmodels.splash.SplashViewModel(
      RideAppComponent.createAuthRepository(component)
    );

        // The four tour helpers each receive their own createQmDispatcher result.
        // TourUpdateUseCase and TourRefreshUseCase are also built the same way in case 26.
        case 24: return (T) new com.torrodex.ride.tour.detail.TourDetailViewModel(
      new com.torrodex.coach.sportstrackingdata.tours.TourGpxSource(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourSummaryProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourUpdateUseCase(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourRefreshUseCase(
        RideAppComponent.createQmDispatcher(factory.component)
      )
    );

        // Unlike case 14, the state handle here is the tenth argument rather than the first. Any
        // change to that constructor's parameter order must be mirrored at this position.
        case 25: return (T) new com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel(
      new com.torrodex.coach.sportstrackingdata.connectivity.SessionFlowProvider(
        factory.component.ventureSession.get(),
        RideAppComponent.createAuthRepository(factory.component)
      ),
      component.ventureServiceFactory.get(),
      new com.torrodex.coach.sportstrackingdata.venture2.VentureDataSource(
        factory.component.ventureRepository.get()
      ),
      factory.createLiveTrackingRepository(),
      new com.torrodex.coach.sportstrackingdata.venture2.VentureUpdater(
        factory.component.ventureRepository.get(),
        factory.component.ventureSession.get()
      ),
      new com.torrodex.coach.sportstrackingdata.connectivity.VentureStatusUseCase(
        factory.component.ventureSession.get()
      ),
      new com.torrodex.coach.sportstrackingdata.connectivity.VentureSyncUseCase(
        factory.component.ventureSession.get()
      ),
      new com.torrodex.coach.sportstrackingdata.connectivity.MetricsReporter(
        factory.component.ventureRepository.get()
      ),
      new com.torrodex.coach.sportstrackingdata.connectivity.RemoteServiceAdapter(
        factory.component.ventureRepository.get()
      ),
      factory.owner,
      new com.torrodex.coach.sportstrackingdata.connectivity.ConnectivityUseCase(
        RideAppComponent.createAuthRepository(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourPlaybackHolder(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryHolder(
        factory.component.rideCoordinator.get()
      )
    );

        // Builds TourSelector, TourListProvider, TourUpdateUseCase and TourRefreshUseCase, each
        // from a separate createQmDispatcher call.
        case 26: return (T) new com.torrodex.ride.tour.mainTour.ToursViewModel(
      new com.torrodex.coach.sportstrackingdata.tours.TourSelector(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourListProvider(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourUpdateUseCase(
        RideAppComponent.createQmDispatcher(factory.component)
      ),
      new com.torrodex.coach.sportstrackingdata.tours.TourRefreshUseCase(
        RideAppComponent.createQmDispatcher(factory.component)
      )
    );

        // The Application is obtained the same way as in cases 1 and 11, and is passed with the
        // venture repository, the sync service and a new tracker.
        case 27: return (T) new com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel(
      dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule),
      component.ventureRepository.get(),
      component.ventureSyncService.get(),
      ViewModelFactoryMap.createContactRepository(factory)
    );

        // Builds the same three venture helpers as case 5, as new objects, followed by a tracker.
        case 28: return (T) new com.torrodex.ebike.ui.ventures.viewmodel.VenturesViewModel(
      new com.torrodex.coach.sportstrackingdata.venture.VentureRemoteStore(
        factory.component.ventureSyncService.get()
      ),
      new com.torrodex.coach.sportstrackingdata.venture.VentureRemoteGateway(
        factory.component.ventureSyncService.get()
      ),
      new com.torrodex.coach.sportstrackingdata.venture.VentureRepositories(
        factory.component.ventureSyncService.get(),
        factory.component.ventureRepository.get()
      ),
      ViewModelFactoryMap.createContactRepository(factory)
    );

        // Only an id outside 0 to 28 reaches this line. The factory's constructor never assigns
        // such an id, but Provider's public constructor accepts any int. The AssertionError
        // carries the unexpected id.
        default: throw new AssertionError(providerId);
      }
    }
  }
}

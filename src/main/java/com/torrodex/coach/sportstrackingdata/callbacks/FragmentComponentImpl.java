/*
 * Sets injected members on the fragments Hilt attaches to this component, taking each dependency
 * from the application component. SplashFragment receives what tokenStore provides,
 * PairingSetupFragment what bluetoothScanner provides, and BikeRegistrationFragment a new
 * AnalyticsTracker. The component keeps the application, activity-retained and activity components
 * plus its own fragment. It hands every view model factory request to the activity component, so a
 * fragment's view models are looked up with the same keys as its activity's.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import androidx.fragment.app.Fragment;

import com.torrodex.coach.sportstrackingdata.bikeconnection.DashboardEquipmentFragment;
import com.torrodex.coach.sportstrackingdata.bikelist.PairingBikeListFragment;
import com.torrodex.coach.sportstrackingdata.dialogbase.ForceUpdateFragment;
import com.torrodex.coach.sportstrackingdata.dialogbase.SplashFragment;
import com.torrodex.coach.sportstrackingdata.ebikedetails.VentureDetailsFragment;
import com.torrodex.coach.sportstrackingdata.fragment.IntroFragment;
import com.torrodex.coach.sportstrackingdata.fragmentbase.VentureStatsFragment;
import com.torrodex.coach.sportstrackingdata.livedisplay4.LiveDisplayConnectingFragment;
import com.torrodex.coach.sportstrackingdata.pairing.PairingInstructionFragment;
import com.torrodex.coach.sportstrackingdata.pairing3.PairingCompletionFragment;
import com.torrodex.coach.sportstrackingdata.pairing3.PairingFragment;
import com.torrodex.coach.sportstrackingdata.pairing3.PairingSetupFragment;
import com.torrodex.coach.sportstrackingdata.pairing3.PairingTutorialFragment;
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment;
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The component of one fragment. Of the app's fragments SplashFragment, PairingSetupFragment and
 * BikeRegistrationFragment have injected members; the other inject calls have nothing to set.
 * View models come from the activity's factory.
 */
public final class FragmentComponentImpl extends BaseScreen implements FragmentComponent {

    public final RideAppComponent component;

    public final ModuleDependency retainedComponent;

    /**
     * Kept so that view model factory requests can be forwarded to the activity that hosts this
     * fragment.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * This is the fragment the component was built for. The inject methods act on the fragment
     * passed to them, not on this field.
     */
    public final Fragment fragment;

    public FragmentComponentImpl(RideAppComponent component, ModuleDependency retainedComponent,
            ActivityComponentImpl activityComponent, Fragment fragment) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * The inject methods have differing names, but each one is an override picked by its fragment
     * parameter type.
     */
    @Override
    public void inject(SplashFragment fragment) {
        // The provider is read on every injection, so a fragment that is injected again gets
        // whatever tokenStore returns at that moment.
        fragment.remoteConfigRepository = component.tokenStore.get();
    }

    @Override
    public void inject(ForceUpdateFragment fragment) {
    }

    @Override
    public void injectFragment(IntroFragment fragment) {
    }

    @Override
    public void inject(DashboardEquipmentFragment fragment) {
    }

    @Override
    public void inject(PairingBikeListFragment fragment) {
    }

    @Override
    public void inject(VentureDetailsFragment fragment) {
    }

    @Override
    public void inject(VentureStatsFragment fragment) {
    }

    /**
     * This method and the next one take no fragment, so there is nothing they could set.
     */
    @Override
    public void injectFragment() {
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectFragment(LiveDisplayConnectingFragment fragment) {
    }

    @Override
    public void injectLiveDisplay(LiveDisplayFragment fragment) {
    }

    @Override
    public void injectFragment(PairingInstructionFragment fragment) {
    }

    @Override
    public void injectPairingInstruction(PairingInstructionBleFragment fragment) {
    }

    @Override
    public void injectDialog(PairingSetupFragment fragment) {
        // The consentManager field is filled from the bluetoothScanner provider. The field's
        // declared type on PairingSetupFragment decides what this provider must return.
        fragment.consentManager = component.bluetoothScanner.get();
    }

    @Override
    public void injectFragment(PairingCompletionFragment fragment) {
    }

    @Override
    public void injectList(PairingTutorialFragment fragment) {
    }

    @Override
    public void injectPreference(PairingFragment fragment) {
    }

    /**
     * The registration screen reports its analytics events through a new tracker on the
     * application's analytics.
     */
    @Override
    public void inject(com.torrodex.coach.sportstrackingdata.bikeregistration.BikeRegistrationFragment fragment) {
        // Unlike the other two injections, this one creates a new object on every call, so each
        // injected fragment gets its own tracker. The telemetryTracker underneath comes from the
        // provider.
        fragment.trackEventUseCase = new com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker(component.telemetryTracker.get());
    }

    @Override
    public void injectDialog(com.torrodex.coach.sportstrackingdata.bikeregistration.RegisterBikeHelperFragment fragment) {
    }

    @Override
    public void injectListener(com.torrodex.coach.sportstrackingdata.bikeregistration.LegacyPairingFragment fragment) {
    }

    @Override
    public void injectScreen(com.torrodex.coach.sportstrackingdata.bikeregistration.BikeRegistrationManuallyFragment fragment) {
    }

    @Override
    public void injectScan(com.torrodex.coach.sportstrackingdata.scan.ScanDeviceFragment fragment) {
    }

    @Override
    public void injectConsent(com.torrodex.coach.sportstrackingdata.consents.ConsentsFragment fragment) {
    }

    @Override
    public void injectScanHelp(com.torrodex.coach.sportstrackingdata.scanhelp.ScanErrorHelpDialog fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component. That component rebuilds its view model key map on
        // each call, so every call here allocates a fresh map and factory.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}

/*
 * Activity-level component type that joins the activity injector interfaces of the feature
 * packages into one abstract class, together with the component and entry-point interfaces it
 * needs. Those are the activity component, the activity view-model factory entry point and the
 * builder entry point used to create fragment components. It declares no members of its own.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * Because one component object implements every listed interface, a caller can cast it to
 * whichever injector or entry point it needs; adding an activity with its own injector means
 * adding that interface here.
 */
public abstract class BaseActivity implements com.torrodex.coach.sportstrackingdata.bikedetail.ActivityInjector,
        com.torrodex.coach.sportstrackingdata.bikeregistration.ActivityInjector, com.torrodex.coach.sportstrackingdata.ignorebattery.ActivityInjector,
        com.torrodex.coach.sportstrackingdata.livedisplay.DisplayInjector, com.torrodex.coach.sportstrackingdata.livedisplay4.ActivityInjector,
        com.torrodex.coach.sportstrackingdata.resumeventure.ResumeInjector, com.torrodex.coach.sportstrackingdata.activity.ActivityInjector,
        com.torrodex.coach.sportstrackingdata.ebikedetails.ActivityCallback, com.torrodex.coach.sportstrackingdata.venture.VentureActivityInjector,
        com.torrodex.coach.sportstrackingdata.dashboard2.DashboardInjector, com.torrodex.coach.sportstrackingdata.dashboard2.DeleteEquipmentInjector,
        com.torrodex.coach.sportstrackingdata.dashboard2.SettingsInjector, com.torrodex.coach.sportstrackingdata.venturescreen.VentureScreenInjector,
        com.torrodex.coach.sportstrackingdata.venturescreen.VentureFragmentInjector, com.torrodex.coach.sportstrackingdata.mapdetail.VentureDialogInjector,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}

/*
 * Fragment-level component type that gathers the fragment, dialog, bottom-sheet, list and screen
 * injector interfaces of the feature packages into one abstract class. It adds the fragment
 * view-model factory entry point and the generated-component marker. It declares no members, so
 * its only job is to let one component object be cast to whichever injector a given fragment
 * needs.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * The bikeconnection FragmentInjector listed here is the type BaseBindingFragment casts its
 * component to before injecting, and DefaultViewModelFactories.FragmentEntryPoint is the type the
 * fragment view-model factory is read through. A component built from this class can therefore
 * serve both steps. Adding a fragment with its own injector means adding that interface to this
 * list.
 */
public abstract class BaseScreen implements com.torrodex.coach.sportstrackingdata.bikedetail.FragmentInjector,
        com.torrodex.coach.sportstrackingdata.bikedetail.BottomSheetInjector, com.torrodex.coach.sportstrackingdata.bikeregistration.DialogInjector,
        com.torrodex.coach.sportstrackingdata.bikeregistration.ScreenInjector, com.torrodex.coach.sportstrackingdata.bikeregistration.ListenerInjector,
        com.torrodex.coach.sportstrackingdata.bikeregistration.FragmentInjector, com.torrodex.coach.sportstrackingdata.ignorebattery.FragmentInjector,
        com.torrodex.coach.sportstrackingdata.livedisplay4.FragmentInjector, com.torrodex.coach.sportstrackingdata.livedisplay4.LiveDisplayInjector,
        com.torrodex.coach.sportstrackingdata.pairing3.FragmentInjector, com.torrodex.coach.sportstrackingdata.pairing3.PreferenceInjector,
        com.torrodex.coach.sportstrackingdata.pairing3.BottomSheetInjector, com.torrodex.coach.sportstrackingdata.pairing3.ListInjector,
        com.torrodex.coach.sportstrackingdata.pairing3.DialogInjector, com.torrodex.coach.sportstrackingdata.pairing.PairingInstructionInjector,
        com.torrodex.coach.sportstrackingdata.pairing.FragmentInjector, com.torrodex.coach.sportstrackingdata.scan.ScanInjector,
        com.torrodex.coach.sportstrackingdata.bikelist.FragmentInjector, com.torrodex.coach.sportstrackingdata.resumeventure.ResumeFragmentInjector,
        com.torrodex.coach.sportstrackingdata.markers.MarkerInjector, com.torrodex.coach.sportstrackingdata.ebikedetails.FragmentInjector,
        com.torrodex.coach.sportstrackingdata.venturename.NameFragmentInjector, com.torrodex.coach.sportstrackingdata.venture3.Venture3Injector,
        com.torrodex.coach.sportstrackingdata.fragmentbase.FragmentComponent, com.torrodex.coach.sportstrackingdata.ventures.VenturesInjector,
        com.torrodex.coach.sportstrackingdata.fragment.FragmentComponent, com.torrodex.coach.sportstrackingdata.consents.ConsentInjector,
        com.torrodex.coach.sportstrackingdata.settings.SettingsScreenInjector, com.torrodex.coach.sportstrackingdata.settings.SettingsDialogInjector,
        com.torrodex.coach.sportstrackingdata.bikeconnection.FragmentInjector, com.torrodex.coach.sportstrackingdata.deleteequipment.DeleteInjector,
        com.torrodex.coach.sportstrackingdata.deleteequipment.DeleteFragmentInjector, com.torrodex.coach.sportstrackingdata.helppage2.HelpInjector,
        com.torrodex.coach.sportstrackingdata.scanhelp.ScanHelpInjector, com.torrodex.coach.sportstrackingdata.dialogbase.DialogComponent,
        com.torrodex.coach.sportstrackingdata.dialogbase.SheetComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}

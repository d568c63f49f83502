/*
 * Declares the injection entry point that InjectedFragment uses to inject itself as an
 * IntroFragment.
 */
package com.torrodex.coach.sportstrackingdata.fragment;

/**
 * Fragment component.
 */
public interface FragmentComponent {

    void injectFragment(IntroFragment fragment);
}

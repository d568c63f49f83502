package com.torrodex.coach.sportstrackingdata.resumeventure;

/**
 * Component view that performs the injection of the resume venture fragment.
 */
public interface ResumeFragmentInjector {
    /**
     * Has no parameter, so the implementation decides which instance it injects.
     */
    void inject();
}

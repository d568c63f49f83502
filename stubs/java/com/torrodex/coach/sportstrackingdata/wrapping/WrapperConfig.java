// Stand-in for an unserved delegate-wrapping library (its wrapping options, here under the app's name).
// DEFAULT forwards every delegate call unchanged.
package com.torrodex.coach.sportstrackingdata.wrapping;

public enum WrapperConfig {
    DEFAULT
}

package com.torrodex.coach.sportstrackingdata.core

/**
 * The SDK core: hands out the registered features by name.
 */
interface SdkCore {
    /**
     * @return the feature registered under [featureName], or null when none is registered.
     */
    fun getFeature(featureName: String): FeatureScope?
}

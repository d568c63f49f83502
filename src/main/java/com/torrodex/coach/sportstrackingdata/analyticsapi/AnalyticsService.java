/*
 * Empty marker interface that declares no methods.
 */
package com.torrodex.coach.sportstrackingdata.analyticsapi;

public interface AnalyticsService {

}

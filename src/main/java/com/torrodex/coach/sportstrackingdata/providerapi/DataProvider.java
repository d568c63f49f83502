package com.torrodex.coach.sportstrackingdata.providerapi;

/**
 * One data provider a provider module hands out; a module's callers take providers as they are
 * and ask nothing of them here.
 */
public interface DataProvider {
}

/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.torrodex.coach.sportstrackingdata.common3;

public final class Placeholder {}

/*
 * Empty final class with no members, fields or behavior of its own.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

public final class PlaceholderCharlie {}

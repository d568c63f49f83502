/*
 * Final class with no fields, constructors or methods of its own.
 */
package com.torrodex.coach.sportstrackingdata.placeholder2;

public final class Placeholder {
}

/*
 * Empty final class with no fields or methods of its own.
 */
package com.torrodex.coach.sportstrackingdata.chat;

public final class EmptyHelper {
}

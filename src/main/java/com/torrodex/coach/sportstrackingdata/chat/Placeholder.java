/*
 * Empty type with no state; PlaceholderProvider creates new instances of it.
 */
package com.torrodex.coach.sportstrackingdata.chat;

public final class Placeholder {
}

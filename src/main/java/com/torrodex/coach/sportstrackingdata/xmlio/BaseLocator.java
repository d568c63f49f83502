/*
 * Abstract StreamComponent subclass that adds no members of its own.
 */
package com.torrodex.coach.sportstrackingdata.xmlio;

import com.torrodex.coach.sportstrackingdata.xmlstream.StreamComponent;

public abstract class BaseLocator extends StreamComponent {
}

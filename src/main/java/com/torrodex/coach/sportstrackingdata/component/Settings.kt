/*
 * An empty class with no properties or methods, so its instances carry no state.
 */
package com.torrodex.coach.sportstrackingdata.component

class Settings

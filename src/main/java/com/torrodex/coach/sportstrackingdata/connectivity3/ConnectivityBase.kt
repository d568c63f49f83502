/*
 * Abstract class with no members; it declares no behaviour of its own.
 */
package com.torrodex.coach.sportstrackingdata.connectivity3

abstract class ConnectivityBase

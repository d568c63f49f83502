/*
 * Actions for the bike detail screen: renaming the bike or idling.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail2

sealed class BikeAction(){
    class RenameBike(val newBikeName:String):BikeAction()
    object Idle: BikeAction()
}

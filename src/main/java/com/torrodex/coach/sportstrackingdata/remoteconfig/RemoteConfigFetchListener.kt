/*
 * Runs when a remote config fetch finishes, parses the bike list JSON and stores it on the
 * repository. Parsing happens even if the fetch failed, using the values that are already active;
 * the task outcome only changes what gets logged.
 */
package com.torrodex.coach.sportstrackingdata.remoteconfig

import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.preferences.fromJson
import com.torrodex.ride.domain.common.bike.BikeListItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class RemoteConfigFetchListener(
	private val manager : RemoteConfigRepository,
) : OnCompleteListener<Boolean> {

	override fun onComplete(task : Task<Boolean>) {
		manager.compatibleBikes = try {
			val obj = manager.getString("compatible_bike_list_preprod")
				.fromJson<List<BikeListItem>>()
				.orEmpty()
			Logger.verbose("remote obj = $obj")

			// Each bike inherits the brand of the list item it belongs to
			obj.map { bikeListItem ->
				bikeListItem.copy(bikes = bikeListItem.bikes.map { it .copy(brand = bikeListItem.brand) })
			}
		} catch (e : Exception) {
			// Any lookup or parse failure, such as getString throwing on a null value, leaves
			// compatibleBikes empty.
			null
		}.orEmpty()

		if (task.isSuccessful) {
			Logger.tag("RemoteConfigManager")
			Logger.verbose("REMOTE CONFIG : params updated: ${task.result}")
		} else {
			Logger.tag("RemoteConfigManager")
			Logger.debug("REMOTE CONFIG : FAILED")
		}
	}
}

/*
 * Enumerates two callback modes, LEGACY and WONDER, with no attached data.
 */
package com.torrodex.coach.sportstrackingdata.login

enum class SdkCallbacks {
	LEGACY,

	WONDER
}

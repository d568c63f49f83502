package com.torrodex.coach.sportstrackingdata.exceptions

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError

/**
 * The enrollment of the device failed with error.
 */
class DeviceException(val error: ProvisioningError) : Exception(error.toString())

package com.torrodex.coach.sportstrackingdata.model

/**
 * The kind of firmware upgrade, as the number the device's upgrade header carries
 * (UpgradeField.UPGRADE_TYPE).
 */
@JvmInline
value class UpgradeType(val value: Int)

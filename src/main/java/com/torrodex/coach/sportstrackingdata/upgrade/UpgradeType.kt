package com.torrodex.coach.sportstrackingdata.upgrade

/** The upgrade kind under its upgrade-package name: the same type as model.UpgradeType. */
typealias UpgradeType = com.torrodex.coach.sportstrackingdata.model.UpgradeType

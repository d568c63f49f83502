package com.torrodex.ebike.unsorted.viewmodels.dashboard

/**
 * Events the settings screen receives from [SettingsViewModel.uiState]; so far only the steps of
 * the personal data export.
 */
typealias SettingsEvent = DisplayExportDataResult

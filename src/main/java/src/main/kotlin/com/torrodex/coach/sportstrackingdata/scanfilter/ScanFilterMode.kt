package com.torrodex.coach.sportstrackingdata.scanfilter

/**
 * Selects which criterion a scan filter applies. Only NameList carries data: the list of names to
 * look for.
 */
sealed class ScanFilterMode {
    class NameList(val names: List<String>) : ScanFilterMode()
    class ServiceFilter : ScanFilterMode()
    class AddressFilter : ScanFilterMode()
    class ManufacturerFilter : ScanFilterMode()
}

/*
 * Immutable record of one paired device: identifiers plus bonding and virtual flags.
 */
package com.torrodex.coach.sportstrackingdata.pairing2

public data class PairedDevice(
    val macAddress: String,
    val productName: String,
    val modelId: String,
    val serialNumber: String,
    val bonding: Boolean,
    val virtual: Boolean,
) {
    /**
     * trimMargin cuts each line up to its |, giving a bracketed block with one field per line.
     */
    override fun toString(): String {
        return """
  |PairedDevice [
  |  macAddress: $macAddress
  |  productName: $productName
  |  modelId: $modelId
  |  serialNumber: $serialNumber
  |  bonding: $bonding
  |  virtual: $virtual
  |]
  """.trimMargin()
    }
}

/*
 * Builds the write of one payload to a characteristic on an open connection. Services are
 * discovered, the characteristic is found by the UUID paired with the connection, its write type
 * is set from the response flag, and only then is the data written. Failures from the write result
 * and from the whole chain are mapped into the module's own errors.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import io.reactivex.Completable
import io.reactivex.functions.Function
import com.polidea.rxandroidble2.RxBleConnection
import java.util.UUID
import com.torrodex.coach.sportstrackingdata.ble2.ConstantBodyMapper as ResponseErrorMapper

/**
 * Function for writing data to characteristic with type handling
 */
internal class CharacteristicWriteFunction(
    private val bleManager: BleTransactionManager,
    private val withResponse: Boolean?,
    private val data: ByteArray,
    ) : Function<Pair<RxBleConnection, UUID>, Completable> {
    
    override fun apply(connectionAndUuid: Pair<RxBleConnection, UUID>): Completable {
        val (connection, characteristicUuid) = connectionAndUuid
        
        val discovered = connection.discoverServices()
        val characteristicReadFunc = CharacteristicReadFunction(characteristicUuid)
        // The characteristic to configure is looked up among the discovered services by the UUID
        // that arrived with the connection.
        val discoveredCharacteristic = discovered.flatMap(characteristicReadFunc)
        
        // A null flag is handed to the setter unchanged, and the setter decides what write type
        // that means.
        val writeTypeSetterFunc = WriteTypeSetter(withResponse)
        val writeTypeSet: Completable = discoveredCharacteristic.flatMapCompletable(writeTypeSetterFunc)
        
        // Write once the write type is set, then map the errors
        return writeTypeSet.andThen(connection.writeCharacteristic(characteristicUuid, data))
            .flatMapCompletable(
                ResponseErrorMapper()
            )
            .onErrorResumeNext(SendDataErrorMapper())
    }
}

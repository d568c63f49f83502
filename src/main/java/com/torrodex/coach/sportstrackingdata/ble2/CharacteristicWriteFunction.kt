package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.completable.SingleConcat
import com.torrodex.coach.sportstrackingdata.functions.Function5
import com.torrodex.coach.sportstrackingdata.reactive.Completable
import com.torrodex.coach.sportstrackingdata.rxble.ConnectionResult
import com.torrodex.coach.sportstrackingdata.single.CommandCompletable
import com.torrodex.coach.sportstrackingdata.single.CommandRequest
import java.util.UUID

/**
 * Function for writing data to characteristic with type handling
 */
internal class CharacteristicWriteFunction(
    private val bleManager: BleTransactionManager,
    private val withResponse: Boolean?,
    private val data: ByteArray,
    ) : Function5<Pair<ConnectionResult, UUID>, Completable> {
    
    override fun apply(connectionAndUuid: Pair<ConnectionResult, UUID>): Completable {
        val (connection, characteristicUuid) = connectionAndUuid
        
        val discovered = connection.discoverServices()
        val characteristicReadFunc = CharacteristicReadFunction(characteristicUuid)
        val discoveredCharacteristic = CommandRequest(discovered, characteristicReadFunc)
        
        val writeTypeSetterFunc = WriteTypeSetter(withResponse)
        val writeTypeSet: Completable = CommandCompletable(discoveredCharacteristic, writeTypeSetterFunc)
        
        // Write once the write type is set, then map the errors
        return SingleConcat(
            CommandCompletable(
                writeTypeSet.andThen(connection.writeCharacteristic(characteristicUuid, data)),
                ResponseErrorMapper()
            ),
            SendDataErrorMapper()
        )
    }
}

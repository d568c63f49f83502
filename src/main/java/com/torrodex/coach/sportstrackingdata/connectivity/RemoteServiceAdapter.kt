package com.torrodex.coach.sportstrackingdata.connectivity

import android.os.Parcel
import com.google.android.gms.common.api.Api
import com.google.android.gms.internal.base.zac as ParcelCodec
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.service.zap as RemoteClient
import com.google.android.gms.common.internal.service.zai as RemoteProxy
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.TaskCompletionSource
import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.state.ActivityState

// Holds either a remote service request or a local venture repository, depending on the constructor used.
class RemoteServiceAdapter private constructor(
    private val vrepo: Any
) : RemoteCall<Api.Client, Any> {

    /**
     * Only this constructor works with sendRequest, which casts the held object to TelemetryData.
     */
    constructor(remoteService: TelemetryData) : this(remoteService as Any)

    constructor(localVentureRepository: LocalVentureRepository) : this(localVentureRepository as Any)

    /**
     * The resume use case of the tour live display: stores [state] as the state of the venture
     * [ventureId]. Only works with the LocalVentureRepository constructor.
     */
    suspend operator fun invoke(ventureId: Long, state: ActivityState) =
        (vrepo as LocalVentureRepository).updateVentureState(ventureId, state)

    override fun accept(
        event: Api.Client,
        ventureRepository: Any,
    ) {
        val request = vrepo as TelemetryData
        val client = event as RemoteClient
        val callback = ventureRepository as TaskCompletionSource<Any?>
        val proxy = client.getService() as RemoteProxy
        val parcel = Parcel.obtain()
        // The interface token must precede the payload so the receiving binder can check the
        // descriptor before reading.
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelCodec.zac(parcel, request)
        try {
            // One-way binder call: transaction code 1, no reply parcel
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws, so the pooled parcel is always
            // returned.
            parcel.recycle()
        }
        // Reports completion straight away because the one-way call gives no reply to wait for.
        callback.setResult(null)
    }
}

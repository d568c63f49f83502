package com.torrodex.coach.sportstrackingdata.connectivity

import android.os.IBinder
import com.google.android.gms.common.internal.service.zai

/** The binder behind the telemetry service proxy; it carries the one-way call. */
internal val zai.remote: IBinder get() = asBinder()

/** The interface descriptor the telemetry service binder reports, written as each call's token. */
internal val zai.descriptor: String? get() = asBinder().interfaceDescriptor

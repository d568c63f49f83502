/*
 * Gson type token that captures List<ConfigPayload> so the element type survives erasure.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.managers

import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.google.gson.reflect.TypeToken

class ParsePayloads3TypeToken : TypeToken<List<ConfigPayload>>()

/*
 * Subclassing TypeToken keeps List<ConfigPayload> available as a concrete type for Gson
 * deserialisation.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.managers

import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.google.gson.reflect.TypeToken

class ParsePayloads5PayloadsTypeToken : TypeToken<List<ConfigPayload>>()

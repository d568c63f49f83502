package com.torrodex.coach.sportstrackingdata.loginsdk

import kotlinx.serialization.json.Json

/**
 * Registre de dépendances interne au SDK.
 */
object SdkDependencies {
   /**
    * Built once per process when the object is first touched, and reused by every service
    * converter.
    */
   val json: Json = Json(builderAction = JsonConfigurator)
   val loginModule: org.koin.core.module.Module = org.koin.dsl.module(false, LoginModuleDefinition)
}

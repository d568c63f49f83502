package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.d90.s
import com.torrodex.coach.sportstrackingdata.d90.t

/**
 * Registre de dépendances interne au SDK.
 */
object SdkDependencies {
   /**
    * Built once per process when the object is first touched, and reused by every service
    * converter.
    */
   val json: s = t.a(JsonConfigurator)
   val loginModule: com.torrodex.coach.sportstrackingdata.me0.a = com.torrodex.coach.sportstrackingdata.lp.c.a(LoginModuleDefinition)
}

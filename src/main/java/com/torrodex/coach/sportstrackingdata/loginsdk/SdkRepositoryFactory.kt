package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.identity.IdentityService
import com.torrodex.coach.sportstrackingdata.repository.SdkRepository
import com.torrodex.coach.sportstrackingdata.repository.SdkRepositoryImpl

object SdkRepositoryFactory: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> SdkRepository {
  /**
   * The identity service is resolved from the scope on each creation, so its definition must be
   * registered in the same module.
   */
  override fun invoke(scope: com.torrodex.coach.sportstrackingdata.qe0.b, parametersHolder: com.torrodex.coach.sportstrackingdata.ne0.a): SdkRepository {
    return SdkRepositoryImpl(scope.a(null, IdentityService::class, null) as IdentityService)
  }
}

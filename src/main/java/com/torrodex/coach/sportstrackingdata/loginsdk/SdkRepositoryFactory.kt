/*
 * Builds the repository around the IdentityService resolved from the same Koin scope with no
 * qualifier or parameters, so that service must be declared, as LoginModuleDefinition does.
 */
package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.identity.IdentityService
import com.torrodex.coach.sportstrackingdata.repository.SdkRepository
import com.torrodex.coach.sportstrackingdata.repository.SdkRepositoryImpl

object SdkRepositoryFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SdkRepository {
  override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): SdkRepository {
    return SdkRepositoryImpl(scope.get(IdentityService::class, null, null) as IdentityService)
  }
}

/*
 * Maps auth data to an account state: ValidState wrapping ldid when it is non-null, otherwise
 * InvalidState; instance gives Java callers one shared mapper.
 */
package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.data.DCAuthData as AuthData
import com.torrodex.coach.sportstrackingdata.config.StdAccountValueState

class AccountStateMapper : (AuthData) -> StdAccountValueState {
  override fun invoke(authData: AuthData): StdAccountValueState = authData.ldid
    ?.let { StdAccountValueState.ValidState(it) }
    ?: StdAccountValueState.InvalidState

  companion object {
    @JvmField
    val instance = AccountStateMapper()
  }
}

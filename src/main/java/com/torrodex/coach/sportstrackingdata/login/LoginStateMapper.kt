package com.torrodex.coach.sportstrackingdata.login

import com.torrodex.coach.sportstrackingdata.data.DCAuthData as AuthData
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Lets the account id stream of the Std SDK be mapped with [stateSource]: each account id (empty
 * when signed out) becomes the auth data of the current login state.
 */
class LoginStateMapper(
    private val stateSource: (Optional<String>) -> AuthData
) : Function<Optional<String>, AuthData> {

    /**
     * An empty Optional stands for signed out and goes to stateSource unchanged.
     */
    override fun apply(ldid: Optional<String>): AuthData = stateSource(ldid)
}

/*
 * Holds a webhook URL and its event list and, once given a user id, posts them through the
 * manager's stdUserApi, returning the created webhook as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHook
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookEvent
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookPost
import io.reactivex.rxjava3.core.Single

internal class CreateWebHookRequest(
        private val url: String?,
        private val events: List<StdWebHookEvent>?,
        private val manager: StdUserManager
) : (String) -> Single<out StdWebHook> {
    /**
     * The user id goes last in StdWebHookPost.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createWebHook(StdWebHookPost(url, events, userId))
}

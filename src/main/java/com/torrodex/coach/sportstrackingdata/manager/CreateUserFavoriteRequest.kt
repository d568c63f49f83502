/*
 * Holds a favorite's type, provider and value and, once given a user id, posts them through the
 * manager's stdUserApi, returning the created favorite as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavorite
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoritePost
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoriteType
import io.reactivex.rxjava3.core.Single

/**
 * All three favorite fields are nullable and are passed on without checks.
 */
internal class CreateUserFavoriteRequest(
        private val type: StdUserFavoriteType?,
        private val provider: StdProviderType?,
        private val value: String?,
        private val manager: StdUserManager
) : (String) -> Single<out StdUserFavorite> {
    /**
     * The user id comes first in StdUserFavoritePost.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createUserFavorite(StdUserFavoritePost(userId, type, provider, value))
}

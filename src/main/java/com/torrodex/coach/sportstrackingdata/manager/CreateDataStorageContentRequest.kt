/*
 * Holds storage content and its key and, once given a user id, posts them through the manager's
 * stdUserApi, returning the stored item as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage
import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStoragePost
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey
import io.reactivex.rxjava3.core.Single

internal class CreateDataStorageContentRequest(
        private val content: String?,
        private val storageKey: StorageKey?,
        private val manager: StdUserManager
) : (String) -> Single<out StdStorage> {
    /**
     * Here the user id comes first in StdStoragePost, ahead of content and key.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createStorage(StdStoragePost(userId, content, storageKey))
}

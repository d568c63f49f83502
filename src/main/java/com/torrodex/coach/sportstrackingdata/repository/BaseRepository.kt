package com.torrodex.coach.sportstrackingdata.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A repository whose collaborators come from the started dependency container.
 */
abstract class BaseRepository : KoinComponent {

    /**
     * The container's instance of [T], looked up on first access and kept afterwards.
     */
    inline fun <reified T : Any> lazyFirst(): Lazy<T> = inject<T>()
}

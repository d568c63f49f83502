/*
 * Models feed list entries as a sealed hierarchy: one footer object, and activity entries that are
 * either remote, wrapping an activity snapshot, or local, holding an id, ready-to-show texts and a
 * thumbnail. Activity entries report the kind VENTURE and the footer reports FOOTER, while
 * isRemote tells the two activity variants apart.
 */
package com.torrodex.coach.sportstrackingdata.feed

import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot
import com.torrodex.coach.sportstrackingdata.permissions.ImageSource
import com.torrodex.coach.sportstrackingdata.permissions.UiText

sealed class FeedItem(
	val kind: FeedItemKind
) {
	object FooterItem : FeedItem(FeedItemKind.FOOTER)

	sealed class ActivityFeedItem constructor(val isRemote: Boolean) : FeedItem(FeedItemKind.VENTURE) {
		data class RemoteActivity(val stdActivitySnapshot: StdActivitySnapshot) : ActivityFeedItem(true) {
			// The string form uses the short item name.
			override fun toString(): String = "Remote(stdActivitySnapshot=$stdActivitySnapshot)"

			/**
			 * Returns the same object as stdActivitySnapshot; as a body property, it takes no part
			 * in equals or toString.
			 */
			val snapshot: StdActivitySnapshot get() = stdActivitySnapshot
		}

		data class LocalActivity(
			val id: Long,
			val title: UiText,
			val createdAt: UiText,
			val ascent: UiText,
			val thumbnail: ImageSource,
			val distance: UiText,
			val duration: UiText,
			val averageSpeed: UiText
		) : ActivityFeedItem(false) {
			// The string form uses the short item name.
			override fun toString(): String =
				"Local(id=$id, title=$title, createdAt=$createdAt, ascent=$ascent, thumbnail=$thumbnail" +
					", distance=$distance, duration=$duration, averageSpeed=$averageSpeed)"
		}
	}

	enum class FeedItemKind {
		VENTURE,
		FOOTER
	}
}

package com.torrodex.coach.sportstrackingdata.permissions

/**
 * Where the picture of a list item comes from.
 */
sealed class ImageSource {

    /**
     * An image loaded from an address; a null address loads nothing and leaves the placeholder.
     */
    open class Image(val image: String?) : ImageSource()

    /**
     * An image given by its address, which may not be known yet.
     */
    class ImageUrlSource(url: String? = null) : Image(url)

    /**
     * No picture at all.
     */
    object Empty : ImageSource()
}

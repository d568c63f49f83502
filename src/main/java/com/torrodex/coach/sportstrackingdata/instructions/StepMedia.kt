/*
 * Models the media shown for a step as a closed set of variants: an animation frame sequence, a
 * single image resource or a video URL. Each variant parcels only its own fields through its own
 * CREATOR. No variant writes a type tag, so the reader must already know the concrete class, which
 * writeParcelable supplies in InstructionStep.
 */
package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcel
import android.os.Parcelable

sealed class StepMedia : Parcelable {

    data class Animation(
        val imagesResIds: List<Int>,
        val fps: Float
    ) : StepMedia() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Frames are length-prefixed and followed by the rate. Three frame ids at 12 fps
                // become 3, the three ints, then 12.0f.
                writeInt(imagesResIds.size)
                imagesResIds.forEach {
                    writeInt(it)
                }
                writeFloat(fps)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Animation> {
            override fun createFromParcel(parcel: Parcel): Animation {

                return with(parcel) {
                    val imagesCount = readInt()
                    val imagesResIds = arrayListOf<Int>()
                    repeat(imagesCount) {
                        imagesResIds.add(readInt())
                    }

                    val fps = readFloat()

                    Animation(imagesResIds, fps)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<Animation>(size)
        }
    }

    data class Image(val resId: Int) : StepMedia() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(resId)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel) = Image(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }

    data class Video(val url: String) : StepMedia() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(url)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Video> {
            /**
             * url is non-null, so the !! only fails if the parcel is out of step with the writer.
             */
            override fun createFromParcel(parcel: Parcel) = Video(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Video>(size)
        }
    }
}

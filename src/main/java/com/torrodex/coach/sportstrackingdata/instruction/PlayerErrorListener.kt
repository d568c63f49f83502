/*
 * Handles ExoPlayer playback errors for InstructionFragment by writing an error text into its
 * binding. It then shows the error label and placeholder and hides the player view.
 */
package com.torrodex.coach.sportstrackingdata.instruction

import androidx.core.view.isVisible
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.torrodex.ebike.R
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

internal class PlayerErrorListener(private val fragment: InstructionFragment) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        // A cause of type HttpDataSourceException selects the not-connected message. Any other playback error gets the
        // generic video error text.
        val value = when (error.cause is HttpDataSourceException) {
            true -> fragment.getString(R.string.clcommon_carrousel_video_not_connected)
            false -> fragment.getString(R.string.clcommon_carrousel_video_error)
        }
        // binding is the fragment's lateinit view binding, so this relies on onCreateView having
        // run first, which holds because the listener is added there.
        fragment.binding.tvVideoLoadingError.text = value
        fragment.binding.tvVideoLoadingError.isVisible = true
        fragment.binding.ivErrorPlaceHolder.isVisible = true
        fragment.binding.playerInstruction.isVisible = false
    }

}

/*
 * Shows one InstructionStep: its title, its description and one media kind, which is a frame
 * animation, a still image or a looping video. onCreate reads the step from the arguments, and
 * onCreateView binds the layout, builds an ExoPlayer and picks the media branch. Animations run on
 * a Timer whose AnimationTimerTask posts ImageFrameUpdater to the UI thread, and both share
 * frameIndex and binding with this fragment. The lifecycle callbacks pause, resume and release the
 * player and cancel the timer.
 */
package com.torrodex.coach.sportstrackingdata.instruction

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.databinding.FragmentInstructionBinding
import com.torrodex.coach.sportstrackingdata.instruction.InstructionConstants.ARG_INSTRUCTION
import com.torrodex.coach.sportstrackingdata.instructions.StepMedia as CLInstructionMedia
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep
import androidx.appcompat.content.res.AppCompatResources
import com.torrodex.ebike.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Timer

class InstructionFragment : Fragment() {

    internal lateinit var binding: FragmentInstructionBinding
    private var instruction: InstructionStep? = null
    /**
     * Current frame; ImageFrameUpdater increments it before drawing, so starting from 0 the first
     * tick shows frame 1.
     */
    internal var frameIndex = 0
    private var player: ExoPlayer? = null
    private var animationTimer: Timer? = null
    private var listener: InstructionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instruction = arguments?.let {
            // API 33 added the typed getParcelable; older releases use the untyped call and a safe
            // cast, which yields null for a value of another type.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_INSTRUCTION, InstructionStep::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_INSTRUCTION) as? InstructionStep
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view = layoutInflater.inflate(R.layout.fragment_instruction, null)
        binding = FragmentInstructionBinding.bind(view)
        binding.tvInstructions.text = instruction?.title
        binding.tvInstructionsDesc.text = instruction?.description

        player?.release()
        context?.let {
            val builder = ExoPlayer.Builder(it)
            player = builder.build()
        }

        (instruction?.animation)?.let {
            // Each branch sets which of the image view, player view and error label is visible.
            if (it is CLInstructionMedia.Animation) {
                binding.ivInstruction.isVisible = true
                binding.playerInstruction.isVisible = false
                binding.tvVideoLoadingError.isVisible = false
                // Cycles through the animation frames at the media's interval
                var timer = Timer()
                // Kept so onDestroyView can cancel it and stop the ticks once the view is gone.
                animationTimer = timer
                // The period uses integer division: fps 25 gives 40 ms and fps 30 gives 33 ms.
                var task = AnimationTimerTask(this@InstructionFragment, it)
                // A delay of 0 runs the first tick at once. The repeat period, in milliseconds, is
                // derived from fps.
                timer.schedule(task, 0L, (1000 / it.fps).toLong())
            } else if (it is CLInstructionMedia.Image) {
                binding.ivInstruction.isVisible = true
                binding.playerInstruction.isVisible = false
                binding.tvVideoLoadingError.isVisible = false

                binding.ivInstruction.setImageDrawable(AppCompatResources.getDrawable(requireContext(), it.resId))
            } else if (it is CLInstructionMedia.Video) {
                binding.ivInstruction.isVisible = false
                binding.playerInstruction.isVisible = true
                binding.tvVideoLoadingError.isVisible = true
                if (context != null) {
                    val playerView = binding.playerInstruction
                    playerView.player = player
                    // The controller does not appear on its own, and the buffering spinner shows
                    // whenever the player buffers.
                    playerView.controllerAutoShow = false
                    playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
                    val mediaSource = MediaItem.fromUri(it.url)
                    player?.let { exoPlayer ->
                        exoPlayer.setMediaItem(mediaSource)
                        // REPEAT_MODE_ONE loops the single item, and playWhenReady starts playback
                        // once prepare has buffered enough.
                        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                        exoPlayer.playWhenReady = true
                        exoPlayer.addListener(PlayerErrorListener(this@InstructionFragment))
                        // prepare runs last so the item, repeat mode and error listener are in
                        // place before loading begins.
                        exoPlayer.prepare()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ticks touch binding, so they stop here; a new timer is made when the view is rebuilt.
        animationTimer?.cancel()
        animationTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The last view's player is released here; an earlier one when the view is created again.
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and playing in onResume ties playback to the fragment's resumed state.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    companion object
}

/*
 * Animates a TransitionDrawable as a bottom sheet slides: forward once the sheet passes 90%
 * expanded, backward once it drops below 20%, each only once per crossing.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails

import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Slide offsets run from 0 at collapsed to 1 at expanded.
 */
private const val START_EXTENDED_ANIMATION_OFFSET = .9f
private const val START_COLLAPSED_ANIMATION_OFFSET = .2f
private const val TRANSITION_DURATION = 400

fun BottomSheetBehavior<out ViewGroup>.animate(background: TransitionDrawable) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        // Records which way the drawable last ran, not the sheet's reported state; starting
        // collapsed lets the first upward drag fire.
        private var previousState = BottomSheetBehavior.STATE_COLLAPSED
        private var animatedUp = false
        private var animatedDown = false

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // For example, offsets 0.5, 0.95, 0.98 start the transition at 0.95 only; 0.98 is
            // skipped because previousState is now expanded.
            if (slideOffset > START_EXTENDED_ANIMATION_OFFSET &&
                previousState == BottomSheetBehavior.STATE_COLLAPSED &&
                !animatedUp
            ) {
                background.startTransition(TRANSITION_DURATION)
                previousState = BottomSheetBehavior.STATE_EXPANDED
                animatedUp = true
                animatedDown = false
            } else if (slideOffset < START_COLLAPSED_ANIMATION_OFFSET &&
                previousState == BottomSheetBehavior.STATE_EXPANDED &&
                !animatedDown
            ) {
                background.reverseTransition(TRANSITION_DURATION)
                previousState = BottomSheetBehavior.STATE_COLLAPSED
                animatedDown = true
                animatedUp = false
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Unused, onSlide() handles the transitions.
        }
    })
}

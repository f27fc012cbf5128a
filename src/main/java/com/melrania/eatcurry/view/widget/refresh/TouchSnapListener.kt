/*
 * Handles raw touches on the stack, and every event feeds the manager's velocity tracker. A down
 * or move cancels any running snap animation and stops scrolling. A release reads the velocity of
 * the pointer recorded at down. If that velocity along the swipe axis is below flingThreshold and
 * the offset lies between page boundaries, the stack snaps to the nearer boundary, and faster
 * releases get no snap here. finishSnap runs on every release.
 */
package com.melrania.eatcurry.view.widget.refresh

import android.view.MotionEvent
import android.view.View
import com.melrania.eatcurry.view.widget.refresh.StackCardLayoutManager.SwipeDirection
import kotlin.math.abs

/**
 * Tracks touch velocity and, when a slow gesture ends between pages, snaps to the nearest page.
 */
internal class TouchSnapListener(private val manager: StackCardLayoutManager) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        manager.velocityTracker.addMovement(event)

        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            val animator = manager.snapAnimator
            if (animator != null && animator.isRunning) {
                animator.cancel()
            }
            // This pointer is the one whose velocity is read on release.
            manager.activePointerId = event.getPointerId(0)
            manager.stopScroll()
        } else if (action == MotionEvent.ACTION_MOVE) {
            val animator = manager.snapAnimator
            if (animator != null && animator.isRunning) {
                animator.cancel()
            }
            manager.stopScroll()
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (v.isPressed) {
                v.performClick()
            }
            var originOffset: Int
            var finalDelta: Int

            // Velocity in pixels per second, clamped to 14000.
            manager.velocityTracker.computeCurrentVelocity(1000, 14000f)

            when (manager.swipeHelper.direction) {
                SwipeDirection.LEFT_TO_RIGHT, SwipeDirection.RIGHT_TO_LEFT -> if (manager.pageWidth > 0) {
                    // The remainder takes the sign of currentOffset, so the negative branch
                    // compares against minus half a page, which integer division rounds toward
                    // zero.
                    originOffset = manager.currentOffset % manager.pageWidth
                    if (abs(manager.velocityTracker.getXVelocity(manager.activePointerId)) < manager.flingThreshold) {
                        if (originOffset != 0) {
                            if (manager.currentOffset >= 0) {
                                // With pageWidth 100, offset 130 gives originOffset 30 and delta
                                // -30, landing on 100. Offset 170 gives 70 and delta 30, landing
                                // on 200.
                                finalDelta = if (originOffset < manager.pageWidth / 2) {
                                    -originOffset
                                } else {
                                    manager.pageWidth - originOffset
                                }
                            } else {
                                // Offset -130 gives originOffset -30 and delta 30, landing on
                                // -100. Offset -170 gives -70 and delta -30, landing on -200.
                                finalDelta = if (originOffset > -manager.pageWidth / 2) {
                                    -originOffset
                                } else {
                                    -manager.pageWidth - originOffset
                                }
                            }
                            // Duration scales with the fraction of a page still to travel: 30 of
                            // 100 pixels takes 30 percent of maxSnapDuration.
                            val duration = (manager.maxSnapDuration *
                                    abs((finalDelta + 0f) / manager.pageWidth)).toInt()
                            manager.animateSnap(duration, finalDelta)
                        } // else no snap
                    }
                }
                // Vertical case mirrors the horizontal one, using Y velocity and pageHeight.
                SwipeDirection.TOP_TO_BOTTOM, SwipeDirection.BOTTOM_TO_TOP -> if (manager.pageHeight > 0) {
                    originOffset = manager.currentOffset % manager.pageHeight
                    if (abs(manager.velocityTracker.getYVelocity(manager.activePointerId)) < manager.flingThreshold) {
                        if (originOffset != 0) {
                            if (manager.currentOffset >= 0) {
                                finalDelta = if (originOffset < manager.pageHeight / 2) {
                                    -originOffset
                                } else {
                                    manager.pageHeight - originOffset
                                }
                            } else {
                                finalDelta = if (originOffset > -manager.pageHeight / 2) {
                                    -originOffset
                                } else {
                                    -manager.pageHeight - originOffset
                                }
                            }
                            // Same proportional duration as the horizontal case, measured in
                            // pageHeight.
                            val duration = (manager.maxSnapDuration *
                                    abs((finalDelta + 0f) / manager.pageHeight)).toInt()
                            manager.animateSnap(duration, finalDelta)
                        } // else no snap
                    }
                }
                else -> {
                }
            }
            manager.finishSnap()
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false
    }
}

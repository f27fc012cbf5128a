/*
 * When run on an unlocked manager, animates a forward snap of exactly one page along the swipe
 * axis, then calls finishSnap. The duration comes from snapDurationX or snapDurationY for a full
 * page at zero velocity.
 */
package com.melrania.eatcurry.view.widget.refresh

import com.melrania.eatcurry.view.widget.refresh.StackCardLayoutManager.SwipeDirection
import kotlin.math.abs

/**
 * Animates the stack by one full page along the swipe axis, unless the manager is locked.
 */
class SnapRunnable (private val manager: StackCardLayoutManager) : Runnable {

    override fun run() {
        // A locked manager skips the animation and finishSnap alike.
        if (!manager.isLocked) {
            when (manager.swipeHelper.direction) {
                SwipeDirection.LEFT_TO_RIGHT, SwipeDirection.RIGHT_TO_LEFT -> {
                    val duration = manager.snapDurationX(abs(manager.pageWidth), 0f)
                    manager.animateSnap(duration, manager.pageWidth)
                }
                SwipeDirection.TOP_TO_BOTTOM, SwipeDirection.BOTTOM_TO_TOP -> {
                    val duration = manager.snapDurationY(abs(manager.pageHeight), 0f)
                    manager.animateSnap(duration, manager.pageHeight)
                }
                else -> {}
            }
            manager.finishSnap()
        }
    }
}

/*
 * Turns a RecyclerView fling into a whole-page snap. The manager converts the velocity into a
 * travel distance, and the listener snaps to the page boundary ahead of or behind the current
 * offset, on the axis of the swipe direction. The manager's flinging flag is true only while the
 * distance is computed and the snap is started, and finishSnap runs after it is cleared. Returning
 * true stops RecyclerView from running its own fling.
 */
package com.melrania.eatcurry.view.widget.refresh

import androidx.recyclerview.widget.RecyclerView
import com.melrania.eatcurry.view.widget.refresh.StackCardLayoutManager.SwipeDirection
import kotlin.math.abs

/**
 * On a fling, snaps to the next page in the fling direction, or back to the current page
 * when the fling goes against the swipe direction.
 */
internal class FlingSnapListener(private val manager: StackCardLayoutManager) : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        manager.stopScroll()
         manager.flinging = true

        // The sign of this distance times the direction's sign tells whether the fling moves
        // forward along the swipe direction.
        val deltaDistance = manager.computeFling(velocityX, velocityY)
        var finalDelta: Int
        var originOffset: Int
        when (manager.swipeHelper.direction) {
            SwipeDirection.LEFT_TO_RIGHT, SwipeDirection.RIGHT_TO_LEFT -> if (manager.pageWidth > 0) {
                // Kotlin's remainder keeps the sign of the dividend, so a negative offset gives a
                // zero or negative originOffset.
                originOffset = manager.currentOffset % manager.pageWidth
                if (manager.currentOffset >= 0) {
                    // Example with pageWidth 100 and offset 250: originOffset is 50, a forward
                    // fling gives 50 (landing on 300), otherwise -50 (landing on 200).
                    finalDelta = if (manager.swipeHelper.direction.sign * deltaDistance > 0) {
                        manager.pageWidth - originOffset
                    } else {
                        -originOffset
                    }
                } else {
                    // With offset -250, originOffset is -50: a backward fling gives -50 (landing
                    // on -300), otherwise 50 (landing on -200).
                    finalDelta = if (manager.swipeHelper.direction.sign * deltaDistance < 0) {
                        -manager.pageWidth - originOffset
                    } else {
                        -originOffset
                    }
                }
                val duration = manager.snapDurationX(abs(finalDelta), abs(deltaDistance).toFloat())
                manager.animateSnap(duration, finalDelta)
            }
            // Same boundary choice as the horizontal case, measured in pageHeight.
            SwipeDirection.TOP_TO_BOTTOM, SwipeDirection.BOTTOM_TO_TOP -> if (manager.pageHeight > 0) {
                originOffset = manager.currentOffset % manager.pageHeight
                if (manager.currentOffset >= 0) {
                    finalDelta = if (manager.swipeHelper.direction.sign * deltaDistance > 0) {
                        manager.pageHeight - originOffset
                    } else {
                        -originOffset
                    }
                } else {
                    finalDelta = if (manager.swipeHelper.direction.sign * deltaDistance < 0) {
                        -manager.pageHeight - originOffset
                    } else {
                        -originOffset
                    }
                }
                val duration = manager.snapDurationY(abs(finalDelta), abs(deltaDistance).toFloat())
                manager.animateSnap(duration, finalDelta)
            }
            else -> {
            }
        }
        manager.finishFling()
        manager.flinging = false

        manager.finishSnap()
        return true
    }

}

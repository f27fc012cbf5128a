/*
 * Adapts a plain Kotlin lambda to PositionListener, passing each changed position straight to it.
 */
package com.melrania.eatcurry.view.widget.refresh

import com.melrania.eatcurry.view.widget.refresh.StackCardLayoutManager.PositionListener

class PositionListenerAdapter(private val listener : (Int) -> Unit) : PositionListener {
    override fun onPositionChanged(position: Int) {
        listener(position)
    }
}

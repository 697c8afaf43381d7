package net.solnorix.kiosk.android.presentation.utils

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 1000L

/**
 * Debounced click: a tap within SAFE_CLICK_INTERVAL ms of the last accepted one is ignored.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= SAFE_CLICK_INTERVAL) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}

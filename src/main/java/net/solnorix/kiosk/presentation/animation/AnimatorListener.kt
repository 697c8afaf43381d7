/*
 * Adapts Animator.AnimatorListener to four optional lambdas, so callers handle only the animation
 * events they set.
 */
package net.solnorix.kiosk.presentation.animation

import android.animation.Animator

class AnimatorListener : Animator.AnimatorListener {

    var onAnimationStart: (() -> Unit)? = null
    var onAnimationEnd: (() -> Unit)? = null
    var onAnimationCancel: (() -> Unit)? = null
    var onAnimationRepeat: (() -> Unit)? = null

    /**
     * When the lambda is null, the elvis returns Unit, so that event does nothing; the other three
     * overrides work the same way.
     */
    override fun onAnimationStart(animator: Animator) = onAnimationStart?.invoke() ?: Unit

    override fun onAnimationEnd(animator: Animator) = onAnimationEnd?.invoke() ?: Unit

    override fun onAnimationCancel(animator: Animator) = onAnimationCancel?.invoke() ?: Unit

    override fun onAnimationRepeat(animator: Animator) = onAnimationRepeat?.invoke() ?: Unit
}

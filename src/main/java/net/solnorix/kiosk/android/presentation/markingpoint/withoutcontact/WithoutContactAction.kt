/*
 * A sealed set of screen actions that a handler can match exhaustively with when. It covers start,
 * completion, background and foreground moves, menu toggling, and batches of detected faces.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact

import com.google.mlkit.vision.face.Face

sealed class WithoutContactAction {

    object Init : WithoutContactAction()

    object Complete : WithoutContactAction()

    /**
     * This is the only action that carries data. Each camera batch gets a new instance, and its ML
     * Kit face list may be empty.
     */
    class ProcessRealTimeImages(val faces: List<Face>) : WithoutContactAction()

    object MoveToBackground : WithoutContactAction()

    object MoveToForeground : WithoutContactAction()

    object OpenMenu : WithoutContactAction()

    object DismissMenu : WithoutContactAction()

}

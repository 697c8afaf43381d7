/*
 * Requests the view model handles: reset the screen, or mark a point from a photo file or a token.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel

import java.io.File

sealed class MarkingPointAction {
    object Init: MarkingPointAction()
    class MarkPoint(val photoFile: File) : MarkingPointAction()
    class MarkPointByToken(val token: String) : MarkingPointAction()

}

/*
 * Enumerates the requests that can be sent to the markings presentation layer: load initial data,
 * fetch pending, synced or all register entries, upload a given list, or reset state.
 */
package net.solnorix.kiosk.android.presentation.markings

import net.solnorix.kiosk.android.data.database.RegisterEntity

sealed class MarkingsAction {

    class UploadMarkings(val markings: List<RegisterEntity>) : MarkingsAction()

    object ResetState : MarkingsAction()

    object GetInitialData : MarkingsAction()

    class GetPendingMarkings(val reset: Boolean) : MarkingsAction()

    class GetSyncedMarkings(val reset: Boolean) : MarkingsAction()

    class GetAllMarkings(val reset: Boolean) : MarkingsAction()
}

/*
 * Models what the markings presentation can show: loading, initial, an error with a resource id,
 * upload success, a ready list of entries, or a progress snapshot.
 */
package net.solnorix.kiosk.android.presentation.markings

import net.solnorix.kiosk.android.data.database.RegisterEntity

sealed class MarkingsState {

    object Loading : MarkingsState()

    object Initial : MarkingsState()

    class Error(val errorResource: Int) : MarkingsState()

    object SuccessUpload : MarkingsState()

    class MarkingsReady(val markings: List<RegisterEntity>) : MarkingsState()

    class MarkingsStatus(val result: MarkingsResult) : MarkingsState()

}

/*
 * The domain contract for submitting a new registration of four text fields. It answers with a
 * Flow of success flags.
 */
package net.solnorix.kiosk.android.domain.repository

import kotlinx.coroutines.flow.Flow

interface RegisterRepository {

   suspend fun newRegister(
       name: String,
       lastName: String,
       nationalId: String,
       employeeId: String
   ) : Flow<Boolean>
}

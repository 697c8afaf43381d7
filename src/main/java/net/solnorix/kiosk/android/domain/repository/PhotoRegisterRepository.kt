/*
 * Registers a base64 photo against an objectId, reporting the outcome through a Boolean Flow.
 */
package net.solnorix.kiosk.android.domain.repository

import kotlinx.coroutines.flow.Flow

interface PhotoRegisterRepository {
    suspend fun registerPhoto(objectId: String, photoBase64: String): Flow<Boolean>
}

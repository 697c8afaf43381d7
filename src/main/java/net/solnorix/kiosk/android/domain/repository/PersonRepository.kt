/*
 * Suspending call that yields the registered people as a Flow of lists.
 */
package net.solnorix.kiosk.android.domain.repository

import kotlinx.coroutines.flow.Flow
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson

interface PersonRepository {
    suspend fun getRegisteredPerson(): Flow<List<RegisteredPerson>>
}

/*
 * Returns the repository's Flow of registered people untouched; the suspend call only obtains the
 * Flow, and list values arrive when a caller collects it.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson
import net.solnorix.kiosk.android.domain.repository.PersonRepository

class GetRegisteredPerson @Inject constructor(
    private val personRepository: PersonRepository
) {
    suspend operator fun invoke(): Flow<List<RegisteredPerson>> {
        return personRepository.getRegisteredPerson()
    }
}

/*
 * Fetches the registered people from the Parse service with the simple qualifier. It maps each
 * item in the response to the domain RegisteredPerson type and exposes the mapped list as a flow.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.solnorix.kiosk.android.data.mapper.toRegisteredPersonEntity
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson
import net.solnorix.kiosk.android.domain.repository.PersonRepository
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.SimpleParseService

class DefaultPersonRepository @Inject constructor(
    @SimpleParseService private val service: ParseServices
) : PersonRepository {
    override suspend fun getRegisteredPerson(): Flow<List<RegisteredPerson>> {
        // The flow is cold: the service call runs only when the flow is collected and emits a
        // single list. Any exception from the call reaches the collector.
        return flow {
            val response = service.getRegisteredPerson()
            emit(response.map {
                it.toRegisteredPersonEntity()
            })
        }
    }

}

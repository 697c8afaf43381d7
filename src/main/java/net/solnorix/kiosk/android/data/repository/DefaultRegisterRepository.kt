/*
 * Builds a SimplePerson from the four registration fields and sends it through ParseServices
 * inside a flow that emits true once the call returns.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.solnorix.kiosk.android.data.dto.SimplePerson
import net.solnorix.kiosk.android.domain.repository.RegisterRepository
import net.solnorix.kiosk.android.network.ParseServices

class DefaultRegisterRepository @Inject constructor (
    private val parseServices: ParseServices
) : RegisterRepository {

    override suspend fun newRegister(
        name: String,
        lastName: String,
        nationalId: String,
        employeeId: String
    ): Flow<Boolean> {
        // The fifth field is the same fixed literal for every registration.
        val simplePerson = SimplePerson(
            name,
            lastName,
            nationalId,
            employeeId,
            "-5"
        )
        // The flow is cold, so nothing is sent until it is collected. If newRegister throws, the
        // error reaches the collector instead of true.
        return flow {
            parseServices.newRegister(simplePerson)
            emit(true)
        }
    }
}

/*
 * Forwards the four registration fields unchanged to the injected RegisterRepository and returns
 * its flow, adding no logic of its own.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.RegisterRepository

class NewRegisterUseCase @Inject constructor (
   private val registerRepository: RegisterRepository
) {

    /**
     * Because this is an invoke operator, callers run the use case as if it were a function:
     * newRegisterUseCase(name, lastName, nationalId, employeeId).
     */
    suspend operator fun invoke(
        name: String,
        lastName: String,
        nationalId: String,
        employeeId: String
    ) = registerRepository.newRegister(name, lastName, nationalId, employeeId)

}

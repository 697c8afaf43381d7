package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import net.solnorix.kiosk.android.data.dto.parse.GenericLoginRequestDto
import net.solnorix.kiosk.android.data.mapper.toDefaultUserLoginEntity
import net.solnorix.kiosk.android.domain.entity.DefaultUserLogin
import net.solnorix.kiosk.android.domain.exception.DomainException
import net.solnorix.kiosk.android.domain.repository.GenericAuthRepository
import net.solnorix.kiosk.android.network.ParseServices

class DefaultGenericAuthRepository @Inject constructor(
    private val parseServices: ParseServices
) : GenericAuthRepository {

    override suspend fun login(username: String, password: String): DefaultUserLogin {
        // Any failure in building the request, the call or the mapping is rethrown as
        // DomainException, with the message and the original exception as its cause; a
        // cancellation is rethrown as it is.
        return try {
            val dto = GenericLoginRequestDto(username = username, _password = password)
            val headers = getLoginHeaders()

            parseServices.doGenericLogin(headers = headers, credentials = dto).toDefaultUserLoginEntity()
        } catch (e: Throwable) {
            throw if (e is CancellationException) e else DomainException(message = e.message, cause = e)
        }
    }

    /**
     * These headers are passed explicitly on each doGenericLogin call.
     */
    private fun getLoginHeaders(): Map<String, String> = mapOf(
        "Content-Type" to "application/json",
        "X-PARSE-APPLICATION-ID" to "YOUR_PARSE_APPLICATION_ID",
        "X-PARSE-JAVASCRIPT-KEY" to "YOUR_PARSE_JAVASCRIPT_KEY"
    )
}

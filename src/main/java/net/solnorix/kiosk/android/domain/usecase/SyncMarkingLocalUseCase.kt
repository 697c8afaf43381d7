package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException
import net.solnorix.kiosk.android.domain.exception.RegistrationFailureException
import timber.log.Timber

class SyncMarkingLocalUseCase @Inject constructor(
    private val getMarkingsUseCase: GetMarkingsUseCase,
    private val markingPointUseCase: MarkingPointUseCase
) {
    /**
     * Set when a marking fails with a lost connection or a timeout, which stops the sync; each
     * call clears it first, as a call is only made while no error is set.
     */
    private var hasError = false

    /**
     * Handles one page and then calls itself with the next; a failed, null or empty page fetch
     * ends the chain without throwing.
     */
    suspend operator fun invoke(page: Int) {
        hasError = false
        runCatching {
            getMarkingsUseCase.invoke(page, null, null)
        }.onSuccess {
            it?.let { markings ->
                if (markings.isEmpty())
                    return
                markings.forEach { marking ->
                    markingPointUseCase.invoke(
                        marking.photoBase64,
                        marking.token,
                        marking.createdAt,
                        marking.place,
                        marking.sessionPlace,
                        marking.uid,
                        mustVerifyHash = false
                    ).catch {
                        Timber.e(it)
                        // Only these two exception types with these exact messages set the flag;
                        // other errors are just logged.
                        if ((it is PointRegistrationFailException && it.message == "noConnect") ||
                            (it is RegistrationFailureException && it.message == "timeout")
                        )
                            hasError = true
                        if (hasError)
                            return@catch
                    }.collect {}
                    if (hasError) return
                }
                // Waits 500 ms before requesting the next page.
                delay(500)
                // Continues with the next page until an empty page is returned
                invoke(page + 1)
            }
        }
    }
}

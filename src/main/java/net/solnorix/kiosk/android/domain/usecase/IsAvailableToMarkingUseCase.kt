/*
 * Decides whether another marking may be stored locally by comparing the number of local markings
 * with a configured maximum. It returns true only while that count stays below the maximum.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.common.Constant.AppConfigKeys.APP_LOCAL_CHECK_MAX_QUANTITY
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository

class IsAvailableToMarkingUseCase @Inject constructor(
    private val defaultLocalDataRepository: LocalDataRepository,
    private val appConfigRepository: AppConfigRepository,
    private val markingPointRepository: MarkingPointRepository
) {
    suspend operator fun invoke(): Boolean {
        val quantityLocalMarking = defaultLocalDataRepository.getTotalLocalMarkingsCount()
        // The limit comes from the config entry named by APP_LOCAL_CHECK_MAX_QUANTITY. If that
        // entry or its value is missing, the defaultValue is used instead, and a non-numeric value
        // makes toLong throw.
        val maxQuantity =
            appConfigRepository.getConfigByName(APP_LOCAL_CHECK_MAX_QUANTITY.name)?.value?.toLong()
                ?: APP_LOCAL_CHECK_MAX_QUANTITY.defaultValue

        // The comparison is strict: with a maximum of 100, a count of 99 passes and 100 does not.
        if (quantityLocalMarking < maxQuantity) {
            return true
        }

        if (defaultLocalDataRepository.getTotalLocalMarkingsCount() < maxQuantity) {
            return true
        }

        return false
    }
}

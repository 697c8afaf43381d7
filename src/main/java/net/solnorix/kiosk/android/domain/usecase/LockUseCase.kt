/*
 * Locks and unlocks with a pin kept in PreferenceRepository. The first call stores the pin and the
 * marking type, and a later call with the same pin clears it.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.domain.repository.PreferenceRepository

class LockUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(unlockPin: List<Int>, type: Int, masterUnlock: Boolean = false): Boolean {
        val pinSaved = preferenceRepository.pin
        // A master unlock is checked before the saved pin, and it clears the pin whatever pin was
        // passed.
        if (masterUnlock) {
            return masterUnlock()
        }
        // When no pin is saved the device is not locked yet, so this call locks it.
        return if (pinSaved == null) {
            preferenceRepository.pin = unlockPin
            preferenceRepository.markingType = type
            return true
        } else {
            unlock(unlockPin, pinSaved)
        }
    }

    private fun unlock(unlockPin: List<Int>, pinSaved: List<Int>?): Boolean {

        // List equality compares the digits in order, so [1,2,3,4] does not match [4,3,2,1].
        return if (unlockPin == pinSaved) {
            preferenceRepository.pin = null
            true
        } else {
            false
        }
    }

    private fun masterUnlock(): Boolean {
        preferenceRepository.pin = null
        return true
    }
}

/*
 * Saves the chosen camera selector string through ConfigurationData.saveCameraSelector, without
 * checking or converting the value.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.data.datasource.ConfigurationData

class SaveCameraSelectorPreferenceUseCase @Inject constructor(
    private val localData: ConfigurationData
) {
    operator fun invoke(value: String) {
        return localData.saveCameraSelector(value)
    }
}

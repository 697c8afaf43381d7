/*
 * Synchronously reads the stored camera selector string from ConfigurationData and returns it as
 * is, including null.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.datasource.ConfigurationData

class GetCameraSelectorPreferenceUseCase @Inject constructor(private val localData: ConfigurationData){

    operator fun invoke(): String? = localData.getCameraSelector()

}

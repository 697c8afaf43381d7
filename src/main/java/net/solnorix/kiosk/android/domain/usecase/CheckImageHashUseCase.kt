package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.manager.CheckImageHashManager

class CheckImageHashUseCase @Inject constructor(

    private val checkImageHashManager: CheckImageHashManager
) {
    /**
     * Only hash is required; isWorker is forwarded as is, others default to null.
     */
    suspend operator fun invoke(hash: String, markingUid: Int? = null, marking: RegisterEntity? = null,isWorker:Boolean = false): Boolean =
        checkImageHashManager.validateHash(hash, markingUid , marking , isWorker = isWorker)
}

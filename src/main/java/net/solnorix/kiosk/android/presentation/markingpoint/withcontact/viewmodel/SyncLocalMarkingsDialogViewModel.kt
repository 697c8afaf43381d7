/*
 * Uploads locally stored markings page by page, then checks each uploaded one against the server
 * by photo hash, and reports progress as State values. getAllMarkings should run first: it stores
 * the local count in totalMarkings, which sets how many pages onSyncMarkings reads. Uploading
 * stops once the pending count is no longer above the configured maximum minus the
 * minimum-processed default; this is checked before each marking and after each page. Each marking
 * that uploads, or is rejected with a code in 10000..10040, is counted in syncMarkings and kept in
 * allMarkingsByPage for the verification pass.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.common.Constant.AppConfigKeys
import net.solnorix.kiosk.android.common.repository.RepositoryUtil
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase
import net.solnorix.kiosk.android.domain.usecase.GetMarkingsUseCase
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState
import timber.log.Timber

class SyncLocalMarkingsDialogViewModel @Inject constructor(
    private val getMarkingsUseCase: GetMarkingsUseCase,
    private val markingPointUseCase: MarkingPointUseCase,
    private val checkImageHashUseCase: CheckImageHashUseCase,
    private val appConfigRepository: AppConfigRepository
) : ViewModelState<SyncLocalMarkingsDialogViewModel.State, SyncLocalMarkingsAction>() {

    /**
     * Neither counter nor allMarkingsByPage is ever reset, so a second sync continues the counts
     * and appends to the same list.
     */
    internal var syncMarkings = 0
    private var verifiedMarkings = 0
    private var totalMarkings = 0
    internal val allMarkingsByPage = mutableListOf<RegisterEntity>()

    /**
     * A suspend lambda, called as maxMarkingsAllowToSave(), so the config is read again on every
     * check; a missing entry or null value falls back to the key's default.
     */
    val maxMarkingsAllowToSave = suspend {
        appConfigRepository.getConfigByName(AppConfigKeys.APP_LOCAL_CHECK_MAX_QUANTITY.name)?.value?.toLong()
            ?: AppConfigKeys.APP_LOCAL_CHECK_MAX_QUANTITY.defaultValue
    }

    /**
     * A full run emits Loading, one SuccessSyncMarking per counted marking, FinishedSyncMarkings,
     * Loading, TotalMarkings, then SuccessVerifyMarking per match and FinishedVerifyMarkings; an
     * upload failure emits Error instead.
     */
    interface State {
        object Initial : State
        object Loading : State

        data class Error(
            @StringRes val message: Int
        ) : State

        data class SuccessSyncMarking(
            val uploadedMarking: Int
        ) : State

        data class FinishedSyncMarkings(
            val uploadedMarking: Int
        ) : State

        data class SuccessVerifyMarking(
            val verifiedMarking: Int
        ) : State

        data class FinishedVerifyMarkings(
            val verifiedMarkings: Int
        ) : State

        data class TotalMarkings(
            val totalMarkings: Int,
            val pendingToProcess: Int
        ) : State
    }

    init {
        setState(State.Initial)
    }

    /**
     * Only SyncMarkingsAction starts work; any other action is ignored.
     */
    override fun dispatchAction(action: SyncLocalMarkingsAction) {
        when (action) {
            is SyncLocalMarkingsAction.SyncMarkingsAction -> onSyncMarkings()
            else -> {}
        }
    }

    private fun onSyncMarkings() {
        viewModelScope.launch {
            try {
                // Pages hold 25 markings: totalMarkings 60 gives lastPage 2, so pages 0, 1 and 2
                // are read. With totalMarkings still 0, only page 0 is read.
                val lastPage = totalMarkings / 25
                for (page in 0..lastPage) {
                    // A failed page read ends the loop like an empty page, without an Error state.
                    val markingsList = try {
                        getMarkingsByPage(page)
                    } catch (_: Throwable) {
                        null
                    }
                    if (markingsList == null || markingsList.isEmpty()) break
                    uploadMarking(markingsList)
                    val shouldContinue = canContinueMinimumProcessedMarkings()
                    if (!shouldContinue) break
                }

                // Reached also when the loop stopped early; verification still covers every
                // marking counted so far.
                setState(State.FinishedSyncMarkings(syncMarkings))

                setState(State.Loading)
                delay(Constant.Sync.MEDIUM_INTERVAL)
                // A verification failure is only logged, so FinishedVerifyMarkings is not emitted
                // and no Error is set.
                try {
                    verifyMarkings(allMarkingsByPage)
                    setState(State.FinishedVerifyMarkings(verifiedMarkings))
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                }

            } catch (throwable: Throwable) {
                Timber.e(throwable)
                setState(State.Error(getErrorStringResource(throwable)))
            }
        }
    }

    // The loop counts pages from 0, the repository from 1.
    private suspend fun getMarkingsByPage(page: Int): List<RegisterEntity> =
        getMarkingsUseCase.invoke(page + 1, null, null)

    /**
     * Example: 120 local markings, 30 synced, so pending is 90; with a maximum of 100 and a
     * minimum default of 20 the limit is 80, and 90 > 80 lets uploading continue.
     */
    private suspend fun canContinueMinimumProcessedMarkings(): Boolean {
        val current = getMarkingsUseCase.getTotalLocalMarkingsCount()
        val pending = current - syncMarkings
        val maxLimitToProcess =
            maxMarkingsAllowToSave() - AppConfigKeys.MINIMUM_MARKINGS_PROCESSED.defaultValue
        return pending.toLong() > maxLimitToProcess
    }

    /**
     * Example: 120 - 100 + 20 = 40. The result is negative when the total is below the limit.
     */
    private suspend fun getPendingMarkingsToBeProcessed(total: Int) =
        total - maxMarkingsAllowToSave() + AppConfigKeys.MINIMUM_MARKINGS_PROCESSED.defaultValue

    private suspend fun uploadMarking(markings: List<RegisterEntity>) {
        setState(State.Loading)

        markings.forEach { markingEntity ->

            val canContinue = canContinueMinimumProcessedMarkings()

            // A return from inside the inline forEach leaves uploadMarking itself, so no later
            // marking on this page is sent.
            if (!canContinue) return

            // The hash is not checked at upload; verifyMarkings checks it afterwards for the
            // counted markings.
            markingPointUseCase.invoke(
                photoBase64 = markingEntity.photoBase64,
                token = markingEntity.token,
                createdAt = markingEntity.createdAt,
                place = markingEntity.place,
                sessionPlace = markingEntity.sessionPlace,
                uid = markingEntity.uid,
                mustVerifyHash = false
            ).catch { throwable ->
                Timber.e(throwable)
                when (throwable) {
                    is PointRegistrationFailException -> {
                        // These codes count as a synced marking: it is added for verification and
                        // the flow ends without an error.
                        if (throwable.code in 10000..10040) {
                            syncMarkings++
                            setState(State.SuccessSyncMarking(syncMarkings))
                            allMarkingsByPage.add(markingEntity)
                            return@catch
                        }
                    }
                }
                // Reached for every other failure: a RegistrationFailureException, an out-of-range
                // PointRegistrationFailException or an error of any other type. Rethrowing ends all
                // uploads, and the outer catch sets the Error state and skips FinishedSyncMarkings
                // and verification.
                throw throwable
            }.collect {
                syncMarkings++
                setState(State.SuccessSyncMarking(syncMarkings))
                allMarkingsByPage.add(markingEntity)
            }


        }
    }

    /**
     * The list holds only markings counted during upload, in upload order.
     */
    private suspend fun verifyMarkings(markings: List<RegisterEntity>) {
        setState(State.TotalMarkings(markings.size, markings.size))
        markings.forEach {
            // The hash is taken over the Base64 text of the photo, not the decoded image bytes.
            val hash = RepositoryUtil.hashString("SHA-256", it.photoBase64)
            val verified = try {
                checkImageHashUseCase.invoke(
                    hash = hash,
                    marking = it
                )
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                null
            }
            // Both false and a thrown error (null) skip the count, and checking goes on with the
            // next marking.
            if (verified == true) {
                verifiedMarkings++
                setState(State.SuccessVerifyMarking(verifiedMarkings))
            }
        }
    }

    /**
     * Matches on exact message text; any other message, including null, gives the failed-markings
     * string.
     */
    @StringRes
    internal fun getErrorStringResource(throwable: Throwable): Int =
        when (throwable.message) {
            "invalidSession" -> R.string.text_error_invalid_session
            "noConnect", "timeout" -> R.string.text_error_failed_markings
            else -> R.string.text_error_failed_markings
        }

    /**
     * Emits the count before storing it in totalMarkings, and runs in its own coroutine, so a sync
     * started before it finishes still sees the old total.
     */
    fun getAllMarkings() {
        viewModelScope.launch {
            val total = getMarkingsUseCase.getTotalLocalMarkingsCount()

            val totalPending = getPendingMarkingsToBeProcessed(total)

            setState(State.TotalMarkings(total, totalPending.toInt()))

            totalMarkings = total
        }
    }
}

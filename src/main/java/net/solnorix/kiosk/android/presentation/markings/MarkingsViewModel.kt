/*
 * Loads paged lists of markings and uploads a batch of markings one at a time, publishing a
 * MarkingsStatus after each step so the screen can show progress. Actions from dispatchAction
 * either fetch a page or start an upload. uploadMarkings collects one flow per item, and
 * handleSuccessStatus records each success in uploadedMarkings. When the uploaded count reaches
 * the batch size, it starts a verification pass that hashes each uploaded photo and adds confirmed
 * items to verifiedMarkings. Both lists persist across uploads until getInitialData clears them.
 */
package net.solnorix.kiosk.android.presentation.markings

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.common.repository.RepositoryUtil
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException
import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase
import net.solnorix.kiosk.android.domain.usecase.GetMarkingsUseCase
import net.solnorix.kiosk.android.domain.usecase.GetPendingMarkingsUseCase
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

/**
 * State changes go out through ViewModelState's setState, and MarkingsAction values handled in
 * dispatchAction are the only public entry point.
 */
class MarkingsViewModel @Inject constructor(
    private val getMarkingsUseCase: GetMarkingsUseCase,
    private val getPendingMarkingsUseCase: GetPendingMarkingsUseCase,
    private val markingPointUseCase: MarkingPointUseCase,
    private val checkImageHashUseCase: CheckImageHashUseCase,
) : ViewModelState<MarkingsState, MarkingsAction>() {

    /**
     * Holds only the entries of the last upload batch whose sentToServer is false. It stays null
     * until the first upload, and getRemainMarkings then returns an empty list.
     */
    private var markings: List<RegisterEntity>? = null

    /**
     * Survives between calls to uploadMarkings and is emptied only by getInitialData, so its size
     * is where each new batch starts counting.
     */
    private val uploadedMarkings = mutableListOf<RegisterEntity>()
    /**
     * Items whose hash check returned true, filled only by the verification loop in
     * handleSuccessStatus.
     */
    private val verifiedMarkings = mutableListOf<RegisterEntity>()

    private var page: Int = 1

    init {
        // Loads the first page of pending markings as soon as the view model is created.
        getInitialData()
    }

    private fun getInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing both lists here means a new upload counts and verifies from zero again.
            uploadedMarkings.clear()
            verifiedMarkings.clear()
            getPendingMarkings(reset = true)
        }
    }

    override fun dispatchAction(action: MarkingsAction) {
        return when (action) {
            is MarkingsAction.UploadMarkings -> uploadMarkings(action.markings)
            // Only the state is reset; the page counter and both lists keep their values.
            MarkingsAction.ResetState -> setState(MarkingsState.Initial)
            MarkingsAction.GetInitialData -> getInitialData()
            is MarkingsAction.GetPendingMarkings -> getPendingMarkings(action.reset)
            is MarkingsAction.GetSyncedMarkings -> getSyncedMarkings(action.reset)
            is MarkingsAction.GetAllMarkings -> getAllMarkings(action.reset)
        }
    }

    private fun getAllMarkings(reset: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // A reset starts again at page 1. Otherwise the shared counter moves on, for example
            // from 1 to 2. The same counter is used by all three listings; a failed fetch steps it
            // back, so the next request asks for that page again.
            page = if (reset) 1 else page + 1
            // runCatching turns any exception from the use case into null, so a thrown error takes
            // the same path as a missing result.
            val markings = kotlin.runCatching { getMarkingsUseCase.invoke(page = page, null, null) }.getOrNull()
            if (markings == null) {
                page--
                setState(MarkingsState.Error(R.string.text_error_get_markings))
            }
            if (markings != null) {
                withContext(Dispatchers.Main) {
                    setState(MarkingsState.MarkingsReady(markings))
                }
            }
        }
    }

    private fun getSyncedMarkings(reset: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            page = if (reset) 1 else page + 1
            // Same flow as getAllMarkings, but the two filter arguments are true instead of null.
            val markings = kotlin.runCatching { getMarkingsUseCase.invoke(page, true, savedInServer = true) }.getOrNull()
            if (markings == null) {
                page--
                setState(MarkingsState.Error(R.string.text_error_get_markings))
            }
            if (markings != null) {
                withContext(Dispatchers.Main) {
                    setState(MarkingsState.MarkingsReady(markings))
                }
            }
        }
    }

    private fun getPendingMarkings(reset: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            page = if (reset) 1 else page + 1
            // The pending use case takes only the page, with no filters.
            val markings = kotlin.runCatching { getPendingMarkingsUseCase.invoke(page) }.getOrNull()
            if (markings == null) {
                page--
                setState(MarkingsState.Error(R.string.text_error_get_markings))
            }
            if (markings != null) {
                withContext(Dispatchers.Main) {
                    setState(MarkingsState.MarkingsReady(markings))
                }
            }
        }
    }

    private fun uploadMarkings(markings: List<RegisterEntity>) {
        // Only unsent entries are kept for the remaining-list views, while the loop below still
        // walks every marking passed in.
        this.markings = markings.filter { it.sentToServer == false }
        // Counts the whole batch, including entries already marked as sent.
        val totalMarkings = markings.size
        // Starts from earlier successes. With 2 already uploaded and a batch of 2, the batch is
        // reported as ready for verification before any request is made.
        var quantityUploaded = uploadedMarkings.size
        val isReadyForVerification = totalMarkings == quantityUploaded
        val remainingMarkings = getRemainMarkings()
        // First status for the batch: nothing verified, not finished and no error.
        val markingsState = MarkingsResult(totalMarkings, quantityUploaded, 0, isReadyForVerification, false, false, null, remainingMarkings)
        setState(MarkingsState.MarkingsStatus(result = markingsState))

        safeLaunch {
            // Set inside the catch lambda so the loop can stop after the failing item has been
            // reported.
            var foundError: Boolean = false
            for (markingItem in markings) {
                // Re-read before each item because handleSuccessStatus adds to the list. After two
                // successes from an empty list, this is 2 for the third item.
                quantityUploaded = uploadedMarkings.size
                // Each flow is collected to completion before the next item starts, so uploads run
                // strictly one after another.
                markingPointUseCase.invoke(
                    markingItem.photoBase64,
                    markingItem.token,
                    markingItem.createdAt,
                    markingItem.place,
                    markingItem.sessionPlace,
                    markingItem.uid,
                    false,
                ).catch { cause ->
                    // Point registration codes 10000..10040 still count as a successful upload;
                    // any other failure is an error
                    if (cause !is PointRegistrationFailException || cause.code !in (10000..10040)) {
                        foundError = true
                        handleError(totalMarkings, quantityUploaded, cause)
                    } else {
                        // A tolerated registration code is counted exactly like an emitted value,
                        // including the pause.
                        handleSuccessStatus(
                            markingItem,
                            totalMarkings,
                            quantityUploaded,
                        )
                        // The 500 ms pause spaces the requests and the progress updates.
                        delay(500L)
                    }
                }.collect {
                    handleSuccessStatus(
                        markingItem,
                        totalMarkings,
                        quantityUploaded,
                    )
                    delay(500L)
                }
                // The first error ends the batch, and items after it are not sent.
                if (foundError) break
            }
        }
    }

    /**
     * Publishes a finished status with an error message. quantityUploaded is the count before the
     * failing item.
     */
    private fun handleError(totalMarkings: Int, quantityUploaded: Int, cause: Throwable) {
        val isReadyForVerification = totalMarkings == quantityUploaded
        val errorResource: Int = getErrorStringResource(cause)
        val remainingMarkings = getRemainMarkings()
        val markingsState = MarkingsResult(
            totalMarkings,
            quantityUploaded = quantityUploaded,
            0,
            isReadyForVerification,
            false,
            isFinished = true,
            errorResource,
            remainingMarkings,
        )
        setState(MarkingsState.MarkingsStatus(result = markingsState))
    }

    private fun getErrorStringResource(cause: Throwable): Int {
        // Only an exact message of "invalidSession" selects the session error text; every other
        // failure uses the generic text.
        return if (cause.message == "invalidSession") {
            R.string.text_error_invalid_session
        } else {
            R.string.text_error_failed_markings
        }
    }

    /**
     * Records one success and publishes the new count. For example, with a total of 3 and 2
     * already uploaded, quantity becomes 3, which makes the batch ready and starts verification.
     */
    private fun handleSuccessStatus(
        markingItem: RegisterEntity,
        totalMarkings: Int,
        quantityUploaded: Int,
    ) {
        uploadedMarkings.add(markingItem)
        val quantity = quantityUploaded + 1
        val isReadyForVerification = totalMarkings == quantity
        val remainingMarkings = getRemainMarkings()
        // Marks uploaded entries as sent only in the published copy; the stored markings list is
        // not changed.
        val updatedRemainingMarkings = remainingMarkings.map {
            if (uploadedMarkings.contains(it)) {
                it.copy(sentToServer = true)
            } else it
        }
        val markingsState = MarkingsResult(
            totalMarkings,
            quantityUploaded = quantity,
            0,
            isReadyForVerification,
            false,
            isFinished = false,
            null,
            updatedRemainingMarkings,
        )
        setState(MarkingsState.MarkingsStatus(result = markingsState))

        // Only the success that makes the count equal the batch size reaches this block, so
        // verification starts once per completed batch.
        if (isReadyForVerification) {
            viewModelScope.launch {
                // Waits a fixed interval before the first hash check.
                delay(Constant.Sync.MEDIUM_INTERVAL)
                val isVerificationFinished = uploadedMarkings.size == verifiedMarkings.size
                val updatedRemainingMarkings = uploadedMarkings.filter {
                    !verifiedMarkings.contains(it)
                }.map {
                    it.copy(sentToServer = true)
                }
                // Announces the verification phase with zero verified, before any hash is checked.
                val markingsState = MarkingsResult(
                    totalMarkings,
                    quantityUploaded = quantity,
                    0,
                    true,
                    true,
                    isVerificationFinished,
                    null,
                    updatedRemainingMarkings,
                )
                setState(MarkingsState.MarkingsStatus(result = markingsState))

                // Walks every uploaded item, including those from earlier batches that were not
                // cleared.
                for (markingItem in uploadedMarkings) {
                    // The photo's Base64 text is hashed with SHA-256 and compared through
                    // checkImageHashUseCase against the stored marking.
                    val imageHashBase64 = RepositoryUtil.hashString(
                        type = "SHA-256",
                        markingItem.photoBase64,
                    )
                    val isVerified = checkImageHashUseCase.invoke(
                        imageHashBase64,
                        marking = markingItem,
                    )

                    // Unverified items stay out of this list and so remain in the published
                    // remaining list.
                    if (isVerified) verifiedMarkings.add(markingItem)

                    // With 3 uploaded and 2 verified this is 2, and the flag below is false.
                    val quantityVerified = verifiedMarkings.size
                    val isVerificationFinished = uploadedMarkings.size == verifiedMarkings.size
                    // The remaining list shrinks as items are verified and is empty once every
                    // upload is confirmed.
                    val updatedRemainingMarkings = uploadedMarkings.filter {
                        !verifiedMarkings.contains(it)
                    }.map {
                        it.copy(sentToServer = true)
                    }
                    val markingsState = MarkingsResult(
                        totalMarkings,
                        quantityUploaded = quantity,
                        quantityVerified,
                        true,
                        true,
                        isVerificationFinished,
                        null,
                        updatedRemainingMarkings,
                    )
                    // One status is published per checked item, so the screen sees the verified
                    // count rise one at a time.
                    setState(MarkingsState.MarkingsStatus(result = markingsState))
                }
            }
        }
    }

    private fun getRemainMarkings(): List<RegisterEntity> {
        // Drops entries that are both savedInServer and sentToServer. Because markings keeps only
        // entries whose sentToServer is false, every stored entry passes this filter.
        return markings?.filter { !(it.savedInServer == true && it.sentToServer == true) } ?: emptyList()
    }
}

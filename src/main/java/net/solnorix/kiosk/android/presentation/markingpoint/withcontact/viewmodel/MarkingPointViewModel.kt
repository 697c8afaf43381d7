/*
 * Turns marking actions into screen states. Each mark request sets Processing, runs the use case's
 * flow, and for every emitted record publishes Success with the person's full name after launching
 * an IO job that queues a photo hash check. Errors raised inside the flow go through
 * handleException, which maps exception type and message onto ConnectionError, ErrorTimerOut,
 * UnknownError or an Error state sent by the delegate. Anything thrown outside the flow is only
 * logged.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel

import androidx.lifecycle.viewModelScope

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.common.repository.RepositoryUtil
import net.solnorix.kiosk.android.common.resources.StringResource
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorkerDispatcher
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.entity.RecordDetail
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException
import net.solnorix.kiosk.android.domain.exception.RegistrationFailureException
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

import timber.log.Timber

class MarkingPointViewModel @Inject constructor(
    private val markingPointUseCase: MarkingPointUseCase,
    private val stringResources: StringResource,
    internal val checkImageHashWorkerDispatcher: CheckImageHashWorkerDispatcher,
) : ViewModelState<MarkingPointState, MarkingPointAction>() {

    /**
     * Init resets to Initial without launching anything; both marking actions share onMarkingPoint
     * and differ only in which use-case overload builds the flow.
     */
    override fun dispatchAction(action: MarkingPointAction) {
        when (action) {
            is MarkingPointAction.Init -> setState(MarkingPointState.Initial)
            is MarkingPointAction.MarkPoint -> onMarkingPoint {
                markingPointUseCase(action.photoFile)
            }
            is MarkingPointAction.MarkPointByToken -> onMarkingPoint { markingPointUseCase(action.token) }
        }
    }

    /**
     * If markPoint returns null, nothing is collected and the state stays Processing.
     */
    private fun onMarkingPoint(markPoint: suspend () -> Flow<RecordDetail>?) = safeLaunch {
        setState(MarkingPointState.Processing)
        try {
            // catch sees only failures from upstream of it, so an exception thrown inside the
            // collect block skips handleException and lands in the outer catch.
            markPoint()?.catch { exception ->
                Timber.e("Marcel ${exception.message}")
                handleException(exception)
            }?.collect { pointData ->

                checkHashWorker(pointData.marking)

                // The name is first and last name joined by one space, e.g. "A" and "B" give "A
                // B"; each emitted record replaces the previous Success.
                setState(
                    MarkingPointState.Success(
                        userName = pointData.person.firstName + " " + pointData.person.lastName,
                        marking = pointData.marking
                    )
                )
            }
        } catch (ex: Throwable) {
            // Failures reaching here are only logged; no state is set.
            Timber.e(ex)
        }
    }

    // Schedules a background check of the SHA-256 hash of the marking's photo.
    internal fun checkHashWorker(marking: RegisterEntity?) {
        // Hashing runs on the IO dispatcher; with a null marking the job does nothing, so no check
        // is queued.
        viewModelScope.launch(Dispatchers.IO) {
            if (marking != null) {
                checkImageHashWorkerDispatcher.dispatch(
                    marking.uid,
                    RepositoryUtil.hashString("SHA-256", marking.photoBase64),
                )
            }
        }
    }

    /**
     * Message strings are compared in order within each exception type; a message that matches
     * none of them takes the last branch for that type.
     */
    internal suspend fun handleException(exception: Throwable) {
        when (exception) {
            is PointRegistrationFailException -> {
                if (exception.message.equals("invalidSession")) {
                    setState(MarkingPointState.ConnectionError)
                } else {
                    if (exception.message.equals("noConnect")) {
                        Timber.e("Rufino0 ${exception.message}")
                        setState(MarkingPointState.ConnectionError)
                    } else {
                        Timber.e("Rufino1 ${exception.message}")
                        // The delegate sends the one Error state.
                        ErrorMarkingPointDelegate(stringResources, mutableState).invoke(
                            exception.message,
                            exception.code
                        )
                    }
                }
            }
            is RegistrationFailureException -> {
                if (exception.message.equals("timeout")) {
                    Timber.e("Rufino2 ${exception.message}")
                    setState(MarkingPointState.ErrorTimerOut)
                } else {
                    Timber.e("Rufino3 ${exception.message}")
                    setState(MarkingPointState.ConnectionError)
                }
            }
            else -> {
                Timber.e("Rufino4 ${exception.message}")
                setState(MarkingPointState.UnknownError)
            }
        }
    }
}

/*
 * Starts coroutines in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
 * overloads with blockError pass any Throwable from block to that callback instead of letting it
 * propagate.
 */
package net.solnorix.kiosk.android.common.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * With no error callback, a failure in block propagates through viewModelScope's own exception
 * handling.
 */
fun ViewModel.safeLaunch(
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch {
    block.invoke(this)
}

fun ViewModel.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    blockError: suspend (Throwable) -> Unit
): Job = viewModelScope.launch {
    try {
        block.invoke(this)
    } catch (throwable: Throwable) {
        blockError.invoke(throwable)
    }
}

/**
 * context is added to the launch, for example a dispatcher so block runs off viewModelScope's
 * default main dispatcher.
 */
fun ViewModel.safeLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    blockError: suspend (Throwable) -> Unit
): Job = viewModelScope.launch(context) {
    try {
        block.invoke(this)
    } catch (throwable: Throwable) {
        blockError.invoke(throwable)
    }
}

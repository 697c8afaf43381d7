/*
 * Logs in through Firebase email and password authentication and suspends until a LoginResponse is
 * ready. The response holds the user ID, the access token and the sign-in result. If the sign-in
 * or the token request fails, the call throws that failure instead.
 */
package net.solnorix.kiosk.android.data.datasource

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import javax.inject.Inject

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import net.solnorix.kiosk.android.data.dto.LoginResponse

class LoginFirebaseDataSource @Inject constructor(
    private val context: Context
) : LoginDataSource
{
    override suspend fun login(username: String, password: String): LoginResponse {
        return suspendCancellableCoroutine { continuation ->
            runCatching {
                val auth = Firebase.auth
                // The completion listener runs on the main thread through the context's main
                // executor.
                auth.signInWithEmailAndPassword(username, password).addOnCompleteListener(
                    ContextCompat.getMainExecutor(context)
                ) { task ->
                    if (task.isSuccessful) {
                        // Falls back to an empty string if the signed-in user has no uid.
                        val userId = auth.uid ?: ""
                        // The token is read once its task completes; a failed token task fails
                        // the login.
                        Firebase.auth.getAccessToken(false).addOnCompleteListener { tokenTask ->
                            continuation.resumeWith(runCatching { LoginResponse(userId, tokenTask.result.token, task.result) })
                        }
                    } else {
                        // Resumes with the sign-in error when the failed task carries one.
                        task.exception?.let { exception ->
                            continuation.resumeWithException(exception)
                        }
                    }
                }
            }.recover { exception ->
                continuation.resumeWithException(exception)
            }
        }
    }
}

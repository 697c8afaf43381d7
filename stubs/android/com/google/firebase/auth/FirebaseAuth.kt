// Stand-in for Firebase Authentication (a sign-in service, not served here), with only what
// LoginFirebaseDataSource and LoginResponse use. Signing in with an e-mail and a password gives the user id
// the Parse stand-in knows that account by: the first 28 hex characters of SHA-256 over the e-mail, trimmed
// and lower-cased; the access token is an opaque random string. A blank e-mail or password fails the Task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.security.SecureRandom

class FirebaseAuth internal constructor() {

    @Volatile
    var uid: String? = null
        private set

    @Volatile
    private var token: String? = null

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (email.isBlank() || password.isBlank()) {
            return Tasks.forException(IllegalArgumentException("The e-mail and the password must not be blank."))
        }
        uid = hex(MessageDigest.getInstance("SHA-256").digest(email.trim().lowercase().toByteArray())).take(28)
        token = newToken()
        return Tasks.forResult(object : AuthResult {})
    }

    fun getAccessToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (uid == null) return Tasks.forException(IllegalStateException("No user is signed in."))
        if (forceRefresh || token == null) token = newToken()
        return Tasks.forResult(GetTokenResult(token))
    }

    private fun newToken(): String = hex(ByteArray(32).also { SecureRandom().nextBytes(it) })

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}

/** The result of a sign-in; the app only keeps it. */
interface AuthResult

/** The result of getAccessToken. */
class GetTokenResult internal constructor(val token: String?)

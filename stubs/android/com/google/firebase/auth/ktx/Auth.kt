// Stand-in for Firebase Auth's Kotlin extension (not served here): Firebase.auth gives the one
// sign-in client of the process, as LoginFirebaseDataSource uses it.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAuth()

val Firebase.auth: FirebaseAuth
    get() = instance

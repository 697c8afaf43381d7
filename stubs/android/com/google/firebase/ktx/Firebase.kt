// Stand-in for Firebase's Kotlin entry point (the Firebase SDK is not served here): only the object the
// app's sign-in reaches its `auth` extension through (see com.google.firebase.auth.ktx).
package com.google.firebase.ktx

object Firebase

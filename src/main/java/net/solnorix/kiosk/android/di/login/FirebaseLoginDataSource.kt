package net.solnorix.kiosk.android.di.login

import javax.inject.Qualifier

/**
 * Qualifier for Firebase login service
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FirebaseLoginDataSource

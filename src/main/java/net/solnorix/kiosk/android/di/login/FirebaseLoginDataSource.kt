package net.solnorix.kiosk.android.di.login

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for Firebase login service
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FirebaseLoginDataSource

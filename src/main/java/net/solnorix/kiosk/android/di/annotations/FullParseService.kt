package net.solnorix.kiosk.android.di.annotations

import javax.inject.Qualifier

/**
 * Qualifier for Full Parse service
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FullParseService

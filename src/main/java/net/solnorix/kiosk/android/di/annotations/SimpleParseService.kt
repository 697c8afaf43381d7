package net.solnorix.kiosk.android.di.annotations

import javax.inject.Qualifier

/**
 * Qualifier for Simple Parse service
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SimpleParseService

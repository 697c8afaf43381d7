package net.solnorix.kiosk.android.di.annotations

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for Simple Parse service
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SimpleParseService

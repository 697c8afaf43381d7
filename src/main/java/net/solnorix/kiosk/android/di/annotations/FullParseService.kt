package net.solnorix.kiosk.android.di.annotations

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for Full Parse service
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FullParseService

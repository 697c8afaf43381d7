package net.solnorix.kiosk.android.network.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * RUNTIME retention is required because the annotation is read by reflection from each call's
 * Invocation tag.
 */
@Retention(value = AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DynamicApi(val configValue: String)

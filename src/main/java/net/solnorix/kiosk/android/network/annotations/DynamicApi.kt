/*
 * Marks a function with the config entry name that BaseUrlInterceptor uses to redirect its
 * request.
 */
package net.solnorix.kiosk.android.network.annotations

@Retention(value = AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DynamicApi(val configValue: String)

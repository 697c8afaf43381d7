/*
 * Selects the "web_socket_local_data" preferences from SharedPreferencesModule.
 */
package net.solnorix.kiosk.android.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WebSocketPreferences

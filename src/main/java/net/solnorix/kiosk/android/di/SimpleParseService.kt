/*
 * A companion qualifier to FullParseService. BINARY retention keeps it in class files but hides it
 * from runtime reflection.
 */
package net.solnorix.kiosk.android.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SimpleParseService

/*
 * A javax.inject qualifier that picks one of several bindings of the same type.
 */
package net.solnorix.kiosk.android.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FullParseService

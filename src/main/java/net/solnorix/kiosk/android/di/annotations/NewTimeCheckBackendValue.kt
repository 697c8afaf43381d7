/*
 * Qualifier paired with NewTimeCheckBackendKey; bindings and injection points must carry the same
 * annotation.
 */
package net.solnorix.kiosk.android.di.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NewTimeCheckBackendValue

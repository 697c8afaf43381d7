/*
 * Names three sync modes. The entry names are lowerCamelCase, so name-based lookups must match
 * that exact spelling.
 */
package net.solnorix.kiosk.android.common

enum class SyncType {
    onlineSync,
    manualSync,
    autoSync
}

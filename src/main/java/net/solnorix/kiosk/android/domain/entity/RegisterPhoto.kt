/*
 * Text fields plus a list of RegisterPhotoData entries, and that list may be empty.
 */
package net.solnorix.kiosk.android.domain.entity

data class RegisterPhoto(val title: String, val body: String, val action: String, val data: List<RegisterPhotoData>)

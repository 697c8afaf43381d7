/*
 * Wraps StringResource so callers read the screen's text as properties. Each read resolves the
 * resource again rather than caching it.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact

import javax.inject.Inject
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.resources.StringResource

class WithoutContactStrings @Inject constructor(
    private val strings: StringResource
) {
    val preparingCamera: String get() = strings.getString(R.string.text_preparing_camera)
}

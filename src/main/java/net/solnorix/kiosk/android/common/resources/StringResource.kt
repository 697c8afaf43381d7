/*
 * Looks up localized strings through the injected Context, so callers do not hold a Context
 * themselves.
 */
package net.solnorix.kiosk.android.common.resources

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

class StringResource @Inject constructor(
    private val context: Context
) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)

}

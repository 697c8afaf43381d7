package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact

import net.solnorix.kiosk.android.presentation.BaseActivity

/**
 * Base of the kiosk marking screen that runs without contact; it adds nothing to BaseActivity,
 * whose viewTag the screen overrides.
 */
open class LockActivity : BaseActivity()

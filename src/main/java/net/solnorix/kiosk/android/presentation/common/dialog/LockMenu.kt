/*
 * Non-cancelable menu dialog with lock, home and close buttons whose clicks forward to listener
 * properties set by the host. When isHomeLocked is true, the lock button is relabelled as unlock
 * and tinted, and the home button is disabled and dimmed with no listener. The view binding is
 * inflated in onCreateDialog and cleared in onDestroyView.
 */
package net.solnorix.kiosk.android.presentation.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.solnorix.kiosk.R
import net.solnorix.kiosk.databinding.DialogBlockPinBinding

class LockMenu : DialogFragment() {

    private var _binding: DialogBlockPinBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Read only in initUi during onCreateDialog, so it must be set before the dialog is created.
     */
    var isHomeLocked: Boolean = false
    var onLockListener: (() -> Unit)? = null
    var onHomeClickedListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return activity?.let { activity ->
            _binding = DialogBlockPinBinding.inflate(LayoutInflater.from(context), null, false)
            AlertDialog.Builder(activity).apply {
                initUi()

                setView(_binding?.root)
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun initUi() {
        binding.apply {
            btnLock.setOnClickListener { onLockListener?.invoke() }
            if (!isHomeLocked) {
                btnHome.setOnClickListener { onHomeClickedListener?.invoke() }
            } else {
                btnLock.text = getString(R.string.btn_menu_unlock)
                // The colour is resolved from the fragment's resources. The lock listener stays
                // active in both branches.
                btnLock.setBackgroundColor(resources.getColor(R.color.red_100))
                // Disabling it and removing focusability stop the dimmed home button from reacting
                // to taps or focus navigation.
                btnHome.isEnabled = false
                btnHome.isFocusable = false
                btnHome.alpha = 0.4F
            }
            btnClose.setOnClickListener {
                dismiss()
                onCloseListener?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

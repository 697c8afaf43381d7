/*
 * Non-cancelable dialog with a with-contact choice, a without-contact choice and a close button.
 * Button clicks forward to listener properties that the host assigns. The view binding is inflated
 * in onCreateDialog, passed to an AlertDialog and cleared in onDestroyView.
 */
package net.solnorix.kiosk.android.presentation.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.solnorix.kiosk.databinding.DialogRegisterTypeBinding

class CameraTypeDialog : DialogFragment() {

    private var _binding: DialogRegisterTypeBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    var onWithContactListener: (() -> Unit)? = null
    var onWithoutContactListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because DialogFragment calls onCreateDialog before
        // onCreateView.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return activity?.let { activity ->
            _binding = DialogRegisterTypeBinding.inflate(LayoutInflater.from(context), null, false)
            AlertDialog.Builder(activity).apply {
                // This must follow the inflation above. Listeners are looked up at click time, so
                // the host may assign them after creation.
                initUi()

                setView(_binding?.root)
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun initUi() {
        binding.apply {
            btnWithContact.setOnClickListener { onWithContactListener?.invoke() }
            btnWithoutContact.setOnClickListener { onWithoutContactListener?.invoke() }
            btnClose.setOnClickListener {
                dismiss()
                // Dismisses first, then notifies the host.
                onCloseListener?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

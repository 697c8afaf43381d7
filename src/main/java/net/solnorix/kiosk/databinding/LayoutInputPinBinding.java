/*
 * Binds layout_input_pin, whose pinLayout child is itself bound through LayoutPinBinding, so
 * callers reach the inner fields through pinLayout without a second lookup. Binding succeeds only
 * when the outer pin view exists and the nested bind also finds every view it requires.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solnorix.kiosk.R;

public final class LayoutInputPinBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayoutCompat pin;

    public final LayoutPinBinding pinLayout;

    private LayoutInputPinBinding(ConstraintLayout rootView, LinearLayoutCompat pin,
            LayoutPinBinding pinLayout) {
        this.rootView = rootView;
        this.pin = pin;
        this.pinLayout = pinLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutInputPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutInputPinBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_input_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInputPinBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pin;
            LinearLayoutCompat pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.pinLayout;
            // This is held as a plain View because its type is checked only by the nested bind.
            View pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            // The nested bind searches inside pinLayout, not the outer root. If that subtree lacks
            // one of its own ids, or its root is not a ConstraintLayout, the exception comes from
            // LayoutPinBinding rather than from the missingId path here.
            LayoutPinBinding binding_pinLayout = LayoutPinBinding.bind(pinLayout);

            return new LayoutInputPinBinding((ConstraintLayout) rootView, pin, binding_pinLayout);
        }
        // This path is reached only when pin or pinLayout itself is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

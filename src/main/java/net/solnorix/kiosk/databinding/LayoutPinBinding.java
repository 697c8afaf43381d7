/*
 * Binds the four image views, four edit texts and Flow helper of layout_pin to fields. It also
 * serves as the nested binding that LayoutInputPinBinding builds from its pinLayout child. inflate
 * creates and binds a standalone copy, while bind wraps an existing tree. All nine lookups must
 * succeed, in declaration order, before the constructor runs, so a partly bound instance never
 * exists.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solnorix.kiosk.R;

public final class LayoutPinBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The icon and number fields are paired by number only in their names. bind looks each one up
     * on its own.
     */
    public final ImageView etIcon1;

    public final ImageView etIcon2;

    public final ImageView etIcon3;

    public final ImageView etIcon4;

    public final EditText etNumber1;

    public final EditText etNumber2;

    public final EditText etNumber3;

    public final EditText etNumber4;

    public final Flow flowInputs;

    private LayoutPinBinding(ConstraintLayout rootView, ImageView etIcon1, ImageView etIcon2,
            ImageView etIcon3, ImageView etIcon4, EditText etNumber1, EditText etNumber2,
            EditText etNumber3, EditText etNumber4, Flow flowInputs) {
        this.rootView = rootView;
        this.etIcon1 = etIcon1;
        this.etIcon2 = etIcon2;
        this.etIcon3 = etIcon3;
        this.etIcon4 = etIcon4;
        this.etNumber1 = etNumber1;
        this.etNumber2 = etNumber2;
        this.etNumber3 = etNumber3;
        this.etNumber4 = etNumber4;
        this.flowInputs = flowInputs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached to the parent before bind runs, so when a child is missing the
     * exception leaves the inflated view in the parent.
     */
    public static LayoutPinBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutPinBinding bind(View rootView) {
        int id;
        // Icons are checked before numbers. A tree missing both etIcon3 and etNumber1 reports
        // etIcon3, because the block exits at the first null.
        missingId: {
            id = R.id.etIcon1;
            ImageView etIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (etIcon1 == null) {
                break missingId;
            }

            id = R.id.etIcon2;
            ImageView etIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (etIcon2 == null) {
                break missingId;
            }

            id = R.id.etIcon3;
            ImageView etIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (etIcon3 == null) {
                break missingId;
            }

            id = R.id.etIcon4;
            ImageView etIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (etIcon4 == null) {
                break missingId;
            }

            // The four edit texts are checked from 1 to 4. Each assignment to id comes before its
            // lookup, so the message always matches the view that was not found.
            id = R.id.etNumber1;
            EditText etNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (etNumber1 == null) {
                break missingId;
            }

            id = R.id.etNumber2;
            EditText etNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (etNumber2 == null) {
                break missingId;
            }

            id = R.id.etNumber3;
            EditText etNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (etNumber3 == null) {
                break missingId;
            }

            id = R.id.etNumber4;
            EditText etNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (etNumber4 == null) {
                break missingId;
            }

            // flowInputs is looked up last, so a tree lacking only this helper passes all eight
            // image and edit checks first and then fails here.
            id = R.id.flowInputs;
            Flow flowInputs = ViewBindings.findChildViewById(rootView, id);
            if (flowInputs == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a wrong root type surfaces as
            // ClassCastException, not as a missing id. When reached through LayoutInputPinBinding,
            // rootView is the pinLayout view.
            return new LayoutPinBinding((ConstraintLayout) rootView, etIcon1, etIcon2, etIcon3,
                    etIcon4, etNumber1, etNumber2, etNumber3, etNumber4, flowInputs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds eighteen child views of layout_pin_keyboard to public final fields: two buttons, a linear
 * container, ten text views and five guidelines. inflate builds the tree and passes it to bind.
 * bind looks each child up by id in a fixed order and builds the binding only after all eighteen
 * are found; otherwise it throws NullPointerException with the resource name of the first missing
 * one. Callers then read fields such as tvZero or btnCheck directly instead of searching the tree.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solnorix.kiosk.R;

public final class LayoutPinKeyboardBinding implements ViewBinding {
    /**
     * rootView is reached only through getRoot, which returns the same object bind received, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * btnDelete and containerBtnDelete are bound separately, and bind requires both wherever they
     * sit beneath the root.
     */
    public final MaterialButton btnCheck;

    public final MaterialButton btnDelete;

    public final LinearLayoutCompat containerBtnDelete;

    public final Guideline horizontalGuide1;

    public final Guideline horizontalGuide2;

    public final Guideline horizontalGuide3;

    /**
     * The ten text fields are declared in alphabetical order of their names, and the constructor
     * parameters follow that same order. All ten share the TextView type, so swapping two
     * arguments would still compile but would bind views to the wrong fields.
     */
    public final TextView tvEight;

    public final TextView tvFive;

    public final TextView tvFour;

    public final TextView tvNine;

    public final TextView tvOne;

    public final TextView tvSeven;

    public final TextView tvSix;

    public final TextView tvThree;

    public final TextView tvTwo;

    public final TextView tvZero;

    public final Guideline verticalGuide1;

    public final Guideline verticalGuide2;

    /**
     * The constructor is private, so bind is the only way to get an instance, and it stores the
     * views it receives without checking them.
     */
    private LayoutPinKeyboardBinding(ConstraintLayout rootView, MaterialButton btnCheck,
            MaterialButton btnDelete, LinearLayoutCompat containerBtnDelete,
            Guideline horizontalGuide1, Guideline horizontalGuide2, Guideline horizontalGuide3,
            TextView tvEight, TextView tvFive, TextView tvFour, TextView tvNine, TextView tvOne,
            TextView tvSeven, TextView tvSix, TextView tvThree, TextView tvTwo, TextView tvZero,
            Guideline verticalGuide1, Guideline verticalGuide2) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnDelete = btnDelete;
        this.containerBtnDelete = containerBtnDelete;
        this.horizontalGuide1 = horizontalGuide1;
        this.horizontalGuide2 = horizontalGuide2;
        this.horizontalGuide3 = horizontalGuide3;
        this.tvEight = tvEight;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvNine = tvNine;
        this.tvOne = tvOne;
        this.tvSeven = tvSeven;
        this.tvSix = tvSix;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.tvZero = tvZero;
        this.verticalGuide1 = verticalGuide1;
        this.verticalGuide2 = verticalGuide2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached to a parent nor given that
     * parent's layout parameters.
     */
    public static LayoutPinKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPinKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, addView runs before
        // bind, so a missing child throws after the parent already holds the new view.
        View root = inflater.inflate(R.layout.layout_pin_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id local also serves as error state: each step assigns it before its lookup, and a null
     * result breaks out of the labeled block with that value. The code after the block turns that
     * value into a resource name for the message.
     */
    public static LayoutPinKeyboardBinding bind(View rootView) {
        int id;
        missingId: {
            // The checks run in this order: the buttons and container, then the horizontal
            // guidelines, then the text views, then the vertical guidelines. The first null ends
            // the search.
            id = R.id.btnCheck;
            MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.containerBtnDelete;
            LinearLayoutCompat containerBtnDelete = ViewBindings.findChildViewById(rootView, id);
            if (containerBtnDelete == null) {
                break missingId;
            }

            id = R.id.horizontalGuide1;
            Guideline horizontalGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuide1 == null) {
                break missingId;
            }

            id = R.id.horizontalGuide2;
            Guideline horizontalGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuide2 == null) {
                break missingId;
            }

            id = R.id.horizontalGuide3;
            Guideline horizontalGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuide3 == null) {
                break missingId;
            }

            // The text views are checked in alphabetical order, not numeric order: eight, five,
            // four, nine, one, seven, six, three, two, zero. A tree missing both tvOne and tvEight
            // therefore reports tvEight.
            id = R.id.tvEight;
            TextView tvEight = ViewBindings.findChildViewById(rootView, id);
            if (tvEight == null) {
                break missingId;
            }

            id = R.id.tvFive;
            TextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tvFour;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tvNine;
            TextView tvNine = ViewBindings.findChildViewById(rootView, id);
            if (tvNine == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvSeven;
            TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
            if (tvSeven == null) {
                break missingId;
            }

            id = R.id.tvSix;
            TextView tvSix = ViewBindings.findChildViewById(rootView, id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tvThree;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tvZero;
            TextView tvZero = ViewBindings.findChildViewById(rootView, id);
            if (tvZero == null) {
                break missingId;
            }

            // The vertical guidelines come after all the text views, even though the horizontal
            // ones come before them. A tree lacking only verticalGuide1 passes every text view
            // lookup before it fails here.
            id = R.id.verticalGuide1;
            Guideline verticalGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuide1 == null) {
                break missingId;
            }

            id = R.id.verticalGuide2;
            Guideline verticalGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuide2 == null) {
                break missingId;
            }

            // The root is cast only after all eighteen lookups succeed, so a non-ConstraintLayout
            // root throws ClassCastException here rather than a missing-id error.
            return new LayoutPinKeyboardBinding((ConstraintLayout) rootView, btnCheck, btnDelete,
                    containerBtnDelete, horizontalGuide1, horizontalGuide2, horizontalGuide3,
                    tvEight, tvFive, tvFour, tvNine, tvOne, tvSeven, tvSix, tvThree, tvTwo, tvZero,
                    verticalGuide1, verticalGuide2);
        }
        // For a missing tvZero, the message is the fixed prefix followed by the name
        // getResourceName returns for R.id.tvZero.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the two text views and the guideline of layout_clock to final fields, so callers reach
 * them without repeated lookups. inflate builds the tree from the layout and hands it to bind, and
 * bind can also be called on a tree the caller already holds. Any absent child makes bind throw
 * instead of returning a partly filled object.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.solnorix.kiosk.R;

public final class LayoutClockBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView schedule;

    public final MaterialTextView time;

    public final Guideline verticalGuide2;

    private LayoutClockBinding(ConstraintLayout rootView, MaterialTextView schedule,
            MaterialTextView time, Guideline verticalGuide2) {
        this.rootView = rootView;
        this.schedule = schedule;
        this.time = time;
        this.verticalGuide2 = verticalGuide2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from adding the view itself. Because the manual addView
        // runs before bind, a missing child throws only after the root is already in the parent.
        View root = inflater.inflate(R.layout.layout_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutClockBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.schedule;
            MaterialTextView schedule = ViewBindings.findChildViewById(rootView, id);
            if (schedule == null) {
                break missingId;
            }

            id = R.id.time;
            MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The guideline is required just like the text views. If schedule and time exist but
            // verticalGuide2 does not, the exception names verticalGuide2.
            id = R.id.verticalGuide2;
            Guideline verticalGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuide2 == null) {
                break missingId;
            }

            return new LayoutClockBinding((ConstraintLayout) rootView, schedule, time,
                    verticalGuide2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of whichever id the block
        // stopped at.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

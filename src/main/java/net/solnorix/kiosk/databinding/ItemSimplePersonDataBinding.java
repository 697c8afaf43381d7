/*
 * Wraps a view tree for item_simple_person_data in an object whose final fields hold its ivCheck
 * image view and tvName text view, each looked up once by id. Both inflate overloads end in bind,
 * which returns only when every lookup succeeds and otherwise throws a NullPointerException naming
 * the first id it could not find.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solnorix.kiosk.R;

public final class ItemSimplePersonDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivCheck;

    public final AppCompatTextView tvName;

    private ItemSimplePersonDataBinding(ConstraintLayout rootView, AppCompatImageView ivCheck,
            AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSimplePersonDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSimplePersonDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that its layout parameters apply to the root. Attaching is
        // done by hand below, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_simple_person_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSimplePersonDataBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the block with id still holding the id that was
        // missing. If ivCheck is absent, the message names ivCheck even when tvName is also
        // absent.
        missingId: {
            id = R.id.ivCheck;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSimplePersonDataBinding((ConstraintLayout) rootView, ivCheck, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

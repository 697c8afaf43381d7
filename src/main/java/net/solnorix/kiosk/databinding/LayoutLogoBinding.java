/*
 * Binds the image and text children of layout_logo to fields, and fails fast with a
 * NullPointerException that names the first absent id.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solnorix.kiosk.R;

public final class LayoutLogoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imgLogo;

    public final TextView tvLogo;

    private LayoutLogoBinding(ConstraintLayout rootView, AppCompatImageView imgLogo,
            TextView tvLogo) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.tvLogo = tvLogo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
     * parent.
     */
    public static LayoutLogoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLogoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view but returns only for a ConstraintLayout root holding imgLogo and tvLogo.
     * Any other root fails with ClassCastException after both lookups succeed.
     */
    public static LayoutLogoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imgLogo;
            AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tvLogo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            return new LayoutLogoBinding((ConstraintLayout) rootView, imgLogo, tvLogo);
        }
        // This is reached only through a break, so id is whichever lookup ran last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds six children of layout_login_form to public final fields: a button, two edit texts, a Flow
 * helper and two text views. inflate inflates the layout and then binds it, while bind checks the
 * ids in a fixed order. bind either returns an instance with every field set or throws naming the
 * first missing id. The fields are assigned once in the private constructor and cannot be
 * reassigned afterwards.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solnorix.kiosk.R;

public final class LayoutLoginFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btnLogin;

    public final AppCompatEditText etPassword;

    public final AppCompatEditText etUser;

    public final Flow flowForm;

    public final TextView tvNewAccount;

    public final TextView tvPasswordRecovery;

    private LayoutLoginFormBinding(ConstraintLayout rootView, MaterialButton btnLogin,
            AppCompatEditText etPassword, AppCompatEditText etUser, Flow flowForm,
            TextView tvNewAccount, TextView tvPasswordRecovery) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUser = etUser;
        this.flowForm = flowForm;
        this.tvNewAccount = tvNewAccount;
        this.tvPasswordRecovery = tvPasswordRecovery;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is left unattached and the caller places it.
     */
    public static LayoutLoginFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null parent throws NullPointerException at
     * addView. The one-argument overload avoids this by passing null and false.
     */
    public static LayoutLoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoginFormBinding bind(View rootView) {
        int id;
        // Lookups run in this order: btnLogin, etPassword, etUser, flowForm, tvNewAccount,
        // tvPasswordRecovery. If both etUser and tvNewAccount are missing, the block breaks at
        // etUser and only that name appears in the message.
        missingId: {
            id = R.id.btnLogin;
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.etPassword;
            AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etUser;
            AppCompatEditText etUser = ViewBindings.findChildViewById(rootView, id);
            if (etUser == null) {
                break missingId;
            }

            id = R.id.flowForm;
            Flow flowForm = ViewBindings.findChildViewById(rootView, id);
            if (flowForm == null) {
                break missingId;
            }

            id = R.id.tvNewAccount;
            TextView tvNewAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvNewAccount == null) {
                break missingId;
            }

            id = R.id.tvPasswordRecovery;
            TextView tvPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordRecovery == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a wrong root type shows
            // up as ClassCastException rather than as a missing id.
            return new LayoutLoginFormBinding((ConstraintLayout) rootView, btnLogin, etPassword,
                    etUser, flowForm, tvNewAccount, tvPasswordRecovery);
        }
        // getResourceName turns the numeric id into its package:type/name form. It throws
        // Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

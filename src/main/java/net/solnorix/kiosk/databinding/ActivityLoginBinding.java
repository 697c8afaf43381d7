/*
 * Gives typed access to the views of the activity_login layout, whose root is a LinearLayoutCompat
 * rather than a ConstraintLayout. Besides a MaterialButton and a LinearProgressIndicator, it holds
 * two nested bindings, one for the view under R.id.lLogo and one for the view under
 * R.id.lformLogin. Every path to an instance runs through bind, which resolves the four ids in a
 * fixed order and throws on the first one with no matching view.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.solnorix.kiosk.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCodeGenerator;

  @NonNull
  public final LayoutLogoBinding lLogo;

  /**
   * Holds a nested binding built by LayoutLoginFormBinding.bind, not a view.
   */
  @NonNull
  public final LayoutLoginFormBinding lformLogin;

  @NonNull
  public final LinearProgressIndicator lpIndicator;

  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCodeGenerator, @NonNull LayoutLogoBinding lLogo,
      @NonNull LayoutLoginFormBinding lformLogin, @NonNull LinearProgressIndicator lpIndicator) {
    this.rootView = rootView;
    this.btnCodeGenerator = btnCodeGenerator;
    this.lLogo = lLogo;
    this.lformLogin = lformLogin;
    this.lpIndicator = lpIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; attaching, if requested, happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCodeGenerator;
      MaterialButton btnCodeGenerator = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeGenerator == null) {
        break missingId;
      }

      id = R.id.lLogo;
      View lLogo = ViewBindings.findChildViewById(rootView, id);
      if (lLogo == null) {
        break missingId;
      }
      // Runs before the form lookup, so an exception from LayoutLogoBinding.bind means lformLogin
      // and lpIndicator are never looked up.
      LayoutLogoBinding binding_lLogo = LayoutLogoBinding.bind(lLogo);

      id = R.id.lformLogin;
      View lformLogin = ViewBindings.findChildViewById(rootView, id);
      if (lformLogin == null) {
        break missingId;
      }
      LayoutLoginFormBinding binding_lformLogin = LayoutLoginFormBinding.bind(lformLogin);

      id = R.id.lpIndicator;
      LinearProgressIndicator lpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lpIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnCodeGenerator, binding_lLogo,
          binding_lformLogin, lpIndicator);
    }
    // The name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

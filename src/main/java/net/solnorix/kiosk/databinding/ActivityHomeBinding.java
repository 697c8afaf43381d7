/*
 * Gives typed access to the views of the activity_home layout: four MaterialButton fields, a
 * LinearLayoutCompat, and a nested LayoutLogoBinding for the view under R.id.lLogo. Every instance
 * comes from bind, reached either directly or through either inflate overload. bind throws on the
 * first missing id, so all fields of a returned instance are non-null. Any exception thrown by
 * LayoutLogoBinding.bind is not caught here and propagates out of bind unchanged.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solnorix.kiosk.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnListMarkings;

  @NonNull
  public final MaterialButton btnMarkingPoint;

  @NonNull
  public final MaterialButton btnPhotoRegister;

  @NonNull
  public final MaterialButton btnUnlinkDevice;

  /**
   * Holds a nested binding object rather than a view; it is built from the view found under
   * R.id.lLogo.
   */
  @NonNull
  public final LayoutLogoBinding lLogo;

  @NonNull
  public final LinearLayoutCompat llMenu;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnListMarkings, @NonNull MaterialButton btnMarkingPoint,
      @NonNull MaterialButton btnPhotoRegister, @NonNull MaterialButton btnUnlinkDevice,
      @NonNull LayoutLogoBinding lLogo, @NonNull LinearLayoutCompat llMenu) {
    this.rootView = rootView;
    this.btnListMarkings = btnListMarkings;
    this.btnMarkingPoint = btnMarkingPoint;
    this.btnPhotoRegister = btnPhotoRegister;
    this.btnUnlinkDevice = btnUnlinkDevice;
    this.lLogo = lLogo;
    this.llMenu = llMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnListMarkings;
      MaterialButton btnListMarkings = ViewBindings.findChildViewById(rootView, id);
      if (btnListMarkings == null) {
        break missingId;
      }

      id = R.id.btnMarkingPoint;
      MaterialButton btnMarkingPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkingPoint == null) {
        break missingId;
      }

      id = R.id.btnPhotoRegister;
      MaterialButton btnPhotoRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoRegister == null) {
        break missingId;
      }

      id = R.id.btnUnlinkDevice;
      MaterialButton btnUnlinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkDevice == null) {
        break missingId;
      }

      id = R.id.lLogo;
      // Fetched as a plain View because it is only passed on to LayoutLogoBinding.bind, which runs
      // after this null check.
      View lLogo = ViewBindings.findChildViewById(rootView, id);
      if (lLogo == null) {
        break missingId;
      }
      LayoutLogoBinding binding_lLogo = LayoutLogoBinding.bind(lLogo);

      // Checked last, so a root missing both a button and llMenu reports the button.
      id = R.id.llMenu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnListMarkings, btnMarkingPoint,
          btnPhotoRegister, btnUnlinkDevice, binding_lLogo, llMenu);
    }
    // Resolves id, which was left at the failed lookup, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

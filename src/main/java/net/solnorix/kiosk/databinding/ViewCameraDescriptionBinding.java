/*
 * Binds the views of the view_camera_description layout to typed fields. The inflate methods
 * inflate that layout, optionally add it to a parent, and pass the root to bind. bind looks up
 * five child views by ID in a fixed order and returns an instance holding them. The first view it
 * cannot find stops the lookups and raises a NullPointerException naming that view's resource.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.solnorix.kiosk.R;

public final class ViewCameraDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes all six views only after each lookup
   * has succeeded.
   */
  private ViewCameraDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar pbStatus,
      @NonNull TextView tvStatusDescription, @NonNull TextView tvTimer,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.pbStatus = pbStatus;
    this.tvStatusDescription = tvStatusDescription;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater build layout parameters suited to that
    // parent. Attaching separately means root is always the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.view_camera_description, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block for the throw below, so the constructor runs only when
    // all five views exist.
    missingId: {
      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pbStatus;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusDescription;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCameraDescriptionBinding((ConstraintLayout) rootView, llContainer, pbStatus,
          tvStatusDescription, tvTimer, tvTitle);
    }
    // id still holds the failed lookup's ID; for example, a missing tvTimer yields R.id.tvTimer's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

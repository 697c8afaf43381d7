/*
 * Gives typed access to the views of the view_photo_register_state layout. Either inflate method
 * inflates the layout without attaching it, adds it to the parent when asked, and hands the root
 * to bind. bind resolves five children by ID, one after another, and builds the binding from them.
 * The first absent child ends the search with a NullPointerException that names its ID.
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

public final class ViewPhotoRegisterStateBinding implements ViewBinding {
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
   * Only reachable through bind, so the public fields are never null.
   */
  private ViewPhotoRegisterStateBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewPhotoRegisterStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters have no container to be built from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoRegisterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout root rather than
    // the parent. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_photo_register_state, parent, false);
    // Calling this with attachToParent true and a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoRegisterStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, so reaching the return means every view
    // was found.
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

      // bind fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ViewPhotoRegisterStateBinding((ConstraintLayout) rootView, llContainer, pbStatus,
          tvStatusDescription, tvTimer, tvTitle);
    }
    // id names whichever lookup failed last; for example, if llContainer is missing, the message
    // reports R.id.llContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

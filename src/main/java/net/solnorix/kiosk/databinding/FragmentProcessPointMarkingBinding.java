/*
 * Binds the fragment_process_point_marking layout: three AppCompatImageView children, ivCenterBox,
 * ivCenterImage and ivPreview, plus a CameraDescriptionView under a ConstraintLayout root. inflate
 * produces the view tree and passes its root to bind, which fetches the four ids in order and
 * builds the binding only if every one is present. On a missing id it throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solnorix.kiosk.R;
import net.solnorix.kiosk.android.presentation.markingpoint.view.CameraDescriptionView;

public final class FragmentProcessPointMarkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCenterBox;

  @NonNull
  public final AppCompatImageView ivCenterImage;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final CameraDescriptionView pictureDescription;

  private FragmentProcessPointMarkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCenterBox, @NonNull AppCompatImageView ivCenterImage,
      @NonNull AppCompatImageView ivPreview, @NonNull CameraDescriptionView pictureDescription) {
    this.rootView = rootView;
    this.ivCenterBox = ivCenterBox;
    this.ivCenterImage = ivCenterImage;
    this.ivPreview = ivPreview;
    this.pictureDescription = pictureDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessPointMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching, so the returned
    // root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessPointMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_process_point_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessPointMarkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.ivCenterBox;
      AppCompatImageView ivCenterBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBox == null) {
        break missingId;
      }

      id = R.id.ivCenterImage;
      AppCompatImageView ivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pictureDescription;
      // A view with this id that is not a CameraDescriptionView makes this assignment throw
      // ClassCastException, not the missing-view exception.
      CameraDescriptionView pictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescription == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentProcessPointMarkingBinding((ConstraintLayout) rootView, ivCenterBox,
          ivCenterImage, ivPreview, pictureDescription);
    }
    // If the first lookup fails, the message ends with "net.solnorix.kiosk:id/ivCenterBox". Later
    // missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

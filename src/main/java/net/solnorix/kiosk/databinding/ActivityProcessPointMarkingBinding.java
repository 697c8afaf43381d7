/*
 * Gives typed access to the views of the activity_process_point_marking layout: three image views
 * and a CameraDescriptionView. inflate builds the hierarchy from the layout and hands its root to
 * bind. bind looks up each of the four children by id and either returns an instance holding them
 * or throws, naming the first one it could not find.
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

public final class ActivityProcessPointMarkingBinding implements ViewBinding {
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

  private ActivityProcessPointMarkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCenterBox, @NonNull AppCompatImageView ivCenterImage,
      @NonNull AppCompatImageView ivPreview,
      @NonNull CameraDescriptionView pictureDescription) {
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
  public static ActivityProcessPointMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessPointMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent separately, so the parent supplies layout parameters while
    // the inflated root is what bind receives. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_process_point_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessPointMarkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCenterBox;
      // Lookups run ivCenterBox, ivCenterImage, ivPreview, then pictureDescription. The first null
      // jumps past the constructor to the exception.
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
      CameraDescriptionView pictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ActivityProcessPointMarkingBinding((ConstraintLayout) rootView, ivCenterBox,
          ivCenterImage, ivPreview, pictureDescription);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

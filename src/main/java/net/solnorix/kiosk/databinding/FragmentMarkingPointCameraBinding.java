/*
 * Binds the fragment_marking_point_camera layout, exposing a camera PreviewView, btnTakePhoto and
 * its llTakePhoto container, changeCamera with changeCameraContainer, two back views and a
 * CameraDescriptionView. inflate creates the view tree and passes the root to bind. bind walks
 * eight ids in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first missing id. The fields are final and assigned once in the private constructor, so a
 * holder of this binding always refers to the same views.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solnorix.kiosk.R;
import net.solnorix.kiosk.android.presentation.markingpoint.view.CameraDescriptionView;

public final class FragmentMarkingPointCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTakePhoto;

  @NonNull
  public final AppCompatImageView changeCamera;

  @NonNull
  public final ConstraintLayout changeCameraContainer;

  /**
   * ivBack is a MaterialButton while ivBack2 is an AppCompatImageView; the field types follow the
   * views in the layout, not the names.
   */
  @NonNull
  public final MaterialButton ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final LinearLayoutCompat llTakePhoto;

  @NonNull
  public final CameraDescriptionView pictureDescription;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentMarkingPointCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTakePhoto, @NonNull AppCompatImageView changeCamera,
      @NonNull ConstraintLayout changeCameraContainer, @NonNull MaterialButton ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull LinearLayoutCompat llTakePhoto,
      @NonNull CameraDescriptionView pictureDescription, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.changeCamera = changeCamera;
    this.changeCameraContainer = changeCameraContainer;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.llTakePhoto = llTakePhoto;
    this.pictureDescription = pictureDescription;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkingPointCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkingPointCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params, because attaching is passed
    // as false. addView below then attaches, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_marking_point_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkingPointCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.btnTakePhoto;
      MaterialButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      AppCompatImageView changeCamera = ViewBindings.findChildViewById(rootView, id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.changeCameraContainer;
      ConstraintLayout changeCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: a layout that has ivBack but lacks ivBack2 stops here with id set to
      // R.id.ivBack2; llTakePhoto, pictureDescription and viewFinder are then not searched.
      id = R.id.ivBack2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.llTakePhoto;
      LinearLayoutCompat llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.pictureDescription;
      // If the view under this id is not a CameraDescriptionView, this assignment throws
      // ClassCastException rather than the missing-view exception.
      CameraDescriptionView pictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescription == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root must also be a ConstraintLayout
      // for this cast to pass.
      return new FragmentMarkingPointCameraBinding((ConstraintLayout) rootView, btnTakePhoto,
          changeCamera, changeCameraContainer, ivBack, ivBack2, llTakePhoto, pictureDescription,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

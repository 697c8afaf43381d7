/*
 * Gives typed references to the eight views of activity_photo_register, a layout built around a
 * CameraX PreviewView and a take-photo button. The inflate overloads build the tree and pass its
 * root to bind, which looks up each ID in declaration order. bind stops at the first ID it cannot
 * find and throws with that ID's resource name, so every field of a returned binding is set. The
 * layout's top view must be a ConstraintLayout because bind casts it.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.solnorix.kiosk.R;

public final class ActivityPhotoRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTakePhoto;

  @NonNull
  public final MaterialCardView cvButtonCameraContainer;

  /**
   * ivBack is a MaterialButton, while ivBack2 is an AppCompatImageView. bind requires both IDs, so
   * removing either one from the layout makes binding fail.
   */
  @NonNull
  public final MaterialButton ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final LinearLayoutCompat llTitleContainer;

  @NonNull
  public final AppCompatTextView selectPeople;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Finding the PreviewView does not start any camera output; frames appear only after a CameraX
   * Preview use case is given this view's surface provider.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Called only from bind once all eight lookups have succeeded; it stores the references without
   * further checks.
   */
  private ActivityPhotoRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTakePhoto, @NonNull MaterialCardView cvButtonCameraContainer,
      @NonNull MaterialButton ivBack, @NonNull AppCompatImageView ivBack2,
      @NonNull LinearLayoutCompat llTitleContainer, @NonNull AppCompatTextView selectPeople,
      @NonNull MaterialTextView tvTitle, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.cvButtonCameraContainer = cvButtonCameraContainer;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.llTitleContainer = llTitleContainer;
    this.selectPeople = selectPeople;
    this.tvTitle = tvTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root; when attachToParent is true
    // the root is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.activity_photo_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a break exits this block, id names the view that
    // was missing. For example, if btnTakePhoto and cvButtonCameraContainer are found but ivBack
    // is absent, the message reports ivBack's resource name.
    missingId: {
      id = R.id.btnTakePhoto;
      MaterialButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.cvButtonCameraContainer;
      MaterialCardView cvButtonCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonCameraContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayoutCompat llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.selectPeople;
      AppCompatTextView selectPeople = ViewBindings.findChildViewById(rootView, id);
      if (selectPeople == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all children are found, so a different root type
      // fails here with a ClassCastException.
      return new ActivityPhotoRegisterBinding((ConstraintLayout) rootView, btnTakePhoto,
          cvButtonCameraContainer, ivBack, ivBack2, llTitleContainer, selectPeople, tvTitle,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName identifies the missing entry; the exception type
    // matches the other bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the four views of activity_process_photo_register: three
 * AppCompatImageViews and one project view, PhotoRegisterStateView. The inflate overloads build
 * the layout and hand its root to bind. bind resolves the four IDs in order and throws with the
 * resource name of the first one it cannot find, so every field of a returned binding is set.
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
import net.solnorix.kiosk.android.presentation.markingpoint.view.PhotoRegisterStateView;

public final class ActivityProcessPhotoRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCenterBox;

  @NonNull
  public final AppCompatImageView ivCenterImage;

  @NonNull
  public final AppCompatImageView ivPreview;

  /**
   * The layout must declare this ID with the PhotoRegisterStateView class or one of its
   * subclasses; any other view type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final PhotoRegisterStateView photoRegisterView;

  /**
   * Reached only from bind after all four lookups are non-null.
   */
  private ActivityProcessPhotoRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCenterBox, @NonNull AppCompatImageView ivCenterImage,
      @NonNull AppCompatImageView ivPreview, @NonNull PhotoRegisterStateView photoRegisterView) {
    this.rootView = rootView;
    this.ivCenterBox = ivCenterBox;
    this.ivCenterImage = ivCenterImage;
    this.ivPreview = ivPreview;
    this.photoRegisterView = photoRegisterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessPhotoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessPhotoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root; when attaching, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_process_photo_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessPhotoRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched for, so after a break it names the first
    // missing view. For example, if ivCenterBox is present but ivCenterImage is not, the message
    // reports ivCenterImage.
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

      id = R.id.photoRegisterView;
      PhotoRegisterStateView photoRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (photoRegisterView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root would fail this cast with a ClassCastException once all
      // children are found.
      return new ActivityProcessPhotoRegisterBinding((ConstraintLayout) rootView, ivCenterBox,
          ivCenterImage, ivPreview, photoRegisterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

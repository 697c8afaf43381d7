/*
 * Holds typed references to the views of the activity_camera_without_contact layout so callers can
 * reach them through fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. bind looks up every required view in a fixed
 * order and either returns a fully populated instance or throws, so each public field of a
 * returned instance is non-null. The root must be a ConstraintLayout, because bind casts it
 * without checking.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.material.textview.MaterialTextView;

import net.solnorix.kiosk.R;

public final class ActivityCameraWithoutContactBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind has already found,
   * and is final after that.
   */
  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final AppCompatImageView ivPhotoSquare;

  @NonNull
  public final LinearLayoutCompat llDescriptionContainer;

  @NonNull
  public final LinearLayoutCompat llDescriptionContent;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only the reference is held here; this class attaches no camera preview to it.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraWithoutContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMenu, @NonNull AppCompatImageView ivPhotoSquare,
      @NonNull LinearLayoutCompat llDescriptionContainer,
      @NonNull LinearLayoutCompat llDescriptionContent, @NonNull AppCompatTextView tvCounter,
      @NonNull MaterialTextView tvDescription, @NonNull TextView tvTimer,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.ivPhotoSquare = ivPhotoSquare;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llDescriptionContent = llDescriptionContent;
    this.tvCounter = tvCounter;
    this.tvDescription = tvDescription;
    this.tvTimer = tvTimer;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraWithoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is not attached; the caller
    // must add it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraWithoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, and bind receives that root. parent is still passed so the inflater can build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.activity_camera_without_contact, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraWithoutContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the code after it runs only when a break fires, and id then
    // holds the lookup that failed.
    missingId: {
      id = R.id.btnMenu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // For example, if btnMenu is found but ivPhotoSquare is not, the break leaves id at
      // R.id.ivPhotoSquare, the exception names that view, and the six later lookups never run.
      id = R.id.ivPhotoSquare;
      AppCompatImageView ivPhotoSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSquare == null) {
        break missingId;
      }

      id = R.id.llDescriptionContainer;
      LinearLayoutCompat llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.llDescriptionContent;
      LinearLayoutCompat llDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      AppCompatTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityCameraWithoutContactBinding((ConstraintLayout) rootView, btnMenu,
          ivPhotoSquare, llDescriptionContainer, llDescriptionContent, tvCounter, tvDescription,
          tvTimer, viewFinder);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Callers that handle missing views must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

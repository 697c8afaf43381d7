/*
 * Gives typed, final references to the views of the activity_markings layout, so callers do not
 * look each one up by ID. A caller gets an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or calls bind directly on a tree it already has. bind
 * looks up twenty-one child IDs in a fixed order. It stops at the first one it cannot find and
 * throws with that ID's resource name, so every field of a returned binding is set. The layout's
 * top view must be a ConstraintLayout, because bind casts it without checking.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.solnorix.kiosk.R;

public final class ActivityMarkingsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot as the ViewBinding interface
   * requires; callers attach or display this view, not the individual fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned only by the private constructor, which bind calls
   * after all of its lookups return non-null values.
   */
  @NonNull
  public final ConstraintLayout allButton;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final ConstraintLayout containerFilter;

  @NonNull
  public final ConstraintLayout containerListMarking;

  @NonNull
  public final GridLayout headerGrid;

  @NonNull
  public final ImageView imgLocalButton;

  @NonNull
  public final ImageView imgSaveToServe;

  @NonNull
  public final ImageView imgSentToServe;

  @NonNull
  public final ImageView imgSyncedButton;

  @NonNull
  public final TextView infoStatus;

  @NonNull
  public final MaterialButton ivBack;

  @NonNull
  public final ConstraintLayout localButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recycleViewMarkings;

  @NonNull
  public final ConstraintLayout syncedButton;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titlePhoto;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLocalText;

  @NonNull
  public final TextView tvSyncedText;

  /**
   * Only bind calls this constructor, and only after it has null-checked every argument, so the
   * constructor itself just stores references.
   */
  private ActivityMarkingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allButton, @NonNull MaterialButton btnUpload,
      @NonNull ConstraintLayout containerFilter, @NonNull ConstraintLayout containerListMarking,
      @NonNull GridLayout headerGrid, @NonNull ImageView imgLocalButton,
      @NonNull ImageView imgSaveToServe, @NonNull ImageView imgSentToServe,
      @NonNull ImageView imgSyncedButton, @NonNull TextView infoStatus,
      @NonNull MaterialButton ivBack, @NonNull ConstraintLayout localButton,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recycleViewMarkings,
      @NonNull ConstraintLayout syncedButton, @NonNull TextView titleDate,
      @NonNull TextView titlePhoto, @NonNull TextView titleTime, @NonNull TextView tvAll,
      @NonNull TextView tvLocalText, @NonNull TextView tvSyncedText) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.btnUpload = btnUpload;
    this.containerFilter = containerFilter;
    this.containerListMarking = containerListMarking;
    this.headerGrid = headerGrid;
    this.imgLocalButton = imgLocalButton;
    this.imgSaveToServe = imgSaveToServe;
    this.imgSentToServe = imgSentToServe;
    this.imgSyncedButton = imgSyncedButton;
    this.infoStatus = infoStatus;
    this.ivBack = ivBack;
    this.localButton = localButton;
    this.progressBar = progressBar;
    this.recycleViewMarkings = recycleViewMarkings;
    this.syncedButton = syncedButton;
    this.titleDate = titleDate;
    this.titlePhoto = titlePhoto;
    this.titleTime = titleTime;
    this.tvAll = tvAll;
    this.tvLocalText = tvLocalText;
    this.tvSyncedText = tvSyncedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a window or
    // container itself; with a null parent the root element's layout_ attributes have no container
    // to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach, because inflate with true returns
    // the parent rather than the layout's own root, and bind needs that root. The parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_markings, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable annotation, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID for the code after the block. For example, if allButton is found but
    // btnUpload is absent, id is R.id.btnUpload and the break skips all later lookups.
    missingId: {
      id = R.id.allButton;
      // findChildViewById searches rootView's descendants and returns null if no view has the ID.
      // If a view has the ID but a different class, the assignment fails with a ClassCastException
      // rather than a null.
      ConstraintLayout allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.containerFilter;
      ConstraintLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.containerListMarking;
      ConstraintLayout containerListMarking = ViewBindings.findChildViewById(rootView, id);
      if (containerListMarking == null) {
        break missingId;
      }

      id = R.id.headerGrid;
      GridLayout headerGrid = ViewBindings.findChildViewById(rootView, id);
      if (headerGrid == null) {
        break missingId;
      }

      id = R.id.imgLocalButton;
      ImageView imgLocalButton = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalButton == null) {
        break missingId;
      }

      id = R.id.imgSaveToServe;
      ImageView imgSaveToServe = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToServe == null) {
        break missingId;
      }

      id = R.id.imgSentToServe;
      ImageView imgSentToServe = ViewBindings.findChildViewById(rootView, id);
      if (imgSentToServe == null) {
        break missingId;
      }

      id = R.id.imgSyncedButton;
      ImageView imgSyncedButton = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncedButton == null) {
        break missingId;
      }

      id = R.id.infoStatus;
      TextView infoStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoStatus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.localButton;
      ConstraintLayout localButton = ViewBindings.findChildViewById(rootView, id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleViewMarkings;
      RecyclerView recycleViewMarkings = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMarkings == null) {
        break missingId;
      }

      id = R.id.syncedButton;
      ConstraintLayout syncedButton = ViewBindings.findChildViewById(rootView, id);
      if (syncedButton == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titlePhoto;
      TextView titlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoto == null) {
        break missingId;
      }

      id = R.id.titleTime;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvLocalText;
      TextView tvLocalText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalText == null) {
        break missingId;
      }

      id = R.id.tvSyncedText;
      TextView tvSyncedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncedText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child has been found, so a layout with
      // some other root type fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActivityMarkingsBinding((ConstraintLayout) rootView, allButton, btnUpload,
          containerFilter, containerListMarking, headerGrid, imgLocalButton, imgSaveToServe,
          imgSentToServe, imgSyncedButton, infoStatus, ivBack, localButton, progressBar,
          recycleViewMarkings, syncedButton, titleDate, titlePhoto, titleTime, tvAll, tvLocalText,
          tvSyncedText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, e.g.
    // "net.solnorix.kiosk:id/btnUpload", so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

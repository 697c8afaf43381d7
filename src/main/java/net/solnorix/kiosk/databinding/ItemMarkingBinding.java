/*
 * Binds the item_marking layout, exposing images named checkSaveInServer, checkSentToServer and
 * pictureItem, date and time texts, and a GridLayout under a ConstraintLayout root. inflate
 * creates the views and passes the root to bind, which looks up the six ids in a fixed order and
 * throws a NullPointerException naming the first missing one. When a parent is passed, the root
 * gets its layout params from that parent, while attachment stays under the caller's control
 * through attachToParent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solnorix.kiosk.R;

public final class ItemMarkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkSaveInServer;

  @NonNull
  public final ImageView checkSentToServer;

  @NonNull
  public final TextView dateItem;

  @NonNull
  public final GridLayout gridItem;

  @NonNull
  public final ImageView pictureItem;

  @NonNull
  public final TextView timeItem;

  private ItemMarkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkSaveInServer, @NonNull ImageView checkSentToServer,
      @NonNull TextView dateItem, @NonNull GridLayout gridItem, @NonNull ImageView pictureItem,
      @NonNull TextView timeItem) {
    this.rootView = rootView;
    this.checkSaveInServer = checkSaveInServer;
    this.checkSentToServer = checkSentToServer;
    this.dateItem = dateItem;
    this.gridItem = gridItem;
    this.pictureItem = pictureItem;
    this.timeItem = timeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the size attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches. The addView below attaches only on request,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.checkSaveInServer;
      ImageView checkSaveInServer = ViewBindings.findChildViewById(rootView, id);
      if (checkSaveInServer == null) {
        break missingId;
      }

      id = R.id.checkSentToServer;
      ImageView checkSentToServer = ViewBindings.findChildViewById(rootView, id);
      if (checkSentToServer == null) {
        break missingId;
      }

      id = R.id.dateItem;
      TextView dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      // Example: if the first three views are present but gridItem is not, id is R.id.gridItem at
      // the break, and pictureItem and timeItem are not searched.
      id = R.id.gridItem;
      GridLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.pictureItem;
      ImageView pictureItem = ViewBindings.findChildViewById(rootView, id);
      if (pictureItem == null) {
        break missingId;
      }

      id = R.id.timeItem;
      TextView timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMarkingBinding((ConstraintLayout) rootView, checkSaveInServer,
          checkSentToServer, dateItem, gridItem, pictureItem, timeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

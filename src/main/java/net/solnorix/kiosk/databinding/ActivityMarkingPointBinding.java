/*
 * Gives typed access to the views of the activity_marking_point layout: two MaterialButton fields,
 * a LinearLayoutCompat, and a LayoutClockBinding for the view under R.id.timer. Both inflate
 * overloads delegate to bind, which checks the four ids in order and builds an instance only if
 * all of them are found. The root is cast to ConstraintLayout, so a different root type fails.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solnorix.kiosk.R;

public final class ActivityMarkingPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMarkingPoint;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final LinearLayoutCompat llMenu;

  /**
   * Holds a nested LayoutClockBinding rather than a view.
   */
  @NonNull
  public final LayoutClockBinding timer;

  private ActivityMarkingPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMarkingPoint, @NonNull MaterialButton btnMenu,
      @NonNull LinearLayoutCompat llMenu, @NonNull LayoutClockBinding timer) {
    this.rootView = rootView;
    this.btnMarkingPoint = btnMarkingPoint;
    this.btnMenu = btnMenu;
    this.llMenu = llMenu;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_marking_point, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkingPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMarkingPoint;
      MaterialButton btnMarkingPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkingPoint == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.timer;
      // The timer lookup is the last one, so LayoutClockBinding.bind runs only after the other
      // three views have been found.
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      LayoutClockBinding binding_timer = LayoutClockBinding.bind(timer);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMarkingPointBinding((ConstraintLayout) rootView, btnMarkingPoint, btnMenu,
          llMenu, binding_timer);
    }
    // Converts the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

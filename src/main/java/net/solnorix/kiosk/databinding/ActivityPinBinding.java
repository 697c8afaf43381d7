/*
 * Binds activity_pin. Its two included sub-layouts are wrapped in their own binding objects, and
 * the remaining direct views are plain fields. bind finds each include's root view by ID, checks
 * only that it exists, then passes it to that sub-layout binding's bind method. A missing direct
 * view or include root stops the lookup and throws with its resource name.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.solnorix.kiosk.R;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, but bind still requires it,
   * so removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds a nested binding rather than a view, so the keyboard's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutPinKeyboardBinding lPinKeyboard;

  @NonNull
  public final LayoutInputPinBinding layoutInputPin;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Reached only from bind, which passes already-built nested bindings for the two includes.
   */
  private ActivityPinBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivBack, @NonNull LayoutPinKeyboardBinding lPinKeyboard,
      @NonNull LayoutInputPinBinding layoutInputPin, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivBack = ivBack;
    this.lPinKeyboard = lPinKeyboard;
    this.layoutInputPin = layoutInputPin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout's own root rather than parent; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. The two nested
    // bind calls inside this block do not go through this labelled exit.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lPinKeyboard;
      // The include's root is fetched as a plain View because its concrete type comes from the
      // included layout; here it is only checked for presence.
      View lPinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lPinKeyboard == null) {
        break missingId;
      }
      // Nothing here catches exceptions from LayoutPinKeyboardBinding.bind, so any exception it
      // throws leaves this method unchanged and skips the remaining lookups.
      LayoutPinKeyboardBinding binding_lPinKeyboard = LayoutPinKeyboardBinding.bind(lPinKeyboard);

      id = R.id.layoutInputPin;
      View layoutInputPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPin == null) {
        break missingId;
      }
      // Handled the same way as the keyboard include: presence is checked above, and the view is
      // then wrapped in its own binding.
      LayoutInputPinBinding binding_layoutInputPin = LayoutInputPinBinding.bind(layoutInputPin);

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a different root type fails only after both
      // nested bindings are built.
      return new ActivityPinBinding((ConstraintLayout) rootView, guideline1, ivBack,
          binding_lPinKeyboard, binding_layoutInputPin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

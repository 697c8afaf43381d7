/*
 * Gives typed access to the views of the activity_new_register layout: a save button, four text
 * inputs, a Flow helper, a back image and a title. Either inflate overload builds the hierarchy
 * and passes its root to bind. bind finds each required child by id and returns an instance
 * holding them all, or throws when any of them is absent. The fields are final, so a binding keeps
 * referring to the views found at bind time.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.solnorix.kiosk.R;

public final class ActivityNewRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given root to ConstraintLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatEditText etEmployeeId;

  @NonNull
  public final AppCompatEditText etId;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final Flow flowForm;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialTextView tvTitle;

  private ActivityNewRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull AppCompatEditText etEmployeeId,
      @NonNull AppCompatEditText etId, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatEditText etName, @NonNull Flow flowForm,
      @NonNull AppCompatImageView ivBack, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmployeeId = etEmployeeId;
    this.etId = etId;
    this.etLastName = etLastName;
    this.etName = etName;
    this.flowForm = flowForm;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters for the root from its XML
    // attributes, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view by hand. This way
    // the parent still shapes the root's layout parameters, and the value kept is the inflated
    // root rather than the parent that LayoutInflater returns when passed true.
    View root = inflater.inflate(R.layout.activity_new_register, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findChildViewById returns null when no descendant carries the id. The checks run in field
      // order, so if two views are absent, the one checked earlier is the one reported.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmployeeId;
      AppCompatEditText etEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (etEmployeeId == null) {
        break missingId;
      }

      id = R.id.etId;
      AppCompatEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flowForm;
      Flow flowForm = ViewBindings.findChildViewById(rootView, id);
      if (flowForm == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityNewRegisterBinding((ConstraintLayout) rootView, btnSave, etEmployeeId,
          etId, etLastName, etName, flowForm, ivBack, tvTitle);
    }
    // For example, a missing etName gives a message ending in a name like
    // "net.solnorix.kiosk:id/etName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

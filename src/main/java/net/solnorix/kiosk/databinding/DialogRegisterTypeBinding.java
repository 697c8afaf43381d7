/*
 * Binds the dialog_register_type layout: a ConstraintLayout root holding btnClose, btnWithContact
 * and btnWithoutContact. inflate turns the layout into views and passes the root straight to bind,
 * which fetches the buttons in field order and builds the binding only when all three exist. The
 * constructor is private, so each instance comes from bind and holds no null field.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solnorix.kiosk.R;

public final class DialogRegisterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnWithContact;

  @NonNull
  public final MaterialButton btnWithoutContact;

  private DialogRegisterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnWithContact,
      @NonNull MaterialButton btnWithoutContact) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWithContact = btnWithContact;
    this.btnWithoutContact = btnWithoutContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent the inflater has no parent to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnWithContact;
      MaterialButton btnWithContact = ViewBindings.findChildViewById(rootView, id);
      if (btnWithContact == null) {
        break missingId;
      }

      id = R.id.btnWithoutContact;
      // Example: with btnClose and btnWithContact present and btnWithoutContact absent, id is
      // R.id.btnWithoutContact at the break, so the exception ends with that id's full resource
      // name.
      MaterialButton btnWithoutContact = ViewBindings.findChildViewById(rootView, id);
      if (btnWithoutContact == null) {
        break missingId;
      }

      return new DialogRegisterTypeBinding((ConstraintLayout) rootView, btnClose, btnWithContact,
          btnWithoutContact);
    }
    // id is declared before the labeled block so it is still in scope here, holding the id of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

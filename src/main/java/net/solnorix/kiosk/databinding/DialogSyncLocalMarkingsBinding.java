/*
 * Binds the dialog_sync_local_markings layout, giving typed access to an action button, an inner
 * container, a status text, two images, a linear progress indicator and a description text.
 * inflate creates the views and always ends in bind. bind checks the seven ids in a fixed order,
 * stops at the first one absent and names it in a NullPointerException. Every public field is
 * final and set once by the private constructor, so a binding never points at a different view
 * tree after it is made.
 */
package net.solnorix.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.solnorix.kiosk.R;

public final class DialogSyncLocalMarkingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * A ConstraintLayout found under the root by id, so it is a separate view from rootView; the
   * root itself is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView infoStatus;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearProgressIndicator progressMarkings;

  @NonNull
  public final TextView tvDescription;

  private DialogSyncLocalMarkingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull ConstraintLayout clContainer,
      @NonNull TextView infoStatus, @NonNull ImageView ivLogo, @NonNull ImageView ivWarning,
      @NonNull LinearProgressIndicator progressMarkings, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clContainer = clContainer;
    this.infoStatus = infoStatus;
    this.ivLogo = ivLogo;
    this.ivWarning = ivWarning;
    this.progressMarkings = progressMarkings;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncLocalMarkingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncLocalMarkingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: the false argument makes it use parent only for
    // layout params. The addView below attaches when attachToParent is true, and that case
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sync_local_markings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncLocalMarkingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.infoStatus;
      TextView infoStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoStatus == null) {
        break missingId;
      }

      // Example: if btnAction, clContainer and infoStatus exist but ivLogo does not, the break
      // leaves id at R.id.ivLogo, and ivWarning, progress_markings and tvDescription are never
      // looked up.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // The layout id is progress_markings while the field is progressMarkings. If this view is
      // missing, the message reads "net.solnorix.kiosk:id/progress_markings".
      id = R.id.progress_markings;
      LinearProgressIndicator progressMarkings = ViewBindings.findChildViewById(rootView, id);
      if (progressMarkings == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All seven views were found by this point. The cast then needs the layout's root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DialogSyncLocalMarkingsBinding((ConstraintLayout) rootView, btnAction, clContainer,
          infoStatus, ivLogo, ivWarning, progressMarkings, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

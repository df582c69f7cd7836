/*
 * Wraps the cv_status layout. inflate creates the view tree under a ConstraintLayout root, and
 * bind resolves the two required children, the icon ImageView and the title TextView. bind throws
 * a NullPointerException naming the first of them that it cannot find.
 */
package com.dalmefen.phoenix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the status icon and title of the cv_status layout.
 */
public final class CvStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CvStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params here, but the view joins it only through addView when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.cv_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the throw below naming the view that was
    // missing. If the icon is missing, the title is never looked up.
    missingId: {
      id = R.id.status_icon;
      // findChildViewById returns null when no child has the id, and the check below turns that
      // null into the shared error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new CvStatusBinding((ConstraintLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cv_status_label layout. inflate creates the view tree under a ConstraintLayout root,
 * and bind resolves the two required children, the background View and the title TextView. A child
 * that cannot be found ends bind with a NullPointerException that names its id.
 */
package com.dalmefen.phoenix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the pill background and title of the cv_status_label layout.
 */
public final class CvStatusLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The background is typed as a plain View, so callers get only View methods on it unless they
   * cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView title;

  private CvStatusLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvStatusLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params here, but the view joins it only through addView when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.cv_status_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvStatusLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so breaking out sends that id to the error
    // below. For example, a layout with a background but no title reports status_label_title.
    missingId: {
      id = R.id.status_label_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.status_label_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when both lookups found a view. The cast requires rootView to be
      // the layout's ConstraintLayout root.
      return new CvStatusLabelBinding((ConstraintLayout) rootView, background, title);
    }
    // getResourceName gives the id in package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

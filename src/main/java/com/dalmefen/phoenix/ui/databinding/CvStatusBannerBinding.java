/*
 * Wraps the cv_status_banner layout. inflate creates the view tree under a ConstraintLayout root,
 * and bind resolves the two required children, the banner View and the title TextView. Callers
 * then reach these views through the binding's fields instead of looking them up.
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
 * Binds the banner and title of the cv_status_banner layout.
 */
public final class CvStatusBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final TextView title;

  private CvStatusBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View banner, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvStatusBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params here, but the view joins it only through addView when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.cv_status_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvStatusBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reaches the throw below carrying the first missing
    // view's id. If both views are absent, the message names status_banner.
    missingId: {
      id = R.id.status_banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.status_banner_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new CvStatusBannerBinding((ConstraintLayout) rootView, banner, title);
    }
    // getResourceName gives the id in package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

import m7.a_2;
import m7.b_2;

/**
 * Binding for a content layout and an app bar under a ConstraintLayout root.
 */
public final class AppBarContentBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  private AppBarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PhoenixAppBarLayout appBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
  }

  @NonNull
  public static AppBarContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The content layout is checked before the app bar, so if both are missing, the content id is
    // reported.
    missingId: {
      id = ViewResourceIds.appBarContentLayout;
      ConstraintLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarContentAppBar;
      PhoenixAppBarLayout appBar = b_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after both lookups succeed.
      return new AppBarContentBinding((ConstraintLayout) rootView, contentLayout, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

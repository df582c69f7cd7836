/*
 * Holds typed references to a ConstraintLayout root, its content layout and its app bar, filled
 * once by bind from a view tree that already exists. bind resolves each child by id in order and
 * builds the instance only when all are found; otherwise it throws with the resource name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarContentBinding implements ViewBinding {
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

  /**
   * A ViewGroup root that is not a ConstraintLayout passes both lookups and then fails the cast
   * below with ClassCastException rather than the NullPointerException.
   */
  @NonNull
  public static AppBarContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewResourceIds.appBarContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarContentAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      return new AppBarContentBinding((ConstraintLayout) rootView, contentLayout, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

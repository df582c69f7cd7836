/*
 * Binds a BottomNavigationAwareConstraintLayout root to the single ComposeView under it, found by
 * id, and keeps both in final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

public final class ComposeContainerBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeContainerBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast only after the ComposeView is found. A missing child therefore gives a
   * NullPointerException, and a wrong root type with the child present gives a ClassCastException.
   */
  @NonNull
  public static ComposeContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new ComposeContainerBinding((BottomNavigationAwareConstraintLayout) rootView,
          composeView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

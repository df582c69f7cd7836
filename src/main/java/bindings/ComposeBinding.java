/*
 * View binding for a layout whose root is a FrameLayout holding one ComposeView, found under
 * WidgetIds.widgetRes4. The static bind method is the only way to build it, and it throws a
 * NullPointerException naming the missing resource instead of creating a binding whose view is
 * null.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import app.ui2.WidgetIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView composeView;

  private ComposeBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComposeBinding bind(View rootView) {
    int id = WidgetIds.widgetRes4;
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the view passed in to be a FrameLayout; any other view type throws a
    // ClassCastException.
    return new ComposeBinding((FrameLayout) rootView, composeView);
  }
}

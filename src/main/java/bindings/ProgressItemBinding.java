/*
 * View binding for the MenuIds.menuRes5 layout: a FrameLayout root holding three ImageViews, a
 * ConstraintLayout, a TextView and a ProgressBar. inflate creates the view without attaching it,
 * adds it to parent only when asked, and passes it to bind. bind looks up the children in a fixed
 * order, widgetRes14 through widgetRes19. It stops at the first one that is missing and throws a
 * NullPointerException carrying that id's resource name.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.MenuIds;
import app.ui2.WidgetIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final ImageView thumbnail;

  public final ImageView overlay;

  public final ImageView badge;

  public final ConstraintLayout contentLayout;

  public final TextView label;

  public final ProgressBar progress;

  private ProgressItemBinding(FrameLayout rootView, FrameLayout container,
      ImageView thumbnail, ImageView overlay, ImageView badge,
      ConstraintLayout contentLayout, TextView label,
      ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.badge = badge;
    this.contentLayout = contentLayout;
    this.label = label;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the new layout's root, which bind needs.
    // Adding it by hand afterwards still honours attachToParent. If parent is null and
    // attachToParent is true, the call fails at addView.
    View root = inflater.inflate(MenuIds.menuRes5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressItemBinding bind(View rootView) {
    int id;
    missingId: {
      // container and rootView are the same object; the cast throws a ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = WidgetIds.widgetRes14;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = WidgetIds.widgetRes15;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = WidgetIds.widgetRes16;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = WidgetIds.widgetRes17;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = WidgetIds.widgetRes18;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = WidgetIds.widgetRes19;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ProgressItemBinding((FrameLayout) rootView, container, thumbnail, overlay, badge,
          contentLayout, label, progress);
    }
    // This is reached only through a break, with id set to the lookup that just failed; for
    // example, a missing badge leaves id at widgetRes16.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the MenuIds.menuRes1 layout: a ConstraintLayout root that holds an ImageView
 * and a TextView. inflate builds the view without attaching it, adds it to parent only when asked,
 * and then passes it to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.MenuIds;
import app.ui2.WidgetIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView title;

  private ConstraintItemBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's own root rather than parent,
    // and bind needs that root; adding the view by hand afterwards still honours attachToParent.
    View root = inflater.inflate(MenuIds.menuRes1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintItemBinding bind(View rootView) {
    int id;
    // Every break happens right after id is set, so when control leaves this block id holds the
    // lookup that failed and the error names that view. container is the root view itself, not a
    // child that was looked up.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = WidgetIds.widgetRes10;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = WidgetIds.widgetRes11;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConstraintItemBinding((ConstraintLayout) rootView, container, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

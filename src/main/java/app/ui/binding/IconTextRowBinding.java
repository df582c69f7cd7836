/*
 * Wraps a row layout whose ConstraintLayout root holds an icon, a separator and a title. bind
 * resolves the three ids under the root in that order and builds the binding only when every one
 * is present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;

public final class IconTextRowBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView iconView;

   public final View separatorView;

   public final TextView titleView;

   private IconTextRowBinding(ConstraintLayout rootView,
       AppCompatImageView iconView, View separatorView,
       TextView titleView) {
     this.rootView = rootView;
     this.iconView = iconView;
     this.separatorView = separatorView;
     this.titleView = titleView;
   }

   public static IconTextRowBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.row_icon;
       AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = ViewResourceIds.row_separator;
       // The separator is kept as a plain View, so a view of any class with this id is accepted;
       // the other two lookups cast, and a mismatched class throws ClassCastException.
       View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (separatorView == null) {
         break missingId;
       }

       id = ViewResourceIds.row_title;
       TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       // The root itself is never looked up by id; it is cast directly and later returned by
       // getRoot.
       return new IconTextRowBinding((ConstraintLayout) rootView, iconView, separatorView,
           titleView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps a row layout whose ConstraintLayout root holds an ImageView, a separator and a text label.
 * bind resolves row_image, row_separator and row_label under the root in that order and throws a
 * NullPointerException with the first missing id's name; otherwise it casts the root and stores
 * all four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;

public final class ImageTextRowBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final ImageView imageView;

   public final View separatorView;

   public final TextView titleView;

   private ImageTextRowBinding(ConstraintLayout rootView, ImageView imageView,
       View separatorView, TextView titleView) {
     this.rootView = rootView;
     this.imageView = imageView;
     this.separatorView = separatorView;
     this.titleView = titleView;
   }

   public static ImageTextRowBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.row_image;
       ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       // row_separator is also the id used by the icon-text row; the search is confined to the
       // root passed in, so each binding finds the separator inside its own layout.
       id = ViewResourceIds.row_separator;
       View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (separatorView == null) {
         break missingId;
       }

       id = ViewResourceIds.row_label;
       // The field is named titleView, but the id it comes from is row_label.
       TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       return new ImageTextRowBinding((ConstraintLayout) rootView, imageView, separatorView,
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

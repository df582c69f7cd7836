/*
 * Binds a layout whose root is a NestedScrollView holding a title, a content text, a content group
 * and a next button. bind looks up the four ids under the scroll view in the order content view,
 * content group, next button, title. The first missing id is named in a NullPointerException; on
 * success bind casts the root and stores all five references. getRoot hands back the scroll view
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.resources2.ViewResourceIds;

public final class NestedScrollBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Typed as NestedScrollView; the cast in bind throws ClassCastException if the inflated root is
    * any other class.
    */
   private final NestedScrollView rootView;

   public final TextView contentView;

   public final ConstraintLayout contentViewGroup;

   public final AppCompatButton nextButton;

   public final TextView titleView;

   private NestedScrollBinding(NestedScrollView rootView, TextView contentView,
       ConstraintLayout contentViewGroup, AppCompatButton nextButton, TextView titleView) {
     this.rootView = rootView;
     this.contentView = contentView;
     this.contentViewGroup = contentViewGroup;
     this.nextButton = nextButton;
     this.titleView = titleView;
   }

   public static NestedScrollBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       // The content view is searched before the group, so a layout missing both reports
       // scroll_content_view.
       id = ViewResourceIds.scroll_content_view;
       TextView contentView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentView == null) {
         break missingId;
       }

       id = ViewResourceIds.scroll_content_group;
       ConstraintLayout contentViewGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentViewGroup == null) {
         break missingId;
       }

       // next_button must resolve to an AppCompatButton or a subclass; a view of another class
       // with this id fails the cast.
       id = ViewResourceIds.next_button;
       AppCompatButton nextButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (nextButton == null) {
         break missingId;
       }

       id = ViewResourceIds.scroll_title_view;
       TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       return new NestedScrollBinding((NestedScrollView) rootView, contentView, contentViewGroup,
           nextButton, titleView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}

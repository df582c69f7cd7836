/*
 * Binds a layout whose root is a BottomNavigationAwareConstraintLayout holding a ProgressButton
 * and a label. bind looks up the button and then the label under the root. The root itself also
 * fills the contentLayout field, so rootView and contentLayout always refer to one object. A
 * missing child throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.ProgressButton;

public final class ProgressButtonBinding implements androidx.viewbinding.ViewBinding {
   private final BottomNavigationAwareConstraintLayout rootView;

   public final ProgressButton progressButton;

   public final BottomNavigationAwareConstraintLayout contentLayout;

   public final TextView labelView;

   private ProgressButtonBinding(BottomNavigationAwareConstraintLayout rootView,
       ProgressButton progressButton, BottomNavigationAwareConstraintLayout contentLayout,
       TextView labelView) {
     this.rootView = rootView;
     this.progressButton = progressButton;
     this.contentLayout = contentLayout;
     this.labelView = labelView;
   }

   public static ProgressButtonBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       // The button is found under action_button, the same id other bindings cast to a plain
       // Button; here the view with that id must be a ProgressButton.
       id = ViewResourceIds.action_button;
       ProgressButton progressButton = (ProgressButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (progressButton == null) {
         break missingId;
       }

       // The root is cast before the label is checked, so a root of the wrong class throws
       // ClassCastException even when progress_label is also missing.
       BottomNavigationAwareConstraintLayout contentLayout =
           (BottomNavigationAwareConstraintLayout) rootView;

       id = ViewResourceIds.progress_label;
       TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (labelView == null) {
         break missingId;
       }

       return new ProgressButtonBinding(contentLayout, progressButton, contentLayout, labelView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

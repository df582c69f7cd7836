/*
 * Binds an overlay layout with a dismiss button, two frame layouts, a progress bar and a message
 * text, all found under a ConstraintLayout root. bind resolves the five ids in field order, stops
 * at the first absent one and throws a NullPointerException with its resource name. Otherwise it
 * casts the root and builds the binding. Callers reach the overlay views through the public fields
 * and the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;

public final class ProgressOverlayBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final ImageButton dismissButton;

   /**
    * overlayContainer and overlayContent come from separate ids of the same type; each is looked
    * up on its own, so both must exist in the layout.
    */
   public final FrameLayout overlayContainer;

   public final FrameLayout overlayContent;

   public final ProgressBar progressBar;

   public final TextView messageView;

   private ProgressOverlayBinding(ConstraintLayout rootView,
       ImageButton dismissButton, FrameLayout overlayContainer,
       FrameLayout overlayContent, ProgressBar progressBar,
       TextView messageView) {
     this.rootView = rootView;
     this.dismissButton = dismissButton;
     this.overlayContainer = overlayContainer;
     this.overlayContent = overlayContent;
     this.progressBar = progressBar;
     this.messageView = messageView;
   }

   /**
    * Example: a layout that has every view except overlay_progress_bar passes the first three
    * checks and fails at the fourth. The message then names overlay_progress_bar, and the message
    * view is never searched.
    */
   public static ProgressOverlayBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.dismiss_button;
       ImageButton dismissButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (dismissButton == null) {
         break missingId;
       }

       id = ViewResourceIds.overlay_container;
       FrameLayout overlayContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (overlayContainer == null) {
         break missingId;
       }

       id = ViewResourceIds.overlay_content;
       FrameLayout overlayContent = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (overlayContent == null) {
         break missingId;
       }

       id = ViewResourceIds.overlay_progress_bar;
       // The cast accepts ProgressBar and its subclasses; any other class with this id throws
       // ClassCastException before the null check runs.
       ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = ViewResourceIds.overlay_message;
       TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (messageView == null) {
         break missingId;
       }

       return new ProgressOverlayBinding((ConstraintLayout) rootView, dismissButton,
           overlayContainer, overlayContent, progressBar, messageView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

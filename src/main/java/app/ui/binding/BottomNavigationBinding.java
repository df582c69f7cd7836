/*
 * Holds typed references to a bottom-navigation-aware root and six of its children: four text
 * views, an inner constraint layout and a button. bind resolves each id under the given root in a
 * fixed order. It exits the labeled block on the first null, so the shared error path can name the
 * missing id. Only when all six resolve is the root cast and the instance built; callers then
 * reach the root through getRoot and the children through the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

public final class BottomNavigationBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The view passed to bind, narrowed to BottomNavigationAwareConstraintLayout; the cast happens
    * only after every child lookup succeeds, so a root of another type fails with
    * ClassCastException rather than the missing-view error.
    */
   private final BottomNavigationAwareConstraintLayout rootView;

   public final TextView headlineView;

   public final TextView messageView;

   public final TextView bodyView;

   public final TextView noteView;

   public final ConstraintLayout messageLayout;

   public final Button actionButton;

   private BottomNavigationBinding(BottomNavigationAwareConstraintLayout rootView,
       TextView headlineView, TextView messageView, TextView bodyView, TextView noteView,
       ConstraintLayout messageLayout, Button actionButton) {
     this.rootView = rootView;
     this.headlineView = headlineView;
     this.messageView = messageView;
     this.bodyView = bodyView;
     this.noteView = noteView;
     this.messageLayout = messageLayout;
     this.actionButton = actionButton;
   }

   /**
    * For example, if note_view and action_button are both absent, the search stops at note_view
    * and the later ids are never looked up.
    */
   public static BottomNavigationBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.headline_view;
       TextView headlineView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (headlineView == null) {
         break missingId;
       }

       id = ViewResourceIds.message_view;
       TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (messageView == null) {
         break missingId;
       }

       id = ViewResourceIds.body_view;
       TextView bodyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (bodyView == null) {
         break missingId;
       }

       id = ViewResourceIds.note_view;
       TextView noteView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (noteView == null) {
         break missingId;
       }

       id = ViewResourceIds.message_layout;
       ConstraintLayout messageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (messageLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.action_button;
       Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (actionButton == null) {
         break missingId;
       }

       return new BottomNavigationBinding((BottomNavigationAwareConstraintLayout) rootView,
           headlineView, messageView, bodyView, noteView, messageLayout, actionButton);
     }
     // getResourceName turns the numeric id into its package:type/entry form, so the message ends
     // in id/headline_view or similar; an id unknown to these resources throws
     // Resources.NotFoundException here instead.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

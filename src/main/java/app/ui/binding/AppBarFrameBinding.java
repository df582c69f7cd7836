/*
 * Binds an inflated layout's root view to typed references for its app bar and content frame. The
 * static bind looks up each child id in turn under the root and stops at the first one that is
 * absent, then reports that id's resource name in a NullPointerException. When both children are
 * found it casts the root to ConstraintLayout and wraps all three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

public final class AppBarFrameBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final PhoenixAppBarLayout appBarLayout;

   public final FrameLayout contentFrame;

   private AppBarFrameBinding(ConstraintLayout rootView,
       PhoenixAppBarLayout appBarLayout, FrameLayout contentFrame) {
     this.rootView = rootView;
     this.appBarLayout = appBarLayout;
     this.contentFrame = contentFrame;
   }

   /**
    * Lookups run in field order, so when both ids are missing the error names app_bar_layout and
    * content_frame is never searched.
    */
   public static AppBarFrameBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.app_bar_layout;
       PhoenixAppBarLayout appBarLayout = (PhoenixAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (appBarLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.content_frame;
       FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentFrame == null) {
         break missingId;
       }

       return new AppBarFrameBinding((ConstraintLayout) rootView, appBarLayout, contentFrame);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds a layout rooted at a ConstraintLayout with an app bar and a content frame under the
 * secondary_ ids. bind resolves the app bar and then the frame below the root, and throws a
 * NullPointerException naming the first missing id. Otherwise it casts the root and stores the
 * three views for getRoot and the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

public final class SecondaryAppBarFrameBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final PhoenixAppBarLayout appBarLayout;

   public final FrameLayout contentFrame;

   private SecondaryAppBarFrameBinding(ConstraintLayout rootView,
       PhoenixAppBarLayout appBarLayout, FrameLayout contentFrame) {
     this.rootView = rootView;
     this.appBarLayout = appBarLayout;
     this.contentFrame = contentFrame;
   }

   public static SecondaryAppBarFrameBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       // These ids differ from the ones the plain app-bar frame binding uses, so a layout built
       // only for that binding fails here at secondary_app_bar_layout.
       id = ViewResourceIds.secondary_app_bar_layout;
       PhoenixAppBarLayout appBarLayout = (PhoenixAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (appBarLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.secondary_content_frame;
       FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentFrame == null) {
         break missingId;
       }

       return new SecondaryAppBarFrameBinding((ConstraintLayout) rootView, appBarLayout,
           contentFrame);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

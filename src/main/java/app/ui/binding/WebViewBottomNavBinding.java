/*
 * Binds a screen rooted at a BottomNavigationAwareConstraintLayout that contains an app bar, a
 * content frame and a WebView. bind looks up the three ids under the root in that order and throws
 * a NullPointerException with the first missing id's resource name. Otherwise it casts the root
 * and builds the binding; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

public final class WebViewBottomNavBinding implements androidx.viewbinding.ViewBinding {
   private final BottomNavigationAwareConstraintLayout rootView;

   public final PhoenixAppBarLayout appBarLayout;

   public final FrameLayout contentFrame;

   /**
    * Only the reference is held; nothing in this binding configures the WebView.
    */
   public final WebView webView;

   private WebViewBottomNavBinding(BottomNavigationAwareConstraintLayout rootView,
       PhoenixAppBarLayout appBarLayout, FrameLayout contentFrame,
       WebView webView) {
     this.rootView = rootView;
     this.appBarLayout = appBarLayout;
     this.contentFrame = contentFrame;
     this.webView = webView;
   }

   public static WebViewBottomNavBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.web_app_bar_layout;
       PhoenixAppBarLayout appBarLayout = (PhoenixAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (appBarLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.web_content_frame;
       FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentFrame == null) {
         break missingId;
       }

       // Looked up last, so a layout missing both web_content_frame and web_view reports
       // web_content_frame.
       id = ViewResourceIds.web_view;
       WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (webView == null) {
         break missingId;
       }

       // The root cast comes after all three lookups, so a root of another class throws
       // ClassCastException only once every child has been found.
       return new WebViewBottomNavBinding((BottomNavigationAwareConstraintLayout) rootView,
           appBarLayout, contentFrame, webView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

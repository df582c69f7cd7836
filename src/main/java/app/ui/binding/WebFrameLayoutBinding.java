/*
 * Binds an already inflated BottomNavigationAwareConstraintLayout to a WebView and a FrameLayout,
 * both required. bind checks the WebView first, then the frame container, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

public final class WebFrameLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final BottomNavigationAwareConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final WebView webView;

    private WebFrameLayoutBinding(BottomNavigationAwareConstraintLayout rootView, WebView webView,
            FrameLayout frameContainer) {
        this.rootView = rootView;
        this.webView = webView;
        this.frameContainer = frameContainer;
    }

    public static WebFrameLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The webView field is found under the id frameWebView, so the id name and the field
            // name differ.
            id = ViewResourceIds.frameWebView;
            WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = ViewResourceIds.frameContainer;
            FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root of the wrong type throws
            // ClassCastException only when both children exist.
            return new WebFrameLayoutBinding((BottomNavigationAwareConstraintLayout) rootView,
                    webView, frameContainer);
        }
        // If the WebView is missing, id still holds ViewResourceIds.frameWebView and the frame
        // container is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds an already inflated BottomNavigationAwareConstraintLayout to an app bar, a WebView, a
 * RelativeLayout container and a Lottie loading animation, all required. There is no inflate
 * method. bind looks them up in that order and, at the first null, breaks to a shared throw naming
 * that view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

public final class WebViewLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final BottomNavigationAwareConstraintLayout rootView;

    public final PhoenixAppBarLayout appBar;

    public final WebView webView;

    public final LottieAnimationView loadingAnimation;

    public final RelativeLayout webContainer;

    /**
     * The parameter order matches the lookup order in bind, not the field order above.
     */
    private WebViewLayoutBinding(BottomNavigationAwareConstraintLayout rootView,
            PhoenixAppBarLayout appBar, WebView webView, RelativeLayout webContainer,
            LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.webView = webView;
        this.webContainer = webContainer;
        this.loadingAnimation = loadingAnimation;
    }

    public static WebViewLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResourceIds.appBar;
            PhoenixAppBarLayout appBar = (PhoenixAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewResourceIds.webView;
            WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Every lookup starts from rootView, so webContainer and webView are found wherever
            // they sit in the tree; the code does not require one to be inside the other.
            id = ViewResourceIds.webContainer;
            RelativeLayout webContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            id = ViewResourceIds.loadingAnimation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            return new WebViewLayoutBinding((BottomNavigationAwareConstraintLayout) rootView,
                    appBar, webView, webContainer, loadingAnimation);
        }
        // For example, if appBar and webView are found but webContainer is missing, id is
        // ViewResourceIds.webContainer, loadingAnimation is never looked up, and the message names
        // webContainer's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

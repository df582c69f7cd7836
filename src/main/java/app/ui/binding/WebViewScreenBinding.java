/*
 * Binds a screen under a BottomNavigationAwareConstraintLayout root with an app bar, a content
 * ConstraintLayout, a WebView and a WebViewLoader. bind looks each one up by id in that order and
 * builds the binding once all four exist. The first one missing stops binding with a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;
import com.dalmefen.phoenix.ui.WebViewLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewScreenBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Platform WebView; the binding only holds the reference and does no setup on it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final WebViewLoader webViewLoader;

  private WebViewScreenBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull PhoenixAppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
      @NonNull WebView webView, @NonNull WebViewLoader webViewLoader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.webViewLoader = webViewLoader;
  }

  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewResourceIds.webViewScreenAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.webViewScreenContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.webViewScreenWebView;
      // A view with this id that is not a WebView makes this assignment throw ClassCastException,
      // because the generic lookup is checked where its result is stored.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewResourceIds.webViewScreenLoader;
      WebViewLoader webViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoader == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeeded.
      return new WebViewScreenBinding((BottomNavigationAwareConstraintLayout) rootView, appBar,
          contentLayout, webView, webViewLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root given to bind, typed so that no cast is needed.
   */
  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

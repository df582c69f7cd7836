/*
 * Binds a BottomNavigationAwareConstraintLayout root that must contain an app bar, a FrameLayout
 * and a WebView. bind looks them up in that order and throws naming the first absent ID. Otherwise
 * it returns a binding whose getRoot gives back the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

public final class WebViewBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final PhoenixAppBarLayout appBarLayout;

	@NonNull
	public final FrameLayout frameContainer;

	@NonNull
	public final WebView webView;

	private WebViewBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull PhoenixAppBarLayout appBarLayout, @NonNull
	FrameLayout frameContainer, @NonNull WebView webView) {
		this.rootView = rootView;
		this.appBarLayout = appBarLayout;
		this.frameContainer = frameContainer;
		this.webView = webView;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static WebViewBinding bind(@NonNull View rootView) {
		int id;
		// If the frame container is missing, the WebView is never searched. The order app bar,
		// frame, WebView therefore decides which ID the error reports.
		missingId: {
			id = ViewResourceIds.webAppBar;
			PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (appBarLayout == null) break missingId;

			id = ViewResourceIds.webFrameContainer;
			FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
			if (frameContainer == null) break missingId;

			id = ViewResourceIds.webView;
			// A view with the webView ID that is not a WebView causes ClassCastException at this
			// assignment, not the missing-view exception below.
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) break missingId;

			return new WebViewBinding((BottomNavigationAwareConstraintLayout) rootView, appBarLayout, frameContainer, webView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds a BottomNavigationAwareConstraintLayout root holding a WebView, a PhoenixAppBarLayout, a
 * ProgressBar and two FrameLayouts, one for a frame and one for a footer. bind searches for them
 * in that order and returns the binding only when all five exist. Otherwise it throws with the
 * name of the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

public final class WebProgressBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final PhoenixAppBarLayout appBarLayout;

	@NonNull
	public final FrameLayout footerContainer;

	@NonNull
	public final FrameLayout frameContainer;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final WebView webView;

	/**
	 * frameContainer and footerContainer are both FrameLayout and sit next to each other here. The
	 * argument order in bind alone decides which of progressWebFrame and progressWebFooter each
	 * field holds.
	 */
	private WebProgressBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull WebView webView, @NonNull PhoenixAppBarLayout appBarLayout,
	@NonNull ProgressBar progressBar, @NonNull FrameLayout frameContainer, @NonNull FrameLayout footerContainer) {
		this.rootView = rootView;
		this.webView = webView;
		this.appBarLayout = appBarLayout;
		this.progressBar = progressBar;
		this.frameContainer = frameContainer;
		this.footerContainer = footerContainer;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static WebProgressBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.progressWebView;
			// The WebView is searched first. If it is missing, no other view is looked up and the
			// message names progressWebView, whatever else is absent.
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) break missingId;

			id = ViewResourceIds.progressWebAppBar;
			PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (appBarLayout == null) break missingId;

			id = ViewResourceIds.progressWebProgressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) break missingId;

			id = ViewResourceIds.progressWebFrame;
			FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
			if (frameContainer == null) break missingId;

			id = ViewResourceIds.progressWebFooter;
			FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
			if (footerContainer == null) break missingId;

			// This cast runs only after all five lookups succeed, and it throws ClassCastException
			// for a root of any other class.
			return new WebProgressBinding((BottomNavigationAwareConstraintLayout) rootView, webView, appBarLayout, progressBar, frameContainer, footerContainer);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

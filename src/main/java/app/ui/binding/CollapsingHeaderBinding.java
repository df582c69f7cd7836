/*
 * Binds a header layout rooted in a CoordinatorLayout: an AppBarLayout, a CollapsingToolbarLayout,
 * a back ImageButton, title and subtitle TextViews, and a NestedScrollView. bind looks up the six
 * children in a fixed order and fails on the first one it cannot find. Otherwise it builds an
 * instance whose public final fields keep those references for as long as the binding lives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources2.ViewResourceIds;

public final class CollapsingHeaderBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final AppBarLayout appBarLayout;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final CollapsingToolbarLayout collapsingToolbar;

	@NonNull
	public final NestedScrollView nestedScrollView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView titleView;

	/**
	 * Parameters come in lookup order, not in field order. titleView and subtitleView have the
	 * same type, so swapping them in the call inside bind would still compile and would wire each
	 * field to the other view.
	 */
	private CollapsingHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton, @NonNull NestedScrollView nestedScrollView,
	@NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull CollapsingToolbarLayout collapsingToolbar) {
		this.rootView = rootView;
		this.appBarLayout = appBarLayout;
		this.backButton = backButton;
		this.nestedScrollView = nestedScrollView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.collapsingToolbar = collapsingToolbar;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static CollapsingHeaderBinding bind(@NonNull View rootView) {
		int id;
		// The lookups run app bar, back button, scroll view, title, subtitle, collapsing toolbar.
		// id is overwritten before each one, so after a break it holds only the first missing ID,
		// even when later views are also missing.
		missingId: {
			id = ViewResourceIds.headerAppBar;
			AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (appBarLayout == null) break missingId;

			id = ViewResourceIds.headerBackButton;
			ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) break missingId;

			id = ViewResourceIds.headerScrollView;
			NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
			if (nestedScrollView == null) break missingId;

			id = ViewResourceIds.headerTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.headerSubtitle;
			TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) break missingId;

			id = ViewResourceIds.headerCollapsingToolbar;
			CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
			if (collapsingToolbar == null) break missingId;

			return new CollapsingHeaderBinding((CoordinatorLayout) rootView, appBarLayout, backButton, nestedScrollView, titleView, subtitleView, collapsingToolbar);
		}

		// getResourceName turns the numeric ID into its full package:type/entry name, which is
		// then used in the exception message.
		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Gives typed access to a layout whose root is a BottomNavigationAwareConstraintLayout holding an
 * app bar and a ViewPager. The constructor is private, so calling bind with an inflated root is
 * the only way to get an instance.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

public final class AppBarPagerBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final PhoenixAppBarLayout appBarLayout;

	@NonNull
	public final ViewPager viewPager;

	private AppBarPagerBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull PhoenixAppBarLayout appBarLayout, @NonNull
	ViewPager viewPager) {
		this.rootView = rootView;
		this.appBarLayout = appBarLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static AppBarPagerBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup first stores its ID in id, so when a null result breaks out of this block,
		// id still names the view that was not found. The app bar is searched first, so if both
		// views are absent the error names pagerAppBar.
		missingId: {
			id = ViewResourceIds.pagerAppBar;
			PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (appBarLayout == null) break missingId;

			id = ViewResourceIds.viewPager;
			ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) break missingId;

			// If the root passed in is not a BottomNavigationAwareConstraintLayout, this cast
			// throws ClassCastException even though both children were found.
			return new AppBarPagerBinding((BottomNavigationAwareConstraintLayout) rootView, appBarLayout, viewPager);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

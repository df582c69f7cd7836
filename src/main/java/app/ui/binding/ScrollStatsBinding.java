/*
 * Binds a ScrollView-rooted layout holding a LottieAnimationView and four TextViews named title,
 * subtitle, detail and footer. bind finds each child under the root in that order and passes them
 * straight to the private constructor. No instance exists unless all five were found and the root
 * was a ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.ViewResourceIds;

public final class ScrollStatsBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final TextView detailView;

	@NonNull
	public final TextView footerView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView titleView;

	/**
	 * With four TextView parameters in a row, the compiler cannot catch a swap. The order here
	 * must match the order in which bind passes titleView, subtitleView, detailView and
	 * footerView.
	 */
	private ScrollStatsBinding(@NonNull ScrollView rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleView,
	@NonNull TextView subtitleView, @NonNull TextView detailView, @NonNull TextView footerView) {
		this.rootView = rootView;
		this.animationView = animationView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
		this.footerView = footerView;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		// Returns the ScrollView given to bind, narrowed from View by the cast there. This meets
		// the ViewBinding contract with a more specific return type.
		return this.rootView;
	}

	@NonNull
	public static ScrollStatsBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.statsAnimation;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) break missingId;

			id = ViewResourceIds.statsTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.statsSubtitle;
			TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) break missingId;

			id = ViewResourceIds.statsDetail;
			TextView detailView = ViewBindings.findChildViewById(rootView, id);
			if (detailView == null) break missingId;

			id = ViewResourceIds.statsFooter;
			TextView footerView = ViewBindings.findChildViewById(rootView, id);
			if (footerView == null) break missingId;

			return new ScrollStatsBinding((ScrollView) rootView, animationView, titleView, subtitleView, detailView, footerView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

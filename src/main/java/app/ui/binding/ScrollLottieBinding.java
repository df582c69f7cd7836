/*
 * Binds a BottomNavigationAwareConstraintLayout root that contains a ScrollView, a title, an
 * animation, an action Button and a footer. bind checks the five children in the order title,
 * animation, scroll view, action, footer. It builds the binding only when every one is found, and
 * otherwise throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

public final class ScrollLottieBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final TextView footerView;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TextView titleView;

	/**
	 * The parameter order follows the lookups rather than the field declarations. titleView and
	 * footerView are both TextView, so only the argument order in bind keeps each one bound to its
	 * own ID.
	 */
	private ScrollLottieBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull TextView titleView, @NonNull LottieAnimationView animationView,
	@NonNull ScrollView scrollView, @NonNull Button actionButton, @NonNull TextView footerView) {
		this.rootView = rootView;
		this.titleView = titleView;
		this.animationView = animationView;
		this.scrollView = scrollView;
		this.actionButton = actionButton;
		this.footerView = footerView;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ScrollLottieBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.scrollLottieTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.scrollLottieAnimation;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) break missingId;

			id = ViewResourceIds.scrollLottieScroll;
			// Here the ScrollView is a child, not the root, so it is searched like any other view.
			// Only the views below rootView are searched, so the root itself never matches an ID.
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) break missingId;

			id = ViewResourceIds.scrollLottieAction;
			Button actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) break missingId;

			id = ViewResourceIds.scrollLottieFooter;
			TextView footerView = ViewBindings.findChildViewById(rootView, id);
			if (footerView == null) break missingId;

			return new ScrollLottieBinding((BottomNavigationAwareConstraintLayout) rootView, titleView, animationView, scrollView, actionButton, footerView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

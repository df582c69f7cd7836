/*
 * Binds a ScrollView-rooted layout with an animation and four TextViews for title, body, footer
 * and price. bind fills them in that order through child lookups under the root. It either returns
 * a binding that holds all five plus the root, or throws with the resource name of the first
 * missing ID.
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

public final class ScrollLottieTextBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final TextView bodyView;

	@NonNull
	public final TextView footerView;

	@NonNull
	public final TextView priceView;

	@NonNull
	public final TextView titleView;

	/**
	 * Four TextView parameters follow the animation. bind passes them in lookup order (title,
	 * body, footer, price), and any reordering of same-typed arguments would still compile.
	 */
	private ScrollLottieTextBinding(@NonNull ScrollView rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleView, @NonNull TextView bodyView,
	@NonNull TextView footerView, @NonNull TextView priceView) {
		this.rootView = rootView;
		this.animationView = animationView;
		this.titleView = titleView;
		this.bodyView = bodyView;
		this.footerView = footerView;
		this.priceView = priceView;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ScrollLottieTextBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.lottieTextAnimation;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) break missingId;

			id = ViewResourceIds.lottieTextTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.lottieTextBody;
			TextView bodyView = ViewBindings.findChildViewById(rootView, id);
			if (bodyView == null) break missingId;

			id = ViewResourceIds.lottieTextFooter;
			TextView footerView = ViewBindings.findChildViewById(rootView, id);
			if (footerView == null) break missingId;

			id = ViewResourceIds.lottieTextPrice;
			TextView priceView = ViewBindings.findChildViewById(rootView, id);
			if (priceView == null) break missingId;

			return new ScrollLottieTextBinding((ScrollView) rootView, animationView, titleView, bodyView, footerView, priceView);
		}

		// This line is reached only through a break, so id is the last value assigned before the
		// failed lookup. For a layout without lottieTextBody, that is lottieTextBody, and the
		// title view already found is discarded.
		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

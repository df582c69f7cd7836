/*
 * Binds a layout rooted in a BottomNavigationAwareConstraintLayout that holds a
 * LottieAnimationView, a LinearLayoutCompat and three TextViews. bind resolves the five children
 * one at a time and stops at the first it cannot find, throwing with that view's resource name.
 * Only when all five are present does it call the private constructor with the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

public final class LottieLinearBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final LinearLayoutCompat linearContainer;

	@NonNull
	public final TextView firstTextView;

	@NonNull
	public final TextView secondTextView;

	@NonNull
	public final TextView thirdTextView;

	/**
	 * Three TextView parameters appear in this signature. The argument order in bind is the only
	 * thing that ties linearFirstText, linearSecondText and linearThirdText to the matching
	 * fields, and reordering either side alone still compiles.
	 */
	private LottieLinearBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
	@NonNull LottieAnimationView animationView, @NonNull TextView thirdTextView, @NonNull LinearLayoutCompat linearContainer) {
		this.rootView = rootView;
		this.firstTextView = firstTextView;
		this.secondTextView = secondTextView;
		this.animationView = animationView;
		this.thirdTextView = thirdTextView;
		this.linearContainer = linearContainer;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static LottieLinearBinding bind(@NonNull View rootView) {
		int id;
		// The search order is first text, second text, animation, third text, container. A layout
		// that lacks both the animation and the container reports only the animation.
		missingId: {
			id = ViewResourceIds.linearFirstText;
			TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
			if (firstTextView == null) break missingId;

			id = ViewResourceIds.linearSecondText;
			TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
			if (secondTextView == null) break missingId;

			id = ViewResourceIds.linearAnimation;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) break missingId;

			id = ViewResourceIds.linearThirdText;
			TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
			if (thirdTextView == null) break missingId;

			id = ViewResourceIds.linearContainer;
			LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
			if (linearContainer == null) break missingId;

			// A root of any other class fails here with ClassCastException, and only after all
			// five lookups have succeeded.
			return new LottieLinearBinding((BottomNavigationAwareConstraintLayout) rootView, firstTextView, secondTextView, animationView, thirdTextView, linearContainer);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds a BottomNavigationAwareConstraintLayout root that holds an animation, a ProgressButton, a
 * title TextView and a LinearLayoutCompat button container. bind searches the root for each ID in
 * order. It either builds the binding from all four views or throws NullPointerException naming
 * the first ID it could not find.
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
import com.dalmefen.phoenix.ui.ProgressButton;

import app.resources2.ViewResourceIds;

public final class LottieProgressBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final LinearLayoutCompat buttonContainer;

	@NonNull
	public final ProgressButton progressButton;

	@NonNull
	public final TextView titleView;

	private LottieProgressBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ProgressButton progressButton, @NonNull TextView titleView, @NonNull LinearLayoutCompat buttonContainer) {
		this.rootView = rootView;
		this.animationView = animationView;
		this.progressButton = progressButton;
		this.titleView = titleView;
		this.buttonContainer = buttonContainer;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static LottieProgressBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned just before every lookup, so whenever control leaves this block by
		// break, id equals the ID that failed. For example, a layout that lacks only progressTitle
		// passes the first two checks, breaks with id set to progressTitle, and the message names
		// that entry.
		missingId: {
			id = ViewResourceIds.progressAnimation;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) break missingId;

			id = ViewResourceIds.progressButton;
			ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
			if (progressButton == null) break missingId;

			id = ViewResourceIds.progressTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.progressButtonContainer;
			LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
			if (buttonContainer == null) break missingId;

			return new LottieProgressBinding((BottomNavigationAwareConstraintLayout) rootView, animationView, progressButton, titleView, buttonContainer);
		}

		String missingId = rootView.getResources().getResourceName(id);

		// Callers that want to handle a layout without a required view must catch
		// NullPointerException. It is thrown after the failed lookup, before any binding object
		// exists.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

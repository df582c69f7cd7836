/*
 * Binds a layout whose root is a ScrollView holding a title TextView, an action Button, a
 * LottieAnimationView and a footer TextView. bind fetches the four children below that root in
 * order. It returns them together with the cast root, or throws NullPointerException carrying the
 * name of the first ID it did not find.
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

import app.resources2.ViewResourceIds;

public final class ScrollButtonBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final TextView footerView;

	@NonNull
	public final TextView titleView;

	private ScrollButtonBinding(@NonNull ScrollView rootView, @NonNull TextView titleView, @NonNull Button actionButton, @NonNull LottieAnimationView animationView,
	@NonNull TextView footerView) {
		this.rootView = rootView;
		this.titleView = titleView;
		this.actionButton = actionButton;
		this.animationView = animationView;
		this.footerView = footerView;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ScrollButtonBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.buttonScreenTitle;
			// If a view with this ID exists but is of another class, the implicit cast at this
			// assignment throws ClassCastException. Only a view that is truly absent reaches the
			// break and the message naming its ID.
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.buttonScreenAction;
			Button actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) break missingId;

			id = ViewResourceIds.buttonScreenAnimation;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) break missingId;

			id = ViewResourceIds.buttonScreenFooter;
			TextView footerView = ViewBindings.findChildViewById(rootView, id);
			if (footerView == null) break missingId;

			// titleView and footerView are both TextView, so their positions in this argument list
			// alone decide which ID each field holds.
			return new ScrollButtonBinding((ScrollView) rootView, titleView, actionButton, animationView, footerView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

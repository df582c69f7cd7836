/*
 * Binds a ConstraintLayout root that must contain a FrameLayout with the ID frameContainer. bind
 * returns the pair or throws an exception that names the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

public final class FrameBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout frameContainer;

	private FrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer) {
		this.rootView = rootView;
		this.frameContainer = frameContainer;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static FrameBinding bind(@NonNull View rootView) {
		int id;
		// With only one required child, this block ends in one of two ways: it returns the
		// binding, or it breaks because the frame is absent. After a break, id still holds
		// frameContainer for the message.
		missingId: {
			id = ViewResourceIds.frameContainer;
			FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
			if (frameContainer == null) break missingId;

			return new FrameBinding((ConstraintLayout) rootView, frameContainer);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Wraps a ConstraintLayout root that must contain a RecyclerView with the ID
 * containerRecyclerView. bind finds the RecyclerView, casts the root and returns both, or throws
 * when the child is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

public final class RecyclerContainerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	private RecyclerContainerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static RecyclerContainerBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// ViewBindings searches only the views below rootView, so the root itself carrying
			// this ID would not satisfy the lookup. If the matching view is not a RecyclerView,
			// the assignment throws ClassCastException instead of breaking.
			id = ViewResourceIds.containerRecyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) break missingId;

			return new RecyclerContainerBinding((ConstraintLayout) rootView, recyclerView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

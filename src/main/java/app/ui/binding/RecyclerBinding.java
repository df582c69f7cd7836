/*
 * Binds a ConstraintLayout root to its one required RecyclerView child, found by the ID
 * recyclerList. bind returns the binding or throws NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

public final class RecyclerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * This field is public and final, so callers use it directly and it keeps the instance found
	 * at bind time.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static RecyclerBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.recyclerList;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) break missingId;

			// The root is cast without a check. Passing a view that is not a ConstraintLayout
			// throws ClassCastException here, even though the RecyclerView was found.
			return new RecyclerBinding((ConstraintLayout) rootView, recyclerView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds a search form rooted in a BottomNavigationAwareConstraintLayout: a close ImageButton,
 * title, error and helper TextViews, a ProgressButton, a TextInputLayout and a TextInputEditText.
 * bind resolves the seven IDs in a fixed order under the root and throws at the first one missing.
 * The resulting fields are final, so a caller that inflates a new view must call bind again to get
 * references into it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.ProgressButton;

import app.resources2.ViewResourceIds;

public final class SearchFormBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final TextView errorView;

	@NonNull
	public final TextView helperView;

	@NonNull
	public final TextInputEditText inputField;

	@NonNull
	public final TextInputLayout inputLayout;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final ProgressButton submitButton;

	/**
	 * Arguments arrive in lookup order. titleView, errorView and helperView are all TextView, so
	 * the positions of searchTitle, searchError and searchHelper in bind's constructor call are
	 * all that keep them apart.
	 */
	private SearchFormBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView titleView, @NonNull
	ProgressButton submitButton, @NonNull TextInputEditText inputField, @NonNull TextView errorView, @NonNull TextInputLayout inputLayout, @NonNull TextView helperView) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.titleView = titleView;
		this.submitButton = submitButton;
		this.inputField = inputField;
		this.errorView = errorView;
		this.inputLayout = inputLayout;
		this.helperView = helperView;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static SearchFormBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewResourceIds.searchCloseButton;
			ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) break missingId;

			id = ViewResourceIds.searchTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.searchSubmitButton;
			ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) break missingId;

			id = ViewResourceIds.searchInputField;
			// The input field is looked up before the input layout and separately from it. Each
			// must carry its own ID somewhere below the root, and finding one says nothing about
			// the other.
			TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
			if (inputField == null) break missingId;

			id = ViewResourceIds.searchError;
			TextView errorView = ViewBindings.findChildViewById(rootView, id);
			if (errorView == null) break missingId;

			id = ViewResourceIds.searchInputLayout;
			TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
			if (inputLayout == null) break missingId;

			id = ViewResourceIds.searchHelper;
			TextView helperView = ViewBindings.findChildViewById(rootView, id);
			if (helperView == null) break missingId;

			return new SearchFormBinding((BottomNavigationAwareConstraintLayout) rootView, closeButton, titleView, submitButton, inputField, errorView, inputLayout, helperView);
		}

		// For example, a layout without searchHelper passes six lookups and breaks with id set to
		// searchHelper. The exception message then ends with that entry's full resource name.
		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

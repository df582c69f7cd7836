/*
 * Binds a BottomNavigationAwareConstraintLayout root with seven required children: a
 * PhoenixAppBarLayout, a PhoenixRadioGroup, a submit Button, title and footer TextViews, a
 * ProgressBar and a ScrollView. bind resolves them in sequence under the root and passes them to
 * the private constructor. If one is absent, it throws with that view's resource name instead.
 * Callers then reach each view through its public final field and reach the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;
import com.dalmefen.phoenix.ui.PhoenixRadioGroup;

import app.resources2.ViewResourceIds;

public final class RadioGroupBinding implements ViewBinding {
	@NonNull
	private final BottomNavigationAwareConstraintLayout rootView;

	@NonNull
	public final PhoenixAppBarLayout appBarLayout;

	@NonNull
	public final TextView footerView;

	@NonNull
	public final PhoenixRadioGroup radioGroup;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final Button submitButton;

	@NonNull
	public final TextView titleView;

	/**
	 * The parameter order (app bar, radio group, button, title, progress bar, scroll view, footer)
	 * differs from the field order. titleView and footerView are both TextView, so swapping those
	 * arguments in bind would compile and bind the title view to the footer field.
	 */
	private RadioGroupBinding(@NonNull BottomNavigationAwareConstraintLayout rootView, @NonNull PhoenixAppBarLayout appBarLayout, @NonNull PhoenixRadioGroup radioGroup,
	@NonNull Button submitButton, @NonNull TextView titleView, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView, @NonNull TextView footerView) {
		this.rootView = rootView;
		this.appBarLayout = appBarLayout;
		this.radioGroup = radioGroup;
		this.submitButton = submitButton;
		this.titleView = titleView;
		this.progressBar = progressBar;
		this.scrollView = scrollView;
		this.footerView = footerView;
	}

	@Override
	@NonNull
	public BottomNavigationAwareConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static RadioGroupBinding bind(@NonNull View rootView) {
		int id;
		// All seven lookups share one exit: any null result breaks here with id unchanged since
		// the failed search. For example, a missing radioProgressBar is reported even when
		// radioScrollView and radioFooter are missing too, because those two are never searched.
		missingId: {
			id = ViewResourceIds.radioAppBar;
			PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (appBarLayout == null) break missingId;

			id = ViewResourceIds.radioGroup;
			PhoenixRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
			if (radioGroup == null) break missingId;

			id = ViewResourceIds.radioSubmitButton;
			Button submitButton = ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) break missingId;

			id = ViewResourceIds.radioTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;

			id = ViewResourceIds.radioProgressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) break missingId;

			id = ViewResourceIds.radioScrollView;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) break missingId;

			id = ViewResourceIds.radioFooter;
			TextView footerView = ViewBindings.findChildViewById(rootView, id);
			if (footerView == null) break missingId;

			return new RadioGroupBinding((BottomNavigationAwareConstraintLayout) rootView, appBarLayout, radioGroup, submitButton, titleView, progressBar, scrollView, footerView);
		}

		String missingId = rootView.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

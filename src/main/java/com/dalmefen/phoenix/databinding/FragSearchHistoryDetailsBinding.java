/*
 * Gives typed access to the search-history details screen: a toolbar, three text views, seven
 * LabelItemView rows and a dispute button under a LinearLayout root. inflate builds the view tree
 * and hands it to bind, which looks up each required child in a fixed order and stops at the first
 * one absent. Callers get either a binding with every field set or a NullPointerException naming
 * the missing view's resource.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/frag_search_history_details.xml.
 */
public final class FragSearchHistoryDetailsBinding implements ViewBinding {
    /**
     * Holds the same object as searchHistoryScrollview, since both are set from the root passed to
     * bind.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Not found by ID: bind casts the root itself to LinearLayout, so this field and getRoot()
     * return the same view.
     */
    @NonNull
    public final android.widget.LinearLayout searchHistoryScrollview;

    /**
     * A Toolbar from AppCompat, looked up first, so a layout without it fails before any text or
     * item view is searched.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar appBar;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.TextView thirdText;

    /**
     * The seven LabelItemView fields are filled in order from firstItem to seventhItem, and a
     * missing one is reported by its own ID, for example R.id.fourthItem.
     */
    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView firstItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView secondItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView thirdItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView fourthItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView fifthItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView sixthItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView seventhItem;

    /**
     * Found under R.id.raise_dispute, the one ID here in snake case, so its name differs from this
     * field's.
     */
    @NonNull
    public final android.widget.Button raiseDispute;

    private FragSearchHistoryDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout searchHistoryScrollview, @NonNull androidx.appcompat.widget.Toolbar appBar, @NonNull android.widget.TextView firstText, @NonNull android.widget.TextView secondText, @NonNull android.widget.TextView thirdText, @NonNull com.dalmefen.phoenix.ui.LabelItemView firstItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView secondItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView thirdItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fourthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fifthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView sixthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView seventhItem, @NonNull android.widget.Button raiseDispute) {
        this.rootView = rootView;
        this.searchHistoryScrollview = searchHistoryScrollview;
        this.appBar = appBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.raiseDispute = raiseDispute;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the inflater has no LayoutParams to build, so the root's layout_ attributes
     * are not applied until the view is added somewhere.
     */
    @NonNull
    public static FragSearchHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSearchHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only, and attaching is left to addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_search_history_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSearchHistoryDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on a break it names the view that failed. For
        // example, if appBar and firstText resolve but secondText does not, the message carries
        // the resource name of R.id.secondText and the nine later views are never searched.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than with the missing-view message.
            android.widget.LinearLayout searchHistoryScrollview = (android.widget.LinearLayout) rootView;
            id = R.id.appBar;
            androidx.appcompat.widget.Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            android.widget.TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.firstItem;
            com.dalmefen.phoenix.ui.LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }

            id = R.id.secondItem;
            com.dalmefen.phoenix.ui.LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }

            id = R.id.thirdItem;
            com.dalmefen.phoenix.ui.LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }

            id = R.id.fourthItem;
            com.dalmefen.phoenix.ui.LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }

            id = R.id.fifthItem;
            com.dalmefen.phoenix.ui.LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }

            id = R.id.sixthItem;
            com.dalmefen.phoenix.ui.LabelItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthItem == null) {
                break missingId;
            }

            id = R.id.seventhItem;
            com.dalmefen.phoenix.ui.LabelItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
            if (seventhItem == null) {
                break missingId;
            }

            id = R.id.raise_dispute;
            android.widget.Button raiseDispute = ViewBindings.findChildViewById(rootView, id);
            if (raiseDispute == null) {
                break missingId;
            }

            // The root is cast again here and is the same object already stored as
            // searchHistoryScrollview.
            return new FragSearchHistoryDetailsBinding((android.widget.LinearLayout) rootView, searchHistoryScrollview, appBar, firstText, secondText, thirdText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, raiseDispute);
        }
        // The label missingId and this String share a name without clashing, because Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

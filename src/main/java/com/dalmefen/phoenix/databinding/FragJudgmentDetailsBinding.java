/*
 * Binds the judgment details layout: a LinearLayout root, a title TextView, and seven
 * LabelItemView rows with ordinal names. inflate produces the tree, and bind resolves the title
 * and then the rows from first to seventh, throwing a NullPointerException that names the first id
 * not found. The root is held twice, as rootView and as judgmentDetailsScrollview, so both fields
 * point at the same LinearLayout.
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
 * View binding of layout/layout_judgment_details.xml.
 */
public final class FragJudgmentDetailsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Set from the root in bind, not found by id.
     */
    @NonNull
    public final android.widget.LinearLayout judgmentDetailsScrollview;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The seven rows are separate fields, looked up in ordinal order; callers reach each row
     * through its own field, as there is no list or index over them.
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

    private FragJudgmentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout judgmentDetailsScrollview, @NonNull android.widget.TextView titleText, @NonNull com.dalmefen.phoenix.ui.LabelItemView firstItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView secondItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView thirdItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fourthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fifthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView sixthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView seventhItem) {
        this.rootView = rootView;
        this.judgmentDetailsScrollview = judgmentDetailsScrollview;
        this.titleText = titleText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragJudgmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragJudgmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates layout_judgment_details detached. The root is added to parent afterwards only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_judgment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragJudgmentDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any missing-id check.
            android.widget.LinearLayout judgmentDetailsScrollview = (android.widget.LinearLayout) rootView;
            // From here on, each step sets id before its lookup, so a break leaves id on the view
            // not found. For example, if fourthItem is absent, titleText through thirdItem were
            // found and the message names fourthItem's id.
            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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

            // The root is cast again and passed as both rootView and judgmentDetailsScrollview.
            return new FragJudgmentDetailsBinding((android.widget.LinearLayout) rootView, judgmentDetailsScrollview, titleText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem);
        }
        // Only reached through a break; a complete pass returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * View binding of layout/frag_melrodor_warning_details.xml.
 */
public final class FragMelrodorWarningDetailsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout melrodorWarningDetailsContainer;

    @NonNull
    public final android.widget.TextView headerText;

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
    public final com.dalmefen.phoenix.ui.LabelItemView lastItem;

    @NonNull
    public final android.widget.LinearLayout melrodorWarningDetailsSubjectContainer;

    @NonNull
    public final android.widget.TextView footerText;

    private FragMelrodorWarningDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout melrodorWarningDetailsContainer, @NonNull android.widget.TextView headerText, @NonNull com.dalmefen.phoenix.ui.LabelItemView firstItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView secondItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView thirdItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fourthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fifthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView sixthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView lastItem, @NonNull android.widget.LinearLayout melrodorWarningDetailsSubjectContainer, @NonNull android.widget.TextView footerText) {
        this.rootView = rootView;
        this.melrodorWarningDetailsContainer = melrodorWarningDetailsContainer;
        this.headerText = headerText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.lastItem = lastItem;
        this.melrodorWarningDetailsSubjectContainer = melrodorWarningDetailsSubjectContainer;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMelrodorWarningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMelrodorWarningDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_melrodor_warning_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMelrodorWarningDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            android.widget.LinearLayout melrodorWarningDetailsContainer = (android.widget.LinearLayout) rootView;
            id = R.id.headerText;
            android.widget.TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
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

            id = R.id.lastItem;
            com.dalmefen.phoenix.ui.LabelItemView lastItem = ViewBindings.findChildViewById(rootView, id);
            if (lastItem == null) {
                break missingId;
            }

            id = R.id.melrodorWarningDetailsSubjectContainer;
            android.widget.LinearLayout melrodorWarningDetailsSubjectContainer = ViewBindings.findChildViewById(rootView, id);
            if (melrodorWarningDetailsSubjectContainer == null) {
                break missingId;
            }

            id = R.id.footerText;
            android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new FragMelrodorWarningDetailsBinding((android.widget.LinearLayout) rootView, melrodorWarningDetailsContainer, headerText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, lastItem, melrodorWarningDetailsSubjectContainer, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

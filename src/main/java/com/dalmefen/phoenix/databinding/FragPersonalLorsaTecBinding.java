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
 * View binding of layout/frag_personal_address_link_detail.xml.
 */
public final class FragPersonalLorsaTecBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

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
    public final android.widget.Button raiseDisputeButton;

    private FragPersonalLorsaTecBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalmefen.phoenix.ui.LabelItemView firstItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView secondItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView thirdItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fourthItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView fifthItem, @NonNull android.widget.Button raiseDisputeButton) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.raiseDisputeButton = raiseDisputeButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPersonalLorsaTecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPersonalLorsaTecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_personal_address_link_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPersonalLorsaTecBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            id = R.id.raiseDisputeButton;
            android.widget.Button raiseDisputeButton = ViewBindings.findChildViewById(rootView, id);
            if (raiseDisputeButton == null) {
                break missingId;
            }

            return new FragPersonalLorsaTecBinding((android.widget.LinearLayout) rootView, firstItem, secondItem, thirdItem, fourthItem, fifthItem, raiseDisputeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

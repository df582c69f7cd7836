/*
 * Binds the credit score history flow layout: a LinearLayout root holding an app bar FrameLayout
 * and a FrameLayout container. The one-argument inflate delegates with no parent. The
 * three-argument inflate inflates detached, optionally adds the root to the parent and then calls
 * bind. bind checks the app bar first and the container second, so when both are missing the
 * exception names the app bar.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of frag_credit_score_history_flow: the app bar above the container the score
 * history (or its error or loader) goes in.
 */
public final class FragCreditScoreHistoryFlowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout appBar;

    @NonNull
    public final FrameLayout creditScoreHistoryContainer;

    private FragCreditScoreHistoryFlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout appBar,
            @NonNull FrameLayout creditScoreHistoryContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.creditScoreHistoryContainer = creditScoreHistoryContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCreditScoreHistoryFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any parent, and
        // because attachToParent is false nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCreditScoreHistoryFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_credit_score_history_flow, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCreditScoreHistoryFlowBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to that view's id, skipping
        // the constructor and going straight to the throw.
        missingId: {
            id = R.id.app_bar;
            FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.credit_score_history_container;
            FrameLayout creditScoreHistoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreHistoryContainer == null) {
                break missingId;
            }

            // The root is cast only after both children are found.
            return new FragCreditScoreHistoryFlowBinding((LinearLayout) rootView, appBar, creditScoreHistoryContainer);
        }
        // Reached only through a break, since a successful pass returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the credit score history layout's LinearLayout root and three required child views, the
 * line chart, the animation view and the RecyclerView, as typed final fields so callers skip
 * repeated id lookups. inflate builds the view tree detached from any parent, adds it to the
 * parent only on request, and hands the root to bind. bind looks up each child in a fixed order
 * and either constructs the binding or throws, naming the first id it could not find. Because the
 * fields are final, a binding keeps pointing at the tree it was built from.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView;
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreLineChart;

/**
 * View binding of frag_credit_score_history: the score chart with its marker animation layer on
 * top, and the list of reasons for the selected change below.
 */
public final class FragCreditScoreHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the root of the inflated tree itself, not one of the looked-up
     * children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CreditScoreLineChart creditScoreHistoryGraph;

    @NonNull
    public final CreditScoreHistoryAnimationView creditScoreHistoryAnimationLayer;

    @NonNull
    public final RecyclerView creditScoreHistoryReasonsForChange;

    private FragCreditScoreHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull CreditScoreLineChart creditScoreHistoryGraph,
            @NonNull CreditScoreHistoryAnimationView creditScoreHistoryAnimationLayer,
            @NonNull RecyclerView creditScoreHistoryReasonsForChange) {
        this.rootView = rootView;
        this.creditScoreHistoryGraph = creditScoreHistoryGraph;
        this.creditScoreHistoryAnimationLayer = creditScoreHistoryAnimationLayer;
        this.creditScoreHistoryReasonsForChange = creditScoreHistoryReasonsForChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCreditScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes the inflater return the layout's own root, which bind needs,
        // while the parent only supplies layout params. If attachToParent is true, parent must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.frag_credit_score_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCreditScoreHistoryBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.credit_score_history_graph;
            CreditScoreLineChart creditScoreHistoryGraph = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreHistoryGraph == null) {
                break missingId;
            }

            id = R.id.credit_score_history_animation_layer;
            CreditScoreHistoryAnimationView creditScoreHistoryAnimationLayer = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreHistoryAnimationLayer == null) {
                break missingId;
            }

            id = R.id.credit_score_history_reasons_for_change;
            RecyclerView creditScoreHistoryReasonsForChange = ViewBindings.findChildViewById(rootView, id);
            if (creditScoreHistoryReasonsForChange == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragCreditScoreHistoryBinding((LinearLayout) rootView, creditScoreHistoryGraph,
                    creditScoreHistoryAnimationLayer, creditScoreHistoryReasonsForChange);
        }
        // getResourceName turns the int id into its full resource name, for example one ending in
        // id/credit_score_history_graph, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

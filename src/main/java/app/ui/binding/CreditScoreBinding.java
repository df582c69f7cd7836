/*
 * Collects the views of a screen under a ConstraintLayout root: a history animation view, a line
 * chart, an overlay view, a summary layout with its divider, a history RecyclerView and a chart
 * container. bind finds six of them by id among the root's descendants. The chart container is the
 * root itself, so it is taken by casting rather than looked up. Any missing child aborts binding
 * with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreHistoryAnimationView;
import com.dalmefen.phoenix.home.myreport.myscore.CreditScoreLineChart;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditScoreHistoryAnimationView historyAnimation;

  @NonNull
  public final CreditScoreLineChart lineChart;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final View summaryDivider;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Refers to the same object as rootView; both come from casting the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  private CreditScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditScoreHistoryAnimationView historyAnimation,
      @NonNull CreditScoreLineChart lineChart, @NonNull View overlayView,
      @NonNull ConstraintLayout summaryLayout, @NonNull View summaryDivider,
      @NonNull RecyclerView historyList, @NonNull ConstraintLayout chartContainer) {
    this.rootView = rootView;
    this.historyAnimation = historyAnimation;
    this.lineChart = lineChart;
    this.overlayView = overlayView;
    this.summaryLayout = summaryLayout;
    this.summaryDivider = summaryDivider;
    this.historyList = historyList;
    this.chartContainer = chartContainer;
  }

  @NonNull
  public static CreditScoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing, since only the
      // first null is named.
      id = ViewResourceIds.creditScoreHistoryAnimation;
      CreditScoreHistoryAnimationView historyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (historyAnimation == null) {
        break missingId;
      }

      id = ViewResourceIds.creditScoreLineChart;
      CreditScoreLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = ViewResourceIds.creditScoreOverlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewResourceIds.creditScoreSummary;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.creditScoreSummaryDivider;
      View summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }

      id = ViewResourceIds.creditScoreHistoryList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // The root is not found by id because findChildViewById skips the view it is given; this
      // cast and the one in the return act on the same object, so a root of another class fails
      // here with ClassCastException after all six lookups succeeded.
      ConstraintLayout chartContainer = (ConstraintLayout) rootView;

      return new CreditScoreBinding((ConstraintLayout) rootView, historyAnimation, lineChart,
          overlayView, summaryLayout, summaryDivider, historyList, chartContainer);
    }
    // Reached only through a break, because the block otherwise returns; id then holds the value
    // assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

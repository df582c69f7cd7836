/*
 * Binds an already inflated ConstraintLayout to its one required RecyclerView. With a single
 * lookup, the missing-view throw sits inline instead of behind a labelled block.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewResourceIds;

public final class RecyclerLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerLayoutBinding bind(View rootView) {
        int id = ViewResourceIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the RecyclerView is found, so a root of another type throws
        // ClassCastException here.
        return new RecyclerLayoutBinding((ConstraintLayout) rootView, recyclerView);
    }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

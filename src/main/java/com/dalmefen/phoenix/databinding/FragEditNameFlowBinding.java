/*
 * Binds the edit name flow layout: a LinearLayout root, an app bar, and a FrameLayout where the
 * flow's steps are shown. bind resolves the app bar and then the flow container by id, and throws
 * a NullPointerException naming the first one that is absent. The root is exposed twice, through
 * getRoot and as editNameContainer, so both refer to the same LinearLayout.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

/**
 * Binds the edit-name flow (layout/frag_edit_name_flow.xml): its root, app bar and the container of the flow's steps.
 */
public final class FragEditNameFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBarLayout;

  /**
   * Not looked up by id; the constructor sets it to rootView.
   */
  @NonNull
  public final LinearLayout editNameContainer;

  @NonNull
  public final FrameLayout editNameFlowContainer;

  private FragEditNameFlowBinding(@NonNull LinearLayout rootView, @NonNull PhoenixAppBarLayout appBarLayout, @NonNull FrameLayout editNameFlowContainer) {
    this.rootView = rootView;
    // Aliases the root, so anything done through editNameContainer affects the view that getRoot
    // returns.
    this.editNameContainer = rootView;
    this.appBarLayout = appBarLayout;
    this.editNameFlowContainer = editNameFlowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEditNameFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragEditNameFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_edit_name_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEditNameFlowBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block early, with id naming the view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.edit_name_flow_container;
      FrameLayout editNameFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNameFlowContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragEditNameFlowBinding((LinearLayout) rootView, appBarLayout, editNameFlowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

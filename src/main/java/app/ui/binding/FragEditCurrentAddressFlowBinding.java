/*
 * Gives typed access to the frag_edit_current_address_flow layout: its LinearLayout root, the app
 * bar and the FrameLayout that holds the flow's steps. Both inflate overloads feed the new tree to
 * bind. bind resolves the app bar first and the container second, so a tree missing both reports
 * the app bar's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

/**
 * Binds the current-address edit flow: its app bar and the container of the flow's steps.
 */
public final class FragEditCurrentAddressFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout editCurrentAddressContainer;

  private FragEditCurrentAddressFlowBinding(@NonNull LinearLayout rootView, @NonNull PhoenixAppBarLayout appBarLayout, @NonNull FrameLayout editCurrentAddressContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editCurrentAddressContainer = editCurrentAddressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEditCurrentAddressFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEditCurrentAddressFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_edit_current_address_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEditCurrentAddressFlowBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so when a lookup returns null the break leaves it pointing at
    // the missing view. The exception names that view by its resource name, for example the
    // container's id when only that view is absent.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.edit_current_address_container;
      FrameLayout editCurrentAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentAddressContainer == null) {
        break missingId;
      }

      return new FragEditCurrentAddressFlowBinding((LinearLayout) rootView, appBarLayout, editCurrentAddressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

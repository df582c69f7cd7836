/*
 * Gives typed access to the layout frag_personal_address_link_detail: a ScrollView root and five
 * label rows held as firstItem to fifthItem. Both inflate overloads build that layout and pass it
 * to bind. bind finds the five rows by id in order and builds the binding, or throws naming the
 * first row it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;
import com.dalmefen.phoenix.ui.LabelItemView;

/**
 * Binds the five rows of a linked-address detail screen.
 */
public final class FragPersonalLorsaTecBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LabelItemView firstItem;

  @NonNull
  public final LabelItemView secondItem;

  @NonNull
  public final LabelItemView thirdItem;

  @NonNull
  public final LabelItemView fourthItem;

  @NonNull
  public final LabelItemView fifthItem;

  private FragPersonalLorsaTecBinding(@NonNull ScrollView rootView, @NonNull LabelItemView firstItem, @NonNull LabelItemView secondItem, @NonNull LabelItemView thirdItem, @NonNull LabelItemView fourthItem, @NonNull LabelItemView fifthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPersonalLorsaTecBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPersonalLorsaTecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated is frag_personal_address_link_detail, so bind's ids must exist in that
    // layout; the class name does not follow the layout name.
    View root = inflater.inflate(R.layout.frag_personal_address_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPersonalLorsaTecBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If third_item is missing, the checks stop there and the
    // exception names third_item, even when fourth_item and fifth_item are missing too.
    int id;
    missingId: {
      id = R.id.first_item;
      LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.fifth_item;
      LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView.
      return new FragPersonalLorsaTecBinding((ScrollView) rootView, firstItem, secondItem, thirdItem, fourthItem, fifthItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

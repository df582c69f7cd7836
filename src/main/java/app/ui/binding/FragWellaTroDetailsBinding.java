/*
 * Gives typed access to the frag_wella_tro_details layout: a ConstraintLayout root and four label
 * rows for name, source, confirmed-on and last-confirmed-on. inflate builds the tree and hands it
 * to bind. bind finds the rows by id in that order and wraps them with the root, or throws at the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;
import com.dalmefen.phoenix.ui.LabelItemView;

/**
 * Binds the four detail rows of the financial associate screen.
 */
public final class FragWellaTroDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelItemView nameItem;

  @NonNull
  public final LabelItemView sourceItem;

  @NonNull
  public final LabelItemView confirmedOnItem;

  @NonNull
  public final LabelItemView lastConfirmedOnItem;

  private FragWellaTroDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LabelItemView nameItem, @NonNull LabelItemView sourceItem, @NonNull LabelItemView confirmedOnItem, @NonNull LabelItemView lastConfirmedOnItem) {
    this.rootView = rootView;
    this.nameItem = nameItem;
    this.sourceItem = sourceItem;
    this.confirmedOnItem = confirmedOnItem;
    this.lastConfirmedOnItem = lastConfirmedOnItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWellaTroDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while keeping it
    // detached, so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.frag_wella_tro_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWellaTroDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // name_item is looked up first, so a tree lacking every row reports name_item.
      id = R.id.name_item;
      LabelItemView nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.source_item;
      LabelItemView sourceItem = ViewBindings.findChildViewById(rootView, id);
      if (sourceItem == null) {
        break missingId;
      }

      id = R.id.confirmed_on_item;
      LabelItemView confirmedOnItem = ViewBindings.findChildViewById(rootView, id);
      if (confirmedOnItem == null) {
        break missingId;
      }

      id = R.id.last_confirmed_on_item;
      LabelItemView lastConfirmedOnItem = ViewBindings.findChildViewById(rootView, id);
      if (lastConfirmedOnItem == null) {
        break missingId;
      }

      return new FragWellaTroDetailsBinding((ConstraintLayout) rootView, nameItem, sourceItem, confirmedOnItem, lastConfirmedOnItem);
    }
    // getResourceName maps the id to its package:type/entry name for the message. An unknown id
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

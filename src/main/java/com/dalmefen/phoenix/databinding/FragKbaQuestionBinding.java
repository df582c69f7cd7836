/*
 * Binds a KBA question screen: a LinearLayout root holding an app bar, progress bar, title and
 * footer text, a PhoenixRadioGroup of answer choices and a continue Button. inflate builds the
 * tree detached and calls bind. bind looks up the six children in a fixed order, app bar first and
 * continue button last, and stops at the first that is missing, throwing a NullPointerException
 * that names its id. A returned binding therefore always has all six fields non-null.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;
import com.dalmefen.phoenix.ui.PhoenixRadioGroup;

/**
 * Binds a KBA question screen: app bar, progress, title, question text, answer choices and continue button.
 */
public final class FragKbaQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final PhoenixRadioGroup kbaQuestionChoices;

  @NonNull
  public final Button kbaQuestionContinue;

  private FragKbaQuestionBinding(@NonNull LinearLayout rootView, @NonNull PhoenixAppBarLayout appBarLayout, @NonNull ProgressBar progressBar, @NonNull TextView titleView, @NonNull TextView footerView, @NonNull PhoenixRadioGroup kbaQuestionChoices, @NonNull Button kbaQuestionContinue) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.footerView = footerView;
    this.kbaQuestionChoices = kbaQuestionChoices;
    this.kbaQuestionContinue = kbaQuestionContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragKbaQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the view returned is the question layout's root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.frag_kba_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups. If, for example, footer_view is missing,
    // the app bar, progress bar and title were already found, the block breaks at the fourth check
    // and the message names footer_view.
    missingId: {
      id = R.id.app_bar_layout;
      PhoenixAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.kba_question_choices;
      PhoenixRadioGroup kbaQuestionChoices = ViewBindings.findChildViewById(rootView, id);
      if (kbaQuestionChoices == null) {
        break missingId;
      }

      id = R.id.kba_question_continue;
      Button kbaQuestionContinue = ViewBindings.findChildViewById(rootView, id);
      if (kbaQuestionContinue == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragKbaQuestionBinding((LinearLayout) rootView, appBarLayout, progressBar, titleView, footerView, kbaQuestionChoices, kbaQuestionContinue);
    }
    // getResourceName gives the full name of the id left from the failed lookup, so the error
    // points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

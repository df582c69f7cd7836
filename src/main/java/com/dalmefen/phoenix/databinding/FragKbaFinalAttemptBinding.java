/*
 * Binds the final KBA attempt layout: a LinearLayout root with a retry message TextView and a
 * retry Button. inflate creates the tree, and bind looks up the message first, then the button,
 * building the binding only when both exist. If either is missing, bind throws a
 * NullPointerException naming the id.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the retry button of the final KBA attempt screen.
 */
public final class FragKbaFinalAttemptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageKbaFinalattemptRetry;

  @NonNull
  public final Button kbaFinalattemptRetry;

  private FragKbaFinalAttemptBinding(@NonNull LinearLayout rootView, @NonNull TextView messageKbaFinalattemptRetry, @NonNull Button kbaFinalattemptRetry) {
    this.rootView = rootView;
    this.messageKbaFinalattemptRetry = messageKbaFinalattemptRetry;
    this.kbaFinalattemptRetry = kbaFinalattemptRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaFinalAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only when attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static FragKbaFinalAttemptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout's root, which bind needs;
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.frag_kba_final_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaFinalAttemptBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: a null lookup jumps to the throw below, with id naming
    // that view.
    missingId: {
      id = R.id.message_kba_finalattempt_retry;
      TextView messageKbaFinalattemptRetry = ViewBindings.findChildViewById(rootView, id);
      if (messageKbaFinalattemptRetry == null) {
        break missingId;
      }

      id = R.id.kba_finalattempt_retry;
      Button kbaFinalattemptRetry = ViewBindings.findChildViewById(rootView, id);
      if (kbaFinalattemptRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragKbaFinalAttemptBinding((LinearLayout) rootView, messageKbaFinalattemptRetry, kbaFinalattemptRetry);
    }
    // Converts the int id into its resource name for the exception message; reached only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cv_webview_loader layout. bind looks up six required children in a fixed order: the
 * content layout, the progress bar, three dot images and the message. inflate supplies it with a
 * freshly inflated tree. The FrameLayout root appears twice, privately as rootView for getRoot and
 * publicly as container, so container needs no lookup. The first lookup that returns null stops
 * the sequence and raises a NullPointerException naming that id.
 */
package com.dalmefen.phoenix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the cv_webview_loader layout of WebViewLoader: the progress bar, the row of three dots and
 * the step message.
 */
public final class CvWebviewLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is the same object as rootView. The constructor sets it from the root rather than
   * finding it by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar webviewLoaderProgressBar;

  @NonNull
  public final ImageView webviewLoaderDot1;

  @NonNull
  public final ImageView webviewLoaderDot2;

  @NonNull
  public final ImageView webviewLoaderDot3;

  @NonNull
  public final TextView webviewLoaderMessage;

  private CvWebviewLoaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar webviewLoaderProgressBar, @NonNull ImageView webviewLoaderDot1,
      @NonNull ImageView webviewLoaderDot2, @NonNull ImageView webviewLoaderDot3,
      @NonNull TextView webviewLoaderMessage) {
    this.rootView = rootView;
    // Because container aliases the root, the constructor takes seven parameters for eight fields.
    this.container = rootView;
    this.contentLayout = contentLayout;
    this.webviewLoaderProgressBar = webviewLoaderProgressBar;
    this.webviewLoaderDot1 = webviewLoaderDot1;
    this.webviewLoaderDot2 = webviewLoaderDot2;
    this.webviewLoaderDot3 = webviewLoaderDot3;
    this.webviewLoaderMessage = webviewLoaderMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvWebviewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but the view joins it only through addView when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.cv_webview_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvWebviewLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is updated before each one. A layout missing both
    // dot2 and message therefore reports webview_loader_dot2, the earlier of the two.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.webview_loader_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview_loader_dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.webview_loader_dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.webview_loader_dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.webview_loader_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This line is reached only when all six lookups found a view. The cast requires the root to
      // be a FrameLayout, or ClassCastException is thrown.
      return new CvWebviewLoaderBinding((FrameLayout) rootView, contentLayout, progressBar, dot1,
          dot2, dot3, message);
    }
    // getResourceName gives the id in package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

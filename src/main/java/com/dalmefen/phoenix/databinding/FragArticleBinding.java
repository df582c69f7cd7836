/*
 * Binds the article layout: a close image and two text views under a LinearLayout root. Unlike
 * bindings that record a missing id, bind here calls View.requireViewById for each child and
 * passes the results straight into the constructor.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/frag_article.xml.
 */
public final class FragArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView articleContentClose;

    @NonNull
    public final TextView articleContentText;

    @NonNull
    public final TextView subtitleView;

    private FragArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleContentClose,
            @NonNull TextView articleContentText, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.articleContentClose = articleContentClose;
        this.articleContentText = articleContentText;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root itself. parent is used
        // only for layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragArticleBinding bind(@NonNull View rootView) {
        // requireViewById needs API level 28 or higher, and it throws IllegalArgumentException,
        // not NullPointerException, when a view is absent. Its generic return type is inferred
        // from each constructor parameter, so a view of another class fails with
        // ClassCastException.
        return new FragArticleBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.article_content_close),
                rootView.requireViewById(R.id.article_content_text),
                rootView.requireViewById(R.id.subtitle_view));
    }
}

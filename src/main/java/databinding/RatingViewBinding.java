/*
 * Ties the inflated rating_view tree to its LinearLayout root and five star ImageViews, in order
 * one to five. Both inflate overloads end in bind. Unlike the null-check lookups used for the
 * registration and summary layouts, bind looks each star up with View.requireViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/rating_view.xml: a row of five star images.
 */
public final class RatingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ratingStar1;

    @NonNull
    public final ImageView ratingStar2;

    @NonNull
    public final ImageView ratingStar3;

    @NonNull
    public final ImageView ratingStar4;

    @NonNull
    public final ImageView ratingStar5;

    private RatingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ratingStar1,
            @NonNull ImageView ratingStar2, @NonNull ImageView ratingStar3,
            @NonNull ImageView ratingStar4, @NonNull ImageView ratingStar5) {
        this.rootView = rootView;
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so it picks up the parent's layout params.
        // addView attaches it only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.rating_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingViewBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root is cast first and the stars are
        // looked up from 1 to 5. The first absent star makes requireViewById throw
        // IllegalArgumentException, and a star that is not an ImageView fails its cast.
        return new RatingViewBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.rating_star_1),
                rootView.requireViewById(R.id.rating_star_2),
                rootView.requireViewById(R.id.rating_star_3),
                rootView.requireViewById(R.id.rating_star_4),
                rootView.requireViewById(R.id.rating_star_5));
    }
}

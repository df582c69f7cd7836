/*
 * Binds frag_credit_report_lookup to its FrameLayout root and three FrameLayout children. bind
 * resolves frame_layout, overlay_frame and viewLowerD2 in that order and raises a
 * NullPointerException naming the first absent one. inflate only creates the tree before calling
 * bind.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of frag_credit_report_lookup: the content frame, and the error overlay with the
 * container the error screen goes in.
 */
public final class FragCreditReportLookupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by the frame_layout id. The root is held separately in rootView.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout viewLowerD2;

    private FragCreditReportLookupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout overlayFrame, @NonNull FrameLayout viewLowerD2) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.overlayFrame = overlayFrame;
        this.viewLowerD2 = viewLowerD2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCreditReportLookupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCreditReportLookupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_credit_report_lookup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCreditReportLookupBinding bind(@NonNull View rootView) {
        // Holds the id being searched so the code after the labelled block knows which view was
        // missing. For example, with overlay_frame absent, frame_layout passes, the break happens
        // with id at overlay_frame, and that name appears in the message.
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.overlay_frame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.viewLowerD2;
            FrameLayout viewLowerD2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLowerD2 == null) {
                break missingId;
            }

            // All three children have been found by this point. The root is cast last, so a wrong
            // root type shows up only when every child is present.
            return new FragCreditReportLookupBinding((FrameLayout) rootView, frameLayout, overlayFrame,
                    viewLowerD2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

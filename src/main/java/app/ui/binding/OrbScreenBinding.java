/*
 * Binds a screen rooted at a ConstraintLayout that holds an OrbView, an icon image, a guideline,
 * an inner content layout and ten text views. bind walks fourteen ids in a fixed sequence under
 * the root, writing each id into a shared variable before its lookup. This lets the error path
 * after the labeled block name the id that failed. Only after all fourteen resolve is the root
 * cast and passed, with the children, to the private constructor in field order. getRoot returns
 * that root; the children are read from the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.OrbView;

public final class OrbScreenBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Holds the same object passed to bind; it is never looked up by id, only cast, so getRoot
    * gives back exactly the view the caller supplied.
    */
   private final ConstraintLayout rootView;

   public final TextView actionView;

   public final TextView captionView;

   public final TextView detailView;

   public final TextView descriptionView;

   public final TextView footnoteView;

   public final TextView headerView;

   public final TextView hintView;

   public final ConstraintLayout contentLayout;

   public final ImageView iconImage;

   public final OrbView orbView;

   public final TextView subtitleView;

   public final TextView summaryView;

   public final TextView titleView;

   /**
    * The guideline is bound like any other child; it must be a ConstraintLayout Guideline, and a
    * view of another class with this id throws ClassCastException in bind.
    */
   public final Guideline guideline;

   /**
    * Arguments follow the field order; ten of them are TextView, so swapping two of those here
    * would still compile and put views into the wrong fields.
    */
   private OrbScreenBinding(ConstraintLayout rootView, TextView actionView,
       TextView captionView, TextView detailView, TextView descriptionView,
       TextView footnoteView, TextView headerView, TextView hintView,
       ConstraintLayout contentLayout, ImageView iconImage, OrbView orbView,
       TextView subtitleView, TextView summaryView, TextView titleView, Guideline guideline) {
     this.rootView = rootView;
     this.actionView = actionView;
     this.captionView = captionView;
     this.detailView = detailView;
     this.descriptionView = descriptionView;
     this.footnoteView = footnoteView;
     this.headerView = headerView;
     this.hintView = hintView;
     this.contentLayout = contentLayout;
     this.iconImage = iconImage;
     this.orbView = orbView;
     this.subtitleView = subtitleView;
     this.summaryView = summaryView;
     this.titleView = titleView;
     this.guideline = guideline;
   }

   /**
    * With fourteen required children, the first absent one in the sequence below decides the
    * message. If hint_view and orb_view are both missing, the exception names hint_view, because
    * it is checked seventh and orb_view tenth.
    */
   public static OrbScreenBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.action_view;
       TextView actionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (actionView == null) {
         break missingId;
       }

       id = ViewResourceIds.caption_view;
       TextView captionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (captionView == null) {
         break missingId;
       }

       id = ViewResourceIds.detail_view;
       TextView detailView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (detailView == null) {
         break missingId;
       }

       id = ViewResourceIds.description_view;
       TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (descriptionView == null) {
         break missingId;
       }

       id = ViewResourceIds.footnote_view;
       TextView footnoteView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footnoteView == null) {
         break missingId;
       }

       id = ViewResourceIds.header_view;
       TextView headerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (headerView == null) {
         break missingId;
       }

       id = ViewResourceIds.hint_view;
       TextView hintView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (hintView == null) {
         break missingId;
       }

       id = ViewResourceIds.content_layout;
       ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.icon_image;
       ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       id = ViewResourceIds.orb_view;
       // The cast requires the view with this id to be an OrbView or a subclass; otherwise
       // ClassCastException is thrown before the null check.
       OrbView orbView = (OrbView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (orbView == null) {
         break missingId;
       }

       id = ViewResourceIds.subtitle_view;
       TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (subtitleView == null) {
         break missingId;
       }

       id = ViewResourceIds.summary_view;
       TextView summaryView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (summaryView == null) {
         break missingId;
       }

       id = ViewResourceIds.title_view;
       TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (titleView == null) {
         break missingId;
       }

       id = ViewResourceIds.guideline;
       Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (guideline == null) {
         break missingId;
       }

       // Reached only when every lookup returned non-null, so no field of the new binding is null.
       return new OrbScreenBinding((ConstraintLayout) rootView, actionView, captionView,
           detailView, descriptionView, footnoteView, headerView, hintView, contentLayout,
           iconImage, orbView, subtitleView, summaryView, titleView, guideline);
     }
     // id still holds the value assigned just before the failing lookup, which is what makes the
     // reported name correct.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

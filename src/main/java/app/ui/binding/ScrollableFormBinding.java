/*
 * Binds a long form screen whose root is a BottomNavigationAwareConstraintLayout. Under it are
 * header, intro, details and summary sections with their layouts and texts, three divider views, a
 * footer, an action button and a ScrollView. bind resolves twenty child ids one after another
 * under the root, recording each id before its lookup so the code after the labeled block can name
 * the first missing one in a NullPointerException. The root is cast and the binding built only
 * once all twenty resolve; the constructor takes the views in the same order as the lookups and
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

public final class ScrollableFormBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The view passed to bind, narrowed only after all twenty lookups succeed; a root of another
    * class throws ClassCastException at that final step.
    */
   private final BottomNavigationAwareConstraintLayout rootView;

   public final TextView headerView;

   public final ConstraintLayout introLayout;

   public final TextView introView;

   /**
    * The three dividers are typed as plain View, so their lookups carry no cast and accept any
    * view class with the matching id.
    */
   public final View topDivider;

   public final ConstraintLayout detailsLayout;

   public final TextView detailsTitleView;

   public final TextView detailsSubtitleView;

   public final TextView detailsValueView;

   public final ConstraintLayout summaryLayout;

   public final View middleDivider;

   public final TextView summaryTitleView;

   public final TextView summarySubtitleView;

   /**
    * percentageView and percentageLabelView are separate text views; this binding only exposes
    * them and sets no text.
    */
   public final TextView percentageView;

   public final TextView percentageLabelView;

   public final TextView summaryNoteView;

   public final View bottomDivider;

   public final TextView footerTitleView;

   public final TextView footerView;

   /**
    * Bound from the shared action_button id, so inside this root that id must name a Button or a
    * subclass.
    */
   public final Button actionButton;

   /**
    * The ScrollView is looked up last; lookup order only decides which missing id an error names
    * and says nothing about how the views nest.
    */
   public final ScrollView scrollView;

   /**
    * Takes twenty-one references in a fixed order, the root first and then the children in lookup
    * order. Many adjacent parameters share the TextView type, so a swap here would still compile
    * and assign views to the wrong fields.
    */
   private ScrollableFormBinding(BottomNavigationAwareConstraintLayout rootView,
       TextView headerView, ConstraintLayout introLayout, TextView introView, View topDivider,
       ConstraintLayout detailsLayout, TextView detailsTitleView, TextView detailsSubtitleView,
       TextView detailsValueView, ConstraintLayout summaryLayout, View middleDivider,
       TextView summaryTitleView, TextView summarySubtitleView, TextView percentageView,
       TextView percentageLabelView, TextView summaryNoteView, View bottomDivider,
       TextView footerTitleView, TextView footerView, Button actionButton,
       ScrollView scrollView) {
     this.rootView = rootView;
     this.headerView = headerView;
     this.introLayout = introLayout;
     this.introView = introView;
     this.topDivider = topDivider;
     this.detailsLayout = detailsLayout;
     this.detailsTitleView = detailsTitleView;
     this.detailsSubtitleView = detailsSubtitleView;
     this.detailsValueView = detailsValueView;
     this.summaryLayout = summaryLayout;
     this.middleDivider = middleDivider;
     this.summaryTitleView = summaryTitleView;
     this.summarySubtitleView = summarySubtitleView;
     this.percentageView = percentageView;
     this.percentageLabelView = percentageLabelView;
     this.summaryNoteView = summaryNoteView;
     this.bottomDivider = bottomDivider;
     this.footerTitleView = footerTitleView;
     this.footerView = footerView;
     this.actionButton = actionButton;
     this.scrollView = scrollView;
   }

   /**
    * Each step writes id first, then searches for it; the null check breaks out of the labeled
    * block with that id still set. Example: if form_details_value and form_footer_view are both
    * missing, the first seven lookups succeed, the eighth returns null, and the exception names
    * form_details_value.
    */
   public static ScrollableFormBinding bind(View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = ViewResourceIds.form_header_view;
       TextView headerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (headerView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_intro_layout;
       // Section layouts are cast to ConstraintLayout; a different layout class with this id
       // throws ClassCastException rather than the missing-view error.
       ConstraintLayout introLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (introLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.form_intro_view;
       TextView introView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (introView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_top_divider;
       View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (topDivider == null) {
         break missingId;
       }

       id = ViewResourceIds.form_details_layout;
       ConstraintLayout detailsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (detailsLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.form_details_title;
       TextView detailsTitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (detailsTitleView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_details_subtitle;
       TextView detailsSubtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (detailsSubtitleView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_details_value;
       TextView detailsValueView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (detailsValueView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_summary_layout;
       ConstraintLayout summaryLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (summaryLayout == null) {
         break missingId;
       }

       id = ViewResourceIds.form_middle_divider;
       View middleDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (middleDivider == null) {
         break missingId;
       }

       id = ViewResourceIds.form_summary_title;
       TextView summaryTitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (summaryTitleView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_summary_subtitle;
       TextView summarySubtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (summarySubtitleView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_percentage_view;
       // The percentage value and its label are resolved back to back, so if both are missing only
       // form_percentage_view is reported.
       TextView percentageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (percentageView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_percentage_label;
       TextView percentageLabelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (percentageLabelView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_summary_note;
       TextView summaryNoteView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (summaryNoteView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_bottom_divider;
       View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (bottomDivider == null) {
         break missingId;
       }

       id = ViewResourceIds.form_footer_title;
       TextView footerTitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footerTitleView == null) {
         break missingId;
       }

       id = ViewResourceIds.form_footer_view;
       TextView footerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (footerView == null) {
         break missingId;
       }

       id = ViewResourceIds.action_button;
       Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (actionButton == null) {
         break missingId;
       }

       id = ViewResourceIds.form_scroll_view;
       ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (scrollView == null) {
         break missingId;
       }

       // Every reference passed here is non-null, because each lookup above either succeeded or
       // left the block.
       return new ScrollableFormBinding((BottomNavigationAwareConstraintLayout) rootView,
           headerView, introLayout, introView, topDivider, detailsLayout, detailsTitleView,
           detailsSubtitleView, detailsValueView, summaryLayout, middleDivider, summaryTitleView,
           summarySubtitleView, percentageView, percentageLabelView, summaryNoteView,
           bottomDivider, footerTitleView, footerView, actionButton, scrollView);
     }
     // getResourceName formats the id as package:type/entry, so the message ends with something
     // like id/form_details_value; it throws Resources.NotFoundException if the id is not among
     // the app's resources.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}

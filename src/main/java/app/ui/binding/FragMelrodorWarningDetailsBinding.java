/*
 * Gives typed access to the frag_melrodor_warning_details layout: a ScrollView root, a header,
 * seven label rows, a subject container and a footer. The root itself is exposed twice, as getRoot
 * and as melrodorWarningDetailsContainer, because the layout's root view carries that id. Both
 * inflate overloads pass the tree to bind, which resolves the ten children in field order and
 * throws at the first absent one. The private constructor runs only when all ten are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;
import com.dalmefen.phoenix.ui.LabelItemView;

/**
 * Binds a fraud-prevention warning's detail screen: its header, rows, subjects and footer.
 */
public final class FragMelrodorWarningDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView. It is assigned from the root in the constructor rather than looked
   * up, so bind has no check for it.
   */
  @NonNull
  public final ScrollView melrodorWarningDetailsContainer;

  @NonNull
  public final TextView headerText;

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

  @NonNull
  public final LabelItemView sixthItem;

  @NonNull
  public final LabelItemView lastItem;

  @NonNull
  public final LinearLayout melrodorWarningDetailsSubjectContainer;

  @NonNull
  public final TextView footerText;

  /**
   * Takes no separate container argument because the container is the root passed first.
   */
  private FragMelrodorWarningDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView headerText, @NonNull LabelItemView firstItem, @NonNull LabelItemView secondItem, @NonNull LabelItemView thirdItem, @NonNull LabelItemView fourthItem, @NonNull LabelItemView fifthItem, @NonNull LabelItemView sixthItem, @NonNull LabelItemView lastItem, @NonNull LinearLayout melrodorWarningDetailsSubjectContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.melrodorWarningDetailsContainer = rootView;
    this.headerText = headerText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.lastItem = lastItem;
    this.melrodorWarningDetailsSubjectContainer = melrodorWarningDetailsSubjectContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMelrodorWarningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree with no parent, so no container supplies layout params until
    // the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMelrodorWarningDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_melrodor_warning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMelrodorWarningDetailsBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: header, first to sixth item, last item, subject container,
    // footer. id is reassigned before each one, so on a break it still holds the id that failed.
    // With both fourth_item and footer_text absent, the message names fourth_item.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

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

      id = R.id.sixth_item;
      LabelItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = R.id.last_item;
      LabelItemView lastItem = ViewBindings.findChildViewById(rootView, id);
      if (lastItem == null) {
        break missingId;
      }

      id = R.id.melrodor_warning_details_subject_container;
      LinearLayout melrodorWarningDetailsSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (melrodorWarningDetailsSubjectContainer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. That one cast object becomes both rootView and
      // melrodorWarningDetailsContainer, and the ten found children go to the constructor in field
      // order.
      return new FragMelrodorWarningDetailsBinding((ScrollView) rootView, headerText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, lastItem, melrodorWarningDetailsSubjectContainer, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

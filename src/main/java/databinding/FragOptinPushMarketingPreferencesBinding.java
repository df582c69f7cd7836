/*
 * Binds frag_optin_push_marketing_preferences. bind looks up the message text, then the positive
 * button, then the negative button under the given root, and keeps them in final fields. Both
 * inflate overloads inflate the layout and pass its root to bind, so a view missing from the
 * layout raises the same NullPointerException whichever entry is used.
 */
package databinding;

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
 * Binds the push marketing opt-in choice.
 */
public final class FragOptinPushMarketingPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pushMarketingMessage;

  @NonNull
  public final Button pushMarketingPositive;

  @NonNull
  public final Button pushMarketingNegative;

  private FragOptinPushMarketingPreferencesBinding(@NonNull LinearLayout rootView, @NonNull TextView pushMarketingMessage, @NonNull Button pushMarketingPositive, @NonNull Button pushMarketingNegative) {
    this.rootView = rootView;
    this.pushMarketingMessage = pushMarketingMessage;
    this.pushMarketingPositive = pushMarketingPositive;
    this.pushMarketingNegative = pushMarketingNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOptinPushMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOptinPushMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_optin_push_marketing_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOptinPushMarketingPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still holds the id of the view
    // whose lookup returned null.
    missingId: {
      id = R.id.push_marketing_message;
      TextView pushMarketingMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushMarketingMessage == null) {
        break missingId;
      }

      id = R.id.push_marketing_positive;
      Button pushMarketingPositive = ViewBindings.findChildViewById(rootView, id);
      if (pushMarketingPositive == null) {
        break missingId;
      }

      id = R.id.push_marketing_negative;
      Button pushMarketingNegative = ViewBindings.findChildViewById(rootView, id);
      if (pushMarketingNegative == null) {
        break missingId;
      }

      return new FragOptinPushMarketingPreferencesBinding((LinearLayout) rootView, pushMarketingMessage, pushMarketingPositive, pushMarketingNegative);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/push_marketing_negative when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

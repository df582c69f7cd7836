/*
 * View binding for the payment history layout. inflate builds the view tree and passes it to bind,
 * which finds the app bar and pager by id and wraps them together with the root. getRoot returns
 * that ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.ui2.R;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

/**
 * Binds the tabbed app bar and the pager of the payment history screen.
 */
public final class FragAccountsPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout accountsPaymentHistoryAppbar;

  @NonNull
  public final ViewPager accountsPaymentHistoryPager;

  private FragAccountsPaymentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull PhoenixAppBarLayout accountsPaymentHistoryAppbar, @NonNull ViewPager accountsPaymentHistoryPager) {
    this.rootView = rootView;
    this.accountsPaymentHistoryAppbar = accountsPaymentHistoryAppbar;
    this.accountsPaymentHistoryPager = accountsPaymentHistoryPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountsPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // inflated root itself. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_accounts_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountsPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing child breaks out while id still holds the id that failed, so the
    // error below names that view.
    missingId: {
      id = R.id.accounts_payment_history_appbar;
      PhoenixAppBarLayout accountsPaymentHistoryAppbar = ViewBindings.findChildViewById(rootView, id);
      if (accountsPaymentHistoryAppbar == null) {
        break missingId;
      }

      id = R.id.accounts_payment_history_pager;
      ViewPager accountsPaymentHistoryPager = ViewBindings.findChildViewById(rootView, id);
      if (accountsPaymentHistoryPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException.
      return new FragAccountsPaymentHistoryBinding((ConstraintLayout) rootView, accountsPaymentHistoryAppbar, accountsPaymentHistoryPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

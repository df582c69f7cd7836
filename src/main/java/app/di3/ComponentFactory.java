/*
 * Collects thirteen dependencies and passes them, in declared order, to
 * AppModule.provideUserEventService, returning the SessionCleanup it builds. Dagger's
 * checkNotNullFromProvides turns a null result into a NullPointerException instead of letting null
 * reach the graph. The class is abstract and has only this static method, so it is used without an
 * instance.
 */
package app.di3;

import android.content.Context;

import analytics.NavigationCallbacks;
import app.activity.ActivityListener;
import app.borrowing.LoanSession;
import app.creditreport.CreditReportProvider;
import app.dashboard.DashboardCacheAppService;
import app.push.SelectionControls;
import app.signin.SecureStorage;
import app.webview.StateMachine;
import auth.session.ConsentIdAppService;
import profile.sync.ProfileStore;
import session.SessionCleanup;
import shortcuts.ShortcutsClearer;
import userid.UserIdRepository;

public abstract class ComponentFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideUserEventService(NavigationCallbacks, SelectionControls, ActivityListener, SecureStorage, CreditReportProvider, UserIdRepository, DashboardCacheAppService, ShortcutsClearer, StateMachine, ProfileStore, ConsentIdAppService, LoanSession, Context)}.
   */
  public static SessionCleanup provideComponent(AppModule instance,
      NavigationCallbacks analyticsService, SelectionControls pushDelegate,
      ActivityListener inAppMessageService, SecureStorage secureStorage,
      CreditReportProvider creditReportService, UserIdRepository visitorIdRepository,
      DashboardCacheAppService dashboardCacheService, ShortcutsClearer appShortcutsService,
      StateMachine calculatorService, ProfileStore profileStore,
      ConsentIdAppService consentIdService, LoanSession loanService, Context context) {
    // Argument order must match the module method's parameter order; adding a dependency there
    // means adding a parameter here and passing it at the same position.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserEventService(analyticsService, pushDelegate, inAppMessageService, secureStorage, creditReportService, visitorIdRepository, dashboardCacheService, appShortcutsService, calculatorService, profileStore, consentIdService, loanService, context));
  }
}

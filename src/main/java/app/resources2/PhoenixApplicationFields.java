/*
 * Writes dependencies into a PhoenixApplication's fields, one static setter per field. Each setter
 * is a bare assignment with no checks, so a null is stored as given and a repeat call overwrites
 * the earlier value. The setter names do not follow what they write, so go by the parameter type
 * and the assignment: setLogger stores a CoroutineScope in applicationScope, and setAnalytics
 * stores an InitialRoutingHandler in initialRoutingUseCase. No setter reads another field, so they
 * may run in any order.
 */
package app.resources2;

import com.dalmefen.phoenix.AppComponent;
import com.dalmefen.phoenix.PhoenixApplication;

import analytics.ScreenActions;
import analytics2.BrazeManager;
import app.deeplink.DeepLinkProvider;
import app.routing.InitialRoutingHandler;
import navigation.NavProvider;

public abstract class PhoenixApplicationFields {
    public static void setSessionManager(PhoenixApplication instance, ScreenActions value) {
        instance.analyticsService = value;
    }

    /**
     * Stores the AppComponentInjector, whose inject call takes the Application and thirteen
     * services, in appStartUpUseCase.
     */
    public static void setAppComponent(PhoenixApplication instance, AppComponentInjector value) {
        instance.appStartUpUseCase = value;
    }

    public static void setLogger(PhoenixApplication instance, kotlinx.coroutines.CoroutineScope value) {
        instance.applicationScope = value;
    }

    public static void setNavigator(PhoenixApplication instance, BrazeManager value) {
        instance.brazeDelegate = value;
    }

    public static void setConfig(PhoenixApplication instance, DeepLinkUtmMapper value) {
        instance.campaignMetadataUsecase = value;
    }

    public static void setAnalytics(PhoenixApplication instance, InitialRoutingHandler value) {
        instance.initialRoutingUseCase = value;
    }

    public static void setRepository(PhoenixApplication instance, NavProvider value) {
        instance.navProvider = value;
    }

    /**
     * This AppComponent is the imported com.dalmefen.phoenix type, a different class from
     * the same-package AppComponent that ComponentApplication builds.
     */
    public static void setCrashReporter(PhoenixApplication instance, AppComponent value) {
        instance.serviceLocator = value;
    }

    public static void setPreferences(PhoenixApplication instance, DeepLinkProvider value) {
        instance.sessionCacheProvider = value;
    }
}

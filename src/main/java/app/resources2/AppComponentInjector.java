/*
 * Declares a single call that hands the Application and thirteen app services to an implementer at
 * once. PhoenixApplicationFields.setAppComponent stores an implementation of this interface in the
 * application's appStartUpUseCase field.
 */
package app.resources2;

import android.app.Application;

import app.deeplink.DeepLinkAppService;
import app.deeplink.DeepLinkParser;
import app.deeplink.DeepLinkProvider;
import app.logging.ErrorLogger;
import app.registration.KbaVerificationAppService;
import app.webview.StateMachine;
import analytics.ScreenActions;
import analytics2.BrazeManager;
import auth.session.SignInAppService;
import com.dalmefen.phoenix.account.AccountAppService;
import profile.sync.ProfileRepositoryContract;
import download.BlobDownloader;

public interface AppComponentInjector {
    /**
     * The interface sets no rule on null arguments or on the order in which an implementation uses
     * them, so each implementation decides both.
     */
    void inject(
        Application application,
        ErrorLogger errorLogger,
        BlobDownloader blobDownloader,
        DeepLinkAppService deepLinkAppService,
        DeepLinkParser deepLinkParser,
        StateMachine stateMachine,
        BrazeManager brazeManager,
        SignInAppService signInAppService,
        ProfileRepositoryContract profileRepositoryContract,
        AccountAppService accountAppService,
        DeepLinkProvider deepLinkProvider,
        ScreenActions screenActions,
        DeepLinkUtmMapper deepLinkUtmMapper,
            KbaVerificationAppService kbaVerificationAppService);
}

package app.pelbevex.splash;

/**
 * The entry point used by {@link BlobFileDownloader} to inject a
 * {@link SuperSaveClubPelbeVexSplashFragment}.
 */
public interface SplashInjector {
    /**
     * Called from BlobFileDownloader.inject at most once per fragment; sets the fragment's
     * injected fields (isFeatureEnabledUseCase).
     */
    void injectSplash(SuperSaveClubPelbeVexSplashFragment superSaveClubPelbeVexSplashFragment);
}

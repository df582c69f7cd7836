/*
 * Keeps two Compose lambdas as process-wide singletons. The loader content runs the app theme
 * around the progress-indicator lambda, and only the outer lambda is exposed, through
 * getLoaderContentLambda. Each body either renders, with trace start and end events around it when
 * tracing is on, or skips to its group end.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme2.AppThemeKt;
import app.ui.composables.LoaderIndicatorKt;

import h1.g4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: LoaderFragment.kt */
public final class LoaderComposableSingletons {
    public static final LoaderComposableSingletons INSTANCE = new LoaderComposableSingletons();
    /**
     * The outer lambda is created before progressIndicatorLambda but reads it only when invoked,
     * by which time class initialisation has set both fields.
     */
    private static Function2 loaderContentLambda = ComposableLambdaKt.composableLambdaInstance(-1668088258, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> loaderContent(composer, changed));
    private static Function2 progressIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(-501586623, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> progressIndicatorContent(composer, changed));

    // Loader screen content: the progress indicator wrapped in the app theme.
    private static final Unit loaderContent(Composer $composer, int $changed) {
        // When $changed & 3 equals 2 the first argument is false and the composer may skip. Other
        // patterns, such as 0 or 3, ask it to run the body.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1668088258, $changed, -1, "com.example.phoenix.ui.ComposableSingletons$LoaderFragmentKt.lambda$-1668088258.<anonymous> (LoaderFragment.kt:22)");
            }
            // The indicator lambda is passed as the theme's content, so the indicator is composed
            // inside the theme.
            AppThemeKt.appTheme(null, progressIndicatorLambda, $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit progressIndicatorContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-501586623, $changed, -1, "com.example.phoenix.ui.ComposableSingletons$LoaderFragmentKt.lambda$-501586623.<anonymous> (LoaderFragment.kt:23)");
            }
            LoaderIndicatorKt.progressIndicator(null, g4_2.a.a($composer, g4_2.b).Q(), 0.0f, $composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLoaderContentLambda() {
        return loaderContentLambda;
    }
}

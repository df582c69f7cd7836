/*
 * Compose navigation helpers. One checks whether a NavDestination belongs to any PelbeVexRoute
 * entry; the other remembers a RouteStateHolder built from a nav controller and a coroutine scope.
 * rememberCreditReportState first fills omitted arguments from the default mask, then reuses its
 * holder across recompositions until the controller or the scope changes. It must run inside
 * composition, because every value it remembers lives in the given Composer's slots.
 */
package creditreport.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.tracking.PelbeVexRoute;

import androidx.navigation.NavDestination;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class CreditReportStateKt {
    /**
     * Returns `true` if `this` matches the route of any {@link PelbeVexRoute}.
     * Returns `false` otherwise.
     */
    public static final boolean hasRoute(NavDestination $this$hasRoute) {
        return findRouteState($this$hasRoute);
    }

    /**
     * Returns true on the first PelbeVexRoute entry whose route NavDestination.hasRoute accepts. A null
     * receiver never matches, so it returns false.
     */
    private static final boolean findRouteState(NavDestination $this$findRouteState) {
        Iterable<PelbeVexRoute> $this$firstOrNull$iv = PelbeVexRoute.getEntries();
        PelbeVexRoute pelbeVexRoute = null;
        Iterator iterator = $this$firstOrNull$iv.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object element$iv = iterator.next();
                PelbeVexRoute route = (PelbeVexRoute) element$iv;
                // The null test sits inside the loop, so a null destination still walks every
                // entry before it yields false; an empty entry list also yields false.
                if ($this$findRouteState != null && NavDestination.Companion.hasRoute($this$findRouteState, route.getRoute())) {
                    pelbeVexRoute = (PelbeVexRoute) element$iv;
                    break;
                }
            } else {
                break;
            }
        }

        return pelbeVexRoute != null;
    }

    /**
     * Bit value 1 of $default means navController was omitted and bit value 2 means coroutineScope
     * was omitted. For example, 3 replaces both, while 2 keeps the caller's controller and
     * supplies a remembered scope.
     */
    public static final RouteStateHolder rememberCreditReportState(NavHostController navController, CoroutineScope coroutineScope, Composer $composer, int $changed, int $default) {
        if (($default & 1) != 0) {
            navController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 0);
        }

        if (($default & 2) != 0) {
            // The scope is stored in a remembered slot and created only while that slot is empty,
            // so later recompositions reuse it.
            Object scope = $composer.rememberedValue();
            if (scope == Composer.Companion.getEmpty()) {
                scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scope);
            }
            coroutineScope = (CoroutineScope) scope;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1146809373, $changed, -1, "com.dalmefen.phoenix.pelmetro.navigation.rememberCreditReportState (CreditReportState.kt:19)");
        }

        // Bitwise | instead of || makes both changed calls run, so each argument is compared with
        // its stored value.
        boolean invalid = $composer.changed(navController) | $composer.changed(coroutineScope);
        Object it$iv = $composer.rememberedValue();
        // A new holder is built only if an input changed or nothing is stored yet; otherwise the
        // same instance comes back.
        if (invalid || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new RouteStateHolder(navController, coroutineScope);
            $composer.updateRememberedValue(it$iv);
        }
        RouteStateHolder routeStateHolder = (RouteStateHolder) it$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return routeStateHolder;
    }
}

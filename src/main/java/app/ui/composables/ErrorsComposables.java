/*
 * Holds a single composable lambda that w1.h_2.b builds once at class load under key -796082339.
 * When invoked, it looks up the kba_error drawable and the error text by their ids and passes both
 * to y3_2.e. If $composer.o rejects the call, only $composer.K() runs. getLambda returns that same
 * shared instance.
 */
package app.ui.composables;

import f3.f_2;
import f3.g_2;

import h1.y3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n2.d_2;

import o1.l_2;
import o1.v_2;

import org.jetbrains.annotations.NotNull;

import app.ui2.DrawableIds;
import app.ui2.TextIds;

public final class ErrorsComposables {
  @NotNull public static final ErrorsComposables INSTANCE = new ErrorsComposables();
  @NotNull private static Function2 lambda = w1.h_2.b(-796082339, false,
      (Function2) ($composer, $changed) -> ErrorsLambda_u24lambda_u240((l_2) $composer, (int) $changed));

  private static final Unit ErrorsLambda_u24lambda_u240(l_2 $composer, int $changed) {
    // ($changed & 3) != 2 is false only when the low two bits equal 2, for example $changed 2; in
    // that case the body runs only if o still permits it.
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (v_2.L()) {
        v_2.U(-796082339, $changed, -1, "com.dalmefen.phoenix.ui.composables.ComposableSingletons$ErrorsKt.lambda$-796082339.<anonymous> (Errors.kt:101)");
      }

      // The literal 6 and 0 are the change masks passed for each lookup, and 12 is the default
      // mask passed to y3_2.e.
      y3_2.e(g_2.b(d_2.k, DrawableIds.kba_error, $composer, 6), f_2.b(TextIds.error, $composer, 0), null, 0L, $composer, 0, 12);
      if (v_2.L()) {
        v_2.T();
      }
    } else {
      $composer.K();
    }

    return Unit.a;
  }

  @NotNull
  public final Function2 getLambda() {
    return lambda;
  }
}

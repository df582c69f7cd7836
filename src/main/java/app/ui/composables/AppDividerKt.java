/*
 * Renders a horizontal divider using the Compose calling convention. AppHorizontalDivider folds
 * $changed and $default into a $dirty bitmask and fills in omitted arguments with defaults. It
 * then passes a modifier derived through z_2.p, together with the thickness, to m2_2.c, and
 * registers a lambda so the same call can be repeated later.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.z_2;

import b2.m_2;

import h1.m2_2;

import kotlin.Unit;

import o1.d3_2;
import o1.l_2;
import o1.v_2;
import o1.y3_2;

import org.jetbrains.annotations.Nullable;

public abstract class AppDividerKt {
  public static final void AppHorizontalDivider(@Nullable m_2 modifier, float thickness, @Nullable l_2 $composer, int $changed, int $default) {
     $composer = $composer.h(1418090794);
     int $dirty;
     // Bits in the 6 mask belong to modifier: an omitted modifier is marked 6, and when the caller
     // left these bits 0, $composer.U(modifier) picks 4 or 2.
     if (($default & 1) != 0) {
       $dirty = $changed | 6;
    } else if (($changed & 6) == 0) {
       $dirty = ($composer.U(modifier) ? 4 : 2) | $changed;
    } else {
       $dirty = $changed;
    }

     // thickness uses the same scheme shifted three bits: the 48 mask, with 32 or 16 chosen by
     // $composer.b(thickness).
     if (($default & 2) != 0) {
       $dirty |= 48;
    } else if (($changed & 48) == 0) {
       $dirty |= $composer.b(thickness) ? 32 : 16;
    }

     // Example: $dirty 18 (2 for modifier, 16 for thickness) gives 18 & 19 = 18, so the first
     // argument is false, whereas $dirty 20 gives 16 and true; when o returns false only
     // $composer.K() runs.
     if ($composer.o(($dirty & 19) != 18, $dirty & 1)) {
       if (($default & 1) != 0) {
         modifier = m_2.a_5;
      }

       if (($default & 2) != 0) {
         thickness = x3.h_2.n(1);
      }

       if (v_2.L()) {
         v_2.U(1418090794, $dirty, -1, "com.dalmefen.phoenix.ui.composables.MsmAppHorizontalDivider (MsmAppHorizontalDivider.kt:14)");
      }

      m_2 paddedModifier = z_2.p(modifier, 0.0F, x3.h_2.n(8), 1, null);
      // $dirty & 112 keeps only the thickness bits, which matches thickness being the second
      // argument of m2_2.c as well.
      m2_2.c(paddedModifier, thickness, h1.g4_2.a.a($composer, h1.g4_2.b).Q(), $composer, $dirty & 112, 0);
       if (v_2.L()) {
         v_2.T();
      }
   } else {
      $composer.K();
   }

     y3_2 scope = $composer.k();
     if (scope != null) {
         final m_2 modifier$inlined = modifier;
         final float thickness$inlined = thickness;
         // The lambda captures modifier and thickness after defaults were applied, and re-enters
         // AppHorizontalDivider with the original $changed and $default.
         scope.a((composer, force) -> AppHorizontalDivider_u24lambda_u240(modifier$inlined, thickness$inlined, $changed, $default, (l_2) composer, (int) force));
      }

   }

   private static final Unit AppHorizontalDivider_u24lambda_u240(m_2 $modifier, float $thickness, int $$changed, int $$default, l_2 $composer, int $force) {
      // The lowest bit of $$changed is set before going through d3_2.a, and $$default is passed
      // unchanged, so defaults are applied again on each re-call.
      AppHorizontalDivider($modifier, $thickness, $composer, d3_2.a($$changed | 1), $$default);
      return Unit.a;
   }
 }

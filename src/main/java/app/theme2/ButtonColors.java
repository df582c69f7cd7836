/*
 * Builds button colour sets from ColorPalette for the caller's composer, through three getters on
 * a stateless singleton. Each getter brackets its work with a v_2.U call before and a v_2.T call
 * after, each guarded by its own v_2.L() check, and passes the caller's changed value to v_2.U.
 * The two button getters go through m0_2.a.b, while the icon-button getter constructs an n3_2
 * directly.
 */
package app.theme2;

import h1.l0_2;
import h1.m0_2;
import h1.n3_2;

import o1.l_2;
import o1.v_2;

import palette.ColorPalette;

public final class ButtonColors {
   public static final int DEFAULT_INDEX = 0;
   public static final ButtonColors INSTANCE = new ButtonColors();

   private ButtonColors() {
   }

   public final l0_2 getPrimaryButtonColors(l_2 composer, int changed) {
      if (v_2.L()) {
         v_2.U(-425763659, changed, -1, "com.dalmefen.phoenix.ui.theme.MsmAppButtons.<get-primaryButtonColors> (MsmAppTheme.kt:40)");
      }

      m0_2 buttonDefaults = m0_2.a;
      ColorPalette palette = ColorPalette.INSTANCE;
      // Passes 0L for the first two colour slots and the palette's selected and ripple values for
      // the next two; the trailing int is 3 here and 0 in the secondary getter.
      l0_2 colors = buttonDefaults.b(0L, 0L, palette.getSelected(), palette.getRipple(), composer, m0_2.r << 12 | 3456, 3);
      if (v_2.L()) {
         v_2.T();
      }

      return colors;
   }

   public final l0_2 getSecondaryButtonColors(l_2 composer, int changed) {
      if (v_2.L()) {
         v_2.U(25812917, changed, -1, "com.dalmefen.phoenix.ui.theme.MsmAppButtons.<get-secondaryButtonColors> (MsmAppTheme.kt:45)");
      }

      m0_2 buttonDefaults = m0_2.a;
      ColorPalette palette = ColorPalette.INSTANCE;
      // Same call shape as the primary getter, but the first two slots get palette divider and
      // primary, so all four colour slots carry palette values; the int arguments differ from the
      // primary call.
      l0_2 colors = buttonDefaults.b(palette.getDivider(), palette.getPrimary(), palette.getSelected(), palette.getRipple(), composer, m0_2.r << 12 | 3510, 0);
      if (v_2.L()) {
         v_2.T();
      }

      return colors;
   }

   public final n3_2 getSecondaryIconButtonColors(l_2 composer, int changed) {
      if (v_2.L()) {
         v_2.U(1024406638, changed, -1, "com.dalmefen.phoenix.ui.theme.MsmAppButtons.<get-secondaryIconButtonColors> (MsmAppTheme.kt:52)");
      }

      ColorPalette palette = ColorPalette.INSTANCE;
      // Uses the same four palette values in the same order as getSecondaryButtonColors, with null
      // as the last constructor argument.
      n3_2 iconButtonColors = new n3_2(palette.getDivider(), palette.getPrimary(), palette.getSelected(), palette.getRipple(), null);
      if (v_2.L()) {
         v_2.T();
      }

      return iconButtonColors;
   }
}

/*
 * Builds one l_2 at class initialisation via m_2.b over two s_2.b entries, keyed by
 * ItemIds.itemRes2 then itemRes1; getDefaultTextStyle returns that shared object.
 */
package app.theme2;

import o3.d0_2;
import o3.l_2;
import o3.m_2;
import o3.s_2;

import app.ui2.ItemIds;

public abstract class TypographyDefaults {
   private static final l_2 defaultTextStyle;

   static {
      defaultTextStyle = m_2.b(s_2.b(ItemIds.itemRes2, d0_2.b.d(), 0, 0, 12, null), s_2.b(ItemIds.itemRes1, d0_2.b.c(), 0, 0, 12, null));
   }

   public static final l_2 getDefaultTextStyle() {
      return defaultTextStyle;
   }
}

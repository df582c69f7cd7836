/*
 * Holds two shared d0_2 values, 400 for defaultShape and 570 for largeShape, each created once;
 * Typography passes one of them into every text style.
 */
package app.theme2;

import o3.d0_2;

public final class ShapeTokens {
   public static final ShapeTokens INSTANCE = new ShapeTokens();
   private static final d0_2 defaultShape = new d0_2(400);
   private static final d0_2 largeShape;

   static {
      largeShape = new d0_2(570);
   }

   private ShapeTokens() {
   }

   public final d0_2 getLargeShape() {
      return largeShape;
   }

   public final d0_2 getDefaultShape() {
      return defaultShape;
   }
}

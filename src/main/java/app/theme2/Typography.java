/*
 * Defines fourteen text styles as static i3_2 fields, built once at class initialisation and read
 * through getters on the INSTANCE singleton. Each style is one i3_2 constructor call that differs
 * from the others only in two values passed through w_2.i, held in fontSize and lineHeight, and in
 * which ShapeTokens value fills the third slot. Every style receives the same shared object from
 * TypographyDefaults.getDefaultTextStyle and a first argument of 0L. Four pairs match in
 * everything but the ShapeTokens value: body2 and caption, label and overline, subtitle and
 * button, h6 and tiny.
 */
package app.theme2;

import k3.i3_2;

import o3.l_2;
import x3.w_2;

public final class Typography {
   public static final Typography INSTANCE = new Typography();
   /**
    * Fields are declared in non-increasing order of their first w_2.i argument, from 50 for title1
    * down to 13 for h6 and tiny.
    */
   private static final i3_2 title1;
   private static final i3_2 title2;
   private static final i3_2 title3;
   private static final i3_2 headline;
   private static final i3_2 subhead;
   private static final i3_2 body1;
   private static final i3_2 body2;
   private static final i3_2 caption;
   private static final i3_2 label;
   private static final i3_2 overline;
   private static final i3_2 subtitle;
   private static final i3_2 button;
   private static final i3_2 h6;
   private static final i3_2 tiny;

   static {
      // getDefaultTextStyle returns one static object, so re-fetching it before each style below
      // yields the same reference every time.
      l_2 fontFamily = TypographyDefaults.getDefaultTextStyle();
      // title1 takes the largest pair, 50 and 55, which the constructor receives as its second and
      // eighteenth arguments.
      long fontSize = w_2.i(50);
      long title1LineHeight = w_2.i(55);
      // Its getLargeShape value goes into ten styles and its getDefaultShape value into caption,
      // overline, button and tiny.
      ShapeTokens weights = ShapeTokens.INSTANCE;
      // Apart from the shared object in the sixth slot and the three varying slots, every argument
      // is a fixed null, zero or the same int literal, repeated unchanged in all fourteen calls.
      i3_2 style = new i3_2(0L, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, title1LineHeight, null, null, null, 0, 0, null, 16646105, null);
      title1 = style;
      // color is reset to 0L before each later style and passed first, matching the inline 0L
      // title1 receives.
      long color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(43);
      long lineHeight = w_2.i(48);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      title2 = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(30);
      lineHeight = w_2.i(34);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      title3 = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(26);
      lineHeight = w_2.i(30);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      headline = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(20);
      lineHeight = w_2.i(23);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      subhead = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      // body1 pairs 17 with 22, the same second value that body2 and caption pair with 16.
      fontSize = w_2.i(17);
      lineHeight = w_2.i(22);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      body1 = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(16);
      lineHeight = w_2.i(22);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      body2 = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(16);
      lineHeight = w_2.i(22);
      // caption repeats body2's 16 and 22 but takes getDefaultShape, so the two styles differ only
      // in the third argument.
      style = new i3_2(color, fontSize, weights.getDefaultShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      caption = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(15);
      lineHeight = w_2.i(20);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      label = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(15);
      lineHeight = w_2.i(20);
      // overline repeats label's 15 and 20 with getDefaultShape in place of getLargeShape.
      style = new i3_2(color, fontSize, weights.getDefaultShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      overline = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(14);
      lineHeight = w_2.i(19);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      subtitle = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(14);
      lineHeight = w_2.i(19);
      // button repeats subtitle's 14 and 19 with getDefaultShape in place of getLargeShape.
      style = new i3_2(color, fontSize, weights.getDefaultShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      button = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(13);
      lineHeight = w_2.i(18);
      style = new i3_2(color, fontSize, weights.getLargeShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      h6 = style;
      color = 0L;
      fontFamily = TypographyDefaults.getDefaultTextStyle();
      fontSize = w_2.i(13);
      lineHeight = w_2.i(18);
      // tiny repeats h6's 13 and 18 with getDefaultShape, the last of the four pairs.
      style = new i3_2(color, fontSize, weights.getDefaultShape(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      tiny = style;
   }

   private Typography() {
   }

   public final i3_2 getCaption() {
      return caption;
   }

   public final i3_2 getBody2() {
      return body2;
   }

   public final i3_2 getOverline() {
      return overline;
   }

   public final i3_2 getLabel() {
      return label;
   }

   public final i3_2 getButton() {
      return button;
   }

   public final i3_2 getSubtitle() {
      return subtitle;
   }

   public final i3_2 getTitle3() {
      return title3;
   }

   public final i3_2 getHeadline() {
      return headline;
   }

   public final i3_2 getSubhead() {
      return subhead;
   }

   public final i3_2 getTiny() {
      return tiny;
   }

   public final i3_2 getH6() {
      return h6;
   }

   public final i3_2 getTitle2() {
      return title2;
   }

   public final i3_2 getBody1() {
      return body1;
   }

   public final i3_2 getTitle1() {
      return title1;
   }
}

/*
 * Holds the app's colour values as static longs, filled once when the class initialises and read
 * through final getters on the INSTANCE singleton. Most fields are filled in one of five ways:
 * copying a ColorPalette.INSTANCE getter, passing a numeric literal through i0_2.d, calling the
 * h0_2.b companion, calling h0_2.l on a palette value, or reusing a field assigned earlier in the
 * same block. Because of that reuse several names chain to one value, so changing the source of an
 * earlier field also changes every field that copies it. gradient is the only List field and
 * ICON_SIZE the only int.
 */
package app.theme2;

import i2.h0_2;
import i2.i0_2;

import java.util.List;

import kotlin.collections.v_2;

import palette.ColorPalette;

public final class AppColors {
   public static final AppColors INSTANCE = new AppColors();
   /**
    * Each colour field is a blank static final assigned exactly once in the static block, so Java
    * rejects a read of one before its assignment; an alias must stay below the field it copies.
    */
   private static final long primary;
   private static final long secondary;
   private static final long tertiary;
   private static final long background;
   private static final long brand;
   private static final long accent;
   private static final long success;
   private static final long warning;
   private static final long error;
   private static final long info;
   private static final long surface;
   private static final long onSurface;
   private static final long divider;
   private static final long outline;
   private static final long highlight;
   private static final long border;
   private static final long focus;
   private static final long hover;
   private static final long disabled;
   private static final long icon;
   private static final long iconTint;
   private static final long shadow;
   private static final long ripple;
   private static final List gradient;
   private static final long pressed;
   private static final long selected;
   private static final long placeholder;
   private static final long link;
   private static final long caption;
   private static final long subtitle;
   private static final long header;
   private static final long overlay;
   private static final long muted;
   private static final long card;
   private static final long chip;
   private static final long tab;
   private static final long badge;
   private static final long toast;
   private static final long dialog;
   private static final long menu;
   private static final long input;
   private static final long checkbox;
   private static final long glint;
   private static final long switchTrack;
   private static final long slider;
   private static final long progress;
   private static final long rating;
   private static final long tooltip;
   private static final long alert;
   private static final long notice;
   private static final long banner;
   private static final long pill;
   private static final long step;
   private static final long hint;
   private static final long tag;
   private static final long stripe;
   private static final long fade;
   private static final long frame;
   private static final long trackFill;
   private static final long thumb;
   private static final long knob;
   private static final long lead;
   private static final long anchor;
   private static final long trail;
   private static final long rim;
   private static final long glow;
   private static final long halo;
   private static final long veil;
   private static final long mist;
   private static final long ink;
   private static final long lens;
   private static final long dot;
   private static final long dash;
   private static final long bar;
   private static final long line;
   private static final long tick;
   private static final long beam;
   private static final long arc;
   private static final long ring;
   /**
    * Assigned in the static block rather than inline, so it is not a compile-time constant and
    * callers read the field at run time instead of an inlined copy.
    */
   public static final int ICON_SIZE;

   static {
      // All palette-based fields read through this one reference, so the first use of AppColors
      // also triggers ColorPalette's class initialisation.
      ColorPalette palette = ColorPalette.INSTANCE;
      primary = palette.getPrimary();
      secondary = palette.getSecondary();
      tertiary = palette.getTertiary();
      background = palette.getBackground();
      // color is scratch for the literal-based fields: each i0_2.d result lands in it and is then
      // copied into exactly one field, so its value between steps matters only for the next
      // assignment.
      long color = i0_2.d(4283845999L);
      brand = color;
      color = i0_2.d(4294404352L);
      accent = color;
      color = i0_2.d(4294836281L);
      success = color;
      color = i0_2.d(4292928500L);
      warning = color;
      color = i0_2.d(4294113022L);
      error = color;
      color = i0_2.d(4294243574L);
      info = color;
      surface = palette.getSurface();
      onSurface = palette.getOnSurface();
      // divider reuses success; later, menu copies divider, slider copies menu and anchor copies
      // slider, so all five fields hold the same literal-based value.
      divider = success;
      color = i0_2.d(4279242523L);
      outline = color;
      highlight = palette.getHighlight();
      // border copies background, so both equal palette.getBackground().
      border = background;
      // focus, hover, ripple and dialog chain from primary in that order, so all four equal
      // palette.getPrimary(); rim and tick are separate palette.getFocus() reads.
      focus = primary;
      hover = focus;
      color = i0_2.d(4287860387L);
      disabled = color;
      // icon, iconTint and link each take colorCompanion.g(), and overlay takes
      // colorCompanion.e(); these four are the only fields filled from the companion.
      h0_2.a_2 colorCompanion = h0_2.b;
      icon = colorCompanion.g();
      iconTint = colorCompanion.g();
      color = i0_2.d(4294890385L);
      shadow = color;
      ripple = hover;
      // Four literals, each passed through i0_2.d and then h0_2.h, are collected by v_2.q into the
      // gradient List in the order written here.
      List colors = v_2.q(new h0_2[]{h0_2.h(i0_2.d(4294887274L)), h0_2.h(i0_2.d(4294960582L)), h0_2.h(i0_2.d(4294493063L)), h0_2.h(i0_2.d(4290539297L))});
      gradient = colors;
      // pressed copies warning, selected copies pressed and header later copies selected, so all
      // four share the warning literal.
      pressed = warning;
      selected = pressed;
      color = i0_2.d(4280817491L);
      placeholder = color;
      link = colorCompanion.g();
      // caption, subtitle and line all read palette.getDisabled(), while the disabled field itself
      // holds a literal.
      caption = palette.getDisabled();
      subtitle = palette.getDisabled();
      header = selected;
      overlay = colorCompanion.e();
      color = i0_2.d(4293520637L);
      muted = color;
      // card, glint and thumb repeat palette.getHighlight(), the same read that fills highlight.
      card = palette.getHighlight();
      // chip reads palette.getOutline() and tab copies it; beam, filled later, is a separate
      // getOutline() read.
      chip = palette.getOutline();
      tab = chip;
      badge = palette.getSurface();
      // toast copies brand, the first literal-based field.
      toast = brand;
      dialog = ripple;
      menu = divider;
      color = i0_2.d(4294769916L);
      input = color;
      color = i0_2.d(4293455612L);
      checkbox = color;
      glint = palette.getHighlight();
      // switchTrack copies accent, and lead later copies switchTrack, so the three hold one value.
      switchTrack = accent;
      slider = menu;
      progress = palette.getSurface();
      color = i0_2.d(3205828660L);
      rating = color;
      color = i0_2.d(4289727244L);
      tooltip = color;
      color = i0_2.d(4291701034L);
      alert = color;
      color = i0_2.d(4291060736L);
      notice = color;
      color = i0_2.d(4293034524L);
      banner = color;
      color = i0_2.d(4291664896L);
      pill = color;
      color = i0_2.d(4293638656L);
      step = color;
      color = i0_2.d(4286752768L);
      hint = color;
      color = i0_2.d(4288726536L);
      tag = color;
      color = i0_2.d(4279541012L);
      stripe = color;
      color = i0_2.d(4279941935L);
      fade = color;
      frame = palette.getBorder();
      trackFill = palette.getDivider();
      thumb = palette.getHighlight();
      knob = palette.getSurface();
      lead = switchTrack;
      anchor = slider;
      // trail, glow and bar each read palette.getCaption().
      trail = palette.getCaption();
      rim = palette.getFocus();
      glow = palette.getCaption();
      halo = palette.getSuccess();
      veil = palette.getHover();
      color = i0_2.d(4290887116L);
      mist = color;
      ink = palette.getPrimary();
      // lens and dot are the only fields filled through h0_2.l, each from a palette value plus one
      // float argument: 0.4F applied to getLink() for lens and 0.1F applied to getDivider() for
      // dot.
      lens = h0_2.l(palette.getLink(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
      dot = h0_2.l(palette.getDivider(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null);
      dash = palette.getIcon();
      bar = palette.getCaption();
      line = palette.getDisabled();
      tick = palette.getFocus();
      beam = palette.getOutline();
      arc = palette.getBorder();
      ring = palette.getPlaceholder();
      ICON_SIZE = 8;
   }

   /**
    * INSTANCE is created before the static block runs, but this constructor reads no fields, so
    * creating it that early reads nothing unset.
    */
   private AppColors() {
   }

   public final long getTab() {
      return tab;
   }

   /**
    * Returns beam, which holds palette.getOutline(); the literal-based placeholder field is
    * returned by getPlaceholderColor.
    */
   public final long getPlaceholder() {
      return beam;
   }

   public final long getRing() {
      return ring;
   }

   public final long getArc() {
      return arc;
   }

   public final long getBrand() {
      return brand;
   }

   public final long getInk() {
      return ink;
   }

   public final long getTertiary() {
      return tertiary;
   }

   public final long getOnSurface() {
      return onSurface;
   }

   public final long getPrimary() {
      return primary;
   }

   public final long getSurface() {
      return surface;
   }

   public final long getHint() {
      return hint;
   }

   public final long getTag() {
      return tag;
   }

   public final long getNotice() {
      return notice;
   }

   public final long getBanner() {
      return banner;
   }

   public final long getPill() {
      return pill;
   }

   public final long getStep() {
      return step;
   }

   public final long getStripe() {
      return stripe;
   }

   public final long getFade() {
      return fade;
   }

   public final long getTooltip() {
      return tooltip;
   }

   public final long getAlert() {
      return alert;
   }

   public final long getLead() {
      return lead;
   }

   public final long getTrail() {
      return trail;
   }

   public final long getAnchor() {
      return anchor;
   }

   public final long getKnob() {
      return knob;
   }

   public final long getMist() {
      return mist;
   }

   public final long getFrame() {
      return frame;
   }

   public final long getPlaceholderColor() {
      return placeholder;
   }

   public final long getThumb() {
      return thumb;
   }

   public final long getCaptionColor() {
      return caption;
   }

   public final long getTrackFill() {
      return trackFill;
   }

   public final long getLinkColor() {
      return link;
   }

   public final long getRim() {
      return rim;
   }

   public final long getWarning() {
      return warning;
   }

   public final long getSecondary() {
      return secondary;
   }

   public final long getError() {
      return error;
   }

   public final long getCard() {
      return card;
   }

   public final long getDialog() {
      return dialog;
   }

   public final long getGlow() {
      return glow;
   }

   public final long getInput() {
      return input;
   }

   public final long getVeil() {
      return veil;
   }

   public final long getCheckbox() {
      return checkbox;
   }

   public final long getHalo() {
      return halo;
   }

   public final long getPressed() {
      return pressed;
   }

   public final long getOverlay() {
      return overlay;
   }

   /**
    * Returns glint, which holds palette.getHighlight(); no field is named radio.
    */
   public final long getRadio() {
      return glint;
   }

   public final long getBadge() {
      return badge;
   }

   public final long getHighlight() {
      return highlight;
   }

   public final long getToast() {
      return toast;
   }

   public final long getTick() {
      return tick;
   }

   public final long getMuted() {
      return muted;
   }

   public final long getRating() {
      return rating;
   }

   public final long getHover() {
      return hover;
   }

   public final long getBorder() {
      return border;
   }

   public final long getHeader() {
      return header;
   }

   public final long getDivider() {
      return divider;
   }

   public final long getBackground() {
      return background;
   }

   /**
    * Returns the gradient List object itself, as a raw List of the four values built in the static
    * block.
    */
   public final List getGradient() {
      return gradient;
   }

   public final long getInfo() {
      return info;
   }

   public final long getDot() {
      return dot;
   }

   public final long getDash() {
      return dash;
   }

   public final long getLine() {
      return line;
   }

   public final long getBar() {
      return bar;
   }

   public final long getLens() {
      return lens;
   }

   public final long getChip() {
      return chip;
   }
}

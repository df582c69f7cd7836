/*
 * Three public, non-final static int theme identifiers, which any code may reassign.
 */
package app.theme;

public abstract class ThemeIds {
  public static int themeBase = 2132017774;

  public static int themeAccent = 2132017775;

  public static int themeOverlay = 2132017776;
}

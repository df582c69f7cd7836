package app.resources2;

/**
 * The hex suffix equals the value: 0x7f13000f = 2131951616 + 15 = 2131951631.
 */
public abstract class StyleResourceIds {
    public static int styleId7f130000 = 2131951616;
    public static int styleId7f130009 = 2131951625;
    public static int styleId7f13000a = 2131951626;
    public static int styleId7f13000f = 2131951631;

    /** The style every environment uses. */
    public static int DEFAULT = R.style.Theme_Phoenix;

    /** The Lottie animations (raw resources) that end the success/fail screen. */
    public static int successAnimation = R.raw.success_animation;
    public static int failAnimation = R.raw.fail_animation;
    public static int lockoutAnimation = R.raw.lockout_animation;
}

/*
 * Exposes two public static int fields; they are not final, so any code can reassign them.
 */
package androidx.activity;

public abstract class r0_2 {
    public static int a = 2131362851;
    public static int b = 2131363170;
}

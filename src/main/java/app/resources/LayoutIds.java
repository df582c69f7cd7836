/*
 * Mutable static int table listed by name as text. By numeric suffix the values rise: layoutRes1
 * through layoutRes16 stay within 23 of each other, while layoutRes17 sits far above them.
 */
package app.resources;

public abstract class LayoutIds {
    public static int layoutRes1 = 2131558400;
    public static int layoutRes10 = 2131558416;
    public static int layoutRes11 = 2131558417;
    public static int layoutRes12 = 2131558418;
    public static int layoutRes13 = 2131558419;
    public static int layoutRes14 = 2131558421;
    public static int layoutRes15 = 2131558422;
    public static int layoutRes16 = 2131558423;
    public static int layoutRes17 = 2131558746;
    public static int layoutRes2 = 2131558402;
    public static int layoutRes3 = 2131558403;
    public static int layoutRes4 = 2131558405;
    public static int layoutRes5 = 2131558411;
    public static int layoutRes6 = 2131558412;
    public static int layoutRes7 = 2131558413;
    public static int layoutRes8 = 2131558414;
    public static int layoutRes9 = 2131558415;
}

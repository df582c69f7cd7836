/*
 * Thirteen mutable static int identifiers in name order. stringRes2 to stringRes13 are consecutive
 * values from 2132017169 to 2132017180, and stringRes1 lies five below stringRes2.
 */
package app.resources;

public abstract class StringIds {
    public static int stringRes1 = 2132017164;
    public static int stringRes10 = 2132017177;
    public static int stringRes11 = 2132017178;
    public static int stringRes12 = 2132017179;
    public static int stringRes13 = 2132017180;
    public static int stringRes2 = 2132017169;
    public static int stringRes3 = 2132017170;
    public static int stringRes4 = 2132017171;
    public static int stringRes5 = 2132017172;
    public static int stringRes6 = 2132017173;
    public static int stringRes7 = 2132017174;
    public static int stringRes8 = 2132017175;
    public static int stringRes9 = 2132017176;
}

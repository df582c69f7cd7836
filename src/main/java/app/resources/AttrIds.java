/*
 * Holds integer identifiers as plain static fields and has no methods. Fields are listed in string
 * order of their names, so attrRes10 comes right after attrRes1. Read by numeric suffix the values
 * only rise, and the attrResUpper series continues above attrRes26.
 */
package app.resources;

/**
 * The fields are not final, so they are not compile-time constants: they cannot serve as switch
 * case labels, and an assignment anywhere changes the value for every reader.
 */
public abstract class AttrIds {
    public static int attrRes1 = 2130968581;
    public static int attrRes10 = 2130968622;
    public static int attrRes11 = 2130968623;
    public static int attrRes12 = 2130968624;
    public static int attrRes13 = 2130968646;
    public static int attrRes14 = 2130968737;
    public static int attrRes15 = 2130968765;
    public static int attrRes16 = 2130968776;
    public static int attrRes17 = 2130968832;
    public static int attrRes18 = 2130968834;
    public static int attrRes19 = 2130968836;
    public static int attrRes2 = 2130968582;
    public static int attrRes20 = 2130968837;
    public static int attrRes21 = 2130968838;
    public static int attrRes22 = 2130968864;
    public static int attrRes23 = 2130968888;
    public static int attrRes24 = 2130968973;
    public static int attrRes25 = 2130969004;
    public static int attrRes26 = 2130969008;
    public static int attrRes3 = 2130968584;
    public static int attrRes4 = 2130968588;
    public static int attrRes5 = 2130968589;
    public static int attrRes6 = 2130968603;
    public static int attrRes7 = 2130968607;
    public static int attrRes8 = 2130968610;
    public static int attrRes9 = 2130968611;
    /**
     * attrResUpper1 holds the smallest value of its series, ten above attrRes26 (2130969014
     * against 2130969004).
     */
    public static int attrResUpper1 = 2130969014;
    public static int attrResUpper10 = 2130969739;
    public static int attrResUpper11 = 2130969891;
    public static int attrResUpper12 = 2130969892;
    public static int attrResUpper2 = 2130969204;
    public static int attrResUpper3 = 2130969357;
    public static int attrResUpper4 = 2130969358;
    public static int attrResUpper5 = 2130969549;
    public static int attrResUpper6 = 2130969596;
    public static int attrResUpper7 = 2130969598;
    public static int attrResUpper8 = 2130969630;
    public static int attrResUpper9 = 2130969679;
}

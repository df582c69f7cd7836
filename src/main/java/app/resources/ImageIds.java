/*
 * Table of integer identifiers kept in mutable static fields, with no logic. Declaration order is
 * by name as text, so imageRes10 follows imageRes1 and imageResUpper10 follows imageResUpper1.
 * Sorted by numeric suffix the values only rise, and every imageResUpper field lies above
 * imageRes26.
 */
package app.resources;

/**
 * Abstract with only static members, so it cannot be instantiated and is used through the class
 * name. Any code in the process can reassign its non-final fields.
 */
public abstract class ImageIds {
    public static int imageRes1 = 2131230811;
    public static int imageRes10 = 2131230827;
    public static int imageRes11 = 2131230828;
    public static int imageRes12 = 2131230830;
    public static int imageRes13 = 2131230831;
    public static int imageRes14 = 2131230832;
    public static int imageRes15 = 2131230835;
    public static int imageRes16 = 2131230837;
    public static int imageRes17 = 2131230838;
    public static int imageRes18 = 2131230840;
    public static int imageRes19 = 2131230841;
    public static int imageRes2 = 2131230813;
    public static int imageRes20 = 2131230842;
    public static int imageRes21 = 2131230848;
    public static int imageRes22 = 2131230859;
    public static int imageRes23 = 2131230860;
    public static int imageRes24 = 2131230861;
    public static int imageRes25 = 2131230862;
    public static int imageRes26 = 2131230863;
    public static int imageRes3 = 2131230814;
    public static int imageRes4 = 2131230815;
    public static int imageRes5 = 2131230818;
    public static int imageRes6 = 2131230819;
    public static int imageRes7 = 2131230820;
    public static int imageRes8 = 2131230821;
    public static int imageRes9 = 2131230826;
    public static int imageResUpper1 = 2131230869;
    public static int imageResUpper10 = 2131230878;
    public static int imageResUpper11 = 2131230880;
    public static int imageResUpper12 = 2131230881;
    public static int imageResUpper13 = 2131230882;
    public static int imageResUpper14 = 2131230883;
    public static int imageResUpper15 = 2131230884;
    public static int imageResUpper16 = 2131230885;
    public static int imageResUpper17 = 2131230886;
    public static int imageResUpper18 = 2131230887;
    public static int imageResUpper19 = 2131230888;
    /**
     * imageResUpper2 to imageResUpper10 are consecutive (2131230870 to 2131230878). The next value
     * skips 2131230879, and imageResUpper11 to imageResUpper19 then run consecutively from
     * 2131230880.
     */
    public static int imageResUpper2 = 2131230870;
    public static int imageResUpper3 = 2131230871;
    public static int imageResUpper4 = 2131230872;
    public static int imageResUpper5 = 2131230873;
    public static int imageResUpper6 = 2131230874;
    public static int imageResUpper7 = 2131230875;
    public static int imageResUpper8 = 2131230876;
    public static int imageResUpper9 = 2131230877;
}

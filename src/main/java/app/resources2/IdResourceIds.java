/*
 * Holds ids as non-final public static ints: seventeen literal values and one value taken from
 * R.color, despite the class name.
 */
package app.resources2;

public abstract class IdResourceIds
{
    /**
     * The literals rise strictly from idA 2131100584 to idQ 2131100714 with uneven gaps (idB to
     * idC is 1, idO to idP is 23); none is computed from another.
     */
    public static int idA = 2131100584;
    public static int idB = 2131100597;
    public static int idC = 2131100598;
    public static int idD = 2131100623;
    public static int idE = 2131100636;
    public static int idF = 2131100638;
    public static int idG = 2131100651;
    public static int idH = 2131100660;
    public static int idI = 2131100661;
    public static int idJ = 2131100665;
    public static int idK = 2131100668;
    public static int idL = 2131100671;
    public static int idM = 2131100675;
    public static int idN = 2131100681;
    public static int idO = 2131100682;
    public static int idP = 2131100705;
    public static int idQ = 2131100714;

    /** Colours read by name. */
    public static int otpLockoutBackground = R.color.otp_lockout_background_a32;
}

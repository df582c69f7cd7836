/*
 * Holds string ids as public static, reassignable ints: six literal numbers under numbered names,
 * then two fields copied from R when the class is initialized.
 */
package app.resources2;

public abstract class StringResourceIds {
    public static int stringId7f120000 = 2131886080;
    public static int stringId7f120001 = 2131886081;
    public static int stringId7f120002 = 2131886082;
    public static int stringId7f120003 = 2131886083;
    public static int stringId7f120004 = 2131886084;
    public static int stringId7f120006 = 2131886086;
    /** GaldeNex label (strings_a13.xml, branch a13). */
    public static int galdeNexLabel = R.string.galdeNexLabel;

    public static int aprSuffix = R.string.apr_suffix_a32;
}

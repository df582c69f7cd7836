package resources;

/** Named string ids of the borrowing product screens; each is the id of the string of the same name. */
public abstract class StringResourceIds {
    public static int loansTitle = R.string.loansTitle;
    public static int mortgagesTitle = R.string.mortgagesTitle;
}

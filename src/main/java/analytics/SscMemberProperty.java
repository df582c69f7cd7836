/*
 * Property "sscmember" holding a boolean, compared by that flag alone.
 */
package analytics;

public final class SscMemberProperty extends Property {
    public SscMemberProperty(boolean inClub) {
        // Hands the boolean itself to Property and keeps a copy in inClub for equals, hashCode and
        // toString.
        super("sscmember", inClub);
        this.inClub = inClub;
    }

    private final boolean inClub;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SscMemberProperty)) return false;
        SscMemberProperty other = (SscMemberProperty) object;
        return inClub == other.inClub;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(inClub);
    }

    @Override
    public String toString() {
        // Prints, for example, "SscMember(isInClub=true)".
        return "SscMember(isInClub=" + inClub + ")";
    }
}

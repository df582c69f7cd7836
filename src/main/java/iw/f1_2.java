/*
 * Placeholder state with no h2_2 list, since c returns null. Its active flag is fixed at
 * construction, and toString reports Empty{Active} or Empty{New} to match.
 */
package iw;

final class f1_2 implements s1_2 {
    private final boolean a;

    public h2_2 c() {
        return null;
    }

    public String toString() {
        return "Empty{" + (this.b() ? "Active" : "New") + '}';
    }

    public boolean b() {
        return this.a;
    }

    public f1_2(final boolean active) {
        this.a = active;
    }
}

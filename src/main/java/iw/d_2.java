/*
 * Stateless singleton k2_2 marker, shared through a, that prints as "Active".
 */
package iw;

final class d_2 implements k2_2 {
    public static final d_2 a = new d_2();

    public String toString() {
        return "Active";
    }

    private d_2() {
    }
}

/*
 * Marker interface that adds no members to g2_2.b_2.
 */
package androidx.compose.animation;

import x.g2_2;

public interface d_2 extends g2_2.b_2 {
}

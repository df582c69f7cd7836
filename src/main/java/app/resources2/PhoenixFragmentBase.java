package app.resources2;

import bv.b_2;

import gv.a_2;

/**
 * Abstract with no body, so a concrete subclass must implement every method of the four
 * interfaces.
 */
public abstract class PhoenixFragmentBase implements b_2, a_2.a_3, gv.b_2.d_2, jv.a_2 {
}

package app.resources2;

import bv.d_2;

import app.viewmodel.c_2;

import preconditions.a_2;

/**
 * Unlike the activity, fragment, dialog and component bases, this does not implement jv.a_2.
 */
public abstract class PhoenixServiceBase implements d_2, c_2.d_2, a_2 {
}

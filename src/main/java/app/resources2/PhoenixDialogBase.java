package app.resources2;

import cv.a_2;

import gv.b_2;

/**
 * Also implements PhoenixApplicationInjector, the type ComponentApplication casts its component
 * to.
 */
public abstract class PhoenixDialogBase implements PhoenixApplicationInjector, a_2.a_3, b_2.b_3, jv.a_2 {
}

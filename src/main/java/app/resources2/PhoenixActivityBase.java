package app.resources2;

import bv.a_2;

import app.viewmodel.e_2;

import gv.f_2;

import pin.PinActivityInjector;

/**
 * Empty and abstract, so a concrete subclass must implement every method of all nine interfaces.
 */
public abstract class PhoenixActivityBase implements DeepLinkHandler, PhoenixActivityInjector, SplashActivityInjector, PinActivityInjector, a_2, fv.a_2.a_3, e_2, f_2.a_2, jv.a_2 {
}

/*
 * One-method contract whose resolve returns an untyped Object that callers must cast.
 */
package app.resolution;

public interface Resolver {
   Object resolve(qv.b_2 completion);
}

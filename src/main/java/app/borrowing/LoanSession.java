/*
 * Declares a session whose active flag can be read and set, and which can be closed.
 */
package app.borrowing;

public interface LoanSession {
  boolean isActive();

  void setActive(boolean active);

  void close();
}

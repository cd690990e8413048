// Stand-in for Kawa's kawa.lang.Continuation, as a loop's break: apply1 throws it, and the handler
// that made it catches it.
package kawa.lang;

public class Continuation extends RuntimeException {
  public Object apply1(Object value) {
    throw this;
  }
}

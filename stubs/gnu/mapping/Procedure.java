// Stand-in for Kawa's gnu.mapping.Procedure: something that can be applied to arguments.
package gnu.mapping;

public interface Procedure {
  Object applyN(Object[] args) throws Throwable;

  default Object apply1(Object arg1) throws Throwable {
    return applyN(new Object[] {arg1});
  }
}

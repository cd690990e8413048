// Stand-in for Kawa's gnu.expr.ModuleBody: the body that runs the procedures of its ModuleMethods.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody {
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw new IllegalStateException("no procedure with selector " + proc.selector);
  }

  // -1: this body has no one-argument procedure of that selector.
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return -1;
  }
}

// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod implements Procedure {
  public final int selector;
  private final ModuleBody module;

  /**
   * Unlike Kawa's ModuleMethod, this stub drops the name and argument count it is given.
   */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return apply1(args[0]);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable {
    CallContext ctx = new CallContext();
    if (module.match1(this, arg1, ctx) != 0) {
      throw new IllegalArgumentException("procedure " + selector + " does not take one argument");
    }
    return module.apply1(ctx.proc, ctx.value1);
  }
}

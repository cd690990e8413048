/*
 * Runs a search step once per index. If the item at that index of the list in property Lit411 of
 * component Lit337 contains a fixed text, the step records the index in global Lit27 and exits
 * through a stored continuation. The constructor registers it as an unnamed one-argument procedure
 * with selector 5.
 */
package com.belmevia.lak.agrostaESTHER;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;

public class Screen1$frame2 extends ModuleBody {
  final ModuleMethod lambda$Fn109;

  // Stores the index of the first matching list item and breaks out of the loop
  Object lambda110(Object number) throws Throwable {
    Object result;
    if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.getProperty$1(Screen1.Lit337, Screen1.Lit411), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit412, "select list item"), "JOANNA"), Screen1.Lit413, "string contains") != Boolean.FALSE) {
      runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit27, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number);
      // Calling the continuation leaves the surrounding loop at once, so later indexes are never
      // tested and Lit27 keeps the first match.
      result = this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
    } else {
      result = Values.empty;
    }
    return result;
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    return proc.selector == 5 ? lambda110(arg1) : super.apply1(proc, arg1);
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    if (proc.selector == 5) {
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    }
    return super.match1(proc, arg1, ctx);
  }

  /**
   * Must be assigned before lambda110 runs, since it is called as soon as a match is found.
   */
  Continuation $Styail$Mnbreak$St;

  public Screen1$frame2() {
    this.lambda$Fn109 = new ModuleMethod(this, 5, null, 4097);
  }
}

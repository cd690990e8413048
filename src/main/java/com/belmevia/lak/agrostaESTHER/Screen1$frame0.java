/*
 * Keeps a running sum and a running total of powered differences in fields of this instance, so
 * calls made over a list accumulate into the same object. The constructor builds two one-argument
 * ModuleMethod objects with selectors 1 and 2. The runtime checks a call with match1, then apply1
 * routes the argument by selector to the matching update step. A static helper separately passes
 * paired items of two global lists to a component method.
 */
package com.belmevia.lak.agrostaESTHER;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.expt;

public class Screen1$frame0 extends ModuleBody {
  final ModuleMethod proc$Fn91;

  /**
   * Accumulator written by lambda92proc. Each call reads the current value, so it must hold a
   * number before the first call.
   */
  Object $average;
  Object $variance;
  final ModuleMethod proc$Fn92;

  // Passes the items at the given index and the following index of both global lists to the component method
  static Object lambda94(Object number) throws Throwable {
    // A value that is a java.lang.Package instance is treated as an unbound variable and raises an
    // error instead of being used as the index. Example: number 3 sends item 3 of Lit6, item 3 of
    // Lit9, then the items at 3 plus Lit13 from each list, in that order.
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit314, LList.list4(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit315, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit316, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit13), Screen1.Lit317, "+")), Screen1.Lit318, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit13), Screen1.Lit319, "+")), Screen1.Lit320, "select list item")), Screen1.Lit321);
  }

  // Adds the item to the running sum
  public void lambda92proc(Object item) throws Throwable {
    // Example: with $average at 0 and then items 4 and 6, the field becomes 4 and then 10, so it
    // holds the total, not a mean.
    this.$average = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($average instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit293), " is not bound in the current context"), "Unbound Variable") : $average, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit294), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit295, "+");
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    // The cases must equal the selectors set in the constructor. Any other selector falls through
    // to ModuleBody.
    switch (proc.selector) {
      case 1:
        lambda92proc(arg1);
        return Values.empty;
      case 2:
        lambda93proc(arg1);
        return Values.empty;
      default:
        return super.apply1(proc, arg1);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    // Filling the context and returning 0 accepts a one-argument call, and value1 carries the
    // argument on to apply1.
    switch (proc.selector) {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 2:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1(proc, arg1, ctx);
    }
  }

  // Adds the squared difference between the item and the shown mean
  public void lambda93proc(Object item) throws Throwable {
    // The reference value is a property read from component Lit20 on every call. Example:
    // $variance 0, property 4 and item 6 give a difference of 2, which is raised to the Lit97
    // power and added.
    this.$variance = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($variance instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit298), " is not bound in the current context"), "Unbound Variable") : $variance, runtime.callYailPrimitive(expt.expt, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit294), " is not bound in the current context"), "Unbound Variable") : item, runtime.getProperty$1(Screen1.Lit20, Screen1.Lit21)), Screen1.Lit299, "-"), Screen1.Lit97), Screen1.Lit300, "expt")), Screen1.Lit301, "+");
  }

  public Screen1$frame0() {
    this.proc$Fn91 = new ModuleMethod(this, 1, Screen1.Lit322, 4097);
    this.proc$Fn92 = new ModuleMethod(this, 2, Screen1.Lit322, 4097);
  }
}

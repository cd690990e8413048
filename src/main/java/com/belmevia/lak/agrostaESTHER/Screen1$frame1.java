/*
 * Provides the procedures for a second evaluation of the same statistics steps, plus several small
 * static expressions. Two helpers return properties of component Lit337, and two others test
 * whether global Lit32 is a number and compare it with Lit57. A further helper passes paired list
 * items to a component method. The constructor builds one-argument ModuleMethod objects with
 * selectors 3 and 4, which match1 accepts and apply1 routes to a sum step and a powered-difference
 * step, each updating a field of this instance.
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
import kawa.standard.Scheme;
import kawa.standard.expt;

public class Screen1$frame1 extends ModuleBody {
  /**
   * Running total for lambda104proc. It is read on each call, so it must hold a number before the
   * first one.
   */
  Object $average;
  /**
   * Running total for lambda105proc, with the same starting requirement.
   */
  Object $variance;

  static Object lambda99() throws Throwable {
    return runtime.getProperty$1(Screen1.Lit337, Screen1.Lit338);
  }

  static Object lambda100() throws Throwable {
    return runtime.getProperty$1(Screen1.Lit337, Screen1.Lit339);
  }

  static Object lambda101() throws Throwable {
    return runtime.callYailPrimitive(runtime.is$Mnnumber$Qu, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit32, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit343, "is a number?");
  }

  /**
   * Reads global Lit32 at each call, so the result reflects its latest assignment.
   */
  static Object lambda102() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit32, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit57), Screen1.Lit344, ">");
  }

  // Passes the items at the given index and the following index of both global lists to the component method
  static Object lambda103(Object number) throws Throwable {
    // Follows the same steps as the helper in frame0, with its own Lit361 to Lit367 values, and a
    // Package value as number raises Unbound Variable. Example: number 2 sends the items at 2 and
    // at 2 plus Lit13 of the Lit6 and Lit9 lists.
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit314, LList.list4(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit361, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit362, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit13), Screen1.Lit363, "+")), Screen1.Lit364, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit62), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit13), Screen1.Lit365, "+")), Screen1.Lit366, "select list item")), Screen1.Lit367);
  }

  /**
   * Both objects carry the name Lit322, also used in frame0. Only selectors 3 and 4 tell them
   * apart inside this class.
   */
  final ModuleMethod proc$Fn103;
  final ModuleMethod proc$Fn104;

  // Adds the item to the running sum
  public void lambda104proc(Object item) throws Throwable {
    // Example: $average 1 and item 2 leave 3. A Package value in either the field or the argument
    // raises Unbound Variable instead of adding.
    this.$average = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($average instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit293), " is not bound in the current context"), "Unbound Variable") : $average, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit294), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit368, "+");
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    // Cases 3 and 4 must equal the selectors given in the constructor. Any other selector goes to
    // ModuleBody.
    switch (proc.selector) {
      case 3:
        lambda104proc(arg1);
        return Values.empty;
      case 4:
        lambda105proc(arg1);
        return Values.empty;
      default:
        return super.apply1(proc, arg1);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    // Storing the argument in value1 and returning 0 accepts the call for selectors 3 and 4.
    switch (proc.selector) {
      case 3:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 4:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1(proc, arg1, ctx);
    }
  }

  // Adds the squared difference between the item and the shown mean
  public void lambda105proc(Object item) throws Throwable {
    // The reference value is read from component Lit20 on each call. Example: $variance 5,
    // property 3 and item 1 give a difference of -2, which is raised to the Lit97 power and added
    // to 5.
    this.$variance = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($variance instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit298), " is not bound in the current context"), "Unbound Variable") : $variance, runtime.callYailPrimitive(expt.expt, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit294), " is not bound in the current context"), "Unbound Variable") : item, runtime.getProperty$1(Screen1.Lit20, Screen1.Lit21)), Screen1.Lit371, "-"), Screen1.Lit97), Screen1.Lit372, "expt")), Screen1.Lit373, "+");
  }

  public Screen1$frame1() {
    this.proc$Fn103 = new ModuleMethod(this, 3, Screen1.Lit322, 4097);
    this.proc$Fn104 = new ModuleMethod(this, 4, Screen1.Lit322, 4097);
  }
}

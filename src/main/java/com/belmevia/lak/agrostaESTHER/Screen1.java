/*
 * Connects over Bluetooth to a paired device, reads the text it sends on each clock tick, charts
 * the readings on a canvas and shows their average and variance. Its state lives in four form
 * globals that the constructor sets: the x positions, the readings, the chosen device index and
 * the last text read. ButtonConnect$Click sets the index and connects, and ticks before that read
 * nothing. Clock1$Timer reads, appends an (x, reading) pair, redraws and recomputes the
 * statistics, while ButtonPlot$Click recomputes and redraws from what is already kept. Each call
 * makes a frame that holds its loop break or accumulators, and the two chart loop bodies are run
 * by selector through apply1 and match1.
 */
package com.belmevia.lak.agrostaESTHER;

import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;

import kawa.lang.Continuation;

/**
 * The screen: its constants, components, globals and the handlers of its three events, which make
 * the frames and run their procedures.
 */
public class Screen1 extends Form {
  /**
   * These symbols name the globals, component fields and component members the runtime looks up by
   * their text, so each string must match its field or method name exactly.
   */
  static final SimpleSymbol Lit6 = new SimpleSymbol("g$xList");
  static final SimpleSymbol Lit9 = new SimpleSymbol("g$yList");
  static final SimpleSymbol Lit10 = new SimpleSymbol("Canvas1");
  static final SimpleSymbol Lit20 = new SimpleSymbol("LabelAverage");
  static final SimpleSymbol Lit337 = new SimpleSymbol("BluetoothClient1");
  static final SimpleSymbol Lit1 = new SimpleSymbol("LabelVariance");
  static final SimpleSymbol Lit21 = new SimpleSymbol("Text");
  static final SimpleSymbol Lit314 = new SimpleSymbol("DrawLine");
  static final SimpleSymbol Lit338 = new SimpleSymbol("Enabled");
  static final SimpleSymbol Lit339 = new SimpleSymbol("IsConnected");
  static final SimpleSymbol Lit411 = new SimpleSymbol("AddressesAndNames");
  static final SimpleSymbol Lit2 = new SimpleSymbol("Clear");
  static final SimpleSymbol Lit3 = new SimpleSymbol("Connect");
  static final SimpleSymbol Lit4 = new SimpleSymbol("ReceiveText");
  static final SimpleSymbol Lit5 = new SimpleSymbol("BytesAvailableToReceive");
  static final SimpleSymbol Lit27 = new SimpleSymbol("g$index");
  static final SimpleSymbol Lit32 = new SimpleSymbol("g$reading");
  static final Long Lit13 = 1L;
  static final Long Lit57 = 0L;
  static final Long Lit97 = 2L;
  static final SimpleSymbol Lit62 = new SimpleSymbol("number");
  static final SimpleSymbol Lit7 = new SimpleSymbol("list");
  static final SimpleSymbol Lit8 = new SimpleSymbol("text");
  static final SimpleSymbol Lit11 = new SimpleSymbol("any");
  static final SimpleSymbol Lit293 = new SimpleSymbol("average");
  static final SimpleSymbol Lit294 = new SimpleSymbol("item");
  static final SimpleSymbol Lit298 = new SimpleSymbol("variance");
  static final SimpleSymbol Lit322 = new SimpleSymbol("proc");
  /**
   * Each type list gives, at every argument position, the type that coercion applies to that
   * argument; the many aliases below all refer to these same few list objects.
   */
  static final LList Lit295 = LList.list2(Lit62, Lit62);
  static final LList Lit299 = Lit295, Lit300 = Lit295, Lit301 = Lit295, Lit317 = Lit295, Lit319 = Lit295;
  static final LList Lit344 = Lit295, Lit363 = Lit295, Lit365 = Lit295, Lit368 = Lit295, Lit371 = Lit295;
  static final LList Lit372 = Lit295, Lit373 = Lit295;
  static final LList Lit315 = LList.list2(Lit7, Lit62);
  static final LList Lit316 = Lit315, Lit318 = Lit315, Lit320 = Lit315, Lit361 = Lit315, Lit362 = Lit315;
  static final LList Lit364 = Lit315, Lit366 = Lit315, Lit412 = Lit315;
  static final LList Lit321 = LList.list4(Lit62, Lit62, Lit62, Lit62);
  static final LList Lit367 = Lit321;
  static final LList Lit343 = LList.list1(Lit11);
  static final LList Lit413 = LList.list2(Lit8, Lit8);
  static final LList Lit12 = LList.list1(Lit7);
  static final LList Lit14 = LList.list2(Lit7, Lit11);
  static final LList Lit15 = LList.list1(Lit62);
  static final LList Lit16 = LList.list1(Lit8);

  /**
   * Public, so the runtime can find each component by the name in its symbol, for example Lit10
   * "Canvas1".
   */
  public final Canvas Canvas1 = new Canvas();
  public final Label LabelAverage = new Label();
  public final Label LabelVariance = new Label();
  public final BluetoothClient BluetoothClient1 = new BluetoothClient();
  // Selectors 6 and 7 run the chart bodies lambda94 and lambda103 through apply1 and match1.
  final ModuleMethod lambda$Fn93 = new ModuleMethod(this, 6, null, 4097);
  final ModuleMethod lambda$Fn102 = new ModuleMethod(this, 7, null, 4097);

  /**
   * Every new screen resets all four globals; the handlers cast the two lists and add to them, so
   * the lists must exist before the first event.
   */
  public Screen1() {
    runtime.addGlobalVarToCurrentFormEnvironment(Lit6, new LList());
    runtime.addGlobalVarToCurrentFormEnvironment(Lit9, new LList());
    runtime.addGlobalVarToCurrentFormEnvironment(Lit27, Lit57);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit32, "");
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    // Any other selector goes to the base body, which has no procedure for it and throws.
    return proc.selector == 6 ? Screen1$frame0.lambda94(arg1) : proc.selector == 7 ? Screen1$frame1.lambda103(arg1) : super.apply1(proc, arg1);
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    // Returning 0 accepts the call; ModuleMethod.apply1 then passes ctx.proc and ctx.value1 back
    // to apply1 above, so both fields must be filled here.
    if (proc.selector == 6 || proc.selector == 7) {
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    }
    return super.match1(proc, arg1, ctx);
  }

  // Connects to the first paired device whose entry holds JOANNA.
  public void ButtonConnect$Click() throws Throwable {
    // A new Continuation for each click acts as this loop's break; the catch below compares
    // identity, so a break thrown for any other frame still propagates.
    Screen1$frame2 frame2 = new Screen1$frame2();
    frame2.$Styail$Mnbreak$St = new Continuation();
    try {
      // The loop runs i from 1 up to the number of paired entries, end included; with no entries
      // the range is 1..0 and the body never runs.
      runtime.yailForRange(frame2.lambda$Fn109, Lit13, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.getProperty$1(Lit337, Lit411)), Lit12, "length of list"), Lit13);
    } catch (Continuation continuation) {
      if (continuation != frame2.$Styail$Mnbreak$St) {
        throw continuation;
      }
    }
    // The entry at g$index is coerced to text and passed to Connect. If no entry holds JOANNA, the
    // index stays 0 and selecting item 0 raises a runtime error before Connect is called.
    runtime.callComponentMethod(Lit337, Lit3, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.getProperty$1(Lit337, Lit411), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit27, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit412, "select list item")), Lit16);
  }

  // Reads what the sensor sent; a reading above 0 is kept, charted, and its statistics shown.
  public void Clock1$Timer() throws Throwable {
    // Both checks must pass before anything is read, so a tick before Connect leaves the sensor's
    // text waiting in the client.
    if (Screen1$frame1.lambda99() != Boolean.FALSE && Screen1$frame1.lambda100() != Boolean.FALSE) {
      // This reads every byte available at once, so two readings that arrive before one tick come
      // in as a single text, such as "1020".
      runtime.addGlobalVarToCurrentFormEnvironment(Lit32, runtime.callComponentMethod(Lit337, Lit4, LList.list1(runtime.callComponentMethod(Lit337, Lit5, LList.Empty, LList.Empty)), Lit15));
      if (Screen1$frame1.lambda101() != Boolean.FALSE && Screen1$frame1.lambda102() != Boolean.FALSE) {
        // x is computed from the count before the reading is appended, so it is the new reading's
        // 1-based position; with two readings already kept, x is 3. Appending y first would shift
        // every x by one.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(yListLength(), Lit13), Lit295, "+")), Lit14, "add items to list");
        // The reading is kept as the text received, for example "4", not as a number.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit32, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit14, "add items to list");
        // The canvas is cleared so the loop below redraws every segment from the full lists.
        runtime.callComponentMethod(Lit10, Lit2, LList.Empty, LList.Empty);
        // The accumulators start at 0 on each tick and are rebuilt from all the readings kept.
        Screen1$frame1 frame1 = new Screen1$frame1();
        frame1.$average = Lit57;
        frame1.$variance = Lit57;
        // The range 1..n-1 draws the n-1 segments between consecutive points; with one reading the
        // range is 1..0 and nothing is drawn.
        runtime.yailForRange(lambda$Fn102, Lit13, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(yListLength(), Lit13), Lit295, "-"), Lit13);
        runtime.yailForEach(frame1.proc$Fn103, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St));
        // The text coercion shows a whole double without its fraction: the readings 10, 20 and 30
        // sum to 60, and 60/3 is shown as "20".
        runtime.setAndCoerceProperty$Ex(Lit20, Lit21, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(frame1.$average, yListLength()), Lit295, "/"), Lit8);
        runtime.yailForEach(frame1.proc$Fn104, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St));
        // For the readings 10, 20 and 30 this label shows 66.66666666666667, which is
        // (100+0+100)/3.
        runtime.setAndCoerceProperty$Ex(Lit1, Lit21, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(frame1.$variance, yListLength()), Lit295, "/"), Lit8);
      }
    }
  }

  // Shows the average and variance of the readings kept and draws the chart again.
  public void ButtonPlot$Click() throws Throwable {
    Screen1$frame0 frame0 = new Screen1$frame0();
    frame0.$average = Lit57;
    frame0.$variance = Lit57;
    runtime.yailForEach(frame0.proc$Fn91, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St));
    // With no readings kept, this divides 0 by 0 and raises an error here, so both labels and the
    // canvas are left as they were.
    runtime.setAndCoerceProperty$Ex(Lit20, Lit21, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(frame0.$average, yListLength()), Lit295, "/"), Lit8);
    runtime.yailForEach(frame0.proc$Fn92, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St));
    runtime.setAndCoerceProperty$Ex(Lit1, Lit21, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(frame0.$variance, yListLength()), Lit295, "/"), Lit8);
    runtime.callComponentMethod(Lit10, Lit2, LList.Empty, LList.Empty);
    // Unlike the timer, this handler clears and redraws after the labels are set, using the
    // selector-6 loop body.
    runtime.yailForRange(lambda$Fn93, Lit13, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(yListLength(), Lit13), Lit295, "-"), Lit13);
  }

  // The length of global g$yList, the readings kept.
  static Object yListLength() throws Throwable {
    // The length is computed again on every call, so it includes a reading appended earlier in the
    // same tick.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit12, "length of list");
  }
}

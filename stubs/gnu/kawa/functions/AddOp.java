// Stand-in for Kawa's gnu.kawa.functions.AddOp: + and - on numbers; two whole numbers give a whole one.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class AddOp {
  public static final Procedure $Pl = args -> add(args[0], args[1], 1);
  public static final Procedure $Mn = args -> add(args[0], args[1], -1);

  static Object add(Object a, Object b, int sign) {
    if (a instanceof Long && b instanceof Long) {
      return (Long) a + sign * (Long) b;
    }
    return ((Number) a).doubleValue() + sign * ((Number) b).doubleValue();
  }
}

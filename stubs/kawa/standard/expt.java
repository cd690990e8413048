// Stand-in for Kawa's kawa.standard.expt: a number raised to a power, whole when both are whole.
package kawa.standard;

import gnu.mapping.Procedure;

public class expt {
  public static final Procedure expt = args -> {
    if (args[0] instanceof Long && args[1] instanceof Long && (Long) args[1] >= 0) {
      long result = 1;
      for (long i = 0; i < (Long) args[1]; i++) {
        result *= (Long) args[0];
      }
      return result;
    }
    return Math.pow(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
  };
}

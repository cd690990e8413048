// Stand-in for Kawa's kawa.standard.Scheme: only > on numbers.
package kawa.standard;

import gnu.mapping.Procedure;

public class Scheme {
  public static final Procedure numGrt = args -> ((Number) args[0]).doubleValue() > ((Number) args[1]).doubleValue();
}

// Stand-in for Kawa's gnu.lists.LList: a list of values.
package gnu.lists;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Kawa builds these lists from Pair cells; this stub backs them with an ArrayList.
 */
public class LList extends ArrayList<Object> {
  public static final LList Empty = new LList();

  public static LList list1(Object a) {
    return list4(a);
  }

  public static LList list2(Object a, Object b) {
    return list4(a, b);
  }

  public static LList list4(Object... items) {
    LList list = new LList();
    list.addAll(Arrays.asList(items));
    return list;
  }
}

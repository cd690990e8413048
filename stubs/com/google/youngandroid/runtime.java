// Stand-in for the blocks runtime library: the form's globals, argument coercion, list, text and
// number primitives, loops, and component calls by reflection on the active form.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class runtime {
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  /**
   * One static map holds the globals for every form in this stub, whereas the App Inventor runtime
   * keeps them in each form's own environment; here a new Screen1 resets the globals that any
   * earlier screen was using.
   */
  private static final Map<Object, Object> globals = new HashMap<>();

  /** A runtime error of the blocks, shown to the user as an alert. */
  public static class YailRuntimeError extends RuntimeException {
    public final String errorType;

    YailRuntimeError(String message, String errorType) {
      super(message);
      this.errorType = errorType;
    }
  }

  public static final Procedure yail$Mnlist$Mnget$Mnitem = args -> {
    LList list = (LList) args[0];
    int index = ((Number) args[1]).intValue();
    return index >= 1 && index <= list.size() ? list.get(index - 1) : signalRuntimeError("Select list item: Attempt to get item number " + getDisplayRepresentation(args[1]) + " of a list of length " + list.size(), "Invalid list operation");
  };
  public static final Procedure yail$Mnlist$Mnlength = args -> (long) ((LList) args[0]).size();
  public static final Procedure yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = args -> {
    ((LList) args[0]).add(args[1]);
    return Values.empty;
  };
  public static final Procedure yail$Mndivide = args -> ((Number) args[1]).doubleValue() == 0 ? signalRuntimeError("Trying to divide " + getDisplayRepresentation(args[0]) + " by 0", "Division by zero") : ((Number) args[0]).doubleValue() / ((Number) args[1]).doubleValue();
  public static final Procedure string$Mncontains = args -> ((String) args[0]).contains((String) args[1]);
  public static final Procedure is$Mnnumber$Qu = args -> number(args[0]) != null;

  public static void addGlobalVarToCurrentFormEnvironment(Object name, Object value) {
    globals.put(name, value);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object otherwise) {
    return globals.containsKey(name) ? globals.get(name) : otherwise;
  }

  public static Object callYailPrimitive(Procedure prim, LList args, LList types, String name) throws Throwable {
    return prim.applyN(coerce(args, types, name));
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return invoke(component, property, new Object[0]);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return invoke(component, property, coerce(LList.list1(value), LList.list1(type), property.toString()));
  }

  public static Object callComponentMethod(Object component, Object method, LList args, LList types) throws Throwable {
    return invoke(component, method, coerce(args, types, method.toString()));
  }

  public static void yailForEach(Procedure proc, Object list) throws Throwable {
    for (Object item : (LList) list) {
      proc.apply1(item);
    }
  }

  // The end is included; nothing runs when start is past it.
  public static void yailForRange(Procedure proc, Object start, Object end, Object step) throws Throwable {
    for (long i = ((Number) start).longValue(); i <= ((Number) end).longValue(); i += ((Number) step).longValue()) {
      proc.apply1(i);
    }
  }

  public static Object signalRuntimeError(String message, String errorType) {
    throw new YailRuntimeError(message, errorType);
  }

  public static String getDisplayRepresentation(Object value) {
    if (value instanceof Double && (Double) value == Math.rint((Double) value) && !((Double) value).isInfinite()) {
      return String.valueOf(((Double) value).longValue());
    }
    return String.valueOf(value);
  }

  // A number, or text that reads as one: whole text gives a Long, other text a Double; else null.
  private static Object number(Object value) {
    if (value instanceof Number) {
      return value;
    }
    try {
      BigDecimal number = new BigDecimal(String.valueOf(value).trim());
      return number.scale() <= 0 ? (Object) number.longValueExact() : (Object) number.doubleValue();
    } catch (NumberFormatException | ArithmeticException e) {
      return null;
    }
  }

  // Each argument as the type named at its place: number, text, list, or any as it is.
  private static Object[] coerce(LList args, LList types, String name) {
    Object[] values = args.toArray();
    for (int i = 0; i < values.length; i++) {
      String type = types.get(i).toString();
      values[i] = type.equals("number") ? number(values[i]) : type.equals("text") ? getDisplayRepresentation(values[i]) : values[i];
      if (type.equals("number") ? values[i] == null : type.equals("list") && !(values[i] instanceof LList)) {
        signalRuntimeError("The operation " + name + " cannot accept the arguments: " + args, "Bad arguments to " + name);
      }
    }
    return values;
  }

  // The named member of the active form's component field, found by name and argument count.
  private static Object invoke(Object component, Object member, Object[] args) throws Throwable {
    Form form = Form.getActiveForm();
    Object target = form.getClass().getField(component.toString()).get(form);
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(member.toString()) && method.getParameterCount() == args.length) {
        Class<?>[] parameters = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          args[i] = parameters[i] == int.class ? ((Number) args[i]).intValue() : args[i];
        }
        try {
          Object result = method.invoke(target, args);
          return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(component + "." + member);
  }
}

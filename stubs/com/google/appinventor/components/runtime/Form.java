// Stand-in for the blocks' Form, the screen: the newest one made is the active form.
package com.google.appinventor.components.runtime;

import gnu.expr.ModuleBody;

public class Form extends ModuleBody {
  private static Form active;

  public Form() {
    active = this;
  }

  public static Form getActiveForm() {
    return active;
  }
}

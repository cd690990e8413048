// Stand-in for the blocks' Canvas: keeps each line drawn as "x1,y1 x2,y2" instead of painting it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class Canvas {
  public final List<String> lines = new ArrayList<>();

  public void DrawLine(int x1, int y1, int x2, int y2) {
    lines.add(x1 + "," + y1 + " " + x2 + "," + y2);
  }

  public void Clear() {
    lines.clear();
  }
}

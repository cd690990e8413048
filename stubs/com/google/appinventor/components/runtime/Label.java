// Stand-in for the blocks' Label: the text it shows.
package com.google.appinventor.components.runtime;

public class Label {
  private String text = "";

  public String Text() {
    return text;
  }

  public void Text(String text) {
    this.text = text;
  }
}

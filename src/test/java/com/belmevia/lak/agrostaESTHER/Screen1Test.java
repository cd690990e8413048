/*
 * Drives Screen1 through the stub Bluetooth client, canvas and labels: each test pairs entries,
 * taps Connect, appends sensor text and fires the timer once per reading, then checks the drawn
 * lines, the labels and the globals. Each test builds a new Screen1, whose constructor resets the
 * globals, so readings do not carry over between tests. The last two tests pin the alert messages
 * for a missing JOANNA entry and for plotting when nothing is kept.
 */
package com.belmevia.lak.agrostaESTHER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.youngandroid.runtime;
import java.util.List;
import org.junit.Test;

public class Screen1Test {
  private final Screen1 screen = new Screen1();

  private void pair(String... entries) {
    screen.BluetoothClient1.paired.addAll(List.of(entries));
  }

  /**
   * Firing one tick per append makes each reading arrive alone; appending two before a tick would
   * merge them into one text.
   */
  private void receive(String... readings) throws Throwable {
    for (String reading : readings) {
      screen.BluetoothClient1.received.append(reading);
      screen.Clock1$Timer();
    }
  }

  /**
   * The lines are compared in drawing order, each as "x1,y1 x2,y2".
   */
  private void assertShown(String average, String variance, String... lines) {
    assertEquals(List.of(lines), screen.Canvas1.lines);
    assertEquals(average, screen.LabelAverage.Text());
    assertEquals(variance, screen.LabelVariance.Text());
  }

  @Test
  public void connectPicksTheFirstJoannaEntry() throws Throwable {
    pair("00:11 ESTHER", "00:22 JOANNA", "00:33 JOANNA 2");
    screen.ButtonConnect$Click();
    assertTrue(screen.BluetoothClient1.IsConnected());
    // Index 2 is the 1-based position of "00:22 JOANNA"; the later "JOANNA 2" entry is not the one
    // chosen.
    assertEquals(2L, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit27, null));
  }

  @Test
  public void receiveKeepsChartsAndShowsEachReading() throws Throwable {
    pair("00:22 JOANNA");
    screen.ButtonConnect$Click();
    receive("10");
    // One reading draws no line, because the range 1..0 is empty.
    assertShown("10", "0");
    receive("20", "30");
    assertShown("20", "66.66666666666667", "1,10 2,20", "2,20 3,30");
  }

  @Test
  public void plotShowsAndRedrawsTheReadingsKept() throws Throwable {
    pair("00:22 JOANNA");
    screen.ButtonConnect$Click();
    receive("10", "20", "30");
    // Clearing what the timer left makes the assertions see only what Plot produced.
    screen.Canvas1.Clear();
    screen.LabelAverage.Text("");
    screen.LabelVariance.Text("");
    screen.ButtonPlot$Click();
    assertShown("20", "66.66666666666667", "1,10 2,20", "2,20 3,30");
  }

  @Test
  public void onlyNumbersAboveZeroAreKept() throws Throwable {
    pair("00:22 JOANNA");
    screen.ButtonConnect$Click();
    receive("abc", "0", "-5", "4");
    // Only "4" is kept, and its x is 1 because nothing was kept before it.
    assertEquals(List.of("4"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, null));
    assertEquals(List.of(1L), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit6, null));
  }

  @Test
  public void aTickBeforeConnectReadsNothing() throws Throwable {
    pair("00:22 JOANNA");
    receive("10");
    // The text stays unread in the client.
    assertEquals("10", screen.BluetoothClient1.received.toString());
    assertShown("", "");
  }

  @Test
  public void connectWithoutJoannaFailsToSelectAnEntry() throws Throwable {
    pair("00:11 ESTHER");
    Throwable error = assertThrows(runtime.YailRuntimeError.class, screen::ButtonConnect$Click);
    // No entry matches, so the index stays 0 and Connect is never reached.
    assertEquals("Select list item: Attempt to get item number 0 of a list of length 1", error.getMessage());
    assertFalse(screen.BluetoothClient1.IsConnected());
  }

  @Test
  public void plotWithNoReadingsFailsOnTheDivision() {
    Throwable error = assertThrows(runtime.YailRuntimeError.class, screen::ButtonPlot$Click);
    assertEquals("Trying to divide 0 by 0", error.getMessage());
  }
}

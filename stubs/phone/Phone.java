// Stand-in for the phone that hosts Screen1 and the sensor: pairs the devices given, taps Connect,
// lets the sensor send each reading and fires the timer, then taps Plot, printing the screen each time.
package phone;

import com.belmevia.lak.agrostaESTHER.Screen1;
import com.google.youngandroid.runtime;

public class Phone {
  interface Event {
    void run() throws Throwable;
  }

  // Phone "ADDR NAME;ADDR NAME;..." READING...
  public static void main(String[] args) throws Throwable {
    Screen1 screen = new Screen1();
    for (String entry : args[0].split(";")) {
      screen.BluetoothClient1.paired.add(entry);
    }
    show(screen, "Connect", screen::ButtonConnect$Click);
    for (int i = 1; i < args.length; i++) {
      screen.BluetoothClient1.received.append(args[i]);
      show(screen, "Timer " + args[i], screen::Clock1$Timer);
    }
    show(screen, "Plot", screen::ButtonPlot$Click);
  }

  static void show(Screen1 screen, String name, Event event) throws Throwable {
    try {
      event.run();
    } catch (runtime.YailRuntimeError e) {
      System.out.println("alert: " + e.getMessage());
    }
    System.out.println(name + ": " + (screen.BluetoothClient1.IsConnected() ? "connected" : "not connected") + ", lines [" + String.join("; ", screen.Canvas1.lines) + "]"
        + ", average " + screen.LabelAverage.Text() + ", variance " + screen.LabelVariance.Text());
  }
}

// Stand-in for the blocks' BluetoothClient and the device behind it: the paired entries
// ("address name") and the text the sensor sent that is not read yet.
package com.google.appinventor.components.runtime;

import gnu.lists.LList;

public class BluetoothClient {
  public final LList paired = new LList();
  public final StringBuilder received = new StringBuilder();
  private boolean connected;

  public LList AddressesAndNames() {
    return paired;
  }

  public boolean Enabled() {
    return true;
  }

  public boolean IsConnected() {
    return connected;
  }

  public boolean Connect(String address) {
    connected = paired.contains(address);
    return connected;
  }

  public int BytesAvailableToReceive() {
    return received.length();
  }

  public String ReceiveText(int numberOfBytes) {
    String text = received.substring(0, numberOfBytes);
    received.delete(0, numberOfBytes);
    return text;
  }
}

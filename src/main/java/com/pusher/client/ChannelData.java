/*
 * Mutable holder with a brand, null by default, and a door count starting at zero.
 */
package com.pusher.client;

public class ChannelData {

    public String brand = null;
    public int doors = 0;
}

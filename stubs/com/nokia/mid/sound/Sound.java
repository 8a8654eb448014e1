/*
 * Stand-in for the Nokia sound API's Sound, which no registry serves: sound hardware, so this
 * only keeps the tune it is given and plays nothing.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    private final byte[] data;
    private final int type;

    public Sound(byte[] data, int type) {
        this.data = data;
        this.type = type;
    }
}

/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves: a MIDP 2 Canvas put in
 * full-screen mode, so getWidth()/getHeight() give the whole screen.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}

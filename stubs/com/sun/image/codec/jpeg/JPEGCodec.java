/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGCodec, removed from the JDK.
 * The encoder it hands out writes through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}

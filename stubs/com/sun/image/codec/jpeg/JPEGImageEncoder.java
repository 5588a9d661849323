/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGImageEncoder, removed from the JDK.
 * Encodes a BufferedImage as JPEG with javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGImageEncoder {

    private final OutputStream out;

    JPEGImageEncoder(OutputStream out) {
        this.out = out;
    }

    public void encode(BufferedImage image) throws IOException {
        if (!ImageIO.write(image, "jpg", this.out)) {
            throw new IOException("No JPEG writer for this image");
        }
    }

    public OutputStream getOutputStream() {
        return this.out;
    }
}

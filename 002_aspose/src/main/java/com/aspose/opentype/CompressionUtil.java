/*
 * Static entry points that check their arguments and pass the bytes to a Decompressor or
 * Compressor built new for each call. A null array throws ArgumentNullException before any work is
 * done. The overload that takes a maximum copy distance also rejects any value below 1 with
 * ArgumentException.
 */
package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

class CompressionUtil {
    public static byte[] decompress(byte[] data) {
        if (data == null) throw new ArgumentNullException("data");
        Decompressor decompressor = new Decompressor();
        return decompressor.decompress(data);
    }
    public static byte[] compress(byte[] data) {
        if (data == null) throw new ArgumentNullException("data");
        Compressor compressor = new Compressor();
        return compressor.compress(data);
    }
    public static byte[] compress(byte[] data, int maxCopyDistance) {
        if (data == null) throw new ArgumentNullException("data");
        if (maxCopyDistance < 1) throw new ArgumentException("Max copy distance must be at least 1", "maxCopyDistance");
        Compressor compressor = new Compressor(maxCopyDistance);
        return compressor.compress(data);
    }
}

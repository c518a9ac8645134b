/*
 * Presents an in-memory byte array as a ByteSource that returns all of it from one open call.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ReadResult;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.interfaces.ByteSource;

class ByteArraySource implements ByteSource {
    private final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public ReadResult open() {
        ReadResult result = new ReadResult();
        // The array is handed out as the buffer without copying; a null array throws here and
        // comes back as result code 2 with the exception text.
        try {
            result.bytesRead = data.length;
            result.buffer = data;
            result.resultCode = 0;
        } catch (RuntimeException ex) {
            result.errorMessage = ex.toString();
            result.resultCode = 2;
        }
        return result;
    }
}

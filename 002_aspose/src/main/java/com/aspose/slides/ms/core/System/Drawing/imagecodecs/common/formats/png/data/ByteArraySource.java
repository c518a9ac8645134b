package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.ReadResult;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.interfaces.ByteSource;

class ByteArraySource implements ByteSource {
    private final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public ReadResult open() {
        ReadResult result = new ReadResult();
        try {
            result.length = data.length;
            result.data = data;
            result.status = 0;
        } catch (RuntimeException ex) {
            result.error = ex.toString();
            result.status = 2;
        }
        return result;
    }
}

package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.objects.Payload;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the extended logical font of a create-font record (LogFontEx, the start of LogFontExDv):
 * the LogFont, then the full name (64 characters), the style (32) and the script (32).
 */
public class LargePayloadReader extends PayloadReader {
    @Override
    protected Payload create(BinaryReader reader, int height, int width, int escapement,
            int orientation, int weight, byte[] flags, String faceName) {
        String fullName = readName(reader, 64);
        String style = readName(reader, 32);
        String script = readName(reader, 32);
        return new Payload(height, width, escapement, orientation, weight, flags, faceName, fullName,
                style, script);
    }
}

/*
 * Writes a sized record's value through a ByteBufferWriter over the stream, and writes nothing
 * when the data size is zero or less.
 */
package com.aspose.slides.internal.objectwriters;

import com.aspose.slides.internal.emfplus.SizedObject;
import com.aspose.slides.internal.keyword.ObjectHandler;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;

public class ArrayObjectWriter extends ObjectHandler {
    @Override
    public void write(final com.aspose.slides.internal.emfplus.RecordBase record, final SeekableStream stream) {
        // Throws ClassCastException for any other record type.
        final SizedObject sizedObject = (SizedObject) record;
        final ByteBufferWriter bufferWriter = new ByteBufferWriter(stream);
        if (sizedObject.getDataSize() > 0) {
            bufferWriter.writeValue(sizedObject.getValue());
        }
    }

}

/*
 * Writes an object record to a stream. A continuable record is copied raw after its total size.
 * Any other record goes to a reader chosen by object type, which reads the record's object data
 * and writes through a ByteBufferWriter. After the reader runs, the distance the stream moved is
 * checked against the record's data size: an overrun throws, and more than four bytes left over
 * only logs a warning.
 */
package com.aspose.slides.internal.objectwriters;

import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.keyword.ObjectHandler;
import com.aspose.slides.internal.objecterrors.ObjectException;
import com.aspose.slides.internal.textformat.ObjectInfo;
import com.aspose.slides.internal.objectreaders.ArrayObjectReader;
import com.aspose.slides.internal.objectreaders.BooleanObjectReader;
import com.aspose.slides.internal.objectreaders.DictionaryObjectReader;
import com.aspose.slides.internal.objectreaders.IntegerObjectReader;
import com.aspose.slides.internal.objectreaders.NameObjectReader;
import com.aspose.slides.internal.objectreaders.NullObjectReader;
import com.aspose.slides.internal.objectreaders.RealObjectReader;
import com.aspose.slides.internal.objectreaders.ReferenceObjectReader;
import com.aspose.slides.internal.objectreaders.StreamObjectReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

public class ObjectDispatcher extends ObjectHandler {
    @Override
    public void write(final RecordBase record, final SeekableStream stream) {
        final ObjectRecord objectRecord = (ObjectRecord) record;
        final ByteBufferWriter stream2 = new ByteBufferWriter((SeekableStream)stream);
        ObjectInfo context = null;
        // A continuable record writes its total size as four bytes and then its raw data, and
        // returns before any bounds check.
        if (objectRecord.isContinuable()) {
            stream2.writeInt32(objectRecord.getTotalSize());
            stream2.writeBytes(objectRecord.getRawData());
            return;
        }
        int i = objectRecord.getDataSize();
        final int n = i;
        // Captured before dispatch so the difference afterwards measures what the reader wrote.
        final long position = stream.getPosition();
        switch (objectRecord.getObjectType()) {
            case 0: {
                // Type 0 is always rejected.
                throw new ObjectException("The object is not a valid object.");
            }
            case 1: {
                new IntegerObjectReader(n).read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 2: {
                new RealObjectReader(n).read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 3: {
                new BooleanObjectReader().read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 4: {
                new NameObjectReader().read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 5: {
                // The reference reader gets a null context and the data size for both counts.
                new ReferenceObjectReader(context, i, n).read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 6: {
                new NullObjectReader().read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 7: {
                new ArrayObjectReader().read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 8: {
                new DictionaryObjectReader().read(objectRecord.getObjectData(), stream2);
                break;
            }
            case 9: {
                new StreamObjectReader().read(objectRecord.getObjectData(), stream2);
                break;
            }
            default: {
                // The type is masked to 0..255 in the message.
                throw new ObjectException("Unknown object type: " + (objectRecord.getObjectType() & 0xFF));
            }
        }
        // For example, with data size 20, a move of 22 throws, a move of 14 leaves 6 and warns,
        // and a move of 17 leaves 3 and passes silently.
        final int num = (int)(stream.getPosition() - position);
        if (num > i) {
            throw new ObjectException("Stream position is out of object bounds.");
        }
        if (i - num > 4) {
            Diagnostics.warn(StringExtensions.concat("Unparsed data remains in the stream. Count=", IntegerParser.format(i - num)));
        }
    }
}

/*
 * Parses a GDI comment record: bounds, a graphics mode, two float scales and a string count,
 * followed by that many EmrText entries. The count is checked against the record size before the
 * array is allocated, and a larger count logs a warning and returns false.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfGdiComment;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructurereaders.EmrTextReader;
import com.aspose.slides.internal.emfstructures.EmrText;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class GdiCommentRecordParser {

    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        // start of the record, before its 8-byte header
        long fullEmfPlusData = baseStream.getPosition() - 8;
        BinaryReader binaryReader = new BinaryReader(baseStream);

        EmfGdiComment comment = new EmfGdiComment(destObject[0]);
        comment.setBounds(new RectLReader().read(binaryReader));
        comment.setGraphicsMode(binaryReader.readUInt32() & 0xffffffffL);
        comment.setExScale(binaryReader.readSingle());
        comment.setEyScale(binaryReader.readSingle());

        comment.setStringCount(binaryReader.readUInt32());

        // Both sides are compared as unsigned 32-bit values. For example, a record of size 100
        // with a count of 150 is rejected, and destObject[0] is left unchanged.
        if ((comment.getStringCount() & 0xFFFFFFFFL) > (comment.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid string count for EmfGdiComment");
            return false;
        }

        EmrText baseEntity;
        EmrText[] emfPlusRecords = new EmrText[(int) (comment.getStringCount())];
        for (int i = 0; i < emfPlusRecords.length; i++) {
            // Each entry gets its own EmrTextReader, built with the record start and a true flag,
            // and reads in sequence from the shared reader.
            baseEntity = new EmrTextReader(fullEmfPlusData, true).read(binaryReader);
            emfPlusRecords[i] = baseEntity;
        }

        comment.setTexts(emfPlusRecords);

        destObject[0] = comment;
        return true;
    }

}

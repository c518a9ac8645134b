/*
 * Reads bounds and a point count, then the points through PointArrayReader.readPoints16, into an
 * EmfSetWindowExt, after checking the count against the record size.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSetWindowExt;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pointreaders.PointArrayReader;
import com.aspose.slides.internal.logging.Log;

public class SetWindowExtRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        EmfSetWindowExt setWindowExtEx = new EmfSetWindowExt(destObject[0]);
        setWindowExtEx.setBounds(new RectLReader().read(binaryReader));

        setWindowExtEx.setPointCount(binaryReader.readUInt32());

        // A count above the record size logs a warning and returns false; no points are read, and
        // destObject[0] keeps the caller's record.
        if ((setWindowExtEx.getPointCount() & 0xFFFFFFFFL) > (setWindowExtEx.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid point count for EmfSetWindowExt");
            return false;
        }

        // This parser uses readPoints16, whereas the viewport parser calls readPoints.
        setWindowExtEx.setPoints(PointArrayReader.readPoints16(setWindowExtEx.getPointCount(), binaryReader));

        destObject[0] = setWindowExtEx;
        return true;
    }
}

/*
 * Reads bounds and a point count, then that many points through PointArrayReader.readPoints, into
 * an EmfSetViewportExt. A point count greater than the record size is rejected with a warning and
 * false before any point is read.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSetViewportExt;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pointreaders.PointArrayReader;
import com.aspose.slides.internal.logging.Log;

public class SetViewportExtRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        EmfSetViewportExt setViewportExtEx = new EmfSetViewportExt(destObject[0]);
        setViewportExtEx.setBounds(new RectLReader().read(binaryReader));
        setViewportExtEx.setPointCount(binaryReader.readUInt32());

        // Both values are compared as unsigned 32-bit numbers; for example, a size of 64 with a
        // count of 80 fails here.
        if ((setViewportExtEx.getPointCount() & 0xFFFFFFFFL) > (setViewportExtEx.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid point count for EmfSetViewportExt");
            return false;
        }

        setViewportExtEx.setPoints(PointArrayReader.readPoints(setViewportExtEx.getPointCount(), binaryReader));

        destObject[0] = setViewportExtEx;
        return true;
    }
}

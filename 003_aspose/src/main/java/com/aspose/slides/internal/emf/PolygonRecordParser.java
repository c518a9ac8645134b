/*
 * Reads a polygon record body as a PointL followed by a ColorRef, and returns the result as an
 * EmfPolygon in destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfrecords.EmfPolygon;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class PolygonRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        EmfPolygon polygon = new EmfPolygon(destObject[0]);
        polygon.setPoint(new PointLReader().read(binaryReader));
        // The color is read only after the point, which matches the order of the two in the
        // stream.
        polygon.setColor(new ColorRefReader().read(binaryReader));
        destObject[0] = polygon;
        return true;
    }
}

/*
 * Parses a poly-polygon record body: mode, polygon count, flags and size, then a point list, then
 * extra data whose shape depends on the record's kind. All decoded geometry is collected in an
 * ImageDataBase helper attached to the record, and the typed record is returned through slot 0 of
 * the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.emfgeometry.PointGroup;
import com.aspose.slides.internal.emfgeometryreaders.PointFReader;
import com.aspose.slides.internal.emfgeometryreaders.PointGroupReader;
import com.aspose.slides.internal.emfgeometryreaders.PointReader;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.ImageDataBase;
import com.aspose.slides.internal.emfrecords.PolyPolygonRecord;

public class PolyPolygonReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        PolyPolygonRecord polyPolygonRecord = new PolyPolygonRecord(emfRecord);
        
        polyPolygonRecord.setMode(new ModeReader().read(binaryReader));
        polyPolygonRecord.setPolygonCount(binaryReader.readUInt32());
        polyPolygonRecord.setFlags(binaryReader.readUInt32());
        polyPolygonRecord.setSize(binaryReader.readUInt32() & 0xffffffffl);
        
        // The helper always receives the point array. Point groups and data are set only for kinds
        // 0 and 1, and float points only for kind 2.
        ImageDataBase helper = new ImageDataBase();
        // The length comes from getPointCount(), cast to int; a count of 0 gives an empty array
        // and no reads.
        Point[] points = new Point[(int) polyPolygonRecord.getPointCount()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointReader().read(binaryReader);
        }
        helper.setPoints(points);

        // Kind 0 or 1 reads count point groups and then count*4 bytes, so a count of 3 gives three
        // groups followed by 12 bytes. Any kind other than 0, 1 or 2 reads nothing after the
        // points.
        if (polyPolygonRecord.getKind() == 0 || polyPolygonRecord.getKind() == 1) {
            PointGroup[] pointGroups = new PointGroup[(int) polyPolygonRecord.getCount()];
            for (int i = 0; i < pointGroups.length; i++) {
                pointGroups[i] = new PointGroupReader().read(binaryReader);
            }
            helper.setPointGroups(pointGroups);
            // The cast applies to getCount() before multiplying, so the product is computed in int
            // arithmetic.
            helper.setData(binaryReader.readBytes((int) polyPolygonRecord.getCount() * 4));
        } else if (polyPolygonRecord.getKind() == 2) {
            PointF[] pointFs = new PointF[(int) polyPolygonRecord.getCount()];
            for (int i = 0; i < pointFs.length; i++) {
                pointFs[i] = new PointFReader().read(binaryReader);
            }
            helper.setPointFs(pointFs);
        }
        polyPolygonRecord.setImageData(helper);
        
        outParam0[0] = polyPolygonRecord;
        
        return true;
    }
}

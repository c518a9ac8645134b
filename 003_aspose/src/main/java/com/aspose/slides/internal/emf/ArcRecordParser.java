/*
 * Reads an arc record body, a single PointL, into an EmfArc; the only path returns true.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfrecords.EmfArc;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ArcRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        EmfArc dataCapture = new EmfArc(destObject[0]);
        dataCapture.setPoint(new PointLReader().read(binaryReader));
        // The one-element array is an in-out parameter, and here the caller's generic record is
        // swapped for the typed one.
        destObject[0] = dataCapture;
        return true;
    }
}

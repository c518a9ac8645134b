/*
 * Reads an ellipse record body, a single RectL of bounds, into an EmfEllipse and returns it
 * through destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfEllipse;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class EllipseRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        BinaryReader binaryReader = new BinaryReader(baseStream);
        // The EmfEllipse is constructed from the record currently in destObject[0], which it later
        // replaces.
        EmfEllipse entityEllipse = new EmfEllipse(destObject[0]);
        entityEllipse.setBounds(new RectLReader().read(binaryReader));

        destObject[0] = entityEllipse;
        return true;
    }
}

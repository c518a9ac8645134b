/*
 * Reads an EMF-style record stream into a MetafileImage. A first record is decoded and passed to
 * HeaderReader, which may replace it with a header record, and loading continues only when that
 * header reports itself valid. Each following record is decoded and dispatched for its body, and
 * it is kept in the image's state list when dispatch succeeds. The stream is then moved to the end
 * of that record using its declared size. isEmfHeader peeks at the first 64 bytes without moving
 * the stream.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emf.EmfHeaderRecord;
import com.aspose.slides.internal.fonts.ParseException;
import com.aspose.slides.internal.decoding.InstructionDecoder;
import com.aspose.slides.internal.emf.HeaderReader;
import com.aspose.slides.internal.export.ExportOptions;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.ms.System.XmlSource;

public class EmfLoader extends MetafileLoader {
    public EmfLoader(SeekableStream stream)
    {
        super(stream);
    }

    public Metafile loadMetafile()
    {
        int sizeMin;
        EmfRecord record;
        long num;
        MetafileImage metafile = new MetafileImage();
        // Starts from an empty record list, so an invalid header yields an image with no records.
        metafile.getState().clear();
        metafile.setExportOptions(new ExportOptions());
        record = new EmfRecord(metafile);
        InstructionDecoder.readInstruction(record, getStream());
        EmfRecord[] tempVar1 = {record};
        // The one-element array lets readHeader hand back a different record object, which is read
        // back on the next line.
        HeaderReader.readHeader(tempVar1, getStream());
        record = tempVar1[0];
        if (((EmfHeaderRecord) record).getEmfHeader().isValid())
        {
            metafile.getState().addItem(record);
            metafile.setRecorder((EmfHeaderRecord) record);
            // records left to read after the header record
            num = (metafile.getRecorder().getEmfHeader().getRecordCount() & 0xffffffffL) - 1L & 0xffffffffL;
            int i = 0;
            // Example: a header count of 10 gives 9 passes, and a record that fails to decode
            // still uses up one pass.
            while (i < (num & 0xffffffffL))
            {
                record = new EmfRecord(metafile);
                // Saved so the bytes the decoder consumed can be compared with the record's
                // declared size.
                long pos = getStream().getPosition();
                if (InstructionDecoder.readInstruction(record, getStream()))
                {
                    EmfRecord[] tempVar2 = {record};
                    boolean b = InstructionDecoder.dispatch(tempVar2, getStream());
                    record = tempVar2[0];
                    if (b)
                    {
                        metafile.getState().addItem(record);
                    }
                    int delta = (int) (getStream().getPosition() - pos);
                    // Example: a declared size of 24 with 16 bytes consumed leaves 8, which are
                    // skipped relative to the current position; consuming 28 gives -4 and throws.
                    sizeMin = record.getSize() - delta;
                    if (sizeMin > 0)
                    {
                        getStream().seek(sizeMin, 1);
                    }
                    else if (sizeMin < 0)
                    {
                        throw new ParseException("Readed more bytes than the record size.");
                    }
                }
                i++;
            }
        }
        return metafile;
    }

    public boolean isEmfHeader()
    {
        long num = getStream().getPosition();
        byte[] bytes = new StreamReader(getStream()).readBytes(64);
        // Seeks back to the saved position so the check leaves the stream where it was.
        getStream().seek(num, 0);
        // first record type must be 1 and the signature at offset 40 must match
        return XmlSource.readInt32(bytes, 0) == 1L && XmlSource.readInt32(bytes, 40) == 1179469088L;
    }
}

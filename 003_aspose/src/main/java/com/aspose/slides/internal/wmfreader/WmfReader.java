package com.aspose.slides.internal.wmfreader;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.wmf.WmfMetafileContext;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Writes a Windows metafile to a stream in its file format: the placeable header when the
 * metafile has one, the metafile header and the records in their order. Despite its name it is
 * the writing side of the WMF record layer; SecondaryMetafileReader reads what it writes.
 */
public class WmfReader {
    private final SeekableStream stream;

    public WmfReader(SeekableStream stream) {
        this.stream = stream;
    }

    /**
     * Writes the metafile at the stream's position. The record offsets, the file size and the
     * largest record size of the header are brought up to date from the records first.
     */
    public final void read(WmfMetafileContext metafile) {
        metafile.updateOffsets();
        long maxRecord = 0;
        for (int i = 0; i < metafile.getState().size(); i++) {
            maxRecord = Math.max(maxRecord, ((WmfRecord) metafile.getState().get_Item(i)).getSize());
        }
        metafile.getHeader2().setMaxRecord(maxRecord);

        ByteBufferWriter writer = new ByteBufferWriter(stream);
        if (metafile.getRecord() != null) {
            metafile.getRecord().write(writer);
        }
        metafile.getHeader2().write(writer);
        for (int i = 0; i < metafile.getState().size(); i++) {
            ((WmfRecord) metafile.getState().get_Item(i)).write(writer);
        }
        writer.flush();
    }
}

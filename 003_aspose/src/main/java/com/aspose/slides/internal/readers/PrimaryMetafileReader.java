package com.aspose.slides.internal.readers;

import com.aspose.slides.internal.emf.CommentRecord;
import com.aspose.slides.internal.emf2.EmfLoader;
import com.aspose.slides.internal.emfplus.HeaderRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.metafile2.MetafileImage;

/**
 * The first reader that Metafile.open tries: an enhanced metafile (EMF, possibly with EMF+
 * records), recognised by its header record (type 1 with the " EMF" signature at offset 40).
 */
public class PrimaryMetafileReader extends EmfLoader {
    /** The bytes of the header record that the test reads. */
    private static final int HEADER_TEST_SIZE = 64;

    public PrimaryMetafileReader(SeekableStream stream) {
        super(stream);
    }

    /**
     * True when the stream, from its current position, starts with an EMF header record. The
     * position is left as it was.
     */
    public final boolean canRead() {
        SeekableStream stream = getStream();
        if (stream.getLength() - stream.getPosition() < HEADER_TEST_SIZE) {
            return false;
        }
        return isEmfHeader();
    }

    /**
     * Makes the first EMF+ header record of the metafile's EMF+ comments its EMF+ options, which
     * tell whether it is an EMF+ metafile and whether in dual mode.
     */
    private static void setEmfPlusOptions(MetafileImage metafile) {
        if (metafile.getExportOptions() == null || metafile.getExportOptions().getEmfPlusOptions() != null) {
            return;
        }
        for (int i = 0; i < metafile.getState().size(); i++) {
            Object record = metafile.getState().get_Item(i);
            if (record instanceof CommentRecord && ((CommentRecord) record).getPlusRecords() != null) {
                for (RecordBase plusRecord : ((CommentRecord) record).getPlusRecords()) {
                    if (plusRecord instanceof HeaderRecord) {
                        metafile.getExportOptions().setEmfPlusOptions((HeaderRecord) plusRecord);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Reads the metafile with all its records. Each record also keeps its bytes as read, so that
     * saving the metafile writes them back unchanged.
     */
    public final Metafile read() {
        Metafile metafile = loadMetafile();
        SeekableStream stream = getStream();
        long end = stream.getPosition();
        for (int i = 0; i < metafile.getState().size(); i++) {
            EmfRecord record = (EmfRecord) metafile.getState().get_Item(i);
            long size = record.getSize() & 0xFFFFFFFFL;
            if (size >= 8 && record.getOffset() + size <= stream.getLength()) {
                byte[] bytes = new byte[(int) size];
                stream.seek(record.getOffset(), 0);
                int read = 0;
                while (read < bytes.length) {
                    int n = stream.read(bytes, read, bytes.length - read);
                    if (n <= 0) {
                        break;
                    }
                    read += n;
                }
                if (read == bytes.length) {
                    record.setRawData(bytes);
                }
            }
        }
        stream.seek(end, 0);
        setEmfPlusOptions((MetafileImage) metafile);
        return metafile;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSmallTextOut;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads the EMR_SMALLTEXTOUT record (type 108). The rectangle is there only without ETO_NO_RECT
 * (0x100) in the options; ETO_SMALL_CHARS (0x200) makes the characters 8-bit, else they are
 * 16-bit.
 */
public class RecordType108Reader {
    private static final long ETO_NO_RECT = 0x100;
    private static final long ETO_SMALL_CHARS = 0x200;

    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSmallTextOut record = new EmrSmallTextOut(records[0]);
        int x = reader.readInt32();
        int y = reader.readInt32();
        record.setReference(new PointL(x, y));
        long count = reader.readUInt32();
        record.setCharCount(count);
        long options = reader.readUInt32();
        record.setOptions(options);
        record.setGraphicsMode(reader.readUInt32());
        record.setExScale(reader.readSingle());
        record.setEyScale(reader.readSingle());
        if ((options & ETO_NO_RECT) == 0) {
            record.setBounds(new RectLReader().read(reader));
        }
        boolean small = (options & ETO_SMALL_CHARS) != 0;
        long length = small ? count : count * 2;
        if (length > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid character count for EMR_SMALLTEXTOUT");
            return false;
        }
        byte[] bytes = reader.readBytes((int) length);
        record.setText(small ? Encodings.getDefault().decode(bytes) : new String(bytes, StandardCharsets.UTF_16LE));
        records[0] = record;
        return true;
    }
}

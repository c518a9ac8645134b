package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

import java.util.Iterator;

/**
 * The dictionary of a property set section (property id 0): the names of the user-defined
 * properties by property id. It is stored as an entry count, then per entry the id, the length
 * in characters (terminating null included) and the name in the section's code page; with the
 * UTF-16 code page (1200) each entry is padded to a multiple of 4 bytes. The whole dictionary is
 * padded to a multiple of 4 bytes.
 */
public class NameMap implements BinarySerializable {
    private static final int UNICODE_CODE_PAGE = 1200;

    private final SortedList<Long, String> names = new SortedList<Long, String>();
    private final int codePage;

    /**
     * An empty dictionary written in UTF-16.
     */
    public NameMap() {
        codePage = UNICODE_CODE_PAGE;
    }

    /**
     * Reads a stored dictionary whose names are in the given code page. Reading stops at the
     * first entry that runs past the data.
     */
    public NameMap(byte[] data, int codePage) {
        this.codePage = codePage;
        if (data == null || data.length < 4) {
            return;
        }
        long count = BinaryUtils.readUInt32(data, 0);
        int pos = 4;
        EncodingHolder encoding = EncodingHolder.getEncoding(codePage);
        for (long i = 0; i < count; i++) {
            if (pos + 8 > data.length) {
                break;
            }
            long id = BinaryUtils.readUInt32(data, pos);
            long length = BinaryUtils.readUInt32(data, pos + 4);
            pos += 8;
            long byteCount = codePage == UNICODE_CODE_PAGE ? length * 2 : length;
            if (byteCount > data.length - pos) {
                break;
            }
            String name = encoding.getString(data, pos, (int) byteCount);
            int zero = name.indexOf('\0');
            if (zero >= 0) {
                name = name.substring(0, zero);
            }
            names.set_Item(id, name);
            pos += (int) byteCount;
            if (codePage == UNICODE_CODE_PAGE && pos % 4 != 0) {
                pos += 4 - pos % 4;
            }
        }
    }

    /**
     * The names by property id, in ascending id order.
     */
    public SortedList<Long, String> getNames() {
        return names;
    }

    @Override
    public byte[] toBytes() {
        ByteStream stream = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(stream);
        EncodingHolder encoding = EncodingHolder.getEncoding(codePage);
        writer.writeUInt32(names.size());
        Iterator<KeyValuePair<Long, String>> iterator = names.iterator();
        while (iterator.hasNext()) {
            KeyValuePair<Long, String> entry = iterator.next();
            byte[] name = encoding.getBytes(entry.getValue());
            int charSize = codePage == UNICODE_CODE_PAGE ? 2 : 1;
            writer.writeUInt32(entry.getKey());
            writer.writeUInt32(name.length / charSize + 1);
            writer.writeBytes(name);
            writer.writeBytes(new byte[charSize]);
            if (codePage == UNICODE_CODE_PAGE) {
                int written = name.length + charSize;
                if (written % 4 != 0) {
                    writer.writeBytes(new byte[4 - written % 4]);
                }
            }
        }
        writer.flush();
        long length = stream.getLength();
        if (length % 4 != 0) {
            writer.writeBytes(new byte[(int) (4 - length % 4)]);
            writer.flush();
        }
        return stream.toArray();
    }
}

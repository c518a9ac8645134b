package com.aspose.slides.internal.encryption;
import com.aspose.slides.records.OleFormatException;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

public class OleObject {
    private com.aspose.slides.internal.encryption.OleData record;
    // class id written to the root entry of the storage
    private byte[] header = new byte[]{0x00, 0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xc0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x46};

    public OleObject() {
        setLinkInfo(new OleData());
    }

    public OleObject(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        MemoryStream ms = new MemoryStream(data);
        try {
            readOleStream(ms);
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public final com.aspose.slides.internal.encryption.OleData getLinkInfo() {
        return record;
    }

    public final void setLinkInfo(com.aspose.slides.internal.encryption.OleData value) {
        record = value;
    }

    public final void readOleStream(SeekableStream stream) {
        StructuredStorage ss = new StructuredStorage(stream);
        ByteBuffer b = (ByteBuffer) ss.getRoot().findChild("\u0001Ole");
        if (b != null) {
            MemoryStream ms = new MemoryStream(b.getBuffer());
            try {
                BinaryReader reader = new BinaryReader(ms);
                try {
                    record = new com.aspose.slides.internal.encryption.OleData(reader);
                } catch (OleFormatException ex) {
                    ValueHelper.swallow(ex);
                    record = null;
                } finally {
                    if (reader != null) {
                        reader.dispose();
                    }
                }

            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        }
    }

    public final void writeOleStream(SeekableStream stream) {
        StructuredStorage ss = new StructuredStorage();
        if (getLinkInfo() != null) {
            MemoryStream ms = new MemoryStream();
            try {
                ByteBufferWriter writer = new ByteBufferWriter(ms);
                try {
                    getLinkInfo().write(writer);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }

                ms.flush();
                ByteBuffer b = new ByteBuffer("\u0001Ole");
                b.append(ms.toArray());
                b.setClassId(com.aspose.slides.ms.System.Guid.EMPTY.toByteArray());
                ss.getRoot().addChild(b);
                ss.getRoot().setClassId(header);
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        }

        ss.save(stream);
    }
}

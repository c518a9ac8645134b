package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Base of the picture (blip) records: a 16-byte identifier, an MD5 digest of the picture bytes,
 * followed by the picture data that the subclasses read and write. Stored pictures keep the
 * offset at which the picture store holds them.
 */
public abstract class BlipContent extends ContentRecord {
    /**
     * Offset of this picture in the picture store, as the blip store entry gives it.
     */
    public long storeOffset;

    private byte[] content = new byte[0];
    private Uid uid = new Uid(new byte[Uid.SIZE]);
    private int contentLength = Uid.SIZE;

    BlipContent(int instance, byte version) {
        super(0, version);
        getHeader().setRecInstance(instance);
    }

    /**
     * The stored picture data, as read or as set.
     */
    public final byte[] getData() {
        return content;
    }

    public final void setContent(byte[] value) {
        content = value != null ? value : new byte[0];
    }

    /**
     * Sets the picture bytes the identifier is made from: the identifier becomes their MD5
     * digest.
     */
    public final void setBytes(byte[] value) {
        com.aspose.slides.internal.crypto.Md5 md5 = new com.aspose.slides.internal.crypto.Md5();
        try {
            uid = new Uid(md5.computeHash(value != null ? value : new byte[0]));
        } finally {
            md5.dispose();
        }
    }

    /**
     * The picture bytes as an image file.
     */
    public abstract byte[] getBytes();

    /**
     * The identifier written in front of the picture data.
     */
    public final Uid getRecHeader() {
        return uid;
    }

    /**
     * The identifier written in front of the picture data, as a Guid.
     */
    public final com.aspose.slides.ms.System.Guid getUid() {
        return new com.aspose.slides.ms.System.Guid(uid.toBytes());
    }

    /**
     * Reads the 16-byte identifier at the reader's position and keeps it.
     */
    final Uid readHeader(BinaryReader reader) {
        uid = new Uid(reader.readBytes(Uid.SIZE));
        return uid;
    }

    public final void setContentLength(int value) {
        contentLength = value;
    }

    /**
     * The picture kind (2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 DIB, 0x11 TIFF, 0x12 CMYK JPEG).
     * A header that holds the record type (0xF01A to 0xF02A) gives the kind it stands for; one that
     * holds a blip instance there instead (the instances the record classes are built with, and
     * 0x6E2 for CMYK JPEG) gives the kind of that instance.
     */
    public final int getBlipType() {
        int type = getHeader().getType();
        if (type >= 0xF018 && type <= 0xF117) {
            return type - 0xF018;
        }
        switch (type) {
            case 0x3D4: return 2;
            case 0x216: return 3;
            case 0x542: return 4;
            case 0x46A: return 5;
            case 0x6E0: return 6;
            case 0x7A8: return 7;
            case 0x6E4: return 0x11;
            case 0x6E2: return 0x12;
            default: return 0;
        }
    }

    /**
     * The 16-byte picture identifier.
     */
    public static final class Uid {
        static final int SIZE = 16;

        private final byte[] value;

        Uid(byte[] value) {
            this.value = value;
        }

        public byte[] toBytes() {
            return value.clone();
        }

        public int getLength() {
            return value.length;
        }
    }
}

/*
 * Abstract base for picture blips that holds a 16-byte identifier, raw bytes and a public offset.
 * It derives the picture format from the record type: the low 16 bits minus 61464 give an index,
 * which getImageFormat and getFormatName map to a format. Subclasses supply writeImageData,
 * getBytes, convertImage and getSize. saveTo feeds writeImageData through HuffmanEncoder by way of
 * a HuffmanWriter wrapped around the target stream. convertImageToSize narrows an AWT size to a
 * float Dimension2 before delegating to convertImage.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.javaio.wrappers.HuffmanWriter;
import com.aspose.slides.ms.javaio.wrappers.HuffmanEncoder;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.awt.geom.Dimension2D;
import java.util.UUID;

public abstract class ImageBlip extends EscherBlipBase {

    public ImageBlip(int sign, byte version) {
        super(sign, version);
    }

    private Guid uuidData = new Guid();

    public Guid getUuidData() {
        return uuidData;
    }

    /**
     * The identifier of the picture, as the picture records write it.
     */
    public Guid getUid() {
        return getUuidData();
    }

    public UUID getUuid() {
        return Guid.toUuid(getUuidData());
    }

    public void setUuidData(Guid value) {
        // Passes the existing uuidData object to value.copyTo instead of assigning value; a null
        // value throws NullPointerException.
        value.copyTo(uuidData);
    }

    public void setUuid(UUID value) {
        setUuidData(Guid.fromUuid(value));
    }

    private byte[] rawData;

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] newValue) {
        rawData = newValue;
    }

    protected static final int FORMAT_TYPE_BASE = 61464;

    protected static final int HEADER_LENGTH = 16;

    public int getFormatIndex() {
        // Masking keeps only the low 16 bits of the type; for example, type 61469 minus 61464
        // gives index 5, which maps to Jpeg.
        return (getHeader().getRecordType() & 65535) - FORMAT_TYPE_BASE;
    }

    public ImageFormat getImageFormat() {
        // Indexes 2 and 4 both map to Emf; any index outside 2 to 7 throws SystemException, so
        // call this only on blips of a listed type.
        switch (getFormatIndex()) {
            case 2:
                return ImageFormat.getEmf();
            case 3:
                return ImageFormat.getWmf();
            case 4:
                return ImageFormat.getEmf();
            case 5:
                return ImageFormat.getJpeg();
            case 6:
                return ImageFormat.getPng();
            case 7:
                return ImageFormat.getBmp();
            default: {
                throw new SystemException("Unsupported image format.");
            }
        }
    }

    String getFormatName() {
        // Uses the same index table as getImageFormat, so the two switches must change together.
        switch (getFormatIndex()) {
            case 2:
                return "Emf";
            case 3:
                return "Wmf";
            case 4:
                return "Emf";
            case 5:
                return "Jpeg";
            case 6:
                return "Png";
            case 7:
                return "Bmp";
            default: {
                throw new SystemException("Unsupported image format.");
            }
        }
    }


    protected static Guid readUuid(BinaryReader reader) {
        // Reads exactly HEADER_LENGTH bytes, 16, and builds a Guid from them.
        return new Guid(reader.readBytes(HEADER_LENGTH));
    }

    protected void loadUuid(byte[] data) {
        // Unlike setUuidData, this replaces the uuidData reference with a new Guid built from the
        // given bytes.
        uuidData = new Guid(data);
    }

    abstract void writeImageData(FontSource r);

    public void saveTo(final java.io.OutputStream s) {
        // The anonymous writer forwards its writeTo call to this blip's writeImageData, so the
        // image bytes reach the stream only through the encoder's call.
        HuffmanEncoder.execute(new HuffmanWriter(s) {
            @Override
            public void writeTo(FontSource r) {
                ImageBlip.this.writeImageData(r);
            }
        });
    }
    public long offset = 0;
    public abstract byte[] getBytes();

    abstract ImageBase convertImage(Dimension2 finalSize);

    public ImageBase convertImageToSize(Dimension2D finalSize) {
        // Width and height are narrowed from double to float here.
        return convertImage(new Dimension2((float) finalSize.getWidth(), (float) finalSize.getHeight()));

    }

    @Override
    public abstract int getSize();
}

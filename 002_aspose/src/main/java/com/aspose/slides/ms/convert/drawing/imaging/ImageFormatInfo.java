/*
 * Holds the description of one image format as kept by ImageCodec's registry: codec and display
 * names, description, MIME type, file extension, two Guid values, byte signature and mask tables,
 * and two ints. The static methods walk ImageCodec's reader map and writer map and return a new
 * array of copies, one per entry, in the map's iteration order.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.System.Guid;

public final class ImageFormatInfo implements Cloneable {

    /**
     * Reader entries are copied with Object.clone, which this class does not override, so each
     * copy is shallow and shares the Guid objects, strings and byte tables of the registered
     * entry. The array is sized from the map, and its order follows HashMap iteration, which is
     * unspecified.
     */
    public static ImageFormatInfo[] getRegisteredFormats() {
        java.util.HashMap readers = com.aspose.slides.ms.core.System.Drawing.codecs.ImageCodec.getReaderInfos();

        ImageFormatInfo[] formats = new ImageFormatInfo[readers.size()];
        int k = 0;

        for (Object oCodeInfo : readers.values()) {
            try {
                formats[k++] = (ImageFormatInfo)((ImageFormatInfo) oCodeInfo).clone();
            } catch (CloneNotSupportedException e) {
                // The class implements Cloneable, so Object.clone does not raise this; the catch
                // is there because clone declares the checked exception.
                throw new RuntimeException(e);
            }
        }

        return formats;
    }

    /**
     * Builds each writer entry field by field instead of cloning. options and limits are assigned
     * directly rather than through their setters, so each snapshot holds the very Guid objects of
     * the registry entry, not copies.
     */
    public static ImageFormatInfo[] snapshotFormats() {
        java.util.HashMap writers = com.aspose.slides.ms.core.System.Drawing.codecs.ImageCodec.getWriterInfos();

        ImageFormatInfo[] formats = new ImageFormatInfo[writers.size()];
        int k = 0;

        for (Object oCodeInfo : writers.values()) {
            formats[k] = new ImageFormatInfo();
            formats[k].options = ((ImageFormatInfo) oCodeInfo).options;
            formats[k].limits = ((ImageFormatInfo) oCodeInfo).limits;
            formats[k].codecName = ((ImageFormatInfo) oCodeInfo).codecName;
            formats[k].codecDescription = ((ImageFormatInfo) oCodeInfo).codecDescription;
            formats[k].version = ((ImageFormatInfo) oCodeInfo).version;
            formats[k].displayName = ((ImageFormatInfo) oCodeInfo).displayName;
            formats[k].mimeType = ((ImageFormatInfo) oCodeInfo).mimeType;
            formats[k].fileExtension = ((ImageFormatInfo) oCodeInfo).fileExtension;
            formats[k].signature = ((ImageFormatInfo) oCodeInfo).signature;
            formats[k].mask = ((ImageFormatInfo) oCodeInfo).mask;
            formats[k++].formatId = ((ImageFormatInfo) oCodeInfo).formatId;
        }

        return formats;
    }

    /**
     * Created once and kept; setOptions copies into it, so a reference returned by getOptions
     * stays attached to this record and changes made through it change this record.
     */
    private com.aspose.slides.ms.System.Guid options = new com.aspose.slides.ms.System.Guid();

    public com.aspose.slides.ms.System.Guid getOptions() {
        return options;
    }

    /**
     * value must be non-null, since copyTo is called on it; the same holds for setLimits.
     */
    public void setOptions(com.aspose.slides.ms.System.Guid value) {
        value.copyTo(options);
    }

    private String codecName;
    private String codecDescription;

    public String getCodecName() {
        return codecName;
    }

    public void setCodecName( String value) {
        codecName = value;
    }

    private String displayName;

    /**
     * Reads the displayName field; setVersion writes the same field.
     */
    public String getVersion() {
        return displayName;
    }

    public void setVersion( String value) {
        displayName = value;
    }

    private int version;

    /**
     * Reads the int field named version, while getFlags reads the one named formatId.
     */
    public int getFormatId() {
        return version;
    }

    public void setFormatId(int value) {
        version = value;
    }

    private String mimeType;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        mimeType = value;
    }

    public String getDescription() {
        return codecDescription;
    }

    public void setDescription(String value) {
        codecDescription = value;
    }

    private String fileExtension;

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String value) {
        fileExtension = value;
    }

    private Guid limits = new Guid();

    public Guid getLimits() {
        return limits;
    }

    public void setLimits(Guid value) {
        value.copyTo( limits);
    }

    private byte[][] signature;

    public byte[][] getSignature() {
        return signature;
    }

    /**
     * The array is stored as given, not copied, so later edits to the caller's array show through
     * here; setMask behaves the same way.
     */
    public void setSignature(byte[][] value) {
        signature = value;
    }

    private byte[][] mask;

    public byte[][] getMask() {
        return mask;
    }

    public void setMask(byte[][] value) {
        mask = value;
    }

    private int formatId;

    public int getFlags() {
        return formatId;
    }

    public void setFlags(int value) {
        formatId = value;
    }
}

package com.aspose.slides.internal.metafile3;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.System.IndexMath;

/**
 * The EMF header record.
 */
public class MetafileHeader {

    /**
     * Bounds of the drawing in device units.
     */
    private Rectangle2 windowBounds = Rectangle2.EMPTY.copy();

    /**
     * Frame of the picture in hundredths of a millimeter.
     */
    private Rectangle2 viewportBounds = Rectangle2.EMPTY.copy();

    /**
     * The reference device width, in pixels.
     */
    private int pixelWidth;

    /**
     * The reference device height, in pixels.
     */
    private int pixelHeight;

    /**
     * The width of the reference device, in millimeters.
     */
    private int horizontalDpi;

    /**
     * The height of the reference device, in millimeters.
     */
    private int verticalDpi;

    private long byteCount;

    /**
     * Reads the header from the specified reader.
     *
     * @param reader the reader positioned at the header record
     */
    public final void read(BinaryReader reader) {
        reader.readUInt32(); // record type
        // Record size is kept so the reader can jump past any header fields not read here.
        long posNext = reader.readUInt32(); // record size

        // Device-unit bounds are read first, then the frame in hundredths of a millimetre.
        Rectangle2.fromLTRB(reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32()).copyTo(this.windowBounds);
        Rectangle2.fromLTRB(reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32()).copyTo(this.viewportBounds);

        reader.readUInt32();
        reader.readUInt32();
        reader.readUInt32();
        this.byteCount = reader.readUInt32();

        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt32();
        reader.readUInt32();
        reader.readUInt32();
        this.pixelWidth = reader.readInt32();
        this.pixelHeight = reader.readInt32();
        this.horizontalDpi = reader.readInt32();
        this.verticalDpi = reader.readInt32();

        // Skip the rest of the header record.
        reader.getBaseStream().setPosition(posNext & 0xFFFFFFFFL);
    }

    /**
     * Gets the frame of the picture converted to reference device pixels.
     *
     * @return the frame in pixels
     */
    public final RectangleF getBounds() {
        return new RectangleF(scale(this.viewportBounds.getX(), this.pixelWidth, this.horizontalDpi),
                              scale(this.viewportBounds.getY(), this.pixelHeight, this.verticalDpi),
                              scale(this.viewportBounds.getWidth(), this.pixelWidth, this.horizontalDpi),
                              scale(this.viewportBounds.getHeight(), this.pixelHeight, this.verticalDpi));
    }

    /**
     * Gets the bounds of the drawing in device units, as the header records them.
     *
     * @return the drawing bounds
     */
    public final RectangleF getDeviceBounds() {
        return RectangleF.fromRectangle(this.windowBounds);
    }

    /**
     * Converts hundredths of a millimetre to pixels, e.g. 21000 with 1920 px over 320 mm gives
     * 21000*1920/32000 = 1260.
     */
    private int scale(float src, int pixel, int dpi) {
        return ValueConverter.toInt32(IndexMath.round(src * pixel / (dpi * 100.0f)), 14);
    }

    /**
     * Gets the horizontal resolution of the reference device, in pixels per inch.
     */
    public final float getWidthInches() {
        // Pixels per millimetre times 25.4 gives pixels per inch, e.g. 1920 px over 320 mm is
        // 152.4 dpi; a zero millimetre size yields infinity.
        return (float)(pixelWidth / (horizontalDpi / 25.4));
    }

    /**
     * Gets the vertical resolution of the reference device, in pixels per inch.
     */
    public final float getHeightInches() {
        return (float)(pixelHeight / (verticalDpi / 25.4));
    }
}

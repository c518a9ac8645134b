package com.aspose.slides.internal.metafile3;
import com.aspose.slides.internal.wmfdata.WmfHeader;
import com.aspose.slides.internal.wmfdata.PlaceableHeader;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.metafileplayback.MetafilePlayer;
import com.aspose.slides.internal.renderer.RenderOptions;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.internal.util.UnitConverter;

/**
 * Represents a metafile image
 */
public class Metafile {

    private final SeekableStream stream;
    private final int type;
    private WmfHeader wmfRecords;
    private PlaceableHeader embeddedHeader;
    private MetafileHeader emfPlusRecords;
    private int size;

    private boolean boundsLoaded = false;
    private boolean isEmfFamily = false;
    private RectangleF widthInches = RectangleF.EMPTY.copy();
    private boolean heightInches = false;
    private boolean boundsComputed = false;
    private int boundsSize = 0;

    public static final RectangleF DEFAULT_BOUNDS = new RectangleF(0.0f, 0.0f, 1280.0f, 1024.0f);
    private ShapeContext pixelSize = new ShapeContext(1280.0f, 1024.0f);

    /**
     * Initializes a new instance of the {@link Metafile} class with the specified bytes.
     *
     * @param bytes The bytes containing metafile image to create new instance with.
     */
    public Metafile(byte[] bytes) {
        this(new MemoryStream(bytes));
    }

    /**
     * Initializes a new instance of the {@link Metafile} class with the specified stream.
     *
     * @param stream The stream containing metafile image to create new instance with.
     */
    public Metafile(SeekableStream stream) {
        this.stream = stream;
        // The detected type decides which header is parsed and which branch every getter takes.
        this.type = ImageFormatDetector.getStreamImageType(stream);
        initialize();
    }

    private void initialize() {
        // Headers are always parsed from the start of the stream, whatever its position on entry.
        this.stream.setPosition(0);
        BinaryReader reader = new BinaryReader(this.stream);

        if (isEmfOrEmfPlus()) {
            this.emfPlusRecords = new MetafileHeader();
            this.emfPlusRecords.read(reader);
        } else {
            // Type 2 has a placeable header before the standard WMF header, while type 1 starts
            // directly with the standard one.
            if (isWmf()) {
                this.embeddedHeader = new PlaceableHeader();
                this.embeddedHeader.read(reader);
            }
            this.wmfRecords = new WmfHeader();
            this.wmfRecords.read(reader);
        }

        // The size is the stream position once all headers are read.
        this.size = (int)this.stream.getPosition();
    }

    /**
     * Gets a stream containing the metafile data.
     *
     * @return SeekableStream
     */
    public final SeekableStream getStream() {
        return stream;
    }

    /**
     * Gets an array of bytes containing the metafile data.
     *
     * @return byte[]
     */
    public final byte[] getBytes() {
        if (!stream.canSeek()) {
            throw new InvalidOperationException();
        }
        // The caller's stream position is restored after all bytes are copied.
        long oldPos = stream.getPosition();
        stream.setPosition(0);
        byte[] buf = StreamUtils.readAll(stream);
        stream.setPosition(oldPos);
        return buf;
    }

    /**
     * Gets the number of bytes read while parsing the headers.
     *
     * @return int
     */
    public final int getSize() {
        return this.size;
    }

    /**
     * Gets a value indicating if this is the Wmf format.
     *
     * @return boolean
     */
    public final boolean isWmf() {
        return this.type == 2;
    }

    /**
     * Gets a value indicating if this is the Emf format.
     *
     * @return boolean
     */
    public final boolean isEmf() {
        return this.type == 3;
    }

    /**
     * Gets a value indicating if this is the dual EMF+ format.
     *
     * @return boolean
     */
    public final boolean isEmfPlusDual() {
        return this.type == 5;
    }

    /**
     * Gets a value indicating if this is the EMF+ only format.
     *
     * @return boolean
     */
    public final boolean isEmfPlusOnly() {
        return this.type == 4;
    }

    /**
     * Gets a value indicating if this is one of the EMF+ formats.
     *
     * @return boolean
     */
    public final boolean isEmfPlusAny() {
        return isEmfPlusDual() || isEmfPlusOnly();
    }

    /**
     * Gets a value indicating if this is one of the supported EMF formats.
     *
     * @return boolean
     */
    public final boolean isEmfOrEmfPlus() {
        return isEmf() || isEmfPlusAny();
    }

    /**
     * Gets the horizontal resolution of the image in dpi.
     * Without a placeable header a WMF is assumed to have 96 dpi.
     *
     * @return float
     */
    public final float getWidthInches() {
        // Types 1 and 2 take their resolution from the placeable header or fall back to 96; types
        // 3 to 5 take it from the EMF header.
        switch (this.type) {
            case 1:
            case 2:
                return getDefaultDpi();
            case 3:
            case 4:
            case 5:
                return emfPlusRecords.getWidthInches();
        }
        throw new InvalidOperationException("Unknown metafile type.");
    }

    /**
     * Gets the vertical resolution of the image in dpi.
     * Without a placeable header a WMF is assumed to have 96 dpi.
     *
     * @return float
     */
    public final float getHeightInches() {
        switch (this.type) {
            case 1:
            case 2:
                return getDefaultDpi();
            case 3:
            case 4:
            case 5:
                return emfPlusRecords.getHeightInches();
        }
        throw new InvalidOperationException("Unknown metafile type.");
    }

    /**
     * Gets the bounding rectangle of the image.
     *
     * @return RectangleF
     */
    public final RectangleF getBounds() {
        // Type 1 has no header bounds, so its bounds come from playing all records once; type 2
        // falls back to 1280 by 1024 when the placeable header has none.
        switch (this.type) {
            case 1:
                return loadBounds();
            case 2:
                return embeddedHeader.hasBounds() ? embeddedHeader.getBounds() : DEFAULT_BOUNDS;
            case 3:
            case 4:
            case 5:
                return emfPlusRecords.getBounds();
        }
        throw new InvalidOperationException("Unknown metafile type.");
    }

    /**
     * Gets the bounds the header gives for the drawing: for EMF types the drawing bounds in
     * device units, for WMF types the bounds in logical units (see {@link #getBounds()}).
     *
     * @return RectangleF
     */
    public final RectangleF getHeader() {
        if (isEmfOrEmfPlus()) {
            return emfPlusRecords.getDeviceBounds();
        }
        return getBounds();
    }

    public final ShapeContext getBoundsSize() {
        return getBounds().getSize();
    }

    /**
     * Computes pixel size of metafile.
     *
     * @return ShapeContext
     */
    public final ShapeContext computePixelSize() {
        // Scales the bounds size from the header resolution to pixels, separately for each axis.
        return new ShapeContext((float)UnitConverter.pixelsAtResolution(getBoundsSize().getWidth(), getWidthInches()),
                                (float)UnitConverter.pixelsAtResolution(getBoundsSize().getHeight(), getHeightInches()));
    }

    /**
     * Gets the type of image this is.
     *
     * @return int
     */
    public final int getType() {
        return this.type;
    }

    /**
     * Gets size of header in bytes for WMF metafiles, and returns 0 else
     *
     * @return int
     */
    public final int getHeaderSize() {
        // EMF types never read a WMF header, so they report 0 here.
        if (isEmfOrEmfPlus()) {
            return 0;
        }

        return wmfRecords.getHeaderSize();
    }

    private float getDefaultDpi() {
        if (this.isWmf()) {
            return this.embeddedHeader.getUnitsPerInch();
        }

        // The assumed resolution when the file specifies none
        return 96f;
    }

    private RectangleF loadBounds() {
        // Record playback runs once and its result is cached for later calls.
        if (!boundsLoaded) {
            parseRecords();
            boundsLoaded = true;
        }
        return widthInches;
    }

    private void parseRecords() {
        MetafilePlayer aBouns = new MetafilePlayer();
        MetafileBoundsCalculator fcalc = new MetafileBoundsCalculator(aBouns);
        // Playback targets the fixed 1280 by 1024 pixel size because no real bounds are known yet.
        aBouns.play(this, fcalc, new RenderOptions(), new RectangleF(PointF.EMPTY.copy(), getPixelSize().copy()));
        fcalc.getBounds().copyTo(widthInches);
        heightInches = fcalc.getHasFlags();
        boundsSize = fcalc.getRecordCount();
    }

    public final ShapeContext getPixelSize() {
        return pixelSize;
    }
}

package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A class representing a metafile graphic (EMF or WMF).
 * The metafile can be rendered onto a Graphics2D,
 * or it can be rendered into a raster image.
 */
public abstract class Metafile extends com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.AbstractImage implements Cloneable {

    final static boolean DEBUG = false;

    /** The hint key used to pass additional Metafile properties through rendering hints. */
    static RenderingHints.Key HINT_KEY = new HintKey(3, "");


    private static final int HEADER_SIZE = 64;

    /** Java rendering hints. */
    RenderingHints hints = null;
    /** Metafile bounds. Initialized in subclasses. */
    Rectangle2D.Float bounds;
    /** Metafile records (cached). */
    MetafileRecord2[] records = null;

    /** Minimum image area when fitting to size. */
    int minArea;
    /** Maximum image area when fitting to size. */
    int maxArea;

    /** Background color. */
    Color background;

    /** Cached encoded images. */
    EncodedImage[] layers = null;


    /**
     * The default range has no lower limit and an upper limit of 10000000 pixels of area.
     */
    Metafile() {
        minArea = 0;
        maxArea = 10000000;
    }


    /**
     * Load a metafile from a file.
     * See readMetafile(InputStream) method.
     *
     * @param filename  source filename.
     *
     * @return loaded metafile.
     */
    public static Metafile openFile(String filename) throws MetafileException, FileNotFoundException {
        // Unlike readMetafile, this closes the stream it opened, even on failure. Errors from
        // close() are ignored.
        FileInputStream is = null;
        try {
            is = new FileInputStream(filename);
            return readMetafile(is);
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch(IOException ioe) {
                }
        }
    }


    /**
     * Load a metafile from a file.
     * See readMetafile(InputStream) method.
     *
     * @param file  source file.
     *
     * @return loaded metafile.
     */
    public static Metafile openFile(File file) throws MetafileException, FileNotFoundException {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            return readMetafile(is);
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch(IOException ioe) {
                }
        }
    }


    /**
     * Reads a Metafile from an InputStream.
     * InputStream is not closed upon reading.
     * Actual type of metafile can be later determined
     * via the instanceof operator.
     *
     * @param input  a source stream.
     *
     * @return read metafile (WmfMetafile or EmfMetafile).
     */
    public static Metafile readMetafile(InputStream input) throws MetafileException {
        // The caller's stream is wrapped so the header can be peeked and rewound. The buffer is a
        // few bytes larger than the 64-byte mark limit, so reset() can still return to the start.
        // The caller's stream is not closed here.
        input = new BufferedInputStream(input, HEADER_SIZE + 4);

        // read header & reset
        input.mark(HEADER_SIZE);
        byte[] hdr = new byte[HEADER_SIZE];
        try {
            readStream(input, hdr);
            // The stream is rewound so the EMF or WMF constructor reads from the first byte,
            // header included. If the stream is shorter than 64 bytes, the rest of hdr stays zero.
            input.reset();
        } catch (Exception e) {
            // Any read or reset failure, including an IOException, is reported as a
            // MetafileException.
            throw new MetafileException("Internal error.", e);
        }

        // check EMF: header record type and signature
        int value = BinaryIO.getInt(hdr, 0);
        // For EMF, the first int must be 1 and the int at offset 40 must equal the signature
        // value. Otherwise detection falls through to the WMF test.
        if (value == 1 && BinaryIO.getInt(hdr, 40) == 1179469088) {
            try {
                return new EmfMetafile(input);
            } catch (Exception e) {
                throw new MetafileException("Error reading EMF metafile.", e);
            }
        }

        // check WMF: file type or placeable metafile key
        value = BinaryIO.getShort(hdr, 0);
        // For WMF, the short at offset 0 must be in 1..8 or equal the placeable key. Anything else
        // is rejected as an unknown format.
        if ((value > 0 && value <= 8) || value == -12841) {
            try {
                return new WmfMetafile(input);
            } catch (Exception e) {
                throw new MetafileException("Error reading WMF metafile.", e);
            }
        }

        throw new MetafileException("Unknown format.");
    }


    /**
     * Returns true if the Metafile is valid.
     */
    public abstract boolean isValid();


    /**
     * Returns the number of pages for a metafile
     *
     * @return page count.
     */
    public abstract int getPageCount();


    /**
     * Returns a page.
     * @param index is a 0-based page index.
     *
     * @return page record
     */
    public abstract MetafileRecordBase getPage(int index);


    /**
     * Returns the horizontal resolution.
     *
     * @return horizontal dpi.
     */
    public abstract float getDpiX();


    /**
     * Returns the vertical resolution.
     *
     * @return vertical dpi.
     */
    public abstract float getDpiY();


    private static int readStream(InputStream input, byte[] bytes) throws IOException {
        return readFully(input, bytes, 0, bytes.length);
    }


    /**
     * A single read() may return fewer bytes than asked, so this loops until len bytes are read or
     * the stream gives nothing more. End of stream (-1) counts as 0. The result can be less than
     * len and is never negative.
     */
    private static int readFully(InputStream input, byte[] bytes, int offset, int len) throws IOException {
        int totalBytesRead = 0;
        // Starting at 1 makes the loop run at least once when len > 0.
        int bytesRead = 1;
        while (len > 0 && bytesRead > 0) {
            bytesRead = input.read(bytes, offset, len);
            if (bytesRead < 0)
                bytesRead = 0;
            totalBytesRead += bytesRead;
            offset += bytesRead;
            len -= bytesRead;
        }

        return totalBytesRead;
    }


    /**
     * Create a copy of this metafile.
     */
    @Override
    public abstract com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.ImageObject copy();


    /**
     * Render the metafile onto a Graphics2D.
     * 
     * @param g  drawing destination.
     */
    public abstract void draw(Graphics2D g) throws MetafileException;


    /**
     * Render the metafile onto a Graphics2D using the given transform.
     * 
     * @param g  drawing destination.
     * @param rtransform  transform applied when drawing.
     */
    public abstract void drawTransformed(Graphics2D g, AffineTransform rtransform) throws MetafileException;


    /**
     * Render the metafile onto a Graphics2D.
     * 
     * @param g  drawing destination.
     */
    public abstract void drawTo(Graphics2D g);


    /**
     * Render the metafile onto a Graphics2D.
     * 
     * @param g  drawing destination.
     */
    public abstract void drawFast(Graphics2D g);


    /**
     * Render the metafile record onto a Graphics2D.
     * 
     * @param index record index.
     * @param record metafile record.
     * @param g  drawing destination.
     */
    public abstract void drawRecord(int index, MetafileRecordBase record, Graphics2D g);


    /**
     * Returns links from metafile records.
     * @return null (override in subclass).
     */
    public Vector getLinks() {
        return null;
    }


    public float getX() {
        return bounds.x;
    }


    public float getY() {
        return bounds.y;
    }


    @Override
    public int getWidth() {
        // The int cast truncates, so a width of 12.9 becomes 12.
        return (int)bounds.width;
    }


    @Override
    public int getHeight() {
        return (int)bounds.height;
    }


    public boolean isCropped() {
        return false;
    }


    public String[] getNames() {
        return new String[0];
    }


    public Object getProperty(String name) {
        return Image.UndefinedProperty;
    }


    /**
     * Render the image with custom rendering hints and custom transform.
     * @return BufferedImage with included dpiX, dpiY, or null if drawing failed.
     */
    private RenderedImage renderImage(int width, int height, RenderingHints redrawHints, AffineTransform transform) {
        // composite hints
        RenderingHints allHints = new RenderingHints(new HashMap());
        // redrawHints are added after this.hints, so on a shared key the per-call hint replaces
        // the stored one.
        if (this.hints != null)
            allHints.add(this.hints);
        if (redrawHints != null)
            allHints.add(redrawHints);

        // transparency flag
        boolean transparent = (background == null || background.getAlpha() < 255);

        // rendering bitmap
        BufferedImage image = new BufferedImage(width, height,
                (transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB));

        Graphics2D g = image.createGraphics();
        g.addRenderingHints(allHints);

        // initial background color
        try {
            // clear the bitmap including a 1-pixel border, then fill with the background
            Composite composite = g.getComposite();
            g.setComposite(AlphaComposite.Clear);
            // The Clear composite makes every pixel fully transparent whatever the paint is. The
            // fill runs one pixel past each edge; for a 100x50 bitmap it covers 102x52 from
            // (-1,-1).
            g.fillRect(-1, -1, width+2, height+2);
            // A background with alpha 0 is skipped, so the pixels stay transparent.
            if (background != null && background.getAlpha() > 0) {
                g.setComposite(AlphaComposite.SrcOver);
                g.setPaint(background);
                g.fillRect(-1, -1, width+2, height+2);
            }
            // The previous composite is restored before the metafile is drawn.
            g.setComposite(composite);

            // draw
            drawTransformed(g, transform);
        } catch (MetafileException me) {
            // A drawing failure is reported as null, not as an exception.
            return null;
        }

        return withProperties(image);
    }


    private BufferedImage withProperties(BufferedImage image) {
        // pixel format (GDI+ codes for 32bpp ARGB / 32bpp RGB), bit depth, dpiX, dpiY
        Hashtable props = new Hashtable();
        props.put("pixelFormat", (image.getType() == BufferedImage.TYPE_INT_ARGB)
            ? 2498570
            : 139273);
        props.put("bitspPixel", image.getColorModel().getPixelSize());
        props.put("dpiX", getDpiX());
        props.put("dpiY", getDpiY());

        // update the image
        return new BufferedImage(image.getColorModel(), image.getRaster(),
            image.isAlphaPremultiplied(), props);
    }


    /**
     * Renders the metafile to the specified size.
     * If width or height is zero, it is replaced
     * with the matching dimension to preserve aspect ratio.
     */
    public RenderedImage scaleToSize(int width, int height, RenderingHints hints) {
        if (width == 0 && height == 0)
            throw new IllegalArgumentException("width and height cannot be zero both");
        // A zero dimension is derived from the aspect ratio. For a 200x100 metafile,
        // scaleToSize(0, 50) gives width round(50 * 2) = 100.
        if (width == 0)
            width = Math.round(height * (getWidth() / (float)getHeight()));
        if (height == 0)
            height = Math.round(width * (getHeight() / (float)getWidth()));

        // transform
        float stretchX = (width / (float)getWidth());
        float stretchY = (height / (float)getHeight());
        AffineTransform xform = AffineTransform.getScaleInstance(stretchX, stretchY);
        // The translation is concatenated after the scale, so it acts first and moves the bounds
        // origin to pixel (0,0). With x = 10 and stretch 0.5, x = 10 maps to 0.
        xform.translate(-getX(), -getY());

        // render
        return renderImage(width, height, hints, xform);
    }


    /**
     * Renders the metafile to an image of minimum/maximum area,
     * preserving aspect ratio.
     *
     * If actual area is lower than the minimum area,
     * the metafile will be stretched to the minimum area.
     *
     * If actual area is higher than the maximum area,
     * the metafile will be shrunk to the maximum area.
     */
    public RenderedImage fitToArea() {
        Rectangle2D.Float rectf = getBounds();
        double area = rectf.width * rectf.height;
        float stretch = 1;
        // Zero area keeps stretch at 1, which avoids dividing by zero. Example: 100x100 bounds
        // (area 10000) with minArea 40000 give stretch sqrt(4) = 2, so the image is 200x200. A
        // 5000x5000 metafile with maxArea 10000000 gives stretch about 0.632, so 3162x3162.
        if (area != 0) {
            if (area < minArea)
                stretch = (float)Math.sqrt(minArea / area);
            else if (area > maxArea)
                stretch = (float)Math.sqrt(maxArea / area);
        }

        // transform
        AffineTransform xform = AffineTransform.getScaleInstance(stretch, stretch);
        xform.translate(-rectf.x, -rectf.y);

        // render
        int width = Math.round(rectf.width * stretch);
        int height = Math.round(rectf.height * stretch);
        return renderImage(width, height, null, xform);
    }


    protected Rectangle2D.Float getBounds() {
        return bounds;
    }


    public void setHints(RenderingHints hints) {
        this.hints = hints;
    }


    public RenderingHints getHints() {
        return hints;
    }


    public MetafileRecord2[] getRecords() throws MetafileException {
        ensureParsed();
        // Callers get a copy of the array, so they cannot replace cached entries. The record
        // objects themselves are shared.
        return (MetafileRecord2[])records.clone();
    }


    public String[] getRecordNames() throws MetafileException {
        ensureParsed();
        String[] retval = new String[records.length];
        for (int i = 0; i < records.length; i++)
            retval[i] = records[i].name;
        return retval;
    }


    private void ensureParsed() throws MetafileException {
        // Records are parsed once; once records is set, later calls reuse it.
        if (records != null)
            return;

        // the records are collected by drawing onto a RecordHandler
        draw(new RecordHandler());
    }


    public int getMinArea() {
        return minArea;
    }


    public void setMinArea(int minArea) {
        // A negative value is clamped to 0. maxArea is raised if needed, so minArea <= maxArea
        // always holds.
        if (minArea < 0) minArea = 0;
        this.minArea = minArea;
        if (minArea > maxArea)
            maxArea = minArea;
    }


    public int getMaxArea() {
        return maxArea;
    }


    public void setMaxArea(int maxArea) {
        // The value is at least 1. minArea is lowered if needed, so minArea <= maxArea always
        // holds.
        if (maxArea < 1) maxArea = 1;
        this.maxArea = maxArea;
        if (maxArea < minArea)
            minArea = maxArea;
    }


    /** Background color. */
    public Color getBackground() {
        return background;
    }


    /** Background color. */
    public void setBackground(Color background) {
        this.background = background;
    }


    /**
     * Returns the objects of this metafile.
     */
    public abstract MetafileObject[] getObjects();


    /**
     * Returns a copy of the cached encoded images, building them on first use.
     * 
     * @return array of encoded images.
     */
    public EncodedImage[] getLayers() {
        // Layers are built at most once under the lock, even with concurrent callers. Callers
        // receive a copy of the array.
        synchronized(this) {
            if (layers == null)
                buildLayers();
        }
        return (EncodedImage[])layers.clone();
    }


    abstract void buildLayers();


    void addLayer(ArrayList layerList, DibBitmap bitmap) {
        // Bitmaps that are null or have no data are skipped without notice.
        if (bitmap != null && bitmap.data != null)
            layerList.add(new EncodedImage(bitmap.data, bitmap.format));
    }


    @Override
    public Object clone() {
        Metafile copy = null;
        try { copy = (Metafile)super.clone(); }
        catch (CloneNotSupportedException e) {}

        // The clone gets its own hints object. All other fields, including the records and layers
        // arrays, are shared with the original.
        if (hints != null)
            copy.hints = (RenderingHints)(copy.hints.clone());

        return copy;
    }


    @Override
    public boolean isDirty() {
        // A metafile always reports itself as dirty.
        return true;
    }


    @Override
    public void flushData() {
        throw new UnsupportedOperationException("This method is not applicable for this implementation.");
    }


    public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.FontSource imports) {
        throw new UnsupportedOperationException("This method is not applicable for this implementation.");
    }


    @Override
    protected void writeData(com.aspose.slides.ms.pbdb106a0.fileio.FontSource imports) {
        writeTo(imports);
    }


    @Override
    public void processRegion(int regionDepth, int regionHeight, int regionWidth) {
        throw new UnsupportedOperationException("This method is not applicable for this implementation.");
    }


    @Override
    public void setStrength(int depth) {
    }


    @Override
    public void loadPalette(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette palette, boolean convert) {
        // Only the palette is stored; the convert flag has no effect.
        setPalette(palette);
    }


    @Override
    public int getNativeFormat() {
        throw new UnsupportedOperationException("This method is not applicable for this implementation.");
    }


    public abstract void paint(MetafileRecordBase record);
    
    
}

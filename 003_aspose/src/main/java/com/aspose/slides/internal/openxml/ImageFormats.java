/*
 * Static helpers that check image formats from leading bytes, open byte arrays as metafiles and
 * render them into bitmaps or onto a caller's Graphics, trim bitmaps to their non-transparent
 * pixels, scale sizes by DPI, and encode or export images. Metafile rendering follows one path:
 * the bytes are wrapped in a MemoryStream, opened with Metafile.open, described by a
 * RenderSettings and drawn by a MetafileRenderer. loadScaled, fromBytes, rasterize and exportImage
 * all go through loadWithOptions, while renderToBytes goes through renderInto and
 * drawWithTransform. The class holds no mutable state. renderInto saves the caller's seven
 * rendering settings and graphics state and puts them back afterwards.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.images.ImageExporter;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.wmf.WmfMetafileContext;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.render6.MetafileRenderer;
import com.aspose.slides.internal.render6.RenderSettings;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;

/**
 * Image format detection, metafile rendering and image conversion helpers.
 */
public class ImageFormats
{
    /**
     * Fully opaque white, with alpha and all three channels at 255, stored as a copy of the value
     * built by fromArgb.
     */
    public static final CaseOption WHITE = CaseOption.fromArgb(255, 255, 255, 255).copy();

    /**
     * Compared byte by byte against the start of the input in isPng.
     */
    private static final byte[] PNG_SIGNATURE = { (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A };

    /**
     * Returns true when the first four bytes match either of two fixed four-byte patterns. Arrays
     * shorter than four bytes return false before any indexing. The same two patterns open
     * isWmfOrEmfData.
     */
    public static boolean isWmf(byte[] bytes)
    {
        if (bytes.length < 4)
            return false;
        if ((bytes[0] & 0xFF) == 0xD7 && (bytes[1] & 0xFF) == 0xCD && (bytes[2] & 0xFF) == 0xC6 && (bytes[3] & 0xFF) == 0x9A)
            return true;
        if ((bytes[0] & 0xFF) == 0x01 && (bytes[1] & 0xFF) == 0x00 && (bytes[2] & 0xFF) == 0x09 && (bytes[3] & 0xFF) == 0x00)
            return true;
        return false;
    }

    /**
     * Needs at least 48 bytes because the test reads eight fixed bytes at offsets 40 through 47
     * rather than at the start. Nothing before offset 40 is inspected.
     */
    public static boolean isEmf(byte[] bytes)
    {
        if (bytes.length < 48)
            return false;
        return (bytes[40] & 0xFF) == 0x20 && (bytes[41] & 0xFF) == 0x45 && (bytes[42] & 0xFF) == 0x4D && (bytes[43] & 0xFF) == 0x46
            && (bytes[44] & 0xFF) == 0x00 && (bytes[45] & 0xFF) == 0x00 && (bytes[46] & 0xFF) == 0x01 && (bytes[47] & 0xFF) == 0x00;
    }

    /**
     * The first eight bytes are copied to a local array and compared with PNG_SIGNATURE. Arrays
     * shorter than eight bytes return false.
     */
    public static boolean isPng(byte[] bytes)
    {
        if (bytes.length < 8)
            return false;
        byte[] header = new byte[8];
        System.arraycopy(bytes, 0, header, 0, 8);
        return header[0] == PNG_SIGNATURE[0] && header[1] == PNG_SIGNATURE[1]
            && header[2] == PNG_SIGNATURE[2] && header[3] == PNG_SIGNATURE[3]
            && header[4] == PNG_SIGNATURE[4] && header[5] == PNG_SIGNATURE[5]
            && header[6] == PNG_SIGNATURE[6] && header[7] == PNG_SIGNATURE[7];
    }

    /**
     * Matches on the first two bytes only, and arrays under four bytes return false.
     */
    public static boolean isJpeg(byte[] bytes)
    {
        if (bytes.length < 4)
            return false;
        return (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
    }

    /**
     * Accepts either of two markers in which the first two bytes are equal, both 0x49 or both
     * 0x4D. Nothing past the second byte is checked.
     */
    public static boolean isTiff(byte[] bytes)
    {
        if (bytes.length < 4)
            return false;
        return (bytes[0] & 0xFF) == 0x49 && (bytes[1] & 0xFF) == 0x49
            || (bytes[0] & 0xFF) == 0x4D && (bytes[1] & 0xFF) == 0x4D;
    }

    /**
     * Re-encodes the image into a MemoryStream in its own raw format and passes those bytes to
     * loadScaled, which parses them with Metafile.open. The result is a new rendering at the given
     * size. The stream is disposed whether or not loading throws.
     */
    public static Bitmap rasterize(ImageBase image, ShapeContext size)
    {
        MemoryStream ms = new MemoryStream();
        try
        {
            image.save(ms, image.getRawFormat());
            return loadScaled(ms.toArray(), size.copy());
        }
        finally
        {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Integer.MIN_VALUE in either dimension selects the default path, which uses the shared
     * RenderSettings instance and returns renderer.getBounds(). Any other pair builds settings
     * sized pageWidth x pageHeight and calls renderToRect at that size. The metafile is disposed
     * in the finally block after either path.
     */
    public static Bitmap loadImageRegion(byte[] imageBytes, int pageWidth, int pageHeight)
    {
        Metafile metafile = Metafile.open(new MemoryStream(imageBytes));
        try
        {
            boolean isDefaultSize = pageWidth == Integer.MIN_VALUE || pageHeight == Integer.MIN_VALUE;

            MetafileRenderer renderer = MetafileRenderer.create(metafile, isDefaultSize ? RenderSettings.getInstance() : new RenderSettings(new IntSize(pageWidth, pageHeight)));

            return isDefaultSize ? renderer.getBounds() : renderer.renderToRect(pageWidth, pageHeight);
        }
        finally
        {
            if (metafile != null)
                metafile.dispose();
        }
    }

    /**
     * Calls loadWithOptions with a null Graphics, so the fixed default rendering settings apply,
     * and with a page-to-pixel scale of 1 x 1.
     */
    public static Bitmap loadScaled(byte[] imageBytes, ShapeContext targetSize)
    {
        return loadWithOptions(imageBytes, null, targetSize.copy(), new ShapeContext(1.0f, 1.0f));
    }

    /**
     * Opens the bytes as a metafile and builds RenderSettings with a transparent background. It
     * then takes rendering settings from options or uses fixed defaults, applies
     * pageUnitToPixelScale and renders into a bitmap of the target size. targetSize itself is
     * written to when it is empty, which is why loadScaled passes a copy.
     */
    public static Bitmap loadWithOptions(byte[] imageBytes,
                                       Graphics options, ShapeContext targetSize,
                                       ShapeContext pageUnitToPixelScale)
    {
        Metafile metafile = Metafile.open(new MemoryStream(imageBytes));
        try
        {
            // An empty target size falls back to four times the metafile's own size in pixels (as
            // loadImageRegion draws it; a placeable WMF's width is in its logical units, its frame
            // width in pixels). For example, a 100 x 50 metafile renders at 400 x 200.
            if (targetSize.isEmpty())
            {
                targetSize.setWidth(4.0f * (metafile instanceof WmfMetafileContext ? ((WmfMetafileContext) metafile).getFrameWidth() : metafile.getWidth()));
                targetSize.setHeight(4.0f * (metafile instanceof WmfMetafileContext ? ((WmfMetafileContext) metafile).getDescent() : metafile.getHeight()));
            }

            RenderSettings renderOptions;
            // Only metafiles whose getFormatId() is 1 get the target size in the settings,
            // converted to int by ValueConverter. Every other format gets background-only settings
            // and receives its size solely through renderToRect below.
            if (metafile.getFormatId() == 1)
                renderOptions = new RenderSettings(CaseOption.getTransparent().copy(),
                    new IntSize(ValueConverter.convertToInt(Float.valueOf(targetSize.getWidth()), 13),
                        ValueConverter.convertToInt(Float.valueOf(targetSize.getHeight()), 13)));
            else
                renderOptions = new RenderSettings(CaseOption.getTransparent().copy());

            // With a Graphics supplied, its seven current settings are wrapped in Nullable and
            // copied across. Without one, the same fixed values that renderInto uses are set.
            // Either way every setting ends up non-empty.
            if (options != null)
            {
                renderOptions.setCompositingMode(new Nullable<>(options.getCompositingMode()));
                renderOptions.setCompositingQuality(new Nullable<>(options.getCompositingQuality()));
                renderOptions.setInterpolationMode(new Nullable<>(options.getInterpolationMode()));
                renderOptions.setPixelOffsetMode(new Nullable<>(options.getPixelOffsetMode()));
                renderOptions.setSmoothingMode(new Nullable<>(options.getSmoothingMode()));
                renderOptions.setTextRenderingHint(new Nullable<>(options.getTextRenderingHint()));
                renderOptions.setTextContrast(new Nullable<>(options.getTextContrast()));
            }
            else
            {
                renderOptions.setCompositingMode(new Nullable<>(0));
                renderOptions.setCompositingQuality(new Nullable<>(0));
                renderOptions.setInterpolationMode(new Nullable<>(3));
                renderOptions.setPixelOffsetMode(new Nullable<>(0));
                renderOptions.setSmoothingMode(new Nullable<>(3));
                renderOptions.setTextRenderingHint(new Nullable<>(3));
                renderOptions.setTextContrast(new Nullable<>(4));
            }

            renderOptions.applyScale(pageUnitToPixelScale.copy());

            MetafileRenderer renderer = MetafileRenderer.create(metafile, renderOptions);
            // The float width and height, possibly defaulted above, are passed as they stand,
            // without the int conversion used in the format 1 settings.
            return renderer.renderToRect(targetSize.getWidth(), targetSize.getHeight());
        }
        finally
        {
            if (metafile != null)
                metafile.dispose();
        }
    }

    /**
     * Draws the metafile into bounds on the caller's Graphics. The caller's seven settings are
     * read first and its GraphicsState saved, and the finally block restores both. This matters
     * because drawWithTransform resets the transform to identity and copies settings back from a
     * temporary Graphics. Without the restore the caller would keep those values, and after an
     * exception it would be left with an identity transform.
     */
    public static void renderInto(Graphics options, byte[] imageBytes, RectangleF bounds)
    {
        int savedCompositingMode = options.getCompositingMode();
        int savedCompositingQuality = options.getCompositingQuality();
        int savedInterpolationMode = options.getInterpolationMode();
        int savedPixelOffsetMode = options.getPixelOffsetMode();
        int savedSmoothingMode = options.getSmoothingMode();
        int savedTextRenderingHint = options.getTextRenderingHint();
        int savedTextContrast = options.getTextContrast();

        Metafile metafile = Metafile.open(new MemoryStream(imageBytes));
        try
        {
            GraphicsState savedTransform = options.save();
            try
            {
                RenderSettings renderOptions;
                // As in loadWithOptions, only format id 1 carries the bounds size inside the
                // settings.
                if (metafile.getFormatId() == 1)
                    renderOptions = new RenderSettings(CaseOption.getTransparent().copy(),
                        new IntSize(ValueConverter.convertToInt(Float.valueOf(bounds.getWidth()), 13),
                            ValueConverter.convertToInt(Float.valueOf(bounds.getHeight()), 13)));
                else
                    renderOptions = new RenderSettings(CaseOption.getTransparent().copy());

                // The renderer always gets these fixed values, not the caller's settings. The
                // caller's settings reach only the temporary Graphics inside drawWithTransform.
                renderOptions.setCompositingMode(new Nullable<>(0));
                renderOptions.setCompositingQuality(new Nullable<>(0));
                renderOptions.setInterpolationMode(new Nullable<>(3));
                renderOptions.setPixelOffsetMode(new Nullable<>(0));
                renderOptions.setSmoothingMode(new Nullable<>(3));
                renderOptions.setTextRenderingHint(new Nullable<>(3));
                renderOptions.setTextContrast(new Nullable<>(4));

                MetafileRenderer renderer = MetafileRenderer.create(metafile, renderOptions);
                drawWithTransform(renderer, options, bounds.copy());
            }
            finally
            {
                options.setCompositingMode(savedCompositingMode);
                options.setCompositingQuality(savedCompositingQuality);
                options.setInterpolationMode(savedInterpolationMode);
                options.setPixelOffsetMode(savedPixelOffsetMode);
                options.setSmoothingMode(savedSmoothingMode);
                options.setTextRenderingHint(savedTextRenderingHint);
                options.setTextContrast(savedTextContrast);
                options.restore(savedTransform);
            }
        }
        finally
        {
            if (metafile != null)
                metafile.dispose();
        }
    }

    /**
     * Draws destRect through the caller's current transform. It renders into a temporary bitmap
     * sized to the rectangle's device-space bounds, then draws that bitmap onto options at an
     * integer device offset while options has an identity transform. For example, with a transform
     * scaling by 2 and destRect (10, 10, 50, 20), the device bounds are (20, 20, 100, 40), the
     * offset is (20, 20), the bitmap is 103 x 43 and scaledBounds is (0, 0, 50, 20).
     */
    private static void drawWithTransform(MetafileRenderer renderer, Graphics options, RectangleF destRect)
    {
        // The original transform is kept for the temporary Graphics and put back on options at the
        // end. Meanwhile options is switched to identity, so drawImage below places the bitmap in
        // raw device pixels.
        Matrix savedMatrix = options.getTransform();
        options.setTransform(new Matrix());
        Matrix pageMatrix = savedMatrix.clone();
        pageMatrix.invert();

        PathData transformer = new PathData();
        transformer.transform(pageMatrix);
        // Adding destRect and then applying savedMatrix gives its device-space rectangle. Its
        // top-left corner, converted to int by ValueConverter, becomes the offset for the final
        // drawImage.
        transformer.addRectangle(destRect.copy());
        transformer.transform(savedMatrix);
        RectangleF transformedBounds = transformer.getBounds().copy();

        int cropOffsetX = ValueConverter.toInt32(transformedBounds.getX(), 13);
        int cropOffsetY = ValueConverter.toInt32(transformedBounds.getY(), 13);

        // Shifting the path by minus the offset moves it to the temporary bitmap's origin. The
        // inverse matrix then takes it back to page units, giving scaledBounds, the sub-rectangle
        // handed to renderSubRect.
        transformer.transform(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, -cropOffsetX, -cropOffsetY));
        transformer.transform(pageMatrix);
        RectangleF scaledBounds = transformer.getBounds().copy();

        // Temporary bitmap gets a 3 pixel margin around the transformed bounds
        Bitmap tempBitmap = new Bitmap(
            3 + ValueConverter.convertToInt(Float.valueOf(transformedBounds.getWidth()), 13),
            3 + ValueConverter.convertToInt(Float.valueOf(transformedBounds.getHeight()), 13));

        try
        {
            Graphics graphics = Graphics.fromImage(tempBitmap);
            try
            {
                // The temporary Graphics takes the caller's seven settings and original transform,
                // so the render into the bitmap happens under the caller's page transform.
                graphics.setCompositingMode(options.getCompositingMode());
                graphics.setCompositingQuality(options.getCompositingQuality());
                graphics.setInterpolationMode(options.getInterpolationMode());
                graphics.setPixelOffsetMode(options.getPixelOffsetMode());
                graphics.setSmoothingMode(options.getSmoothingMode());
                graphics.setTextRenderingHint(options.getTextRenderingHint());
                graphics.setTextContrast(options.getTextContrast());
                graphics.setTransform(savedMatrix);

                renderer.renderSubRect(graphics, tempBitmap, scaledBounds.copy());
                // The bitmap is drawn at the integer device offset. Then the temporary Graphics'
                // settings and the original transform are copied back to options, and renderInto's
                // finally block overwrites them again.
                options.drawImage(tempBitmap, cropOffsetX, cropOffsetY);
                options.setCompositingMode(graphics.getCompositingMode());
                options.setCompositingQuality(graphics.getCompositingQuality());
                options.setInterpolationMode(graphics.getInterpolationMode());
                options.setPixelOffsetMode(graphics.getPixelOffsetMode());
                options.setSmoothingMode(graphics.getSmoothingMode());
                options.setTextRenderingHint(graphics.getTextRenderingHint());
                options.setTextContrast(graphics.getTextContrast());
                options.setTransform(savedMatrix);
            }
            finally
            {
                if (graphics != null)
                    graphics.dispose();
            }
        }
        finally
        {
            if (tempBitmap != null)
                tempBitmap.dispose();
        }
    }

    /**
     * Renders the image data into a bitmap of the given size and returns the encoded bitmap bytes.
     */
    public static byte[] renderToBytes(byte[] imageBytes, ShapeContext size, byte settings)
    {
        byte[] result = null;
        // The bitmap is the size rounded up to whole pixels, while the drawing rectangle keeps the
        // exact size from the origin. For example, 10.2 x 5.5 gives an 11 x 6 bitmap whose content
        // spans 10.2 x 5.5.
        Bitmap bmp = new Bitmap(
            ValueConverter.convertToInt(Double.valueOf(IndexMath.ceiling(size.getWidth())), 14),
            ValueConverter.convertToInt(Double.valueOf(IndexMath.ceiling(size.getHeight())), 14));
        try
        {
            Graphics graphics = Graphics.fromImage(bmp);
            try
            {
                // These fixed values are the ones renderInto saves and drawWithTransform copies to
                // its temporary Graphics. The text rendering hint here is 4, unlike the 3 set in
                // renderInto's RenderSettings.
                graphics.setCompositingMode(0);
                graphics.setCompositingQuality(0);
                graphics.setInterpolationMode(3);
                graphics.setPixelOffsetMode(0);
                graphics.setSmoothingMode(3);
                graphics.setTextContrast(4);
                graphics.setTextRenderingHint(4);

                ImageFormats.renderInto(graphics, imageBytes,
                    new RectangleF(new PointF(0.0f, 0.0f), size.copy()));

                MemoryStream ms = new MemoryStream();
                try
                {
                    // The position is reset to zero before reading, so the read starts at the
                    // first encoded byte and copies getLength() bytes of PNG data into result.
                    bmp.save(ms, ImageFormat.getPng());
                    ms.setPosition(0L);
                    result = new byte[(int) ms.getLength()];
                    ms.read(result, 0, result.length);
                    ms.setLength(0L);
                }
                finally
                {
                    if (ms != null)
                        ms.dispose();
                }
            }
            finally
            {
                if (graphics != null)
                    graphics.dispose();
            }
        }
        finally
        {
            if (bmp != null)
                bmp.dispose();
        }
        return result;
    }

    /**
     * Combined WMF/EMF detection by signature bytes.
     */
    public static boolean isWmfOrEmfData(byte[] bytes)
    {
        // Accepts exactly what isWmf or isEmf accepts. The two four-byte patterns need only four
        // bytes, and the offset-40 check runs only when at least 48 bytes are present.
        if (bytes.length < 4)
            return false;

        if ((bytes[0] & 0xFF) == 0xD7
            && (bytes[1] & 0xFF) == 0xCD
            && (bytes[2] & 0xFF) == 0xC6
            && (bytes[3] & 0xFF) == 0x9A)
            return true;

        // These comparisons are unmasked, but they agree with the masked ones in isWmf and isEmf
        // because every compared value is below 0x80.
        if (bytes[0] == 0x01
            && bytes[1] == 0x00
            && bytes[2] == 0x09
            && bytes[3] == 0x00)
            return true;

        if (bytes.length < 48)
            return false;

        if (bytes[40] == 0x20
            && bytes[41] == 0x45
            && bytes[42] == 0x4D
            && bytes[43] == 0x46
            && bytes[44] == 0x00
            && bytes[45] == 0x00
            && bytes[46] == 0x01
            && bytes[47] == 0x00)
            return true;

        return false;
    }

    /**
     * GIF detection via magic bytes.
     */
    public static boolean isGif(byte[] bytes)
    {
        // Six bytes are needed: four fixed bytes, a fifth that may take either of two values, and
        // a fixed sixth.
        if (bytes.length < 6)
            return false;

        return (bytes[0] & 0xFF) == 0x47
            && (bytes[1] & 0xFF) == 0x49
            && (bytes[2] & 0xFF) == 0x46
            && (bytes[3] & 0xFF) == 0x38
            && ((bytes[4] & 0xFF) == 0x37 || (bytes[4] & 0xFF) == 0x39)
            && (bytes[5] & 0xFF) == 0x61;
    }

    /**
     * Animated GIF detection: a GIF with more than one frame.
     */
    public static boolean isAnimatedGif(byte[] bytes)
    {
        // The signature check runs first, so non-GIF data is never decoded. For a GIF, the frame
        // count along the first listed frame dimension decides, and a single-frame GIF returns
        // false.
        if (!isGif(bytes))
            return false;

        MemoryStream ms = new MemoryStream(bytes, false);
        ImageBase image = ImageBase.fromStream(ms);
        FrameDimension frameDimension = new FrameDimension(image.getFrameDimensionsList()[0].copy());
        int frameCount = image.getFrameCount(frameDimension);
        return frameCount > 1;
    }

    /**
     * Crops a bitmap to the bounds of its non-transparent pixels; returns null when none are found.
     */
    public static Bitmap cropToContent(Bitmap source)
    {
        // The whole bitmap is locked. The loop below reads four bytes per pixel and treats the
        // fourth byte of each group as alpha.
        BitmapData bmpData = source.lockRegion(new Rectangle2(0, 0, source.getWidth(), source.getHeight()), 3, 2498570);
        int w = source.getWidth();
        // Minimums start at the full width and height and maximums at zero, so the first pixel
        // with non-zero alpha pulls each bound to its own coordinates.
        int minX = source.getWidth();
        int minY = source.getHeight();
        int maxX = 0;
        int maxY = 0;

        try
        {
            int count = bmpData.getStride() * bmpData.getHeight();
            byte[] vals = new byte[count];
            System.arraycopy((byte[]) bmpData.getScan0().getBuffer().getArray(), 0, vals, 0, count);
            for (int i = 0; i < count; i += 4)
            {
                if ((vals[i + 3] & 0xFF) != 0)
                {
                    // x and y come from the pixel index and the bitmap width. For example, with
                    // width 10, byte offset 172 is pixel 43, so x = 3 and y = 4.
                    int pixelIndex = i / 4;
                    int x = pixelIndex % w;
                    int y = pixelIndex / w;
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        finally
        {
            // Unlocking in finally releases the lock even when the copy or the scan throws.
            source.unlockRegion(bmpData);
        }

        // No content is reported when both maximums are still zero, and the method then returns
        // null instead of a bitmap.
        if (maxX == 0 && maxY == 0)
            return null;

        // Bounds are inclusive, so width and height add one: minX 3 and maxX 7 give a width of 5.
        // The new bitmap uses the same pixel format value as the lock.
        Bitmap result = new Bitmap(maxX - minX + 1, maxY - minY + 1, 2498570);
        result.makeColorTransparent(CaseOption.getLightGray().copy());
        Graphics graphics = Graphics.fromImage(result);
        try
        {
            RectangleF srcRect = new RectangleF(minX, minY,
                maxX - minX + 1.0f, maxY - minY + 1.0f);
            RectangleF destRect = new RectangleF(0.0f, 0.0f, result.getWidth(), result.getHeight());
            // Copies the content rectangle of source onto the whole result at the same size. The
            // Graphics is disposed here, but the returned bitmap belongs to the caller.
            graphics.drawImage(source, destRect.copy(), srcRect.copy(), 2);
            return result;
        }
        finally
        {
            if (graphics != null)
                graphics.dispose();
        }
    }

    /**
     * Content bounds detection for transparent bitmaps.
     */
    public static Rectangle2 getContentBounds(Bitmap bitmap)
    {
        // Runs the same alpha scan as cropToContent, copying pixels through MemoryCopy from
        // getScan0, but returns only the inclusive bounding rectangle.
        BitmapData bmpData = bitmap.lockRegion(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, 2498570);
        int w = bitmap.getWidth();
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;

        try
        {
            int count = bmpData.getStride() * bmpData.getHeight();
            byte[] vals = new byte[count];
            MemoryCopy.copy(bmpData.getScan0(), vals, 0, count);
            for (int i = 0; i < count; i += 4)
            {
                if ((vals[i + 3] & 0xFF) != 0)
                {
                    int pixelIndex = i / 4;
                    int x = pixelIndex % w;
                    int y = pixelIndex / w;
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        finally
        {
            bitmap.unlockRegion(bmpData);
        }

        // When no content is found it returns a default Rectangle2 rather than null.
        if (maxX == 0 && maxY == 0)
            return new Rectangle2();

        // Example: pixels with non-zero alpha spanning x 2 to 5 on row 1 give Rectangle2(2, 1, 4,
        // 1).
        return new Rectangle2(minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * DPI scaling; 0 and 72 leave the size unchanged.
     */
    public static ShapeContext scaleByDpi(int zoom, ShapeContext size)
    {
        // Negative values throw ArgumentException. For 0 and 72 the caller's own size instance is
        // returned, not a new one.
        if (zoom < 0)
            throw new ArgumentException("dpi");

        if (zoom == 0 || zoom == 72)
            return size;

        // k is the EMU per dot at 72 divided by the EMU per dot at zoom, each computed with
        // integer division. zoom 144 gives 12700 / 6350 = 2, so 100 x 50 becomes 200 x 100. zoom
        // 96 gives 12700 / 9525, about 1.333.
        float k = (float) emuPerDpi(72) / (float) emuPerDpi(zoom);

        return new ShapeContext(size.getWidth() * k, size.getHeight() * k);
    }

    /**
     * DPI computation from page dimensions.
     */
    public static int computeDpi(float wmfWidth, float wmfHeight)
    {
        float scale = 0.75f;
        // Width is measured against 720 and height against 540, each ratio multiplied by 72. The
        // result is heightInPoints squared times 0.75 divided by widthInPoints, converted with
        // ValueConverter. A 720 x 540 input gives 72 * 0.75 = 54, and 1440 x 540 gives 72 * 72 *
        // 0.75 / 144 = 27.
        float widthRatio = wmfWidth / 720.0f;
        float heightRatio = wmfHeight / 540.0f;
        float widthInPoints = 72.0f * widthRatio;
        float heightInPoints = 72.0f * heightRatio;
        return ValueConverter.toInt32(heightInPoints * (heightInPoints * 0.75f / widthInPoints), 13);
    }

    /**
     * Page size extraction from image bytes.
     */
    public static Rectangle2 getPageSize(byte[] imageBytes)
    {
        // Opens the bytes as a metafile and reports its width and height at origin (0, 0). The
        // metafile and the stream are disposed in nested finally blocks, the metafile first.
        MemoryStream ms = new MemoryStream(imageBytes);
        try
        {
            Metafile bmp = Metafile.open(ms);
            try
            {
                return new Rectangle2(0, 0, bmp.getWidth(), bmp.getHeight());
            }
            finally
            {
                if (bmp != null)
                    bmp.dispose();
            }
        }
        finally
        {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Loads an image; if that fails, the bytes are rendered as a metafile instead.
     */
    public static ImageBase fromBytes(byte[] rawImage)
    {
        // A null array throws ArgumentNullException before any decoding is tried.
        if (rawImage == null)
            throw new ArgumentNullException("bytes");

        try
        {
            return ImageBase.fromStream(new MemoryStream(rawImage));
        }
        catch (com.aspose.slides.exceptions.Exception e)
        {
            ValueHelper.swallow(e);
            return loadScaled(rawImage, new ShapeContext());
        }
    }

    /**
     * Save image to bytes using the default format.
     */
    public static byte[] saveToBytes(ImageBase image)
    {
        // PNG is the encoding used when no format is given.
        return saveToBytesWithOptions(image, ImageFormat.getPng());
    }

    /**
     * Save image to bytes with specified options.
     */
    public static byte[] saveToBytesWithOptions(ImageBase image, ImageFormat imageOptions)
    {
        MemoryStream remutexPresentationMemStream = new MemoryStream();
        try
        {
            // The image is encoded into the stream, and toArray copies the bytes out before the
            // finally block disposes the stream.
            image.save(remutexPresentationMemStream, imageOptions);
            return remutexPresentationMemStream.toArray();
        }
        finally
        {
            if (remutexPresentationMemStream != null)
                remutexPresentationMemStream.dispose();
        }
    }

    /**
     * Checks whether the image has the GIF raw format and more than one frame.
     */
    public static boolean hasMultiplePages(ImageBase image)
    {
        Guid isMetafile = new Guid();
        try
        {
            // The raw format's Guid is copied into a local. Any RuntimeException while reading it
            // makes the method return false instead of throwing.
            image.getRawFormat().getGuid().copyTo(isMetafile);
        }
        catch (RuntimeException e)
        {
            ValueHelper.swallow(e);
            return false;
        }

        // Only the GIF raw format counts, and other formats return false without reading frames.
        // For a GIF, the count is taken along the first listed frame dimension.
        if (Guid.notEquals(isMetafile, ImageFormat.getGif().getGuid()))
            return false;

        FrameDimension frameDimension = new FrameDimension(image.getFrameDimensionsList()[0].copy());
        int frameCount = image.getFrameCount(frameDimension);
        return frameCount > 1;
    }

    /**
     * Check if image is WMF or EMF format.
     */
    public static boolean isMetafile(ImageBase image)
    {
        // Compares the raw format Guid with both the WMF and the EMF format Guids. Any other raw
        // format returns false.
        return Guid.areEqual(image.getRawFormat().getGuid(), ImageFormat.getWmf().getGuid())
            || Guid.areEqual(image.getRawFormat().getGuid(), ImageFormat.getEmf().getGuid());
    }

    public static boolean isPlaceableWmf(ImageBase image)
    {
        // Tests the whole flags value for equality with 8207, not individual bits, so any extra or
        // missing flag gives false.
        return image.getFlags() == 8207;
    }

    /**
     * 914400 is divided by dpi in integer arithmetic, so results are truncated. dpi 0 would throw
     * ArithmeticException, and scaleByDpi returns before calling this for 0.
     */
    private static int emuPerDpi(int dpi)
    {
        return (914400 / dpi);
    }

    /**
     * With useBitmap, bytes that ImageFormatDetector judges to be a metafile are rendered by
     * loadScaled into a 256 x 256 bitmap. Other bytes are decoded and cast to Bitmap, so a decoded
     * image that is not a Bitmap throws ClassCastException. The bitmap then goes to
     * ImageExporter.exportBitmap. Without useBitmap, the raw stream goes to exportStream
     * unchanged. predicate is passed through in both cases.
     */
    public static byte[] exportImage(byte[] imageBytes, String format, boolean useBitmap, SeekableStream predicate)
    {
        MemoryStream ms = new MemoryStream(imageBytes);
        if (useBitmap)
        {
            Bitmap bmp;
            if (ImageFormatDetector.isMetafile(imageBytes))
                bmp = loadScaled(imageBytes, new ShapeContext(256.0f, 256.0f));
            else
                bmp = (Bitmap) ImageBase.fromStream(ms);
            return ImageExporter.exportBitmap(bmp, format, predicate);
        }
        else
            return ImageExporter.exportStream(format, ms, predicate);
    }

    /**
     * Wraps the bytes in a MemoryStream and hands it, with the id array, to
     * ImageExporter.exportToPdf. No format check is made here.
     */
    public static byte[] exportToPdf(byte[] imageBytes, String[] svgImentIds)
    {
        return ImageExporter.exportToPdf(new MemoryStream(imageBytes), svgImentIds);
    }

    /**
     * Wraps the bytes in a MemoryStream and passes it, with names, to
     * ImageExporter.exportToPdfWithFonts. No format check is made here.
     */
    public static byte[] exportToPdfWithFonts(byte[] imageBytes, String[] names)
    {
        return ImageExporter.exportToPdfWithFonts(new MemoryStream(imageBytes), names);
    }

}

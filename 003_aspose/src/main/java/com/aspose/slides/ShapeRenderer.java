/*
 * Converts page elements into slide shapes: a text run becomes a borderless, unfilled auto shape
 * holding one paragraph, an image becomes a picture frame, and a vector path is rasterized into a
 * bitmap that is then added as a picture. For text, each font entry becomes a portion through
 * createPortion, and chooseFallbackFont replaces the portion's Latin font when the cached font
 * face lacks a glyph for one of its characters. Images and path fills are decoded by writing the
 * source into a memory stream and reloading it as a bitmap; when the source carries a separate
 * brush, remapPixels turns the brush bytes into per-pixel alpha. A rasterized path is filled
 * first, with a gradient, texture or solid brush, and then stroked on the same Graphics. Bitmaps,
 * streams, graphics and brushes are released in finally blocks.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.imaging.Brush;
import com.aspose.slides.internal.imaging.RasterImage;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.path.FontInfo;
import com.aspose.slides.internal.path.GraphicsPath;
import com.aspose.slides.internal.pageelements.PageImage;
import com.aspose.slides.internal.pageelements.PageText;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Class for adding shapes to shape collection
 */
class ShapeRenderer {

    /**
     * Add the shape of text to parent shape collection
     *
     * @param slide      Slide with shapes
     * @param textShape Text shape
     */
    public static void addTextBox(ISlide slide, PageText textShape) {

        // The box is placed above the text bounds and widened so the text fits inside the 3.6
        // margins; bounds x=100, y=200, w=50, h=10 give a shape at x=96.04, y=184.6, width 78.8
        // and height 17.2 (10 plus two 3.6 margins).
        float y = textShape.getBounds().getY() - textShape.getBounds().getHeight() - 5.3999996f;
        float width = textShape.getBounds().getWidth() + 28.8f;
        float height = textShape.getBounds().getHeight() + 3.6f + 3.6f;

        // Negative sizes arise only from negative bounds (width below -28.8 or height below -7.2);
        // in that case no shape is added.
        if (width < 0 || height < 0) {
            return;
        }

        IAutoShape autoShape = (slide.getShapes()).addAutoShape(5, textShape.getBounds().getX() - 3.96f, y, width, height);
        // The fill is turned off, and the outline is hidden both by clearing its fill and by
        // setting its width to 0, so only the text shows.
        autoShape.getFillFormat().setFillType((byte) 0);

        autoShape.getLineFormat().getFillFormat().setFillType((byte) 0);
        autoShape.getLineFormat().setWidth(0.0);

        autoShape.getTextFrame().getTextFrameFormat().setMarginBottom(3.6f);
        autoShape.getTextFrame().getTextFrameFormat().setMarginTop(3.6f);
        autoShape.getTextFrame().getTextFrameFormat().setMarginRight(3.6f);
        autoShape.getTextFrame().getTextFrameFormat().setMarginLeft(3.6f);

        // A single paragraph collects one portion per font entry and replaces whatever paragraphs
        // the new text frame starts with.
        Paragraph newParagraph = new Paragraph();

        newParagraph.getPortions().clear();

        newParagraph.getParagraphFormat().setMarginLeft(0);
        newParagraph.getParagraphFormat().setMarginRight(0);
        // Portions are appended in the order of the font entries, so the text runs keep their
        // sequence.
        for (FontInfo fontInfo : textShape.getFontInfos()) {
            IPortion newPortion = createPortion(fontInfo);

            // The first flag that is true decides the style passed to the font lookup, so an
            // italic and bold run is looked up with the italic value only.
            int fontStyle = 0;

            if (fontInfo.isItalic())
                fontStyle = 8;
            else if (fontInfo.isBold())
                fontStyle = 4;
            else if (fontInfo.isBoldWeight())
                fontStyle = 1;
            else if (fontInfo.hasItalicAngle())
                fontStyle = 2;

            FontFace unitTestFont =
                    FontCache.getDefault().findFont(fontInfo.getFullName(), fontStyle);

            // A fallback is chosen only when the font is found in the cache and at least one
            // character of the portion's text has no glyph there; when the font is not found, the
            // portion keeps its original font.
            if (unitTestFont != null &&
                    !allCharsMapped(unitTestFont, fontInfo.getName()))
                newPortion.getPortionFormat().setLatinFont(chooseFallbackFont((Presentation) slide.getPresentation(),
                        newPortion.getPortionFormat().getLatinFont()));

            newParagraph.getPortions().add(newPortion);
        }

        autoShape.getTextFrame().getParagraphs().clear();
        autoShape.getTextFrame().getParagraphs().add(newParagraph);
    }

    /**
     * Compares each character's glyph against the face's missing glyph, returning false at the
     * first unmapped character and true for an empty string.
     */
    private static boolean allCharsMapped(FontFace unitTestFont, String name) {
        for (int i1 = 0; i1 < name.length(); ++i1) {
            char symbol = name.charAt(i1);
            if (unitTestFont.getCharMap().getGlyph(symbol)
                    .equals(unitTestFont.getCharMap().getMissingGlyph()))
                return false;
        }
        return true;
    }

    /**
     * Script kind 1 reads the default Asian font from the load options, kinds 0 and 2 read the
     * default regular font, and any other kind or absent load options leave the name null. A null
     * or empty name falls back to a fixed font name. The candidate is used only if the
     * presentation's fonts manager reports it valid; otherwise the original Latin font is returned
     * unchanged.
     */
    private static IFontData chooseFallbackFont(Presentation presentation, IFontData latinFont) {
        IFontData result = null;
        int fontKind = FontTable.getScriptKind(latinFont.getFontName());

        LoadOptions loadOptions = presentation.getLoadOptions();
        String fontName = null;
        if (loadOptions != null) {
            switch (fontKind) {
                case 1:
                    fontName = loadOptions.getDefaultAsianFont();
                    break;
                case 0:
                    fontName = loadOptions.getDefaultRegularFont();
                    break;

                case 2:
                    fontName = loadOptions.getDefaultRegularFont();
                    break;
            }
        }

        if (StringExtensions.isNullOrEmpty(fontName)) {
            fontName = "Times New Roman";
        }

        FontData optionsFont = new FontData(fontName);
        FontsManager fontsManager = ValueConverter.castTo(presentation.getFontsManager(),
                FontsManager.class);
        if (fontsManager != null && fontsManager.checkFont(optionsFont).isValid())
            result = optionsFont;

        if (result == null)
            result = latinFont;

        return result;
    }

    /**
     * The portion's text is the entry's name, its Latin font is the entry's full name, its height
     * is the entry's size and its color is a solid fill. Each boolean flag of the entry sets one
     * format property, as written below.
     */
    private static IPortion createPortion(FontInfo fontInfo) {
        IPortion portion = new Portion(fontInfo.getName());

        portion.getPortionFormat().setLatinFont(new FontData(fontInfo.getFullName()));
        portion.getPortionFormat().setFontHeight(fontInfo.getSize());
        portion.getPortionFormat().setStrikethroughType(fontInfo.isItalic() ? (byte) 1 : (byte) 0);
        portion.getPortionFormat().setFontUnderline(fontInfo.isBold() ? (byte) 2 : (byte) 0);

        Byte fontBold = fontInfo.isBoldWeight() ? (byte) 1 : (byte) 0;
        portion.getPortionFormat().setFontBold(fontBold);

        portion.getPortionFormat().setFontItalic(fontInfo.hasItalicAngle() ? (byte) 1 : (byte) 0);

        portion.getPortionFormat().getFillFormat().setFillType((byte) 1);
        ((ColorFormat) portion.getPortionFormat().getFillFormat().getSolidFillColor()).setColor(fontInfo.getColor().toColor());

        return portion;
    }

    /**
     * Add raster image to the shape collection
     *
     * @param slide   Slide with shapes
     * @param picture Picture frame
     */
    public static void addPicture(ISlide slide, PageImage picture) {
        // The picture source is serialized into memory and reloaded as a bitmap; when it writes no
        // bytes, the method returns without adding anything.
        MemoryStream inputStream = new MemoryStream();
        try {
            picture.getSource().writeTo(inputStream);
            inputStream.flush();
            byte[] imageData = inputStream.toArray();

            if (inputStream.getLength() > 0) {
                MemoryStream memImgScoped = new MemoryStream(imageData);
                try {
                    Bitmap bitmap = new Bitmap(memImgScoped);
                    try {
                        IPPImage image;
                        Brush brush = picture.getSource().getBrush();
                        // A source that is not a raster image but carries a brush is stored with
                        // the brush bytes as its alpha channel; any other source is added as the
                        // decoded bitmap.
                        if (!ValueConverter.isInstanceOf(picture.getSource(), RasterImage.class) && brush != null) {
                            image = ShapeRenderer.addMaskedImage(slide, brush, bitmap);
                        } else {
                            image = slide.getPresentation().getImages().addImage(bitmap);
                        }

                        com.aspose.slides.internal.imaging3.RectangleF originalRect = picture.getFrame().getRectangle();
                        if (picture.getFallback() != null) {
                        }

                        if (ValueConverter.toInt32(Double.valueOf(IndexMath.abs(picture.getRotation())), 14) != 0)
                            picture.getFrame().setRectangle(originalRect);

                        // The frame is first added with the plain rectangle, then its frame is
                        // replaced with one that also carries the flip flags and the rotation.
                        IPictureFrame pictureFrame = slide.getShapes().addPictureFrame(5, originalRect.getX(), originalRect.getY(), originalRect.getWidth(), originalRect.getHeight(), image);

                        pictureFrame.setFrame(new ShapeFrame(originalRect.getX(), originalRect.getY(), originalRect.getWidth(), originalRect.getHeight(), picture.isFlipHorizontal() ? (byte) 1 : (byte) 0, picture.isFlipVertical() ? (byte) 1 : (byte) 0, picture.getRotation()));
                        PictureFillFormat pictureFillFormat = (PictureFillFormat) pictureFrame.getPictureFormat();
                        com.aspose.slides.internal.imaging3.RectangleF pictureRect = picture.getFrame().getRectangle();
                        CropRect croppedRect = new CropRect();
                        // Crop values are percentages of the picture rectangle: if the picture
                        // rectangle spans x 0 to 100 and the original spans x 10 to 90, the left
                        // and right crops are both 10. When the two rectangles are equal, all four
                        // values are 0.
                        croppedRect.bottom = ((pictureRect.getBottom() - originalRect.getBottom()) / pictureRect.getHeight()) * 100;
                        croppedRect.top = ((originalRect.getTop() - pictureRect.getTop()) / pictureRect.getHeight()) * 100;
                        croppedRect.right = ((pictureRect.getRight() - originalRect.getRight()) / pictureRect.getWidth()) * 100;
                        croppedRect.left = ((originalRect.getLeft() - pictureRect.getLeft()) / pictureRect.getWidth()) * 100;
                        pictureFillFormat.setCrop(croppedRect.copy());
                    } finally {
                        // The nested finally blocks release the bitmap, then the copy stream, then
                        // the source stream, even when adding the image throws.
                        if (bitmap != null) bitmap.dispose();
                    }
                } finally {
                    if (memImgScoped != null) memImgScoped.dispose();
                }
            }
        } finally {
            if (inputStream != null) inputStream.dispose();
        }
    }

    /**
     * Add rasterized shape to shape collection
     *
     * @param slide Slide with shapes
     * @param path  Graphics path
     */
    public static void addRasterizedShape(ISlide slide, GraphicsPath path) {
        // Because && binds tighter than ||, the method returns when the path is closed, or when it
        // is started, its end point color has zero alpha and it has no curve.
        if (path.isClosed() || (path.isStarted() && (path.getEndPoint().getAlpha() & 255) == 0) && !path.hasCurve())
            return;

        com.aspose.slides.internal.imaging3.RectangleF rect = path.buildPath().getBounds();
        int cbias = 1;
        // The bitmap is the path bounds converted to integers plus one pixel (cbias) in each
        // direction. The picture frame below is enlarged by the same amount, so the bitmap maps
        // onto it at the same size.
        Bitmap fake = new Bitmap(ValueConverter.toInt32(Float.valueOf(rect.getWidth()), 13) + cbias, ValueConverter.toInt32(Float.valueOf(rect.getHeight()), 13) + cbias, 2498570);
        try {
            Graphics g = Graphics.fromImage(fake);
            try {
                setRenderHints(g);

                // Translating by the negative bounds origin moves the path's top-left corner to
                // the bitmap origin; applyPenWidth receives this matrix before any drawing.
                Matrix m = new Matrix();
                m.translate(-rect.getX(), -rect.getY());
                path.applyPenWidth(m);

                // The fill is drawn before the stroke, so the outline stays on top; each call
                // builds the path data again.
                if (path.isStarted()) {
                    applyFill(path, g, path.buildPath());
                }
                if (path.hasCurve()) {
                    applyStroke(path, g, path.buildPath());
                }
                // The frame is placed at the bounds position on the slide, which undoes the
                // translation used while drawing.
                IPPImage image = slide.getPresentation().getImages().addImage(fake);
                slide.getShapes().addPictureFrame(5, rect.getX(), rect.getY(), rect.getWidth() + cbias, rect.getHeight() + cbias, image);
            } finally {
                if (g != null) g.dispose();
            }
        } finally {
            if (fake != null) fake.dispose();
        }
    }

    /**
     * Adds the brush-alpha version of the bitmap; the temporary bitmap is released even if adding
     * it fails.
     */
    private static IPPImage addMaskedImage(ISlide slide, Brush brush, Bitmap bitmap) {
        Bitmap correctMask = remapPixels(brush, bitmap);
        try {
            return slide.getPresentation().getImages().addImage(correctMask);
        } finally {
            if (correctMask != null) correctMask.dispose();
        }
    }

    /**
     * The result has the bitmap's size, but the loops cover only the brush's width and height, so
     * the bitmap must be at least as large as the brush. Pixels outside the brush area keep the
     * value the new bitmap starts with.
     */
    private static Bitmap remapPixels(Brush brush, Bitmap bitmap) {
        int brushWidth = brush.getWidth();
        int brushHeight = brush.getHeight();
        byte[] pixels = brush.getPixels().toByteArray();

        Bitmap correctMask = new Bitmap(bitmap.getWidth(), bitmap.getHeight(), 2498570);

        // the brush pixels become the alpha channel of the copied colors
        for (int x = 0; x < brushWidth; x++)
            for (int y = 0; y < brushHeight; y++) {
                CaseOption rgb = bitmap.getPixel(x, y).copy();
                // Brush bytes are laid out row by row: for brush width 4, pixel x=1, y=2 reads
                // byte 9.
                int index = x + (y * brushWidth);
                int alpha = pixels[index] & 255;
                // The three locals hold the source red, green and blue and are passed back to
                // fromArgb in that same order, so the color's own channels are kept and only the
                // alpha is replaced.
                int blue = rgb.getRed() & 255;
                int green = rgb.getGreen() & 255;
                int red = rgb.getBlue() & 255;
                correctMask.setPixel(x, y, CaseOption.fromArgb(alpha, blue, green, red).copy().copy());
            }
        return correctMask;
    }

    /**
     * Apply shape fill
     *
     * @param path Shape path
     * @param g    Graphics instance for rasterization
     * @param vml  Path data
     */
    private static void applyFill(GraphicsPath path, Graphics g, PathData vml) {
        com.aspose.slides.internal.imaging3.Brush brush;
        // The brush is picked in this order of priority: leading linear gradient, trailing radial
        // gradient, fill image, then a solid color from the end point.
        if (path.getLeading() != null) {
            // The leading gradient's colors and positions go into a color blend that overrides the
            // brush's two end colors, which are given as empty.
            ColorBlend figure = new ColorBlend();
            figure.setColors(path.getLeading().getPoints());
            figure.setPositions(path.getLeading().getPositions());

            brush = new LinearGradientBrush(
                    path.getLeading().getStartPoint(),
                    path.getLeading().getEndPoint(),
                    CaseOption.getEmpty(),
                    CaseOption.getEmpty());
            ((LinearGradientBrush) brush).setInterpolationColors(figure);
        } else if (path.getTrailing() != null) {
            brush = createPathBrush(path);
        } else if (path.getFill() != null) {
            brush = renderShapeImage(path);
        } else {
            // The solid color is the end point's color. With a drawer, the Graphics also takes the
            // drawer's transform, which stays set for the later stroke.
            int alpha = path.getEndPoint().getAlpha() & 255;
            if (path.getDrawer() != null) {
                g.setTransform(path.getDrawer().getTransform());
                // When a drawer is present, its alpha replaces the end point alpha.
                alpha = path.getDrawer().getAlpha();
            }
            CaseOption color = CaseOption.fromArgb(alpha,
                    path.getEndPoint().getRed() & 255,
                    path.getEndPoint().getGreen() & 255,
                    path.getEndPoint().getBlue() & 255).copy();
            brush = new SolidBrush(color.copy());
        }

        // The brush is disposed after filling; this includes the texture brush built by
        // renderShapeImage.
        try {
            g.fillPath(brush, vml);
        } finally {
            if (brush != null) brush.dispose();
        }
    }

    private static PathGradientBrush createPathBrush(GraphicsPath path) {
        PathData vml = new PathData();
        try {
            float x = path.getTrailing().getPoint().getX();
            float y = path.getTrailing().getPoint().getY();
            float mDotSize = path.getTrailing().getRadius();
            // The ellipse is the circle's bounding box: point (50, 50) with radius 10 gives a 20
            // by 20 box at (40, 40).
            vml.addEllipse(x - mDotSize, y - mDotSize, mDotSize * 2, mDotSize * 2);
            // The points array is created fresh and filled from the segments' colors.
            CaseOption[] points = (CaseOption[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), path.getTrailing().getSegments().length));
            // segments are read in reverse order
            for (int si = 0; si < path.getTrailing().getSegments().length; si++) {
                // For three segments, point 0 takes segment 2 and point 2 takes segment 0, while
                // the positions are used in their given order.
                int pi = path.getTrailing().getSegments().length - 1 - si;
                points[si] = path.getTrailing().getSegments()[pi].copy();
            }
            ColorBlend figure = new ColorBlend();
            figure.setColors(points);
            figure.setPositions(path.getTrailing().getPositions());
            PathGradientBrush brush = new PathGradientBrush(vml);
            brush.setWrapMode(path.getTrailing().getWrapMode());
            brush.setInterpolationColors(figure);
            return brush;
        } finally {
            // The ellipse data is disposed here, once the gradient brush has been built from it.
            if (vml != null) vml.dispose();
        }
    }

    /**
     * Render shape fill as image if needed
     *
     * @param path Shape path
     * @return Resulting brush image
     */
    private static TextureBrush renderShapeImage(GraphicsPath path) {
        // Returns null when the fill writes no bytes. Otherwise the decoded fill, remapped through
        // its brush when one is present, is drawn stretched to the path's bounds size and wrapped
        // in a texture brush.
        TextureBrush result = null;
        com.aspose.slides.internal.imaging3.RectangleF rect = path.buildPath().getBounds();
        // Only the bounds width and height are used here, not the position; drawToCanvas raises
        // any zero dimension to 1.
        IntSize size = new IntSize(ValueConverter.toInt32(Float.valueOf(rect.getWidth()), 13), ValueConverter.toInt32(Float.valueOf(rect.getHeight()), 13));
        MemoryStream inputStream = new MemoryStream();
        try {
            path.getFill().writeTo(inputStream);
            inputStream.flush();
            byte[] imageData = inputStream.toArray();

            if (inputStream.getLength() > 0) {
                MemoryStream memImgScoped = new MemoryStream(imageData);
                try {
                    Bitmap bitmap = new Bitmap(memImgScoped);
                    try {
                        Brush brush = path.getFill().getBrush();
                        if (brush != null) {
                            Bitmap correctMask = remapPixels(brush, bitmap);
                            try {
                                result = drawToCanvas(correctMask, size.copy());
                            } finally {
                                if (correctMask != null) correctMask.dispose();
                            }
                        } else {
                            result = drawToCanvas(bitmap, size.copy());
                        }

                    } finally {
                        if (bitmap != null) bitmap.dispose();
                    }
                } finally {
                    if (memImgScoped != null) memImgScoped.dispose();
                }
            }
            return result;
        } finally {
            if (inputStream != null) inputStream.dispose();
        }
    }

    /**
     * Zero dimensions are raised to 1 so the canvas bitmap can be created; a 0 by 30 size becomes
     * 1 by 30. On both branches the source is drawn scaled into the full canvas rectangle with the
     * same quality settings.
     */
    private static TextureBrush drawToCanvas(Bitmap bitmap, IntSize size) {
        if (size.getWidth() == 0)
            size.setWidth(1);

        if (size.getHeight() == 0)
            size.setHeight(1);

        com.aspose.slides.internal.imaging3.RectangleF outputRect = new com.aspose.slides.internal.imaging3.RectangleF(0, 0, size.getWidth(), size.getHeight());

        // The canvas keeps the source's pixel format; the formats tested below take the copy path.
        Bitmap canvas = new Bitmap(size.getWidth(), size.getHeight(), bitmap.getPixelFormat());

        TextureBrush result = null;

        try {
            // for these pixel formats the image is drawn on a copy of the canvas
            if (bitmap.getPixelFormat() == 196865
                    || bitmap.getPixelFormat() == 197634
                    || bitmap.getPixelFormat() == 198659
                    || bitmap.getPixelFormat() == 0
                    || bitmap.getPixelFormat() == 0
                    || bitmap.getPixelFormat() == 397319
                    || bitmap.getPixelFormat() == 1052676) {
                // The drawing is done on a copy, and the TextureBrush wraps that copy, so
                // disposing the canvas below does not affect the result.
                Bitmap newBitmap = new Bitmap(canvas);
                Graphics g2 = Graphics.fromImage(newBitmap);
                try {
                    g2.setSmoothingMode(7);
                    g2.setCompositingQuality(2);
                    g2.setPixelOffsetMode(2);

                    g2.drawImage(bitmap, outputRect.copy());
                    result = new TextureBrush(newBitmap, 4);
                } finally {
                    if (g2 != null) g2.dispose();
                }
            } else {
                Graphics g = Graphics.fromImage(canvas);
                try {
                    g.setSmoothingMode(7);
                    g.setCompositingQuality(2);
                    g.setPixelOffsetMode(2);

                    g.drawImage(bitmap, outputRect.copy());
                    result = new TextureBrush(canvas, 4);
                } finally {
                    if (g != null) g.dispose();
                }
            }
        } finally {
            if (canvas != null) canvas.dispose();
        }

        return result;
    }

    /**
     * Called before any drawing in addRasterizedShape. The text rendering hint is set only on a
     * standard JVM, and the background is set to transparent.
     */
    private static void setRenderHints(Graphics g) {
        g.setSmoothingMode(6);
        if (ValueHelper.isStandardJvm())
            g.setTextRenderingHint(2);
        g.setCompositingQuality(2);
        g.setPixelOffsetMode(4);
        g.setBackground(CaseOption.getTransparent().copy());
    }

    private static void applyStroke(GraphicsPath path, Graphics g, PathData vml) {
        // The stroke color comes from the last point, not the end point used by the solid fill.
        // When a drawer exists, its alpha and transform take over.
        int alpha = path.getLastPoint().getAlpha() & 255;
        if (path.getDrawer() != null) {
            g.setTransform(path.getDrawer().getTransform());
            alpha = path.getDrawer().getAlpha();
        }
        CaseOption color = CaseOption.fromArgb(
                alpha,
                path.getLastPoint().getRed() & 255,
                path.getLastPoint().getGreen() & 255,
                path.getLastPoint().getBlue() & 255).copy();
        // The pen width is scaled by the ratio of the matrix's x-axis length to its y-axis length:
        // elements 2, 0, 0, 1 give scales 2 and 1, so a width of 3 becomes 6. A y scale of 0 makes
        // the float division give infinity or NaN rather than throw.
        float xScale = (float) Math.hypot(path.getMatrix().getElements()[0], path.getMatrix().getElements()[1]);
        float yScale = (float) Math.hypot(path.getMatrix().getElements()[2], path.getMatrix().getElements()[3]);
        float arccotg = xScale / yScale;
        float resultPenWidth = path.getWidth() * arccotg;
        StrokeStyle pen = new StrokeStyle(color.copy(), resultPenWidth);
        try {
            // Line join, miter limit and dash pattern are set only when the pen id is 1; dash
            // offset, dash style and caps are set for every pen.
            if (path.getPenId() == 1) {
                pen.setLineJoin(path.getPenId());
                pen.setMiterLimit(path.getScale());
                pen.setDashPattern(path.getDashes());
            }
            pen.setDashOffset(path.getOffset());
            pen.setDashStyle(path.getCount());
            pen.setLineCap(path.getMode(), path.getMode(), path.getIndex());

            g.strokePath(pen, vml);
        } finally {
            if (pen != null) pen.dispose();
        }
    }
}

package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.delegates.InterruptionCallback;
import com.aspose.slides.internal.document.DocumentInfo;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.GradientBrush;
import com.aspose.slides.internal.geometry3.GradientStop;
import com.aspose.slides.internal.geometry3.HatchBrush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.LinearGradientBrush;
import com.aspose.slides.internal.geometry3.PathBrush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.geometry3.TransformBrush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.ElementVisitor;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.Group;
import com.aspose.slides.internal.path2.Image;
import com.aspose.slides.internal.path2.Page;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.font2.Type0Font;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.path2.TextRun;
import com.aspose.slides.internal.pdfwriter.ContentStream;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.internal.pdfwriter.XrefWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Writes page trees (the pages that a PageCanvas records) as a PDF file through the PDF object
 * classes: every page becomes a page object with a Flate-compressed content stream. Shapes are
 * filled and outlined with their brush and pen (solid colours with their alpha, linear gradients
 * as axial shadings, path gradients as radial shadings around the centre, image brushes as
 * images clipped to the shape; a hatch brush is filled with its background colour), groups keep
 * their transform and clip, and images are stored once per data array. Text paths also write
 * their characters as invisible text in their face, embedded once per face as a Type0 font subset.
 * Objects are kept until close, which writes them in number order, then the fonts, with the
 * document information, the cross-reference table and the trailer.
 */
public class PdfDocumentWriter extends ElementVisitor
{
    private final SeekableStream stream;
    private final PdfWriterSettings settings;
    private final PdfDocument document = new PdfDocument(false, 0, false, null);
    private final ArrayList<PdfObject> objects = new ArrayList<PdfObject>();
    private final DictionaryObject catalog;
    private final DictionaryObject pages;
    private final ArrayList<DictionaryObject> pageList = new ArrayList<DictionaryObject>();
    private final IdentityHashMap<byte[], ImageObject> images = new IdentityHashMap<byte[], ImageObject>();

    // The page being written: its content and the resources it names.
    private ContentStream content;
    private LinkedHashMap<String, String> alphaStates;
    private LinkedHashMap<String, String> shadings;
    private LinkedHashMap<String, ImageObject> pageImages;
    // Whether the page writes text in the standard font (its resources then name it).
    private boolean pageFont;
    private static final String TEXT_FONT = "F1";
    // The embedded fonts of the file, one per face, and those the page writes text in, by name.
    private final IdentityHashMap<FontFace, Type0Font> fonts = new IdentityHashMap<FontFace, Type0Font>();
    private final LinkedHashMap<Type0Font, String> fontNames = new LinkedHashMap<Type0Font, String>();
    private LinkedHashMap<String, Type0Font> pageFonts;

    public PdfDocumentWriter(SeekableStream stream, PdfWriterSettings settings)
    {
        this.stream = stream;
        this.settings = settings;
        this.catalog = add(new DictionaryObject(document));
        this.pages = add(new DictionaryObject(document));
        this.catalog.body = "<</Type/Catalog/Pages " + pages.getReference() + ">>";
    }

    /**
     * The document whose information (title, author, dates ...) close writes.
     */
    public final PdfDocument getDocument()
    {
        return document;
    }

    /**
     * Writes the page a canvas recorded. The callback runs first, so an interruption request stops
     * the export between pages.
     */
    public final void addPage(com.aspose.slides.PageCanvas canvas, InterruptionCallback callback)
    {
        if (callback != null)
        {
            callback.invoke();
        }

        visit(canvas.getPage());
    }

    /**
     * Finishes the file: header, every object, the information dictionary, the cross-reference
     * table and the trailer.
     */
    public final void close()
    {
        StringBuilder kids = new StringBuilder();
        for (DictionaryObject page : pageList)
        {
            kids.append(kids.length() > 0 ? " " : "").append(page.getReference());
        }
        pages.body = "<</Type/Pages/Kids[" + kids + "]/Count " + pageList.size() + ">>";
        DictionaryObject info = add(new DictionaryObject(document));
        info.body = infoDictionary(document.getInfo());

        XrefWriter writer = new XrefWriter(stream);
        writer.writeLine("%PDF-1.4");
        // A comment of bytes above 127 marks the file as binary.
        writer.writeLine("%\u00e2\u00e3\u00cf\u00d3");
        for (PdfObject item : objects)
        {
            item.writeTo(writer);
        }
        // Written last, when every page has added its characters to them.
        for (Type0Font font : fonts.values())
        {
            font.writeTo(writer);
        }
        int xref = writer.writeXref();
        writer.writeLine("trailer");
        writer.writeLine("<</Size " + writer.getObjectCount() + "/Root " + catalog.getReference() + "/Info " + info.getReference() + ">>");
        writer.writeLine("startxref");
        writer.writeLine(Integer.toString(xref));
        writer.writeRaw("%%EOF");
    }

    @Override
    public void enterPage(Page page)
    {
        content = add(new ContentStream(document));
        alphaStates = new LinkedHashMap<String, String>();
        shadings = new LinkedHashMap<String, String>();
        pageImages = new LinkedHashMap<String, ImageObject>();
        pageFont = false;
        pageFonts = new LinkedHashMap<String, Type0Font>();
        // Page trees have their origin at the top left with y going down.
        content.writeMatrixOperator(new ShapeSource(1, 0, 0, -1, 0, page.getHeight()), "cm");
    }

    @Override
    public void exitPage(Page page)
    {
        StringBuilder resources = new StringBuilder("<<");
        if (alphaStates.size() > 0)
        {
            resources.append("/ExtGState<<");
            for (Map.Entry<String, String> state : alphaStates.entrySet())
            {
                resources.append('/').append(state.getValue()).append("<<").append(state.getKey()).append(">>");
            }
            resources.append(">>");
        }
        if (pageFont || pageFonts.size() > 0)
        {
            resources.append("/Font<<");
            if (pageFont)
            {
                resources.append('/').append(TEXT_FONT).append("<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>");
            }
            for (Map.Entry<String, Type0Font> font : pageFonts.entrySet())
            {
                resources.append('/').append(font.getKey()).append(' ').append(font.getValue().getReference());
            }
            resources.append(">>");
        }
        if (shadings.size() > 0)
        {
            resources.append("/Shading<<");
            for (Map.Entry<String, String> shading : shadings.entrySet())
            {
                resources.append('/').append(shading.getKey()).append(shading.getValue());
            }
            resources.append(">>");
        }
        if (pageImages.size() > 0)
        {
            resources.append("/XObject<<");
            for (Map.Entry<String, ImageObject> image : pageImages.entrySet())
            {
                resources.append('/').append(image.getKey()).append(' ').append(image.getValue().getReference());
            }
            resources.append(">>");
        }
        resources.append(">>");

        DictionaryObject pageObject = add(new DictionaryObject(document));
        pageObject.body = "<</Type/Page/Parent " + pages.getReference() + "/MediaBox[0 0 " + ResultInfo.formatNumber(page.getWidth()) + " "
                + ResultInfo.formatNumber(page.getHeight()) + "]/Resources" + resources + "/Contents " + content.getReference() + ">>";
        pageList.add(pageObject);
        content = null;
    }

    @Override
    public void enterGroup(Group group)
    {
        content.writeLine("q");
        if (group.getTransform() != null)
        {
            content.writeMatrixOperator(group.getTransform(), "cm");
        }
        if (group.getClip() != null)
        {
            clip(group.getClip());
        }
    }

    @Override
    public void exitGroup(Group group)
    {
        content.writeLine("Q");
    }

    @Override
    public void visitShape(TextPath shape)
    {
        content.writeLine("q");
        if (shape.getNext() != null)
        {
            clip(shape.getNext());
        }
        if (shape.getTextStyle() != null)
        {
            content.writeMatrixOperator(shape.getTextStyle(), "cm");
        }
        if (shape.getFontFace() != null)
        {
            fill(shape, shape.getFontFace());
        }
        if (shape.getFont() != null)
        {
            stroke(shape, shape.getFont());
        }
        if (shape.getLayout() != null && shape.getLayout().getText() != null)
        {
            writeTextLayer(shape.getLayout());
        }
        content.writeLine("Q");
    }

    // Writes the characters of a text path as invisible text (render mode 3) over its glyph
    // outlines, with the baseline one font size below the top of the path, so the text of the page
    // can be searched and copied: in the face the outlines are drawn in (the run's face, or the
    // fallback face the outlines take when it lacks a character or readable outlines), embedded as
    // a Type0 font subset with its glyph widths and kerning. A face of compact (CFF) outlines is not
    // embedded; its text is written in the standard font.
    private void writeTextLayer(com.aspose.slides.internal.path2.TextLayout layout)
    {
        String text = layout.getText();
        TextMeasurer measurer = layout.getFont();
        String path = measurer.getFont().getFilePath();
        if (!TextPath.supportsText(measurer, text) || !com.aspose.slides.internal.fontcache2.TableReader.hasOutlines(measurer.getFont()) || (PlatformInfo.getPlatformId() == 2 && path != null && path.contains(".ttc")))
        {
            measurer = TextPath.findFallbackFont(measurer, text);
        }
        if (measurer.getFont().isOtf())
        {
            writeStandardTextLayer(layout);
            return;
        }

        Type0Font font = fonts.get(measurer.getFont());
        if (font == null)
        {
            // Style 0: the face's own outlines, no simulated bold or italic; option 4: a subset.
            font = new Type0Font(document, 0, measurer.getFont(), 2, 4);
            fonts.put(measurer.getFont(), font);
            fontNames.put(font, "F" + (fontNames.size() + 2));
        }
        pageFonts.put(fontNames.get(font), font);

        MemoryStream codes = new MemoryStream();
        font.writeText(new TextRun(text, measurer, true), text, new ResultInfo(codes));
        content.writeLine("BT");
        content.writeLine("3 Tr");
        content.writeLine("/" + fontNames.get(font) + " " + ResultInfo.formatNumber(layout.getFontSize()) + " Tf");
        // The page space runs y down; text space runs y up.
        content.writeMatrixOperator(new ShapeSource(1, 0, 0, -1, 0, layout.getFontSize()), "Tm");
        // The glyph codes are bytes, which the content stream writes one per character.
        content.writeRaw(new String(codes.toArray(), StandardCharsets.ISO_8859_1));
        content.writeLine("ET");
    }

    // Writes the characters as invisible text in the standard Helvetica font; characters outside
    // the font's encoding are written as '?'.
    private void writeStandardTextLayer(com.aspose.slides.internal.path2.TextLayout layout)
    {
        StringBuilder literal = new StringBuilder("(");
        String text = layout.getText();
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            if (ch == '(' || ch == ')' || ch == '\\')
            {
                literal.append('\\').append(ch);
            }
            else if (ch >= 32 && ch < 127 || ch >= 160 && ch <= 255)
            {
                literal.append(ch);
            }
            else if (ch == '\t')
            {
                literal.append(' ');
            }
            else
            {
                literal.append('?');
            }
        }
        literal.append(')');
        pageFont = true;
        content.writeLine("BT");
        content.writeLine("3 Tr");
        content.writeLine("/" + TEXT_FONT + " " + ResultInfo.formatNumber(layout.getFontSize()) + " Tf");
        // The page space runs y down; text space runs y up.
        content.writeMatrixOperator(new ShapeSource(1, 0, 0, -1, 0, layout.getFontSize()), "Tm");
        // A string of 8-bit characters is written byte for byte by the content stream.
        content.writeLine(literal + " Tj");
        content.writeLine("ET");
    }

    @Override
    public void visitImage(Image image)
    {
        ImageObject imageObject = image(image.getData());
        if (imageObject == null)
        {
            return;
        }
        // The unit square of the image is mapped onto its box; in the y-down space of the page the
        // bottom row goes to the bottom edge of the box.
        content.writeLine("q");
        content.writeMatrixOperator(new ShapeSource(image.getSize().getWidth(), 0, 0, -image.getSize().getHeight(),
                image.getLocation().getX(), image.getLocation().getY() + image.getSize().getHeight()), "cm");
        content.writeLine("/" + imageName(imageObject) + " Do");
        content.writeLine("Q");
    }

    // Sets the clip to the path, drawn through its own transform.
    private void clip(TextPath path)
    {
        writePath(path, path.getTextStyle());
        content.writeLine(isEvenOdd(path) ? "W* n" : "W n");
    }

    private void fill(TextPath shape, Brush brush)
    {
        if (brush instanceof SolidBrush)
        {
            CaseOption color = ((SolidBrush) brush).getColor();
            setAlpha(color, false);
            content.writeLine(ResultInfo.formatColor(color) + " rg");
            writePath(shape, null);
            content.writeLine(isEvenOdd(shape) ? "f*" : "f");
        }
        else if (brush instanceof HatchBrush)
        {
            CaseOption color = ((HatchBrush) brush).getBackgroundColor();
            setAlpha(color, false);
            content.writeLine(ResultInfo.formatColor(color) + " rg");
            writePath(shape, null);
            content.writeLine(isEvenOdd(shape) ? "f*" : "f");
        }
        else
        {
            String shading = brush instanceof LinearGradientBrush ? axialShading((LinearGradientBrush) brush)
                    : brush instanceof PathBrush ? radialShading((PathBrush) brush) : null;
            ImageObject imageObject = brush instanceof ImageBrush ? image(((ImageBrush) brush).getImageData()) : null;
            if (shading == null && imageObject == null)
            {
                return;
            }

            content.writeLine("q");
            writePath(shape, null);
            content.writeLine(isEvenOdd(shape) ? "W* n" : "W n");
            if (brush instanceof TransformBrush && ((TransformBrush) brush).getTransform() != null)
            {
                content.writeMatrixOperator(((TransformBrush) brush).getTransform(), "cm");
            }
            if (shading != null)
            {
                String name = "Sh" + (shadings.size() + 1);
                shadings.put(name, shading);
                content.writeLine("/" + name + " sh");
            }
            else
            {
                drawImageBrush(shape, (ImageBrush) brush, imageObject);
            }
            content.writeLine("Q");
        }
    }

    // The image fills the brush bounds; without bounds it takes one unit per pixel. A brush that
    // tiles (every wrap mode but clamp, 4) repeats the image over the part of the brush space the
    // path covers.
    private void drawImageBrush(TextPath shape, ImageBrush brush, ImageObject imageObject)
    {
        RectangleF bounds = brush.getBounds();
        float x = 0, y = 0, width = imageObject.width, height = imageObject.height;
        if (bounds != null && bounds.getWidth() > 0 && bounds.getHeight() > 0)
        {
            x = bounds.getX();
            y = bounds.getY();
            width = bounds.getWidth();
            height = bounds.getHeight();
        }
        // An opacity that was never set (below 0) leaves the image opaque.
        if (brush.getOpacity() >= 0 && brush.getOpacity() < 1)
        {
            String key = "/ca " + ResultInfo.formatNumber(Math.max(0, brush.getOpacity()));
            content.writeLine("/" + alphaState(key) + " gs");
        }
        if (brush.getWrapMode() == 4)
        {
            content.writeMatrixOperator(new ShapeSource(width, 0, 0, -height, x, y + height), "cm");
            content.writeLine("/" + imageName(imageObject) + " Do");
            return;
        }
        RectangleF area = tileArea(shape, brush.getTransform());
        if (area == null)
        {
            return;
        }
        int firstColumn = (int) Math.floor((area.getX() - x) / width);
        int lastColumn = (int) Math.ceil((area.getX() + area.getWidth() - x) / width);
        int firstRow = (int) Math.floor((area.getY() - y) / height);
        int lastRow = (int) Math.ceil((area.getY() + area.getHeight() - y) / height);
        if ((long) (lastColumn - firstColumn) * (lastRow - firstRow) > MAX_TILES)
        {
            return;
        }
        String name = imageName(imageObject);
        for (int row = firstRow; row < lastRow; row++)
        {
            for (int column = firstColumn; column < lastColumn; column++)
            {
                content.writeLine("q");
                content.writeMatrixOperator(new ShapeSource(width, 0, 0, -height, x + column * width, y + (row + 1) * height), "cm");
                content.writeLine("/" + name + " Do");
                content.writeLine("Q");
            }
        }
    }

    // The most tiles one fill writes.
    private static final int MAX_TILES = 40000;

    // The bounds of the path's points in the space of the brush (through the inverse of its
    // transform, if it has one); null when the path has no points or the transform is singular.
    private static RectangleF tileArea(TextPath shape, ShapeSource transform)
    {
        final java.util.List<PointF> points = new java.util.ArrayList<PointF>();
        new PartContext()
        {
            @Override
            public void visitPointPath(PointPath path)
            {
                for (int i = 0; i < path.getPoints().size(); i++)
                {
                    points.add(path.getPoints().get_Item(i));
                }
            }

            @Override
            public void visitCurveShape(CurveShape curve)
            {
                points.add(curve.getCurve().getStartPoint());
                points.add(curve.getCurve().getControlPoint1());
                points.add(curve.getCurve().getControlPoint2());
                points.add(curve.getCurve().getEndPoint());
            }
        }.visit(shape);
        if (points.isEmpty())
        {
            return null;
        }
        ShapeSource inverse = null;
        if (transform != null)
        {
            if (!transform.isInvertible())
            {
                return null;
            }
            inverse = transform.copy();
            inverse.invert();
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF point : points)
        {
            PointF mapped = inverse != null ? inverse.transform(point.copy()) : point;
            minX = Math.min(minX, mapped.getX());
            minY = Math.min(minY, mapped.getY());
            maxX = Math.max(maxX, mapped.getX());
            maxY = Math.max(maxY, mapped.getY());
        }
        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }

    private void stroke(TextPath shape, Pen pen)
    {
        CaseOption color = strokeColor(pen.getBrush());
        if (color == null)
        {
            return;
        }
        setAlpha(color, true);
        content.writeLine(ResultInfo.formatColor(color) + " RG");
        float width = pen.getWidth();
        content.writeLine(ResultInfo.formatNumber(width) + " w");
        // Joins: miter 0, bevel 1, round 2 (miter clipped 3) become PDF miter 0, bevel 2, round 1.
        int join = pen.getLineJoin() == 1 ? 2 : pen.getLineJoin() == 2 ? 1 : 0;
        content.writeLine(join + " j");
        // Caps: flat 0, square 1, round 2 become PDF butt 0, projecting square 2, round 1.
        int cap = pen.getStartCap() == 1 ? 2 : pen.getStartCap() == 2 ? 1 : 0;
        content.writeLine(cap + " J");
        if (join == 0)
        {
            content.writeLine(ResultInfo.formatNumber(Math.max(1, pen.getMiterLimit())) + " M");
        }
        float[] dashes = pen.getDashArray();
        if (pen.getDashStyle() != 0 && dashes != null && dashes.length > 0)
        {
            // Dash lengths are given in pen widths.
            float unit = width > 0 ? width : 1;
            float[] scaled = new float[dashes.length];
            for (int i = 0; i < dashes.length; i++)
            {
                scaled[i] = dashes[i] * unit;
            }
            content.writeFloatArray(scaled);
            content.writeLine(" " + ResultInfo.formatNumber(pen.getDashOffset() * unit) + " d");
        }
        writePath(shape, null);
        content.writeLine("S");
    }

    // The colour a pen draws with: its solid colour, or the first colour of a gradient or hatch.
    private static CaseOption strokeColor(Brush brush)
    {
        if (brush instanceof SolidBrush)
        {
            return ((SolidBrush) brush).getColor();
        }
        if (brush instanceof GradientBrush && ((GradientBrush) brush).getColorStops() != null && ((GradientBrush) brush).getColorStops().length > 0)
        {
            return ((GradientBrush) brush).getColorStops()[0].getColor();
        }
        if (brush instanceof LinearGradientBrush)
        {
            return ((LinearGradientBrush) brush).getStartColor();
        }
        if (brush instanceof PathBrush)
        {
            return ((PathBrush) brush).getCenterColor();
        }
        if (brush instanceof HatchBrush)
        {
            return ((HatchBrush) brush).getForegroundColor();
        }
        return null;
    }

    private void setAlpha(CaseOption color, boolean stroke)
    {
        int alpha = color.getA() & 0xFF;
        if (alpha == 255)
        {
            return;
        }
        String key = (stroke ? "/CA " : "/ca ") + ResultInfo.formatNumber(alpha / 255f);
        content.writeLine("/" + alphaState(key) + " gs");
    }

    private String alphaState(String key)
    {
        String name = alphaStates.get(key);
        if (name == null)
        {
            name = "GS" + (alphaStates.size() + 1);
            alphaStates.put(key, name);
        }
        return name;
    }

    private String imageName(ImageObject imageObject)
    {
        for (Map.Entry<String, ImageObject> entry : pageImages.entrySet())
        {
            if (entry.getValue() == imageObject)
            {
                return entry.getKey();
            }
        }
        String name = "Im" + (pageImages.size() + 1);
        pageImages.put(name, imageObject);
        return name;
    }

    // An axial shading along the gradient line: the given points, or for a gradient made from a
    // rectangle and an angle, the line through the rectangle at that angle.
    private static String axialShading(LinearGradientBrush brush)
    {
        PointF start = brush.getStartPoint();
        PointF end = brush.getEndPoint();
        float x0 = start.getX(), y0 = start.getY(), x1 = end.getX(), y1 = end.getY();
        RectangleF bounds = brush.getBounds();
        if (x0 == x1 && y0 == y1 && bounds != null)
        {
            double angle = Math.toRadians(brush.getAngle());
            double dx = Math.cos(angle), dy = Math.sin(angle);
            double cx = bounds.getX() + bounds.getWidth() / 2.0, cy = bounds.getY() + bounds.getHeight() / 2.0;
            double half = (Math.abs(bounds.getWidth() * dx) + Math.abs(bounds.getHeight() * dy)) / 2.0;
            x0 = (float) (cx - dx * half);
            y0 = (float) (cy - dy * half);
            x1 = (float) (cx + dx * half);
            y1 = (float) (cy + dy * half);
        }
        return "<</ShadingType 2/ColorSpace/DeviceRGB/Coords[" + ResultInfo.formatNumber(x0) + " " + ResultInfo.formatNumber(y0) + " "
                + ResultInfo.formatNumber(x1) + " " + ResultInfo.formatNumber(y1) + "]/Function"
                + colorFunction(brush.getColorStops(), brush.getStartColor(), brush.getEndColor(), false) + "/Extend[true true]>>";
    }

    // A radial shading from the centre colour at the centre point to the surround colour at the
    // farthest corner of the brush bounds.
    private static String radialShading(PathBrush brush)
    {
        PointF center = brush.getCenterPoint();
        RectangleF bounds = brush.getBounds();
        double radius = 0;
        if (bounds != null)
        {
            float[] xs = {bounds.getX(), bounds.getX() + bounds.getWidth()};
            float[] ys = {bounds.getY(), bounds.getY() + bounds.getHeight()};
            for (float x : xs)
            {
                for (float y : ys)
                {
                    radius = Math.max(radius, Math.hypot(x - center.getX(), y - center.getY()));
                }
            }
        }
        CaseOption[] surround = brush.getSurroundColors();
        CaseOption outer = surround != null && surround.length > 0 ? surround[0] : brush.getCenterColor();
        String cx = ResultInfo.formatNumber(center.getX()), cy = ResultInfo.formatNumber(center.getY());
        // Stop positions of a path gradient run from the boundary (0) to the centre (1).
        return "<</ShadingType 3/ColorSpace/DeviceRGB/Coords[" + cx + " " + cy + " 0 " + cx + " " + cy + " "
                + ResultInfo.formatNumber((float) radius) + "]/Function" + colorFunction(brush.getColorStops(), brush.getCenterColor(), outer, true)
                + "/Extend[true true]>>";
    }

    // An exponential function between two colours, or a stitching of them through the stops.
    private static String colorFunction(GradientStop[] stops, CaseOption first, CaseOption last, boolean reversed)
    {
        ArrayList<float[]> points = new ArrayList<float[]>();
        if (stops != null && stops.length > 1)
        {
            for (GradientStop stop : stops)
            {
                float position = reversed ? 1 - stop.getPosition() : stop.getPosition();
                points.add(new float[] {Math.max(0, Math.min(1, position)), stop.getColor().getR() & 0xFF, stop.getColor().getG() & 0xFF, stop.getColor().getB() & 0xFF});
            }
            points.sort((a, b) -> Float.compare(a[0], b[0]));
        }
        else
        {
            points.add(new float[] {0, first.getR() & 0xFF, first.getG() & 0xFF, first.getB() & 0xFF});
            points.add(new float[] {1, last.getR() & 0xFF, last.getG() & 0xFF, last.getB() & 0xFF});
        }
        if (points.size() == 2 && points.get(0)[0] == 0 && points.get(1)[0] == 1)
        {
            return exponential(points.get(0), points.get(1));
        }
        // The colours before the first stop and after the last one stay those of the end stops.
        if (points.get(0)[0] > 0)
        {
            float[] head = points.get(0).clone();
            head[0] = 0;
            points.add(0, head);
        }
        if (points.get(points.size() - 1)[0] < 1)
        {
            float[] tail = points.get(points.size() - 1).clone();
            tail[0] = 1;
            points.add(tail);
        }
        StringBuilder functions = new StringBuilder();
        StringBuilder bounds = new StringBuilder();
        StringBuilder encode = new StringBuilder();
        for (int i = 0; i + 1 < points.size(); i++)
        {
            functions.append(exponential(points.get(i), points.get(i + 1)));
            encode.append(i > 0 ? " " : "").append("0 1");
            if (i > 0)
            {
                bounds.append(bounds.length() > 0 ? " " : "").append(ResultInfo.formatNumber(points.get(i)[0]));
            }
        }
        return "<</FunctionType 3/Domain[0 1]/Functions[" + functions + "]/Bounds[" + bounds + "]/Encode[" + encode + "]>>";
    }

    private static String exponential(float[] from, float[] to)
    {
        return "<</FunctionType 2/Domain[0 1]/C0[" + rgb(from) + "]/C1[" + rgb(to) + "]/N 1>>";
    }

    private static String rgb(float[] point)
    {
        return ResultInfo.formatNumber(point[1] / 255f) + " " + ResultInfo.formatNumber(point[2] / 255f) + " " + ResultInfo.formatNumber(point[3] / 255f);
    }

    private static boolean isEvenOdd(TextPath path)
    {
        for (int i = 0; i < path.size(); i++)
        {
            if (path.get(i) instanceof GraphicsPath)
            {
                return ((GraphicsPath) path.get(i)).getFillMode() != com.aspose.slides.internal.drawing.FillMode.Winding;
            }
        }
        return true;
    }

    // Writes the figures of the path as PDF path operators, mapped through the matrix if one is
    // given; a path nested in it (the glyphs of a text) is mapped through its own transform first.
    private void writePath(final TextPath path, final ShapeSource matrix)
    {
        new PartContext()
        {
            private boolean figureStart;
            private ShapeSource current = matrix;
            private final java.util.ArrayDeque<ShapeSource> outer = new java.util.ArrayDeque<ShapeSource>();

            @Override
            public void visitTextPath(TextPath nested)
            {
                outer.push(current == null ? new ShapeSource() : current);
                if (nested != path && nested.getTextStyle() != null)
                {
                    ShapeSource combined = nested.getTextStyle().copy();
                    if (current != null)
                    {
                        combined.multiply(current, 1);
                    }
                    current = combined;
                }
            }

            @Override
            public void visitTextPathEnd(TextPath nested)
            {
                current = outer.pop();
            }

            @Override
            public void visitGraphicsPath(GraphicsPath figure)
            {
                figureStart = true;
            }

            @Override
            public void visitGraphicsPathEnd(GraphicsPath figure)
            {
                if (figure.isClosed() && !figureStart)
                {
                    content.writeLine("h");
                }
            }

            @Override
            public void visitPointPath(PointPath points)
            {
                for (int i = 0; i < points.getPoints().size(); i++)
                {
                    point(points.getPoints().get_Item(i));
                    content.writeLine(figureStart ? " m" : " l");
                    figureStart = false;
                }
            }

            @Override
            public void visitCurveShape(CurveShape curve)
            {
                point(curve.getCurve().getStartPoint());
                content.writeLine(figureStart ? " m" : " l");
                figureStart = false;
                point(curve.getCurve().getControlPoint1());
                content.writeRaw(" ");
                point(curve.getCurve().getControlPoint2());
                content.writeRaw(" ");
                point(curve.getCurve().getEndPoint());
                content.writeLine(" c");
            }

            private void point(PointF point)
            {
                content.writeNumber(current != null ? current.transform(point.copy()) : point);
            }
        }.visit(path);
    }

    // The image object for the data, made on first use; null when the data is not a readable
    // image.
    private ImageObject image(byte[] data)
    {
        if (data == null)
        {
            return null;
        }
        ImageObject imageObject = images.get(data);
        if (imageObject == null && !images.containsKey(data))
        {
            imageObject = createImage(data);
            images.put(data, imageObject);
        }
        return imageObject;
    }

    private ImageObject createImage(byte[] data)
    {
        BufferedImage image;
        try
        {
            image = ImageIO.read(new ByteArrayInputStream(data));
        }
        catch (IOException e)
        {
            return null;
        }
        if (image == null)
        {
            return null;
        }

        int width = image.getWidth(), height = image.getHeight();
        boolean hasAlpha = image.getColorModel().hasAlpha();
        byte[] rgb = new byte[width * height * 3];
        byte[] alpha = hasAlpha ? new byte[width * height] : null;
        int[] row = new int[width];
        for (int y = 0; y < height; y++)
        {
            image.getRGB(0, y, width, 1, row, 0, width);
            for (int x = 0; x < width; x++)
            {
                int argb = row[x], index = y * width + x;
                rgb[index * 3] = (byte) (argb >> 16);
                rgb[index * 3 + 1] = (byte) (argb >> 8);
                rgb[index * 3 + 2] = (byte) argb;
                if (alpha != null)
                {
                    alpha[index] = (byte) (argb >>> 24);
                }
            }
        }

        String size = "/Width " + width + "/Height " + height + "/BitsPerComponent 8";
        if (alpha != null)
        {
            // Images with transparency keep their colours without loss and get a soft mask.
            ImageObject mask = add(new ImageObject(document, "<</Type/XObject/Subtype/Image" + size + "/ColorSpace/DeviceGray/Filter/FlateDecode", ContentStream.compress(alpha), width, height));
            return add(new ImageObject(document, "<</Type/XObject/Subtype/Image" + size + "/ColorSpace/DeviceRGB/SMask " + mask.getReference() + "/Filter/FlateDecode", ContentStream.compress(rgb), width, height));
        }

        // Opaque images are stored as JPEG at the quality of the settings.
        BufferedImage opaque = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        opaque.getRaster().setDataElements(0, 0, width, height, toIntRgb(rgb));
        byte[] jpeg = encodeJpeg(opaque, settings.getJpegQuality());
        if (jpeg == null)
        {
            return add(new ImageObject(document, "<</Type/XObject/Subtype/Image" + size + "/ColorSpace/DeviceRGB/Filter/FlateDecode", ContentStream.compress(rgb), width, height));
        }
        return add(new ImageObject(document, "<</Type/XObject/Subtype/Image" + size + "/ColorSpace/DeviceRGB/Filter/DCTDecode", jpeg, width, height));
    }

    private static int[] toIntRgb(byte[] rgb)
    {
        int[] pixels = new int[rgb.length / 3];
        for (int i = 0; i < pixels.length; i++)
        {
            pixels[i] = ((rgb[i * 3] & 0xFF) << 16) | ((rgb[i * 3 + 1] & 0xFF) << 8) | (rgb[i * 3 + 2] & 0xFF);
        }
        return pixels;
    }

    // The image as JPEG data at the quality (0 to 100), or null when no JPEG encoder is present.
    private static byte[] encodeJpeg(BufferedImage image, int quality)
    {
        java.util.Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        if (!writers.hasNext())
        {
            return null;
        }
        ImageWriter writer = writers.next();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try
        {
            MemoryCacheImageOutputStream imageOutput = new MemoryCacheImageOutputStream(output);
            writer.setOutput(imageOutput);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(quality / 100f);
            writer.write(null, new IIOImage(image, null, null), param);
            imageOutput.close();
            return output.toByteArray();
        }
        catch (IOException e)
        {
            return null;
        }
        finally
        {
            writer.dispose();
        }
    }

    private static String infoDictionary(DocumentInfo info)
    {
        StringBuilder body = new StringBuilder("<<");
        appendText(body, "Title", info.getTitle());
        appendText(body, "Author", info.getAuthor());
        appendText(body, "Subject", info.getSubject());
        appendText(body, "Keywords", info.getKeywords());
        appendText(body, "Creator", info.getCreator());
        appendText(body, "Producer", info.getProducer());
        appendDate(body, "CreationDate", info.getCreationDate());
        appendDate(body, "ModDate", info.getModificationDate());
        return body.append(">>").toString();
    }

    // A text string as UTF-16BE hex with its byte order mark, which holds any character.
    private static void appendText(StringBuilder body, String key, String value)
    {
        if (value == null || value.length() == 0)
        {
            return;
        }
        body.append('/').append(key).append("<FEFF");
        for (byte b : value.getBytes(StandardCharsets.UTF_16BE))
        {
            body.append(String.format("%02X", b & 0xFF));
        }
        body.append('>');
    }

    private static void appendDate(StringBuilder body, String key, Date value)
    {
        if (value == null)
        {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        body.append('/').append(key).append("(D:").append(format.format(value)).append("Z)");
    }

    private <T extends PdfObject> T add(T item)
    {
        objects.add(item);
        return item;
    }

    /**
     * An object written as one dictionary (or other direct value), set before close.
     */
    private static final class DictionaryObject extends PdfObject
    {
        private String body;

        DictionaryObject(PdfDocument document)
        {
            super(document);
        }

        @Override
        public void writeTo(XrefWriter writer)
        {
            writer.writeObjectHeader(this);
            writer.writeRaw(body);
            writer.writeObjectEnd();
        }
    }

    /**
     * An image stream: its dictionary without the closing brackets, and its encoded data.
     */
    private static final class ImageObject extends PdfObject
    {
        private final String dictionary;
        private final byte[] data;
        private final int width;
        private final int height;

        ImageObject(PdfDocument document, String dictionary, byte[] data, int width, int height)
        {
            super(document);
            this.dictionary = dictionary;
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public void writeTo(XrefWriter writer)
        {
            writer.writeObjectHeader(this);
            writer.writeLine(dictionary + "/Length " + data.length + ">>");
            writer.writeLine("stream");
            writer.getStream().write(data, 0, data.length);
            writer.writeNewLine();
            writer.writeRaw("endstream");
            writer.writeObjectEnd();
        }
    }
}

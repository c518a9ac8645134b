/*
 * Converts a drawing frame into one SVG document string. The string is either returned or handed
 * to an ImageDecoder callback as UTF-8 bytes. writeDocument walks the frame's top-level Link
 * groups, and writeGroup recurses into their children, dispatching each child to a writer for
 * paths, shapes, polylines, text, nested groups or images. Clip paths, gradients and patterns
 * found along the way are appended to the shared defs string, and clipCounter numbers the clip
 * ids; both are reset after each document. When Y-flipping is requested, the nested YAxisFlipper
 * visitor rewrites the frame's coordinates in place before any markup is written.
 */
package com.aspose.svg.export;

import com.aspose.slides.drawing.graphics.BezierSegment;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.drawing.paint.LinearGradientSpec;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.drawing.paint.PictureFillSpec;
import com.aspose.slides.drawing.paint.SolidFillSpec;
import com.aspose.slides.imaging.codec.ImageBounds;
import com.aspose.slides.drawing.raster.ImageInfoReader;
import com.aspose.slides.drawing.svg.ColorHex;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ThreadStatic;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.pbdb106a0.threading.ManagedThread;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.svg.export.SvgStyleState;
import com.aspose.svg.export.markup.SvgElementBuilder;
import com.aspose.svg.export.markup.SvgTextBuilder;
import com.aspose.svg.export.ImageDecoder;

public class SvgExporter {

    /**
     * Fixed culture passed to every FloatUtils.format call so decimals always use a dot, whatever
     * the thread's culture is.
     */
    private static CultureInfo culture = new CultureInfo("en-US");
    /**
     * When null, as in convertToString, images and pattern tiles are embedded as base64 data URIs
     * instead of being handed out as separate files.
     */
    private ImageDecoder callback = null;
    /**
     * Selects a viewBox with preserveAspectRatio instead of fixed width and height attributes on
     * the root element.
     */
    private boolean fitToViewport = false;
    /**
     * Numbers the file names passed to the callback (svg_img1.png, svg_img2.png, ...); it is
     * shared by image elements and pattern fills and is not reset between documents.
     */
    private int imageCounter = 0;


    /**
     * Gives each root svg element an id body_N; incremented once per document and cleared only by
     * resetCounter.
     */
    @ThreadStatic
    private static int bodyCounter = 0;

    /**
     * Id of the most recently registered clipPath; it is incremented before each new clipPath is
     * written, so ids start at 1 within a document.
     */
    private int clipCounter = 0;

    /**
     * Accumulates every clipPath, linearGradient and pattern produced while the body is written;
     * writeDocument emits it in one defs block ahead of the body.
     */
    private String defs = "";

    /**
     * Rejects a null callback before doing any work; the finished SVG text is encoded as UTF-8 and
     * delivered through the same callback with the "svg" tag.
     */
    public static void convert(Frame frame, boolean isYFlip, ImageDecoder callback) {
        if (callback == null) {
            throw new ArgumentException("callback can't be null");
        }
        SvgExporter exporter = new SvgExporter();
        exporter.callback = callback;
        String result = exporter.writeDocument(frame, isYFlip);
        callback.decodeWithEncoding(EncodingHolder.getUtf8().getBytes(result), "svg");
    }

    /**
     * Only pages[0] is rendered and no callback is set, so any image data ends up inline as
     * base64.
     */
    public static String convertToString(Frame[] pages, boolean isYFlip) {
        SvgExporter exporter = new SvgExporter();
        return exporter.writeDocument(pages[0], isYFlip);
    }

    /**
     * The options object supplies the callback (getPaint), the viewport flag (isEnabled) and the
     * Y-flip flag (isVisible); a missing callback is rejected before an exporter is created.
     */
    public static void convertWithOptions(Frame[] pages, SvgStyleState options) {
        if (options.getPaint() == null) {
            throw new ArgumentException("callback can't be null");
        }

        SvgExporter exporter = new SvgExporter();
        exporter.callback = options.getPaint();
        exporter.fitToViewport = options.isEnabled();
        String result = exporter.writeDocument(pages[0], options.isVisible());
        options.getPaint().decodeWithEncoding(EncodingHolder.getUtf8().getBytes(result), "svg");
    }


    /**
     * Restarts the body_N id sequence at body_1 for the next document written on this thread.
     */
    public static void resetCounter() {
        bodyCounter = 0;
    }

    /**
     * The thread culture is swapped to en-US for the duration and restored in finally, along with
     * clearing defs and clipCounter, so a failed write leaves neither culture nor defs state
     * behind.
     */
    private String writeDocument(Frame pdfPage, boolean isYFlip) {

        CultureInfo tmp = null;
        try {

            tmp = ManagedThread.current().getCurrentCulture();
            ManagedThread.current().setCurrentCulture(new CultureInfo("en-US"));

            // YAxisFlipper mutates the frame itself, so converting the same frame twice with
            // isYFlip set flips it twice.
            if (isYFlip) {
                pdfPage.accept(new YAxisFlipper());
            }

            float pageWidth = pdfPage.getWidth();
            float pageHeight = pdfPage.getHeight();
            // Small pages are widened: a width under 300 becomes 600 and a height under 300
            // becomes 300, so a 200x200 frame yields a 600x300 canvas.
            if (pageWidth < 300) {
                pageWidth = 600;
            }
            if (pageHeight < 300) {
                pageHeight = 300;
            }

            StringBuilder builder = new StringBuilder();
            builder.append("<?xml version=\"1.0\" standalone=\"no\"?>\n")
                    .append(
                            "<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\" \"http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd\">\n")
                    .append(
                            "<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" id=\"body_")
                    .appendInt(++bodyCounter).append("\"");

            if (fitToViewport) {
                // With fitToViewport the page size goes into the viewBox so the drawing scales to
                // its container; otherwise the size is written as absolute width and height.
                builder.appendFormat(" preserveAspectRatio=\"xMinYMin meet\" viewBox=\"0 0 {0} {1}\"", pageWidth, pageHeight); //map svg to viewport
            } else {
                builder.appendFormat(" width=\"{0}\"", pageWidth);
                builder.appendFormat(" height=\"{0}\"", pageHeight);
            }
            builder.append(">\n");

            int styleNode = 0;
            String svg = "";
            // Only children that are Link groups are written here; any other element type placed
            // directly on the frame produces no output. The body is built into svg first because
            // writing it is what fills defs.
            for (int i = 0; i < pdfPage.getCount(); i++) {
                if (pdfPage.get(i) instanceof Link) {
                    svg = StringHelper.concat(svg, writeGroup(pdfPage, (Link) pdfPage.get(i), styleNode));
                }
            }
            // defs is appended after the traversal so the definitions precede the body that
            // references them; an empty defs produces no defs element.
            if (!StringHelper.isNullOrEmpty(defs)) {
                builder.append("\n<defs>\n").append(defs).append("</defs>\n");
            }
            builder.append(svg).append("\n</svg>");
            return builder.toString();
        } finally {
            // Resetting here makes the exporter reusable: the next document starts with no
            // definitions and clip ids from 1.
            defs = StringHelper.EMPTY;
            clipCounter = 0;
            if (tmp != null) {
                ManagedThread.current().setCurrentCulture(tmp);
            }
        }
    }

    /**
     * Four spaces per level, so level 2 gives eight spaces; zero or a negative level gives an
     * empty string.
     */
    private static String indent(int indentationLevel) {
        String indent = "";
        for (int i = 0; i < indentationLevel; i++) {
            indent = StringHelper.concat(indent, "    ");
        }
        return indent;
    }

    /**
     * Crops by drawing the source shifted by the negative clip origin onto a bitmap the size of
     * the clip. For a clip at (10,20) sized 100x50, the result is 100x50 and source pixel (10,20)
     * lands at (0,0). The caller owns and must dispose the returned bitmap.
     */
    public static Bitmap offsetBitmap(Bitmap image, Bounds clip) {
        Bitmap bitmap = new Bitmap(ValueConverter.floatToInt32(clip.getWidth()), ValueConverter.floatToInt32(clip.getHeight()));
        Graphics context = Graphics.fromImage(bitmap);
        context.drawImage(image, -clip.getX(), -clip.getY());
        return bitmap;
    }

    /**
     * Percent-encodes only <, > and &, so "a&b<c" becomes "a%26b%3Cc"; every other character,
     * quotes included, is copied unchanged.
     */
    static String escapeForHref(String text) {

        java.lang.StringBuilder builder = new java.lang.StringBuilder();

        for (char ch : text.toCharArray()) {
            switch (ch) {
                case '<':
                    builder.append("%3C");
                    break;
                case '>':
                    builder.append("%3E");
                    break;
                case '&':
                    builder.append("%26");
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }

        return builder.toString();
    }

    /**
     * Writes one image element positioned at the element's x and y and sized by its size. The
     * pixels come from the clipped and cropped bitmap, the original bytes when they are already an
     * unclipped PNG, or a PNG re-encoding otherwise.
     */
    private String writeImage(ImageElement image, int indentationLevel) {

        ImageBase loadedImage = ImageBase.fromStream(new ByteStream(image.getData()));
        Bitmap bitmap;
        // vector formats are rasterized into a new bitmap first
        if (ImageFormat.getEmf().equals(loadedImage.getRawFormat()) || ImageFormat.getWmf().equals(loadedImage.getRawFormat())) {
            // EMF and WMF are rasterized at their own pixel size so the later PNG encoding and
            // cropping work on a bitmap.
            bitmap = new Bitmap(loadedImage, loadedImage.getWidth(), loadedImage.getHeight());
        } else {
            bitmap = (Bitmap) loadedImage;
        }

        try {
            StringBuilder result = new StringBuilder(StringHelper.format("\n{0}<image ", indent(indentationLevel)));
            float imageWidth = image.getSize().getWidth();
            float imageHeight = image.getSize().getHeight();

            result.append(StringHelper.format(" x=\"{0}\" y=\"{1}\"", FloatUtils.format(image.getPosition().getX(), culture), FloatUtils.format(image.getPosition().getY(), culture)));

            byte[] imageData;
            // A non-empty clip is intersected with the image's own bounds, and the result is
            // written back into imageBox before cropping. The crop therefore never extends past
            // the source pixels.
            if (image.getClip() != null && !image.getClip().isEmpty()) {
                Bounds imageBox;
                int i[] = {2};
                imageBox = loadedImage.getBounds(i).copy();
                int bitsPerPixel = i[0];
                image.getClip().intersect(imageBox.copy()).applyTo(imageBox);
                // The cropped copy is disposed in its own finally, separately from bitmap, which
                // the outer finally disposes.
                Bitmap bitmap2 = offsetBitmap(bitmap, imageBox.copy());
                try {
                    ByteStream imageStream = new ByteStream();
                    bitmap2.save(imageStream, ImageFormat.getPng());
                    imageData = imageStream.toArray();
                } finally {
                    if (bitmap2 != null) {
                        bitmap2.dispose();
                    }
                }
            } else if (ImageFormat.getPng().equals(loadedImage.getRawFormat())) {
                // PNG data without a clip is reused byte for byte, skipping a decode and encode
                // round trip.
                imageData = image.getData();
            } else {
                ByteStream imageStream = new ByteStream();
                bitmap.save(imageStream, ImageFormat.getPng());
                imageData = imageStream.toArray();
            }

            if (callback != null) {
                // The callback stores the bytes and returns the href to use; that href is escaped
                // because it is placed inside an XML attribute.
                String href = callback.decodeAt(imageData, 1, "svg_img" + (++imageCounter) + ".png");
                result.append(" xlink:href=").append("\"").append(escapeForHref(href)).append("\"");
            } else {
                result.append(" xlink:href=\"data:image/");
                result.append("png");
                result.append(";base64,");
                result.append(StringHelper.concatAll(ValueConverter.base64Encode(imageData), "\""));
            }

            result.append(StringHelper.format(" width=\"{0}\" height=\"{1}\"", FloatUtils.format(imageWidth, culture), FloatUtils.format(imageHeight, culture)));
            result.append("/>");
            return result.toString();
        } finally {
            // Releases either the rasterized copy of a vector image or the loaded raster image
            // itself.
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    /**
     * Registers the group's clip in defs, opens a g element with the optional transform and clip
     * reference, then writes each child at one deeper indentation and closes the group.
     */
    private String writeGroup(Frame pdfPage, Link svgGroup, int indentationLevel) {

        if (svgGroup.getClip() != null) {
            // The counter is bumped before the clip shape is written, and that clip shape is
            // rendered unstyled with clip-rule evenodd.
            clipCounter++;
            defs = StringHelper.concat(defs, StringHelper.format("{0}<clipPath  id=\"{1}\">\n", indent(indentationLevel + 1), clipCounter));
            defs = StringHelper.concat(defs, writeShape(pdfPage, svgGroup.getClip(), false, indentationLevel + 2, true));
            defs = StringHelper.concat(defs, StringHelper.format("{0}</clipPath>\n", indent(indentationLevel + 1)));
        }

        SvgElementBuilder elementBuilder = new SvgElementBuilder();
        elementBuilder.newLine().indent(indentationLevel).openGroup();

        if (svgGroup.getTransform() != null) {
            elementBuilder.writeTransform(svgGroup.getTransform());
        }

        if (svgGroup.getClip() != null) {
            // Points the group at its clip path by the numeric id built from clipCounter.
            elementBuilder.appendRaw(StringHelper.format(" clip-path=\"url(#{0})\" ", clipCounter));
        }

        elementBuilder.closeStartTag();

        // Each child is tested against all six element types in turn; a child of none of these
        // types is silently skipped, and nested Link groups recurse.
        for (int graphicsNode = 0; graphicsNode < svgGroup.getCount(); graphicsNode++) {

            if (svgGroup.get(graphicsNode) instanceof BezierSegment) {
                elementBuilder.appendRaw(writePath(graphicsNode, pdfPage, (BezierSegment) svgGroup.get(graphicsNode), indentationLevel + 1));
            }

            if (svgGroup.get(graphicsNode) instanceof Directive) {
                elementBuilder.appendRaw(writeShape(pdfPage, (Directive) svgGroup.get(graphicsNode), true, indentationLevel + 1, false));
            }

            if (svgGroup.get(graphicsNode) instanceof Polyline) {
                elementBuilder.appendRaw(writePolyline(pdfPage, (Polyline) svgGroup.get(graphicsNode), indentationLevel + 1));
            }

            if (svgGroup.get(graphicsNode) instanceof HtmlElement) {
                elementBuilder.appendRaw(writeText(pdfPage, (HtmlElement) svgGroup.get(graphicsNode), indentationLevel + 1));
            }

            if (svgGroup.get(graphicsNode) instanceof Link) {
                elementBuilder.appendRaw(writeGroup(pdfPage, (Link) svgGroup.get(graphicsNode), indentationLevel + 1));
            }

            if (svgGroup.get(graphicsNode) instanceof ImageElement) {
                elementBuilder.appendRaw(writeImage((ImageElement) svgGroup.get(graphicsNode), indentationLevel + 1));
            }
        }

        elementBuilder.newLine().indent(indentationLevel).closeElement();
        return elementBuilder.build();
    }

    /**
     * Emits a standalone path for a single cubic segment with a fixed black stroke one unit wide;
     * the segment's own styling is not consulted.
     */
    private static String writePath(int index, Frame pdfPage, BezierSegment geom, int indentationLevel) {
        StringBuilder result = new StringBuilder(StringHelper.format("\n{0}<path d=\"", indent(indentationLevel)));

        result.append(StringHelper.concatAll(pathData(index, pdfPage, geom), "\""));
        result.append(" stroke=\"black\" stroke-width=\"1\"");

        result.append(" />\n");
        return result.toString();
    }


    /**
     * Returns y unchanged; the frame parameter is not read.
     */
    private static float identityCoordinate(Frame pdfPage, float y) {
        return y;
    }

    /**
     * Produces path data for one cubic curve from its start, two controls and end. The final flag
     * is false only for index 0, which marks the first segment in a run apart from later ones.
     */
    private static String pathData(int index, Frame pdfPage, BezierSegment spatialLine) {
        SvgElementBuilder elementBuilder = new SvgElementBuilder();
        elementBuilder.curveTo(spatialLine.getCurve().getStart().copy(),
                spatialLine.getCurve().getFirstControl().copy(),
                spatialLine.getCurve().getSecondControl().copy(),
                spatialLine.getCurve().getEnd().copy(),
                index != 0);

        return elementBuilder.build();
    }

    /**
     * styling decides whether stroke, fill and opacity attributes are written; clip geometry
     * passes false. asClip adds clip-rule evenodd. A shape's own clip is registered in defs before
     * its path data is written.
     */
    private String writeShape(Frame pdfPage, final Directive shape, final boolean styling, int indentationLevel, boolean asClip) {
        StringBuilder result = new StringBuilder("");
        result.append(StringHelper.format("\n{0}<path", indent(indentationLevel)));

        if (asClip) {
            result.append(" clip-rule=\"evenodd\"");
        }

        if (shape.getTransform() != null) {
            // The six values follow SVG's matrix(a b c d e f) order: M11, M12, M21, M22, then the
            // translation Dx and Dy.
            result.append(StringHelper.format(" transform=\"matrix({0} {1} {2} {3} {4} {5})\" ",
                    FloatUtils.format(shape.getTransform().getM11(), culture),
                    FloatUtils.format(shape.getTransform().getM12(), culture),
                    FloatUtils.format(shape.getTransform().getM21(), culture),
                    FloatUtils.format(shape.getTransform().getM22(), culture),
                    FloatUtils.format(shape.getTransform().getDx(), culture),
                    FloatUtils.format(shape.getTransform().getDy(), culture)));
        }

        if (shape.getClip() != null) {
            clipCounter++;

            result.append(StringHelper.format(" clip-path=\"url(#{0})\" ", clipCounter));
            defs = StringHelper.concat(defs, StringHelper.format("{0}<clipPath  id=\"{1}\">\n", indent(indentationLevel + 1), clipCounter));
            defs = StringHelper.concat(defs, writeShape(pdfPage, shape.getClip(), false, indentationLevel + 2, true));
            defs = StringHelper.concat(defs, StringHelper.format("{0}</clipPath>\n", indent(indentationLevel + 1)));
        }

        result.append(" d=\"");

        // Children are either SubPaths, whose segments are numbered from 0 within the subpath and
        // may be closed with z, or bare segments numbered by their position in the shape.
        for (int i = 0; i < shape.getCount(); i++) {

            if (shape.get(i) instanceof SubPath) {

                SubPath sub = (SubPath) shape.get(i);
                SubPath prevSub = null;

                if (i > 0) {
                    prevSub = (SubPath) shape.get(i - 1);
                }

                int n = 0;
                if (prevSub != null && prevSub.isClosed()) {
                    n = 1;
                }

                for (int j = 0; j < sub.getCount(); j++) {

                    if (sub.get(j) instanceof BezierSegment) {
                        result.append(pathData(j, pdfPage, (BezierSegment) sub.get(j)));
                    }

                    if (sub.get(j) instanceof Polyline) {
                        result.append(writeSegments(j, pdfPage, (Polyline) sub.get(j)));
                    }
                }

                if (sub.isClosed()) {
                    result.append("z");
                }
            } else {

                if (shape.get(i) instanceof BezierSegment) {
                    result.append(pathData(i, pdfPage, (BezierSegment) shape.get(i)));
                }

                if (shape.get(i) instanceof Polyline) {
                    result.append(writeSegments(i, pdfPage, (Polyline) shape.get(i)));
                }
            }
        }

        result.append("\"");

        if (styling) {

            float strokeTrans = 1.0f;
            float fillTrans = 1.0f;

            // A stroke is written only when the pen's brush is a SolidFillSpec with a colour;
            // otherwise stroke is set to none.
            if (shape.getPen() != null && shape.getPen().getBrush() != null
                    && ((SolidFillSpec) shape.getPen().getBrush()).getColor() != null) {

                result.append(StringHelper.concatAll(" stroke=\"#", ColorHex.toHexByte(((SolidFillSpec) shape.getPen().getBrush()).getColor().getR()), ColorHex.toHexByte(((SolidFillSpec) shape.getPen().getBrush()).getColor().getG()), ColorHex.toHexByte(((SolidFillSpec) shape.getPen().getBrush()).getColor().getB()), "\""));
                result.append(StringHelper.format(" stroke-width=\"{0}\"", shape.getPen().getWidth()));

                // Alpha is scaled from 0-255 to 0-1, so A=128 gives strokeTrans of about 0.502;
                // A=255 yields 1.0, so no opacity is written later.
                if (((SolidFillSpec) shape.getPen().getBrush()).getColor().getA() != 1) {
                    strokeTrans = ((SolidFillSpec) shape.getPen().getBrush()).getColor().getA() / 255.0f;
                }

                // Cap 1 maps to square and 2 to round; any other value writes no linecap
                // attribute.
                switch (shape.getPen().getLineCap()) {
                    case 1:
                        result.append(" stroke-linecap=\"square\"");
                        break;
                    case 2:
                        result.append(" stroke-linecap=\"round\"");
                        break;
                    default:
                        break;
                }

                // Dash lengths are joined with commas, so a pattern {3, 1} becomes
                // stroke-dasharray="3,1"; an empty pattern writes nothing.
                if (ArrayBase.wrap(shape.getPen().getDashPattern()).getLength() > 0) {
                    result.append(" stroke-dasharray=\"");
                    for (int i = 0; i < ArrayBase.wrap(shape.getPen().getDashPattern()).getLength(); i++) {
                        if (i > 0) {
                            result.append(",");
                        }
                        result.append((ValueConverter.floatToStringDefault(shape.getPen().getDashPattern()[i])));
                    }
                    result.append("\"");
                }
            } else {
                result.append(" stroke=\"none\"");
            }

            if (shape.getBrush() != null) {
                if (shape.getBrush() instanceof SolidFillSpec) {

                    result.append(StringHelper.format(" fill=\"#{0}{1}{2}\"", ColorHex.toHexByte(((SolidFillSpec) shape.getBrush()).getColor().getR()), ColorHex.toHexByte(((SolidFillSpec) shape.getBrush()).getColor().getG()), ColorHex.toHexByte(((SolidFillSpec) shape.getBrush()).getColor().getB())));

                    if (((SolidFillSpec) shape.getBrush()).getColor().getA() != 1) {
                        fillTrans = ((SolidFillSpec) shape.getBrush()).getColor().getA() / 255.0f;
                    }

                    // Fill mode 0 gives evenodd and 1 gives nonzero; any other value omits
                    // fill-rule.
                    switch (shape.getFillMode()) {
                        case 0:
                            result.append(" fill-rule=\"evenodd\"");
                            break;
                        case 1:
                            result.append(" fill-rule=\"nonzero\"");
                            break;
                    }
                } else if (shape.getBrush() instanceof LinearGradientSpec) {
                    LinearGradientSpec gradStyle = TypeConverter.asType(shape.getBrush(), LinearGradientSpec.class);
                    // The id is "grad" followed by the current length of defs plus one, so 120
                    // characters of defs give id "grad121". defs grows by this gradient right
                    // after, so the next gradient or pattern gets a larger number.
                    String gradName = StringHelper.concat("grad", Int32Converter.toString(defs.length() + 1));
                    String grad = StringHelper.concatAll(indent(1), "<linearGradient");

                    if (gradStyle.getTransform() != null) {
                        grad = (StringHelper.concat(grad, StringHelper.format(" transform=\"matrix({0} {1} {2} {3} {4} {5})\" ", FloatUtils.format(gradStyle.getTransform().getM11(), culture), FloatUtils.format(gradStyle.getTransform().getM12(), culture), FloatUtils.format(gradStyle.getTransform().getM21(), culture), FloatUtils.format(gradStyle.getTransform().getM22(), culture), FloatUtils.format(gradStyle.getTransform().getDx(), culture), FloatUtils.format(gradStyle.getTransform().getDy(), culture))));
                    }
                    // When either endpoint is empty, the gradient runs from the rectangle's
                    // top-left (X, Y) to its bottom-right (Right, Bottom) instead.
                    if (gradStyle.getStartPoint().isEmpty() || gradStyle.getEndPoint().isEmpty()) {
                        grad = StringHelper.concat(grad, StringHelper.format(" id=\"{0}\" x1=\"{1}\" y1=\"{2}\" x2=\"{3}\" y2=\"{4}\">", gradName, FloatUtils.format(gradStyle.getRectangle().getX(), culture), FloatUtils.format(gradStyle.getRectangle().getY(), culture), FloatUtils.format(gradStyle.getRectangle().getRight(), culture), FloatUtils.format(gradStyle.getRectangle().getBottom(), culture)));
                    } else {
                        grad = StringHelper.concat(grad, StringHelper.format(" id=\"{0}\" x1=\"{1}\" y1=\"{2}\" x2=\"{3}\" y2=\"{4}\">", gradName, FloatUtils.format(gradStyle.getStartPoint().getX(), culture), FloatUtils.format(gradStyle.getStartPoint().getY(), culture), FloatUtils.format(gradStyle.getEndPoint().getX(), culture), FloatUtils.format(gradStyle.getEndPoint().getY(), culture)));
                    }
                    // Only the start and end colours are written, as stops at 0% and 100%; colour
                    // alpha is not carried into the gradient.
                    grad = StringHelper.concat(grad, StringHelper.format("\n{0}<stop stop-color=\"{1}\" offset=\"0%\"/>", indent(2), colorToHex(gradStyle.getStartColor())));
                    grad = StringHelper.concat(grad, StringHelper.format("\n{0}<stop stop-color=\"{1}\" offset=\"100%\"/>", indent(2), colorToHex(gradStyle.getEndColor())));
                    grad = StringHelper.concat(grad, StringHelper.format("\n{0}</linearGradient>", indent(1)));

                    defs = StringHelper.concat(defs, StringHelper.concatAll(grad, "\n"));

                    result.append(StringHelper.format(" fill=\"url(#{0})\"", gradName));
                } else if (shape.getBrush() instanceof PictureFillSpec) {
                    PictureFillSpec tile = (PictureFillSpec) (shape.getBrush());
                    ImageBounds tileBitmap;
                    // The tile's pixel size is read from the image data, and the pattern cell is
                    // that size in user space, starting at the origin.
                    tileBitmap = ImageInfoReader.read(tile.getImageData());
                    Bounds tileBox = new Bounds(0, 0, tileBitmap.getWidth(), tileBitmap.getHeight());
                    // Uses the same length-based numbering as gradients; with 250 characters
                    // already in defs the id is pattern251.
                    String fillName = StringHelper.concat("pattern", String.valueOf(defs.length() + 1));

                    java.lang.StringBuilder patternNode = new java.lang.StringBuilder();

                    patternNode.append(indent(1)).append("<pattern");

                    if (tile.getTransform() != null) {
                        patternNode.append(StringHelper.format(" patternTransform=\"matrix({0} {1} {2} {3} {4} {5})\" ", FloatUtils.format(tile.getTransform().getM11(), culture), FloatUtils.format(tile.getTransform().getM12(), culture), FloatUtils.format(tile.getTransform().getM21(), culture), FloatUtils.format(tile.getTransform().getM22(), culture), FloatUtils.format(tile.getTransform().getDx(), culture), FloatUtils.format(tile.getTransform().getDy(), culture)));
                    }
                    patternNode.append(StringHelper.format(" id=\"{0}\" x=\"0\" y=\"0\" width=\"{1}\" height=\"{2}\" patternUnits=\"userSpaceOnUse\">", fillName, FloatUtils.format(tileBox.getWidth(), culture), FloatUtils.format(tileBox.getHeight(), culture)));

                    patternNode.append(StringHelper.format("\n{0}<image ", indent(2)));
                    patternNode.append(" x=\"0\" y=\"0\"");
                    patternNode.append(StringHelper.format(" width=\"{0}\" height=\"{1}\"", FloatUtils.format(tileBox.getWidth(), culture), FloatUtils.format(tileBox.getHeight(), culture)));

                    if (callback != null) {
                        // Uses the same counter and callback as writeImage, so tile files and
                        // image files share one svg_imgN.png sequence.
                        String href = callback.decodeAt(tile.getImageData(), 1, "svg_img" + (++imageCounter) + ".png");
                        patternNode.append(" xlink:href=").append("\"").append(escapeForHref(href)).append("\"");
                    } else {
                        patternNode.append(" xlink:href=\"data:image/");
                        patternNode.append("png");
                        patternNode.append(";base64,");
                        patternNode.append(ValueConverter.base64Encode(tile.getImageData()) + "\"");
                    }
                    patternNode.append("/>");

                    patternNode.append(StringHelper.format("\n{0}</pattern>", indent(1))).append("\n");

                    defs = defs + patternNode.toString();

                    result.append(StringHelper.format(" fill=\"url(#{0})\"", fillName));
                }
            } else {
                result.append(" fill=\"none\"");
            }

            // Equal non-1 stroke and fill alphas collapse into one opacity attribute, for example
            // both 0.5 give opacity="0.5"; otherwise each differing alpha gets its own
            // stroke-opacity or fill-opacity.
            if (strokeTrans == fillTrans && fillTrans != 1.0f) {
                result.append(StringHelper.format(" opacity=\"{0}\"", fillTrans));
            } else {
                if (strokeTrans != 1.0f) {
                    result.append(StringHelper.format(" stroke-opacity=\"{0}\"", FloatUtils.format(strokeTrans, culture)));
                }

                if (fillTrans != 1.0f) {
                    result.append(StringHelper.format(" fill-opacity=\"{0}\"", FloatUtils.format(fillTrans, culture)));
                }
            }
        }
        result.append(" />");
        return result.toString();
    }

    /**
     * Emits "x,y," for each point, leaving a trailing comma: points (1,2) and (3,4) give
     * "1,2,3,4,"; an empty polyline gives an empty string.
     */
    private static String polylinePoints(Frame _frame, Polyline polyline) {

        StringBuilder points = new StringBuilder("");

        for (int i = 0; i < polyline.getPoints().size(); i++) {
            Point2 pt = ((Point2) polyline.getPoints().get_Item(i)).copy();
            points.append(StringHelper.format("{0},{1},", FloatUtils.format(pt.getX(), culture), FloatUtils.format(identityCoordinate(_frame, pt.getY()), culture)));
        }

        return points.toString();
    }

    /**
     * The polyline always gets a fixed black stroke one unit wide; the element's own styling is
     * not read.
     */
    private static String writePolyline(Frame _frame, Polyline polyline, int indentationLevel) {
        return StringHelper.concat(StringHelper.concat(StringHelper.concat(StringHelper.format("\n{0}<polyline points=\"{1}", indent(indentationLevel), polylinePoints(_frame, polyline)), "\""), " stroke=\"black\" stroke-width=\"1\""), " />\n");
    }

    /**
     * Builds "#" followed by the two-part hex bytes of R, G and B in that order; alpha is dropped.
     */
    private static String colorToHex(CaseOption color) {
        return StringHelper.concat(StringHelper.concat(StringHelper.concat("#", ColorHex.toHexByte(color.getR())), ColorHex.toHexByte(color.getG())), ColorHex.toHexByte(color.getB()));
    }

    /**
     * Writes one text element with the optional transform, x and y position, fill, font family,
     * italic and bold flags and font size, then the text content on its own line.
     */
    private static String writeText(Frame _frame, HtmlElement textNode, int indentationLevel) {
        SvgElementBuilder elementBuilder = new SvgElementBuilder();
        elementBuilder.newLine().indent(indentationLevel).openText();

        if (textNode.getTransform() != null) {
            elementBuilder.writeTransform(textNode.getTransform());
        }

        elementBuilder.attribute("x", textNode.getPosition().getX()).attribute("y", identityCoordinate(_frame, textNode.getPosition().getY()));
        SvgTextBuilder textBuilder = elementBuilder.textStyle();
        textBuilder.fill(textNode.getFill());
        textBuilder.fontFamily(textNode.getFont().getFamily());

        if (textNode.getFont().isItalic()) {
            textBuilder.fontStyle("italic");
        }

        if (textNode.getFont().isBold()) {
            textBuilder.fontWeight("bold");
        }

        textBuilder.done().attribute("font-size", textNode.getFont().getSize()).closeStartTag().newLine().appendText(textNode.getText()).newLine().indent(indentationLevel).closeElement();
        return elementBuilder.build();
    }

    /**
     * Only the very first point of a segment at index 0 becomes a moveTo. All later points, and
     * every point of a segment at a later index, become lineTo, so such segments continue the
     * current subpath.
     */
    private static String writeSegments(int index, Frame pdfPage, Polyline polyline) {
        SvgElementBuilder elementBuilder = new SvgElementBuilder();

        for (int i = 0; i < polyline.getPoints().size(); i++) {
            Point2 pt = ((Point2) polyline.getPoints().get_Item(i)).copy();

            if (index == 0 && i == 0) {
                elementBuilder.moveTo(pt.copy());
            } else {
                elementBuilder.lineTo(pt.copy());
            }
        }

        return elementBuilder.build();
    }

    /**
     * Visitor that converts a bottom-up page into SVG's top-down coordinates by editing positions
     * and transforms in place. The element visits read pageHeight, which stays 0 unless visitFrame
     * has set it first.
     */
    public static class YAxisFlipper extends Handler {

        private float pageHeight;

        @Override
        public void visitFrame(Frame pdfPage) {
            pageHeight = pdfPage.getPageHeight();
        }

        @Override
        public void visitText(HtmlElement textNode) {
            if (textNode.getTransform() == null) {
                // Without a transform the position is mirrored directly: on a page 800 high, y=100
                // becomes 700.
                textNode.setPosition(new Point2(textNode.getPosition().getX(), pageHeight - textNode.getPosition().getY()));
            } else {
                // With a transform, a pure y mirror and a mirror shifted by pageHeight are both
                // folded into the existing matrix, one with order flag 0 and one with flag 1.
                textNode.getTransform().multiply(new AffineMatrix(1, 0, 0, -1, 0, 0), 0);
                textNode.getTransform().multiply(new AffineMatrix(1, 0, 0, -1, 0, pageHeight), 1);
            }
        }

        @Override
        public void visitImage(ImageElement tile) {
            // A negative height marks an image stored upside down; the flip is applied to its
            // parent Link group, and is skipped when the parent is not a Link.
            if (tile.getSize().getHeight() < 0) {
                Link imageContext = TypeConverter.asType(tile.getParent(), Link.class);

                if (imageContext != null) {
                    if (imageContext.getTransform() == null) {
                        imageContext.setTransform(new AffineMatrix());
                    }

                    imageContext.getTransform().transformBy(new AffineMatrix(1, 0, 0, -1, 0, 0));
                }
            }
        }

        @Override
        public void visitShape(Directive shape) {
            // A missing transform is replaced by the identity so the page flip below always has a
            // matrix to fold into.
            if (shape.getTransform() == null) {
                shape.setTransform(new AffineMatrix(1, 0, 0, 1, 0, 0));
            }

            // The matrix (1,0,0,-1,0,pageHeight) maps y to pageHeight - y, so with height 800 a
            // point at y=50 moves to 750.
            shape.getTransform().multiply(new AffineMatrix(1, 0, 0, -1, 0, pageHeight), 1);
        }

        @Override
        public void visitGroup(Link svgGroup) {
            // Applies only to a transformed group holding exactly one image. The image box is
            // folded into the unit square and flipped: for a 200x100 image, x scales by 0.005 and
            // y maps to 1 - y/100, so y=0 becomes 1 and y=100 becomes 0. The page flip follows.
            if (svgGroup.getTransform() != null && svgGroup.getCount() == 1 && (svgGroup.get(0) instanceof ImageElement)) {
                ImageElement image = TypeConverter.asType((svgGroup.get(0)), ImageElement.class);
                svgGroup.getTransform().multiply(new AffineMatrix(1 / image.getSize().getWidth(), 0, 0, -1 / image.getSize().getHeight(), 0, 1), 0);
                svgGroup.getTransform().multiply(new AffineMatrix(1, 0, 0, -1, 0, pageHeight), 1);
            }
        }
    }

}

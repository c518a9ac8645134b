/*
 * Turns one page's content stream into a PageLayout. build resets every piece of graphics and text
 * state and reads the content bytes. It then feeds the parser's tokens through a loop that gathers
 * operands until an operator arrives and hands both to execute. execute either updates the state
 * fields or appends to the layout: paint and drawImage share one drawingOrder counter, so paths
 * and images are numbered in a single sequence. show buffers text runs in lineRuns until flushLine
 * turns them into a PageText, and point and show map user space through ctm and the page box into
 * top-left page coordinates.
 */
package com.aspose.slides.internal.pagelayout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.fontwidths.DelegatingGlyphWidths;
import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.operators.GlyphRun;
import com.aspose.slides.internal.operators.Operator;
import com.aspose.slides.internal.pageelements.PageImage;
import com.aspose.slides.internal.pageelements.PageText;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.Brush;
import com.aspose.slides.internal.imaging.ImageLoader;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path.GraphicsPath;
import com.aspose.slides.internal.path.FontInfo;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.internal.pdfcos.wrappers.PageTreeReader;
import com.aspose.slides.internal.pdfcos.wrappers.Rectangle2;
import com.aspose.slides.internal.pdfio.XmlSource;
import com.aspose.slides.internal.pdfparser.ParserContext;
import com.aspose.slides.internal.pdfparser.PdfObjectParser;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.cos.PdfObjectId;

/**
 * Lays out a page by running its content stream: keeps the graphics state (q, Q, cm, colors,
 * line width, caps, joins, dashes) and the text state (BT, ET, Tf, Tc, Tw, Tz, TL, Td, TD, Tm,
 * T*), and places each text run that Tj, TJ, ' and " show, with its font size and position on the
 * page. Runs on one baseline join into a line of text; within a line, runs of the same font, size
 * and color join into one FontInfo. Painted paths (m, l, c, v, y, h, re with S, s, f, F, f*, B,
 * B*, b, b*) and images shown by Do are kept in drawing order. All positions are in points from
 * the top left corner of the page.
 */
public class PageLayoutBuilder {
    /**
     * Current transformation matrix as {a, b, c, d, e, f} in row-vector form: a user point (x, y)
     * maps to (x·a + y·c + e, x·b + y·d + f), as point computes.
     */
    private float[] ctm;
    private CaseOption fillColor;
    private CaseOption strokeColor;
    private float lineWidth;
    private int lineCap;
    private int lineJoin;
    private float miterLimit;
    private float[] dashes;
    private float dashPhase;
    private GraphicsPath path;
    private PointF currentPoint;
    /**
     * Shared by paint and drawImage: each painted path or image takes the next value, so the two
     * lists can be merged back into one drawing sequence.
     */
    private int drawingOrder;
    private Dictionary<String, ImageLoader> xObjects;
    /**
     * Snapshots pushed by q and popped by Q, each an Object[] of nine entries in the order ctm,
     * fill, stroke, line width, cap, join, miter limit, dashes, dash phase. Q reads them back by
     * index, so both places must change together; the font and text matrices are not in the
     * snapshot.
     */
    private final List<Object> stateStack = new List<Object>();

    /**
     * textMatrix moves along as runs are shown and TJ numbers shift it; lineMatrix marks the start
     * of the current line, is what Td, TD, T* and the quote operators move from, and textMatrix is
     * reset to it after each such move.
     */
    private float[] textMatrix;
    private float[] lineMatrix;
    private FontBase font;
    private float fontSize;
    private float charSpacing;
    private float wordSpacing;
    private float horizontalScale;
    private float leading;

    /**
     * Page box values set by build; point and show subtract pageLeft and pageBottom and flip y
     * with pageHeight.
     */
    private float pageHeight;
    private float pageLeft;
    private float pageBottom;
    private Dictionary<String, FontBase> fonts;
    private PageLayout layout;
    /**
     * Runs shown since the last line break; show appends to it and flushLine empties it.
     */
    private final List<GlyphRun> lineRuns = new List<GlyphRun>();

    public final PageLayout build(PageTreeReader page) {
        layout = new PageLayout();
        // Without a page box the origin stays at 0, 0 and the height defaults to 792 points.
        Rectangle2 box = page.getPageTypeNode();
        pageLeft = box == null ? 0 : box.getLeft();
        pageBottom = box == null ? 0 : box.getBottom();
        pageHeight = box == null ? 792 : box.getHeight();
        PageResources resources = page.getContentsValue();
        fonts = resources == null ? new Dictionary<String, FontBase>() : resources.getFonts();
        // Every state field is reset here, so a second call starts from the same defaults as the
        // first instead of inheriting the previous page's matrix, colors or font.
        ctm = new float[]{1, 0, 0, 1, 0, 0};
        fillColor = CaseOption.fromArgb(255, 0, 0, 0);
        strokeColor = CaseOption.fromArgb(255, 0, 0, 0);
        lineWidth = 1;
        lineCap = 0;
        lineJoin = 0;
        miterLimit = 10;
        dashes = null;
        dashPhase = 0;
        path = null;
        currentPoint = null;
        drawingOrder = 0;
        xObjects = resources == null ? new Dictionary<String, ImageLoader>() : resources.getXObjects();
        stateStack.clear();
        font = null;
        fontSize = 0;
        charSpacing = 0;
        wordSpacing = 0;
        horizontalScale = 1;
        leading = 0;
        textMatrix = new float[]{1, 0, 0, 1, 0, 0};
        // A separate array, since lineMatrix and textMatrix must not share storage.
        lineMatrix = textMatrix.clone();

        byte[] content = readContents(page);
        PdfObjectParser parser = new PdfObjectParser(new ParserContext(new XmlSource(content),
                new Dictionary<PdfObjectId, PdfObjectEntry>()));
        List<CosObject> operands = new List<CosObject>();
        // Operands pile up until an operator token arrives; they are then executed and cleared,
        // even for operators execute ignores, so stray operands never carry into the next
        // operator. Tokens that are neither operators nor COS objects are dropped.
        while (parser.hasNext()) {
            Object token = parser.next();
            if (token instanceof Operator) {
                execute(((Operator) token).getName(), operands);
                operands.clear();
            } else if (token instanceof CosObject) {
                operands.addItem((CosObject) token);
            }
        }
        // Closes a line left open when the stream ends without ET.
        flushLine();
        return layout;
    }

    /**
     * The page's content: one stream, or the streams of an array joined with a line break
     * between them.
     */
    private static byte[] readContents(PageTreeReader page) {
        // A stream from getResourcesValue is used when present; only when it is null is the page
        // dictionary's Contents entry read.
        FontStream stream = page.getResourcesValue();
        if (stream != null) {
            return stream.getBytes();
        }
        CosObject contents = ((com.aspose.slides.internal.cos.CosDictionary) page.getCosObject()).getValue(PdfName.Contents);
        MemoryStream joined = new MemoryStream();
        // Anything other than an array under Contents gives an empty byte array, so nothing is
        // drawn.
        if (ValueConverter.isInstanceOf(contents, CosArray.class)) {
            CosArray array = (CosArray) contents;
            for (int i = 0; i < array.size(); i++) {
                FontStream part = FontStream.fromCosObject(array.getItem(i));
                if (part != null) {
                    byte[] bytes = part.getBytes();
                    joined.write(bytes, 0, bytes.length);
                    // The line feed after each stream keeps the last token of one stream from
                    // running into the first token of the next.
                    joined.writeByte((byte) 10);
                }
            }
        }
        return joined.toArray();
    }

    /**
     * Reads operand index as a float; a missing or non-numeric operand gives 0, so short operand
     * lists never throw but can produce zero coordinates or sizes.
     */
    private static float number(List<CosObject> operands, int index) {
        if (index < operands.size() && operands.get_Item(index) instanceof CosNumber) {
            return ((CosNumber) operands.get_Item(index)).floatValue();
        }
        return 0;
    }

    /**
     * Product m × n of two affine matrices in the same six-entry layout; the result applies m
     * first and then n. For example cm {2,0,0,2,0,0} against an identity ctm gives {2,0,0,2,0,0},
     * and the user point (1, 1) then maps to (2, 2).
     */
    private static float[] multiply(float[] m, float[] n) {
        return new float[]{
                m[0] * n[0] + m[1] * n[2], m[0] * n[1] + m[1] * n[3],
                m[2] * n[0] + m[3] * n[2], m[2] * n[1] + m[3] * n[3],
                m[4] * n[0] + m[5] * n[2] + n[4], m[4] * n[1] + m[5] * n[3] + n[5]};
    }

    private void execute(String op, List<CosObject> operands) {
        switch (op) {
            case "q":
                // The colors are copied and ctm cloned so later changes do not reach the snapshot;
                // the dashes array is stored by reference, and d only ever replaces it.
                stateStack.addItem(new Object[]{ctm.clone(), fillColor.copy(), strokeColor.copy(), lineWidth, lineCap,
                        lineJoin, miterLimit, dashes, dashPhase});
                break;
            case "Q":
                // Q with an empty stack is ignored instead of failing.
                if (stateStack.size() > 0) {
                    Object[] state = (Object[]) stateStack.get_Item(stateStack.size() - 1);
                    stateStack.removeAt(stateStack.size() - 1);
                    ctm = (float[]) state[0];
                    fillColor = (CaseOption) state[1];
                    strokeColor = (CaseOption) state[2];
                    lineWidth = (Float) state[3];
                    lineCap = (Integer) state[4];
                    lineJoin = (Integer) state[5];
                    miterLimit = (Float) state[6];
                    dashes = (float[]) state[7];
                    dashPhase = (Float) state[8];
                }
                break;
            case "cm":
                // The operator's matrix is applied before the existing ctm, so it works in the
                // current user space.
                ctm = multiply(new float[]{number(operands, 0), number(operands, 1), number(operands, 2),
                        number(operands, 3), number(operands, 4), number(operands, 5)}, ctm);
                break;
            case "g":
                fillColor = gray(number(operands, 0));
                break;
            case "rg":
                fillColor = rgb(number(operands, 0), number(operands, 1), number(operands, 2));
                break;
            case "k":
                fillColor = cmyk(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3));
                break;
            // sc and scn choose gray, RGB or CMYK from how many numbers lead the operands; see
            // color.
            case "sc":
            case "scn":
                fillColor = color(operands, fillColor);
                break;
            case "G":
                strokeColor = gray(number(operands, 0));
                break;
            case "RG":
                strokeColor = rgb(number(operands, 0), number(operands, 1), number(operands, 2));
                break;
            case "K":
                strokeColor = cmyk(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3));
                break;
            case "SC":
            case "SCN":
                strokeColor = color(operands, strokeColor);
                break;
            case "w":
                lineWidth = number(operands, 0);
                break;
            case "J":
                lineCap = (int) number(operands, 0);
                break;
            case "j":
                lineJoin = (int) number(operands, 0);
                break;
            case "M":
                miterLimit = number(operands, 0);
                break;
            case "d":
                // An empty dash array switches back to a solid line (null); an operand that is not
                // an array leaves the dashes unchanged, while the phase is set either way.
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosArray) {
                    float[] pattern = ((CosArray) operands.get_Item(0)).toFloatArray();
                    dashes = pattern.length == 0 ? null : pattern;
                }
                dashPhase = number(operands, 1);
                break;
            case "m":
                moveTo(number(operands, 0), number(operands, 1));
                break;
            case "l":
                lineTo(number(operands, 0), number(operands, 1));
                break;
            case "c":
                curveTo(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3),
                        number(operands, 4), number(operands, 5));
                break;
            case "v":
                // v uses the current point as the first control point, so with no current point
                // there is nothing to curve from and the operator is skipped.
                if (currentPoint != null) {
                    PointF from = currentPoint;
                    curveToPage(from, point(number(operands, 0), number(operands, 1)),
                            point(number(operands, 2), number(operands, 3)));
                }
                break;
            case "y":
                // y repeats its end point as the second control point.
                curveTo(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3),
                        number(operands, 2), number(operands, 3));
                break;
            case "h":
                if (path != null) {
                    path.closeFigure();
                }
                break;
            // re builds a closed four-corner figure starting at (x, y); the first moveTo
            // guarantees path exists before closeFigure.
            case "re": {
                float x = number(operands, 0);
                float y = number(operands, 1);
                float w = number(operands, 2);
                float h = number(operands, 3);
                moveTo(x, y);
                lineTo(x + w, y);
                lineTo(x + w, y + h);
                lineTo(x, y + h);
                path.closeFigure();
                break;
            }
            case "S":
                paint(false, true, 1);
                break;
            // s, b and b* close the figure before painting; with no path the close is skipped and
            // paint then does nothing.
            case "s":
                if (path != null) {
                    path.closeFigure();
                }
                paint(false, true, 1);
                break;
            case "f":
            case "F":
                paint(true, false, 1);
                break;
            case "f*":
                paint(true, false, 0);
                break;
            case "B":
                paint(true, true, 1);
                break;
            case "B*":
                paint(true, true, 0);
                break;
            case "b":
            case "b*":
                if (path != null) {
                    path.closeFigure();
                }
                // b gives fill mode 1 (nonzero) and b* gives 0 (even-odd), matching paint's
                // fillMode.
                paint(true, true, "b".equals(op) ? 1 : 0);
                break;
            case "n":
                // n ends the path without painting it, so nothing is added to the layout and no
                // order number is used.
                path = null;
                currentPoint = null;
                break;
            case "Do":
                if (operands.size() > 0 && operands.get_Item(0) instanceof PdfName) {
                    drawImage(((PdfName) operands.get_Item(0)).getText());
                }
                break;
            // BT resets both matrices but keeps the font, size and spacing values set earlier.
            case "BT":
                textMatrix = new float[]{1, 0, 0, 1, 0, 0};
                lineMatrix = textMatrix.clone();
                break;
            case "ET":
                // Each text object ends its line, so runs from two BT/ET blocks never join, even
                // on the same baseline.
                flushLine();
                break;
            case "Tf":
                if (operands.size() > 0 && operands.get_Item(0) instanceof PdfName) {
                    String name = ((PdfName) operands.get_Item(0)).getText();
                    // An unknown font name leaves font null, and show then drops every run until
                    // another Tf names a known font.
                    font = fonts.containsKey(name) ? fonts.get_Item(name) : null;
                }
                fontSize = number(operands, 1);
                break;
            case "Tc":
                charSpacing = number(operands, 0);
                break;
            case "Tw":
                wordSpacing = number(operands, 0);
                break;
            case "Tz":
                // Tz is a percentage, so 100 gives a scale of 1.
                horizontalScale = number(operands, 0) / 100;
                break;
            case "TL":
                leading = number(operands, 0);
                break;
            case "Td":
                moveLine(number(operands, 0), number(operands, 1));
                break;
            case "TD":
                // TD sets leading to the negated ty before moving, so a following T* steps down by
                // the same amount: TD 0 -14 gives leading 14, and T* then moves by (0, -14).
                leading = -number(operands, 1);
                moveLine(number(operands, 0), number(operands, 1));
                break;
            case "Tm":
                // Tm replaces both matrices outright instead of combining with them.
                lineMatrix = new float[]{number(operands, 0), number(operands, 1), number(operands, 2),
                        number(operands, 3), number(operands, 4), number(operands, 5)};
                textMatrix = lineMatrix.clone();
                break;
            case "T*":
                moveLine(0, -leading);
                break;
            case "Tj":
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosString) {
                    show(((CosString) operands.get_Item(0)).getBytes());
                }
                break;
            case "'":
                // The single quote moves to the next line before showing its string.
                moveLine(0, -leading);
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosString) {
                    show(((CosString) operands.get_Item(0)).getBytes());
                }
                break;
            case "\"":
                // The double quote takes word spacing, character spacing and then the string, in
                // that order, and moves to the next line before showing.
                wordSpacing = number(operands, 0);
                charSpacing = number(operands, 1);
                moveLine(0, -leading);
                if (operands.size() > 2 && operands.get_Item(2) instanceof CosString) {
                    show(((CosString) operands.get_Item(2)).getBytes());
                }
                break;
            case "TJ":
                if (operands.size() > 0 && operands.get_Item(0) instanceof CosArray) {
                    showArray((CosArray) operands.get_Item(0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A color of one, three or four components (gray, RGB, CMYK); other operands (a pattern name)
     * keep the color as it is.
     */
    private static CaseOption color(List<CosObject> operands, CaseOption current) {
        // Counts the numeric operands before the first non-number: [0.5, /P1] counts 1 and gives
        // gray, while a count of 2, or a name alone, keeps the current color.
        int count = 0;
        while (count < operands.size() && operands.get_Item(count) instanceof CosNumber) {
            count++;
        }
        if (count == 1) {
            return gray(number(operands, 0));
        } else if (count == 3) {
            return rgb(number(operands, 0), number(operands, 1), number(operands, 2));
        } else if (count == 4) {
            return cmyk(number(operands, 0), number(operands, 1), number(operands, 2), number(operands, 3));
        }
        return current;
    }

    /**
     * A point of user space on the page, from the top left corner.
     */
    private PointF point(float x, float y) {
        // Example: with an identity ctm and a page box of left 0, bottom 0, height 792, the user
        // point (72, 720) becomes (72, 72): x is unchanged and y is measured down from the top.
        float px = x * ctm[0] + y * ctm[2] + ctm[4];
        float py = x * ctm[1] + y * ctm[3] + ctm[5];
        return new PointF(px - pageLeft, pageHeight - (py - pageBottom));
    }

    private void moveTo(float x, float y) {
        currentPoint = point(x, y);
        // The first point of a path creates the GraphicsPath with the current line join; later
        // points start a new subpath in it.
        if (path == null) {
            path = new GraphicsPath(currentPoint.copy(), lineJoin);
        } else {
            path.moveTo(currentPoint.copy());
        }
    }

    private void lineTo(float x, float y) {
        // A line with no path open starts one at its end point instead, so the segment itself is
        // not drawn; curveTo does the same.
        if (path == null) {
            moveTo(x, y);
            return;
        }
        currentPoint = point(x, y);
        path.lineTo(currentPoint.copy());
    }

    private void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        if (path == null) {
            moveTo(x3, y3);
            return;
        }
        curveToPage(point(x1, y1), point(x2, y2), point(x3, y3));
    }

    /**
     * Takes points already in page coordinates and needs a non-null path: curveTo checks path, and
     * v checks currentPoint, which is set only together with a path.
     */
    private void curveToPage(PointF control1, PointF control2, PointF end) {
        path.bezierTo(control1, control2, end);
        currentPoint = end;
    }

    /**
     * Keeps the current path, filled (fill mode 0 even-odd, 1 nonzero) and/or stroked with the
     * state's colors and line, as the next item of the drawing order.
     */
    private void paint(boolean fill, boolean stroke, int fillMode) {
        // Painting with no path, for example a second S in a row, adds nothing and uses no order
        // number.
        if (path == null) {
            return;
        }
        if (fill) {
            path.load(fillColor.copy(), fillMode, null, null, null, new Matrix(), null);
        }
        if (stroke) {
            // The width is scaled to the page like the points; PDF caps (butt, round, square)
            // become the drawing caps (flat 0, round 2, square 1).
            float scale = (float) Math.sqrt(Math.abs(ctm[0] * ctm[3] - ctm[1] * ctm[2]));
            // scale is the square root of the ctm determinant: ctm {2,0,0,3,…} gives √6 ≈ 2.45, so
            // a 1-point line becomes about 2.45 wide; widths under 0.5, including width 0, are
            // raised to 0.5.
            float width = Math.max(lineWidth * scale, 0.5f);
            // PDF cap 1 (round) becomes 2 and cap 2 (square) becomes 1; anything else becomes 0.
            int cap = lineCap == 1 ? 2 : lineCap == 2 ? 1 : 0;
            float[] pattern = null;
            // Example: a dash of 3 at scale 1 with width 1.5 becomes 2 line widths; each entry is
            // kept at least 0.1.
            if (dashes != null) {
                pattern = new float[dashes.length];
                for (int i = 0; i < dashes.length; i++) {
                    // The drawing dashes are in line widths.
                    pattern[i] = Math.max(dashes[i] * scale / width, 0.1f);
                }
            }
            // The phase is turned into line widths the same way as the pattern.
            path.loadFromArray(strokeColor.copy(), width, cap, pattern == null ? 0 : 5, miterLimit,
                    dashPhase * scale / width, pattern, new Matrix(), null);
        }
        // The order number is stored through setAlpha before the path is added; path and
        // currentPoint are then cleared so the next operator starts a new path.
        path.setAlpha(drawingOrder++);
        layout.getPaths().addItem(path);
        path = null;
        currentPoint = null;
    }

    /**
     * Keeps an image XObject as the next item of the drawing order; it fills the unit square of
     * the current transform. Form XObjects are not run.
     */
    private void drawImage(String name) {
        // A name missing from the XObject resources, or an entry that is not a Brush, draws
        // nothing and takes no order number.
        ImageLoader loader = xObjects.containsKey(name) ? xObjects.get_Item(name) : null;
        if (!(loader instanceof Brush)) {
            return;
        }
        // The image's top row is at user y 1, so on the page (y down) an upright image has its x
        // axis to the right and its y axis up. The frame is the unit square turned back by the
        // angle of the x axis about its center; a y axis on the other side shows the image
        // mirrored, a vertical flip in the turned frame (or a horizontal one when it is turned
        // half round).
        PointF origin = point(0, 0);
        PointF xAxis = point(1, 0);
        PointF yAxis = point(0, 1);
        PointF center = point(0.5f, 0.5f);
        float ux = xAxis.getX() - origin.getX();
        float uy = xAxis.getY() - origin.getY();
        float vx = yAxis.getX() - origin.getX();
        float vy = yAxis.getY() - origin.getY();
        // Example: ctm {100,0,0,100,50,600} on a 792-point page maps the origin to (50,192), the x
        // axis to (150,192) and the y axis to (50,92). That gives ux 100 and vy −100, a cross
        // product of −10000, no flip and rotation 0, so the frame is the 100 × 100 square centred
        // at (100,142).
        float width = (float) Math.hypot(ux, uy);
        float height = (float) Math.hypot(vx, vy);
        // atan2 gives angles from −180 to 180 degrees; negative ones become 180 to 360 when the
        // PageImage is made.
        float rotation = (float) Math.toDegrees(Math.atan2(uy, ux));
        boolean flipVertical = ux * vy - uy * vx > 0;
        boolean flipHorizontal = false;
        // Only an angle of exactly ±180 is rewritten; other turned and mirrored images keep the
        // rotation with a vertical flip.
        if (flipVertical && Math.abs(rotation) == 180) {
            rotation = 0;
            flipVertical = false;
            flipHorizontal = true;
        }
        layout.getImages().addItem(new PageImage((Brush) loader, new RectangleF(center.getX() - width / 2,
                center.getY() - height / 2, width, height), drawingOrder++, rotation < 0 ? rotation + 360 : rotation,
                flipHorizontal, flipVertical));
    }

    /**
     * Scales a 0–1 component to 0–255 with rounding and clamps out-of-range input: 0.5 gives 128,
     * 1.2 gives 255 and −0.1 gives 0.
     */
    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255)));
    }

    private static CaseOption gray(float g) {
        return CaseOption.fromArgb(255, channel(g), channel(g), channel(g));
    }

    private static CaseOption rgb(float r, float g, float b) {
        return CaseOption.fromArgb(255, channel(r), channel(g), channel(b));
    }

    /**
     * Each RGB component is (1 − ink) × (1 − k), with no color profile: C 1, M 0, Y 0, K 0 gives
     * (0, 255, 255), and K 0.5 alone gives (128, 128, 128).
     */
    private static CaseOption cmyk(float c, float m, float y, float k) {
        return rgb((1 - c) * (1 - k), (1 - m) * (1 - k), (1 - y) * (1 - k));
    }

    private void moveLine(float tx, float ty) {
        // The offset is applied in the current line's space, then the text matrix restarts at the
        // new line start.
        lineMatrix = multiply(new float[]{1, 0, 0, 1, tx, ty}, lineMatrix);
        textMatrix = lineMatrix.clone();
    }

    private void showArray(CosArray array) {
        for (int i = 0; i < array.size(); i++) {
            CosObject item = array.getItem(i);
            if (item instanceof CosString) {
                show(((CosString) item).getBytes());
            } else if (item instanceof CosNumber) {
                // A number moves the next glyphs left by thousandths of the font size.
                float shift = -((CosNumber) item).floatValue() / 1000 * fontSize * horizontalScale;
                // Example: −250 at 12 points with a scale of 1 gives a shift of +3, moving the
                // next glyphs 3 units right in text space.
                textMatrix = multiply(new float[]{1, 0, 0, 1, shift, 0}, textMatrix);
            }
        }
    }

    /**
     * Places one run: decodes its text through the font's ToUnicode map or encoding, measures
     * its advance from the glyph widths and moves the text matrix past it.
     */
    private void show(byte[] bytes) {
        // With no font, or with empty bytes, the run is dropped without moving the text matrix.
        if (font == null || bytes.length == 0) {
            return;
        }
        // Fonts that are DelegatingGlyphWidths are read with two-byte big-endian codes, all others
        // with one byte per code.
        int codeLength = font instanceof DelegatingGlyphWidths ? 2 : 1;
        float advance = 0;
        // The loop bound skips a trailing odd byte of a two-byte string; the bytes 0x00 0x41 read
        // as code 65.
        for (int i = 0; i + codeLength <= bytes.length; i += codeLength) {
            int code = codeLength == 2 ? ((bytes[i] & 255) << 8) | (bytes[i + 1] & 255) : bytes[i] & 255;
            float glyphWidth = font.measureGlyphWidth(bytes, i, codeLength);
            if (glyphWidth <= 0) {
                // A font without widths (a standard font named only by its BaseFont) is measured
                // with its average width, or half an em when it has none.
                glyphWidth = font.getAverageWidth() > 0 ? font.getAverageWidth() : 500;
            }
            // Example: a 500-unit glyph at 12 points with Tc 0.5 advances 6.5; a one-byte space,
            // code 32, also adds Tw.
            advance += glyphWidth / 1000 * fontSize + charSpacing;
            if (codeLength == 1 && code == 32) {
                advance += wordSpacing;
            }
        }
        // Tz scales the whole advance, spacing included.
        advance *= horizontalScale;

        // start and end are the text-space origin before and after the advance, taken through ctm.
        // The text matrix is advanced before decoding, so a run whose text decodes empty still
        // moves the runs after it.
        float[] start = multiply(textMatrix, ctm);
        textMatrix = multiply(new float[]{1, 0, 0, 1, advance, 0}, textMatrix);
        float[] end = multiply(textMatrix, ctm);
        String text = font.decodeString(bytes, 0, bytes.length);
        if (text == null || text.length() == 0) {
            return;
        }

        // The size is the font size times the length of the text-to-page y axis: 12 points under a
        // 2× scale gives 24.
        float scaleY = (float) Math.sqrt(start[2] * start[2] + start[3] * start[3]);
        float size = fontSize * scaleY;
        float x = start[4] - pageLeft;
        float y = pageHeight - (start[5] - pageBottom);
        // Only the x difference of the two origins is used as the width.
        float width = end[4] - start[4];
        // A run on another baseline, or one that starts left of the line's end, starts a new line.
        if (lineRuns.size() > 0) {
            GlyphRun last = lineRuns.get_Item(lineRuns.size() - 1);
            // Example at size 10: a last run at x 100 with width 50 ends at 150. A run at x 139
            // starts a new line, one at x 141 joins it, and a baseline difference over 0.5 also
            // starts a new line; a gap over 2 adds a leading space.
            if (Math.abs(last.getY() - y) > 0.5f || x < last.getX() + last.getWidth() - size) {
                flushLine();
            } else if (x - (last.getX() + last.getWidth()) > 0.2f * size && !text.startsWith(" ")
                    && !last.getText().endsWith(" ")) {
                // Many writers leave word spaces out and move the next word instead; a gap of more
                // than a fifth of the font size stands for a space.
                text = " " + text;
            }
        }
        // The run's box starts at its baseline and is as high as the font size.
        lineRuns.addItem(new GlyphRun(x, y, width, size, text, font, size, fillColor,
                font.getAverageWidth() / 1000 * size));
    }

    private void flushLine() {
        if (lineRuns.size() == 0) {
            return;
        }
        // Cuts the buffered runs into consecutive segments of one format, each compared with the
        // segment's first run. Runs A, A, B, A give three FontInfos, [A, A], [B] and [A], since
        // equal runs that are not adjacent are not merged.
        List<FontInfo> infos = new List<FontInfo>();
        int from = 0;
        // The loop runs to i == size so that the last segment is closed by the same branch.
        for (int i = 1; i <= lineRuns.size(); i++) {
            if (i == lineRuns.size() || !sameFormat(lineRuns.get_Item(from), lineRuns.get_Item(i))) {
                GlyphRun[] segment = new GlyphRun[i - from];
                for (int j = from; j < i; j++) {
                    segment[j - from] = lineRuns.get_Item(j);
                }
                infos.addItem(new FontInfo(segment));
                from = i;
            }
        }
        layout.getTexts().addItem(new PageText(infos.toArray(new FontInfo[0])));
        // Cleared only after the PageText is built, so the next run starts a fresh line.
        lineRuns.clear();
    }

    private static boolean sameFormat(GlyphRun a, GlyphRun b) {
        // Fonts must be the same object, sizes within 0.01 and fill colors equal by equals, using
        // the color in effect when each run was shown.
        return a.getFont() == b.getFont() && Math.abs(a.getSize() - b.getSize()) < 0.01f
                && a.getColor().equals(b.getColor());
    }
}

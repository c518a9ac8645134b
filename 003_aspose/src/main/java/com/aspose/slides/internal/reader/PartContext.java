/*
 * Reads a stream of binary records, starting at the reader's start offset, and replays each one as
 * drawing calls on the inherited renderer and changes to the shared drawing state. processRecords
 * walks the records and passes each opcode to dispatchOpcode. The matching handler reads its
 * payload through the shared PayloadReader field. After each handler returns, the stream is moved
 * to the record's declared end, so a handler that reads too little does not shift the parsing of
 * later records. Several handlers also update the current point through advancePoint, and later
 * records that prepend or start from that point depend on it.
 */
package com.aspose.slides.internal.reader;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.color.PrimitiveType;
import com.aspose.slides.internal.compression.StreamDecompressor;
import com.aspose.slides.internal.fontcache2.GlyphTable;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.geometry.RecordStream;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.types.TypeResolver;
import com.aspose.slides.internal.shapes.ShapeRef;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class PartContext extends RecordProcessor {
    /**
     * Counts opcode 33 records minus opcode 34 records: it rises after enterBlock and falls before
     * exitBlock.
     */
    private int nestingDepth;
    /**
     * Created anew on each processRecords call; every handler reads its payload from it, so
     * handlers only work once processRecords has set it.
     */
    private PayloadReader reader;

    @Override
    protected void processRecords() {
        SeekableStream stream = getReader().getStream();
        // Parsing always restarts at the reader's start offset, whatever position the stream had
        // before.
        stream.setPosition(getReader().getStartOffset());
        reader = new PayloadReader(stream);

        while (stream.getPosition() < stream.getLength()) {
            // Each record starts with an opcode and a size, four bytes each.
            int headerSize = 8;
            // Stops when fewer than the 8 header bytes remain, so a truncated header is never
            // read; for example, with length 100 and position 95, 95 + 8 exceeds 100 and the loop
            // ends.
            if (stream.getPosition() + headerSize > stream.getLength()) {
                break;
            }
            int recordStart = (int) stream.getPosition();
            int opcode = reader.readInt();
            int recordSize = reader.readInt();
            // The handler runs before the size is checked, and a false result (opcodes 0 and 14)
            // ends the loop at once.
            if (!dispatchOpcode(opcode)) {
                break;
            }
            // A size below 8 cannot cover its own header, and the second test keeps recordStart +
            // recordSize from overflowing int; either case stops parsing.
            if (recordSize < headerSize || recordSize > Integer.MAX_VALUE - recordStart) {
                break;
            }
            int recordEnd = recordStart + recordSize;
            // Realigns to the record end whatever the handler consumed; for example, with
            // recordStart 16 and size 40, an opcode that reads nothing leaves the position at 24,
            // and it is moved to 56.
            if (stream.getPosition() != recordEnd) {
                stream.setPosition(recordEnd);
            }
        }
    }

    /**
     * Returns false only for opcodes 0 and 14. Unknown opcodes match no case and return true, so
     * the main loop skips them by seeking to the record end. In the flag arguments, bit 0 selects
     * short coordinates and bit 1 prepends and advances the current point.
     */
    private boolean dispatchOpcode(int opcode) {
        switch (opcode) {
            case 85:
                drawPolygon(1);
                break;

            case 88:
                drawPolygon(3);
                break;

            case 2:
                drawPolygon(0);
                break;

            case 5:
                drawPolygon(2);
                break;

            case 9:
                setCanvasSize(reader.getSizeValue().getSize());
                break;

            case 11:
                setPageSize(reader.getSizeValue().getSize());
                break;

            case 19:
                applyTransform();
                break;

            case 20:
                applyMatrix();
                break;

            case 98:
                setTextFont();
                break;

            case 82:
                applyFill();
                break;

            case 93:
                applyPen();
                break;

            case 12:
                setStrokeWidth(reader.readDoublePair().copy());
                break;

            case 49:
                applyImage();
                break;

            case 56:
                drawPathSegments(0);
                break;

            case 92:
                drawPathSegments(1);
                break;

            case 90:
                applyPaths(1);
                break;

            case 7:
                applyPaths(0);
                break;

            case 75:
                applyClipMode();
                break;

            case 32:
                // Scales the current scale size by the ratios read in applyScale and stores the
                // result as the canvas size; a zero denominator throws.
                setCanvasSize(applyScale(getState().getScaleContext().getScale().getSize()).getSize());
                break;

            case 72:
                paintPath();
                break;

            case 71:
                paintShape();
                break;

            case 74:
                paintPen();
                break;

            case 73:
                paintDefault();
                break;

            case 33:
                enterBlock();
                nestingDepth++;
                break;

            case 34:
                nestingDepth--;
                exitBlock();
                break;

            case 35:
                strokePath();
                break;

            case 36:
                fillRegion();
                break;

            case 42:
                setBounds();
                break;

            case 59:
                closeFigure();
                break;

            case 60:
                beginPath();
                break;

            case 61:
                saveState();
                break;

            case 62:
                restoreState();
                break;

            case 63:
                flushOutput();
                break;

            case 64:
                resetTransform();
                break;

            case 67:
                endReturn();
                break;

            case 83:
                drawFill();
                break;

            case 84:
                drawTextSingle();
                break;

            case 96:
                drawTextRepeated();
                break;

            case 97:
                drawTextRepeatAlias();
                break;

            case 15:
                setColor();
                break;

            case 44:
                setViewport();
                break;

            case 24:
                setPolyFillMode(reader.readColor());
                break;

            case 22:
                setBkMode(reader.readInt());
                break;

            case 31:
                setScale(applyScale(getScaleContext().getScale().getSize()).getSize());
                break;

            case 47:
                drawCurve();
                break;

            case 46:
                drawLineSegment();
                break;

            case 45:
                drawEllipse(0);
                break;

            case 55:
                drawEllipse(2);
                break;

            case 8:
                setPaintPattern(0);
                break;

            case 91:
                setPaintPattern(1);
                break;

            case 17:
                setRop(reader.readInt());
                break;

            case 18:
                setTextAlign(reader.readInt());
                break;

            case 3:
                drawCurves(0);
                break;

            case 86:
                drawCurves(1);
                break;

            case 4:
                drawPolyline(0);
                break;

            case 6:
                drawPolyline(2);
                break;

            case 87:
                drawPolyline(1);
                break;

            case 89:
                drawPolyline(3);
                break;

            case 94:
                applyPenStyle();
                break;

            case 38:
                applyStroke();
                break;

            case 95:
                applyStrokeColor();
                break;

            case 54:
                setSpacing(reader.readDoublePair().copy());
                break;

            case 28:
                clearClip();
                break;

            case 29:
                setClipRect(reader.readReturn().copy());
                break;

            case 30:
                setClipRegion(reader.readReturn().copy());
                break;

            case 43:
                setRegionBounds(reader.readReturn().copy());
                break;

            case 25:
                setDrawMode(reader.readColor());
                break;

            case 27:
                setFlatness(reader.readDoublePair().copy());
                break;

            case 10:
                setMiterLimit(reader.readDoublePair().copy());
                break;

            case 40:
                setBrushOrigin(reader.readInt());
                break;

            case 26:
                setViewportSize(reader.getSizeValue().getSize());
                break;

            case 14:
                // Opcodes 14 and 0 end processing; the caller breaks out before its size check.
                return false;

            case 0:
                return false;

            case 21:
                selectBrush();
                break;

            case 39:
                applyBrushStyle();
                break;

            case 37:
                setCharSpacing(reader.readInt());
                break;

            case 76:
                drawBitmapRopAlt();
                break;

            case 77:
                drawBitmapRop();
                break;

            case 81:
                drawImageBits();
                break;
        }
        return true;
    }

    /**
     * Reads fixed int fields in order, skipping the unused ones. A zero bitmap size fills the
     * bounds rectangle instead of drawing an image.
     */
    private void drawImageBits() {
        reader.readReturn();
        int boundsX = reader.readInt();
        int boundsY = reader.readInt();
        int clipX = reader.readInt();
        int clipY = reader.readInt();
        int clipWidth = reader.readInt();
        int clipHeight = reader.readInt();
        reader.readInt();
        int bitmapOffset = reader.readInt();
        reader.readInt();
        int bitmapSize = reader.readInt();
        reader.readInt();
        reader.readInt();
        int boundsWidth = reader.readInt();
        int boundsHeight = reader.readInt();
        RectangleF boundsRect = new RectangleF(boundsX, boundsY, boundsWidth, boundsHeight);
        if (bitmapSize == 0) {
            renderer.fillRectangle(boundsRect.copy());
            return;
        }
        // Builds the image bytes from the reader using the bitmap offset and size read above, then
        // draws the clip rectangle's source part into the bounds.
        byte[] array = ImageFormatDetector.buildBitmapWithPalette(reader, bitmapOffset, bitmapSize);
        RectangleF clipRect = new RectangleF(clipX, clipY, clipWidth, clipHeight);
        renderer.drawImage(clipRect.copy(), boundsRect.copy(), array);
    }

    /**
     * The source width and height come after the bitmap size and are read only when bitmap data is
     * present, so the payload has a different length for the two cases.
     */
    private void drawBitmapRop() {
        reader.readReturn();
        int boundsX = reader.readInt();
        int boundsY = reader.readInt();
        int boundsWidth = reader.readInt();
        int boundsHeight = reader.readInt();
        int rop = reader.readInt();
        int sourceX = reader.readInt();
        int sourceY = reader.readInt();
        ShapeSource matrix = reader.readMatrix();
        PrimitiveType primitive = reader.readColor();
        reader.readInt();
        reader.readInt();
        int bitmapOffset = reader.readInt();
        reader.readInt();
        int bitmapSize = reader.readInt();
        RectangleF fromRect = new RectangleF(boundsX, boundsY, boundsWidth, boundsHeight);
        if (bitmapSize == 0) {
            // Without bitmap data only the raster operation code decides what happens.
            switch (rop) {
                // With no bitmap, one code sets the inherited skipBitmap flag, two codes fill the
                // destination rectangle, and any other code draws nothing.
                case 0x5a0049:
                    skipBitmap = true;
                    break;

                case 0xcc0020:
                case 0xf00021:
                    renderer.fillRectangle(fromRect.copy());
                    break;

                default:
                    break;
            }
            return;
        }
        int sourceWidth = reader.readInt();
        int sourceHeight = reader.readInt();
        byte[] imageData = ImageFormatDetector.buildBitmapWithPalette(reader, bitmapOffset, bitmapSize);
        // An empty built image draws nothing.
        if (imageData.length == 0) {
            return;
        }
        RectangleF rect2 = new RectangleF(sourceX, sourceY, sourceWidth, sourceHeight);
        renderer.drawBitmapRopRect(rect2.copy(), fromRect.copy(), matrix, primitive, rop, imageData);
    }

    /**
     * Shares drawBitmapRop's payload layout and behavior, so opcodes 76 and 77 are handled the
     * same way.
     */
    private void drawBitmapRopAlt() {
        drawBitmapRop();
    }

    /**
     * Tests bit 0; for example, flags 3 has both this and the bit 1 flag set, and flags 2 has only
     * bit 1.
     */
    private static boolean hasLowFlag(int value) {
        return (value & 1) == 1;
    }

    private static boolean hasHighFlag(int value) {
        return (value & 2) == 2;
    }

    private void selectBrush() {
        getState().selectBrushIndex(reader.readInt());
    }

    /**
     * The fill source and mode must be stored in state before endPaint, which finishes the paint
     * using them.
     */
    private void fillRegion() {
        ShapeSource matrix = reader.readMatrix();
        int fillMode = reader.readInt();
        getState().setFillSource(matrix, fillMode);
        renderer.endPaint();
    }

    /**
     * Stores the stroke source in state before endPaint, in the same order as fillRegion.
     */
    private void strokePath() {
        ShapeSource matrix = reader.readMatrix();
        getState().setStrokeSource(matrix);
        renderer.endPaint();
    }

    private void closeFigure() {
        renderer.closePath();
    }

    private void beginPath() {
        renderer.openPath();
    }

    private void saveState() {
        renderer.pushState();
    }

    private void restoreState() {
        renderer.popState();
    }

    private void flushOutput() {
        renderer.flush();
    }

    private void resetTransform() {
        renderer.resetTransform();
    }

    private void setTextFont() {
        getState().setFontIndex(reader.readInt());
    }

    /**
     * Skips the bounds and one int, then draws with the object at the read index as the third
     * argument and no fill reference.
     */
    private void paintShape() {
        reader.readReturn();
        reader.readInt();
        int objectIndex = reader.readInt();
        ClassState state = createState();
        renderer.drawShape(state, null, getState().resolveObject(objectIndex));
    }

    /**
     * Pairs the resolved object with the fill value read just after its index; the last int is
     * skipped.
     */
    private void paintPath() {
        reader.readReturn();
        reader.readInt();
        int objectIndex = reader.readInt();
        int fillValue = reader.readInt();
        reader.readInt();
        ShapeRef polyFill = new ShapeRef(getState().resolveObject(objectIndex), fillValue);
        ClassState state = createState();
        renderer.drawShape(state, polyFill, null);
    }

    /**
     * Draws with a fill reference built from PrimitiveType.DEFAULT and no resolved object.
     */
    private void paintDefault() {
        reader.readReturn();
        reader.readInt();
        ClassState state = createState();
        renderer.drawShape(state, new ShapeRef(PrimitiveType.DEFAULT), null);
    }

    /**
     * Draws using the pen held in state instead of an object index from the record.
     */
    private void paintPen() {
        reader.readReturn();
        reader.readInt();
        ClassState state = createState();
        renderer.drawShape(state, null, getState().getPen());
    }

    /**
     * Reads the remaining record fields into a new ClassState; each paint handler calls it after
     * reading its own fields, so the order of reads must stay as it is.
     */
    private ClassState createState() {
        ClassState state = new ClassState();
        state.loadFrom(reader);
        return state;
    }

    /**
     * The renderer clip is reset before anything is read. For modes other than 5, a decompressed
     * stream is opened and passed to the clip target, then disposed. For mode 5 with hasRegion 0,
     * the clip path is cleared. Otherwise the decompressed stream is handed to setClipPath and not
     * disposed here.
     */
    private void applyClipMode() {
        renderer.resetClip();
        int hasRegion = reader.readInt();
        int mode = reader.readInt();
        if (mode != 5) {
            RecordStream clipStream = StreamDecompressor.openDecompressed(reader);
            try {
                switch (mode) {
                    case 1:
                        getState().getClipTarget().applyClipRect(clipStream);
                        break;

                    case 2:
                        getState().getClipTarget().intersectClip(clipStream);
                        break;

                    case 3:
                        getState().getClipTarget().excludeClip(clipStream);
                        break;

                    case 4:
                        getState().getClipTarget().combineClip(clipStream);
                        break;

                    case 5:
                        getState().setClipPath(clipStream);
                        break;

                    default:
                        break;
                }
            } finally {
                if (clipStream != null) {
                    clipStream.dispose();
                }
            }
        } else if (hasRegion == 0) {
            getState().setClipPath(null);
        } else {
            getState().setClipPath(StreamDecompressor.openDecompressed(reader));
        }
    }

    /**
     * Reads one int and passes it unchanged to the renderer.
     */
    private void endReturn() {
        int value = reader.readInt();
        renderer.applyReturn(value);
    }

    private void clearClip() {
        getState().setClipPath(null);
    }

    /**
     * Stores the index in state first, then sends the state's transform to the renderer, so the
     * renderer receives the transform for the new index.
     */
    private void applyTransform() {
        getState().setTransformIndex(reader.readInt());
        renderer.setTransform(getState().getTransform());
    }

    private void applyMatrix() {
        // The long is narrowed to int, so values outside the int range wrap before they are used
        // as an index.
        getState().setMatrixIndex((int) reader.readLong());
        renderer.setMatrix(getState().getMatrix());
    }

    /**
     * Reads four ints in the order y denominator, y numerator, x denominator, x numerator. Each
     * dimension is multiplied by its numerator before dividing; for example, width 100 with ratio
     * 3/2 gives 100 * 3 / 2 = 150. The four ints are consumed even when a zero denominator causes
     * the throw.
     */
    private ShapeContext applyScale(ShapeContext size) {
        int yDenominator = reader.readInt();
        int yNumerator = reader.readInt();
        int xDenominator = reader.readInt();
        int xNumerator = reader.readInt();
        if (yDenominator != 0 && xDenominator != 0) {
            return new ShapeContext(size.getWidth() * xNumerator / xDenominator, size.getHeight() * yNumerator / yDenominator);
        }
        throw new InvalidOperationException("Invalid scale values.");
    }

    /**
     * Reads the same payload as drawTextSingle and renders through it.
     */
    private void drawFill() {
        drawTextSingle();
    }

    private void drawText(RectangleF area) {
        PointF point = reader.readDoublePair().copy();
        int length = reader.readInt();
        // A zero character count returns before the remaining fields are read; the main loop then
        // skips to the record end.
        if (length == 0) {
            return;
        }
        reader.readInt();
        int options = reader.readInt();
        reader.readReturn();
        reader.readInt();
        // Option bit 0x10 means the data holds glyph indices, which are mapped through the font;
        // otherwise the count is read as a plain string.
        String txt = (options & 0x10) != 0 ? readCharacters(reader.readShortArray(length)) : reader.readString(length);
        if ((options & 0x80) != 0) {
            txt = trimText(txt);
            ShapeContext footprint = getState().findFont(txt).getSize();
            // Option bit 0x80 right-aligns the trimmed text in the area by shifting x left by the
            // overflow; for example, x 50, text width 80 and area width 60 give 50 - (80 - 60) =
            // 30.
            point.setX(point.getX() - (footprint.getWidth() - area.getWidth()));
        }
        renderer.drawTextRun(point.copy(), txt, null);
    }

    /**
     * Returns an empty string if the font context, its font or the glyph table is null. Otherwise
     * each glyph index becomes the char taken from its glyph metrics name, keeping the input order
     * and length.
     */
    private String readCharacters(int[] ints) {
        if (getState().getFontContext() == null
                || getState().getFontContext().getFont() == null
                || getState().getFontContext().getFont().getGlyphTable() == null) {
            return StringExtensions.EMPTY;
        }
        GlyphTable fontTable = getState().getFontContext().getFont().getGlyphTable();
        StringAccumulator builder = new StringAccumulator(ints.length);
        for (int glyphIndex : ints) {
            builder.appendChar((char) fontTable.getGlyphMetrics(glyphIndex).getName());
        }
        return builder.toString();
    }

    /**
     * The int and the two doubles after the bounds are read but not used.
     */
    private void drawTextSingle() {
        RectangleF area = reader.readReturn().copy();
        reader.readInt();
        reader.readDouble();
        reader.readDouble();
        drawText(area.copy());
    }

    private void drawTextRepeatAlias() {
        drawTextRepeated();
    }

    /**
     * Each text run reads its own point, length and text from the reader one after another, so
     * count runs are read in sequence; a count of zero or less draws nothing.
     */
    private void drawTextRepeated() {
        RectangleF area = reader.readReturn().copy();
        reader.readInt();
        reader.readDouble();
        reader.readDouble();
        int count = reader.readInt();
        int i = 0;
        while (i < count) {
            drawText(area.copy());
            i++;
        }
    }

    /**
     * Passes the rectangle and extent to the renderer; the rectangle is read before the extent.
     */
    private void setViewport() {
        RectangleF viewport = reader.readReturn().copy();
        ShapeContext extent = reader.getSizeValue().getSize();
        renderer.setViewport(viewport.copy(), extent.getSize());
    }

    /**
     * The point is read before the color, and both go to the renderer together.
     */
    private void setColor() {
        PointF point = reader.readDoublePair().copy();
        PrimitiveType primitive = reader.readColor();
        renderer.setSolidColor(point.copy(), primitive);
    }

    /**
     * Returns a new array one longer than the input, with the current point at index 0 and the
     * inputs shifted right by one; for example, [A, B] becomes [current, A, B].
     */
    private PointF[] prependElement(PointF[] values) {
        PointF[] array = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(TypeResolver.getType(PointF.class),
                values.length + 1));
        getCurrentPath().copyTo(array[0]);
        ArrayBase.wrap(values).copyTo(ArrayBase.wrap(array), 1);
        return array;
    }

    /**
     * Bit 0 of flags selects short coordinate storage. An empty array draws nothing. With bit 1
     * set, the current point is prepended, and after drawing, the last point becomes the new
     * current point.
     */
    private void drawPolyline(int flags) {
        reader.readReturn();
        PointF[] array;
        if (hasLowFlag(flags)) {
            array = reader.readDoubleArrayShortCounted();
        } else {
            array = reader.readDoubleArrayCounted();
        }
        if (array.length < 1) {
            return;
        }
        if (hasHighFlag(flags)) {
            array = prependElement(array);
            renderer.drawPoints(array);
            advancePoint(array[array.length - 1].copy());
            return;
        }
        renderer.drawPoints(array);
    }

    /**
     * Same reading and current-point rules as drawPolyline, but the points are filled rather than
     * drawn as lines.
     */
    private void drawPolygon(int flags) {
        reader.readReturn();
        PointF[] array;
        if (hasLowFlag(flags)) {
            array = reader.readDoubleArrayShortCounted();
        } else {
            array = reader.readDoubleArrayCounted();
        }
        if (array.length < 1) {
            return;
        }
        if (hasHighFlag(flags)) {
            array = prependElement(array);
            renderer.fillPoints(array);
            advancePoint(array[array.length - 1].copy());
            return;
        }
        renderer.fillPoints(array);
    }

    /**
     * Bit 0 selects short coordinates for the nested point arrays; all of them go to the renderer
     * in a single call.
     */
    private void applyPaths(int flags) {
        reader.readReturn();
        PointF[][] array = hasLowFlag(flags) ? reader.readDoubleMatrixShort() : reader.readDoubleMatrix();
        renderer.drawPaths(array);
    }

    /**
     * Bit 0 selects short coordinates; the point array goes to the renderer without checking its
     * length.
     */
    private void drawCurves(int flags) {
        reader.readReturn();
        PointF[] array = hasLowFlag(flags) ? reader.readDoubleArrayShortCounted() : reader.readDoubleArrayCounted();
        renderer.drawCurveSegments(array);
    }

    /**
     * Reads the nested point arrays in short or full form according to bit 0 and hands them to the
     * renderer.
     */
    private void setPaintPattern(int flags) {
        reader.readReturn();
        if (hasLowFlag(flags)) {
            renderer.setPaintPatterns(reader.readDoubleMatrixShort());
        } else {
            renderer.setPaintPatterns(reader.readDoubleMatrix());
        }
    }

    /**
     * Each point has a type byte. Bits 4 and 2 together move the current point only. Bit 2 alone
     * starts a figure at the point. Bit 4 alone begins a curve from the current point through this
     * point and the next two. Bit 1 on the last point handled ends the record. The count is the
     * smallest of the declared length and the two arrays read, so an index never runs past either
     * array.
     */
    private void drawPathSegments(int flags) {
        reader.readReturn();
        int length = reader.readInt();
        if (length <= 0) {
            return;
        }
        PointF[] values;
        if ((flags & 1) == 1) {
            values = reader.readDoubleArrayShort(length);
        } else {
            values = reader.readDoubleArray(length);
        }
        // The type bytes follow all the coordinates, one per declared point.
        int[] flagsArr = reader.readByteArray(length);
        int count = Math.min(length, Math.min(values.length, flagsArr.length));
        if (count <= 0) {
            return;
        }
        int i = 0;
        do {
            // If a point matches none of the three tests, i does not advance and the method
            // returns, so the loop cannot repeat forever; for example, a type byte of 0 ends
            // drawing at that point.
            int iterationStart = i;
            if (((flagsArr[i]) & 6) == 6) {
                advancePoint(values[i].copy());
                i++;
                if (i >= count) {
                    return;
                }
            }
            if (((flagsArr[i]) & 2) == 2) {
                renderer.moveTo(values[i].copy());
                advancePoint(values[i].copy());
                // A figure start whose type also has bit 1 ends the record right after moving.
                if (((flagsArr[i]) & 1) == 1) {
                    return;
                }
                i++;
                if (i >= count) {
                    return;
                }
            }
            if (((flagsArr[i]) & 4) == 4) {
                // A curve needs this point and two more after it. If too few remain, drawing stops
                // instead of reading past the end.
                if (i + 2 >= count) {
                    return;
                }
                // A curve segment starts at the current point and takes this point and the next two.
                PointF[] segmentValues = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(TypeResolver.getType(PointF.class),
                        4));
                getCurrentPath().copyTo(segmentValues[0]);
                values[i].copyTo(segmentValues[1]);
                values[++i].copyTo(segmentValues[2]);
                values[++i].copyTo(segmentValues[3]);
                renderer.fillPoints(segmentValues);
                // The last control point becomes the current point, so the next curve segment
                // continues from it.
                advancePoint(values[i].copy());
                if (((flagsArr[i]) & 1) == 1) {
                    return;
                }
                i++;
            }
            if (i == iterationStart) {
                return;
            }
        } while (i < count);
    }

    /**
     * Bit 1 of flags makes the end point the new current point; the shown opcodes pass 0 or 2.
     */
    private void drawEllipse(int flags) {
        RectangleF bounds = reader.readReturn().copy();
        PointF start = reader.readDoublePair().copy();
        PointF end = reader.readDoublePair().copy();
        renderer.drawEllipseShape(bounds.copy(), start.copy(), end.copy());
        if ((flags & 2) == 2) {
            advancePoint(end.copy());
        }
    }

    /**
     * x and y are kept as read, and width and height are rounded to whole numbers; for example, a
     * width of 12.7 becomes 13.
     */
    private void setBounds() {
        RectangleF bounds = reader.readReturn().copy();
        RectangleF rect = new RectangleF(
                bounds.getX(),
                bounds.getY(),
                IndexMath.roundToInt(bounds.getWidth()),
                IndexMath.roundToInt(bounds.getHeight())
        );
        renderer.applyBounds(rect.copy());
    }

    /**
     * Reads bounds, then start and end points, and passes them to the renderer as a line shape.
     */
    private void drawLineSegment() {
        RectangleF bounds = reader.readReturn().copy();
        PointF start = reader.readDoublePair().copy();
        PointF end = reader.readDoublePair().copy();
        renderer.drawLineShape(bounds.copy(), start.copy(), end.copy());
    }

    /**
     * Same layout as drawLineSegment, but the values are passed to the curve-shape call.
     */
    private void drawCurve() {
        RectangleF bounds = reader.readReturn().copy();
        PointF start = reader.readDoublePair().copy();
        PointF end = reader.readDoublePair().copy();
        renderer.drawCurveShape(bounds.copy(), start.copy(), end.copy());
    }

    /**
     * Fills a new BrushState with loadFrom; applyPenStyle reads the same type with loadAlternate,
     * so the two opcodes read different layouts.
     */
    private void applyBrushStyle() {
        BrushState brushState = new BrushState();
        brushState.loadFrom(reader);
        applyState(brushState);
    }

    private void applyPenStyle() {
        BrushState brushState = new BrushState();
        brushState.loadAlternate(reader);
        applyState(brushState);
    }

    /**
     * Opcodes 93 and 94 both end up in applyPenStyle.
     */
    private void applyPen() {
        applyPenStyle();
    }

    /**
     * Reads a new FillState from the payload and applies it to state.
     */
    private void applyFill() {
        FillState fillState = new FillState();
        fillState.loadFrom(reader);
        applyState(fillState);
    }

    /**
     * Fills a new PenState with loadFrom; applyStrokeColor uses loadAlternate for opcode 95.
     */
    private void applyStroke() {
        PenState penState = new PenState();
        penState.loadFrom(reader);
        applyState(penState);
    }

    private void applyStrokeColor() {
        PenState penState = new PenState();
        penState.loadAlternate(reader);
        applyState(penState);
    }

    /**
     * Reads a new ImageState from the payload and applies it in the same way as the other state
     * records.
     */
    private void applyImage() {
        ImageState imageState = new ImageState();
        imageState.loadFrom(reader);
        applyState(imageState);
    }
}

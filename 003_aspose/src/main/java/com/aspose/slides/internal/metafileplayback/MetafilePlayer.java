package com.aspose.slides.internal.metafileplayback;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.font3.SymbolFontHelper;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.HatchBrush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.internal.metafilerender.TextPortionRenderer;
import com.aspose.slides.internal.reader.DrawingState;
import com.aspose.slides.internal.reader.GraphicsState;
import com.aspose.slides.internal.reader.LogicalFont;
import com.aspose.slides.internal.reader.RecordProcessor;
import com.aspose.slides.internal.reader.XmlSource;
import com.aspose.slides.internal.renderer.RenderOptions;
import com.aspose.slides.internal.wmfdata.PlaceableHeader;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.wmfdata.WmfRecordReader;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Plays the records of a Windows metafile into a sink: keeps the object table (pens, brushes,
 * fonts, regions), the drawing state with its saves and restores, and the current position, and
 * calls the sink for each drawing record with logical coordinates.
 */
public class MetafilePlayer extends RecordProcessor {
    /**
     * Table entries for the null pen and the null brush, which select "nothing".
     */
    private static final Object NULL_PEN = new Object();
    private static final Object NULL_BRUSH = new Object();

    private Metafile metafile;
    private XmlSource sink;
    private final ArrayList<Object> objects = new ArrayList<Object>();

    /**
     * Plays all records of a WMF metafile into the sink; logical units map onto the destination
     * rectangle until the records set their own window and viewport.
     */
    public final void play(Metafile metafile, XmlSource sink, RenderOptions options, RectangleF destination) {
        if (metafile.isEmfOrEmfPlus()) {
            throw new NotSupportedException("Only WMF records can be played.");
        }
        this.metafile = metafile;
        this.sink = sink;
        objects.clear();
        setState(new DrawingState(destination));
        setCurrentPosition(new PointF());
        sink.setAntialiasing(options.getAntialiasing());
        processRecords();
    }

    /**
     * Reads the records after the headers until the end record or the end of the stream; the
     * caller's stream position is kept.
     */
    @Override
    protected void processRecords() {
        SeekableStream stream = metafile.getStream();
        long oldPos = stream.getPosition();
        try {
            // The placeable header is 22 bytes; the standard header gives its size in words.
            stream.setPosition((metafile.isWmf() ? PlaceableHeader.SIZE : 0) + metafile.getHeaderSize() * 2L);
            BinaryReader reader = new BinaryReader(stream);
            while (stream.getLength() - stream.getPosition() >= WmfRecord.HEADER_SIZE) {
                WmfRecord record = WmfRecordReader.read(reader, stream.getLength() - stream.getPosition());
                if (record.getType() == 0) {
                    break;
                }
                ByteBuffer p = ByteBuffer.wrap(record.getParameters()).order(ByteOrder.LITTLE_ENDIAN);
                try {
                    playRecord(record.getType(), p);
                } catch (BufferUnderflowException e) {
                    // A record shorter than its function needs is skipped.
                }
            }
        } finally {
            stream.setPosition(oldPos);
        }
    }

    /**
     * Plays one record. Parameters are stored last argument first, so points read as y then x.
     */
    private void playRecord(int function, ByteBuffer p) {
        DrawingState state = getState();
        switch (function) {
            case 0x001E: // SaveDC
                pushState();
                break;
            case 0x0127: // RestoreDC
                popState(p.getShort());
                break;
            case 0x0103: // SetMapMode
                state.setMapMode(p.getShort());
                break;
            case 0x0108: // SetTextCharacterExtra
                state.setCharacterSpacing(p.getShort());
                break;
            case 0x012E: // SetTextAlign
                state.setTextAlignment(p.getShort() & 0xFFFF);
                break;
            case 0x020B: // SetWindowOrg
                state.setWindowOrigin(readPoint(p));
                break;
            case 0x020C: // SetWindowExt
                state.setWindowExtent(readSize(p));
                break;
            case 0x020D: // SetViewportOrg
                state.setViewportOrigin(readPoint(p));
                break;
            case 0x020E: // SetViewportExt
                state.setViewportExtent(readSize(p));
                break;
            case 0x020F: // OffsetWindowOrg
                state.setWindowOrigin(offset(state.getWindowOrigin(), readPoint(p)));
                break;
            case 0x0211: // OffsetViewportOrg
                state.setViewportOrigin(offset(state.getViewportOrigin(), readPoint(p)));
                break;
            case 0x0410: { // ScaleWindowExt
                ShapeContext scaled = scale(state.getWindowExtent(), p);
                if (scaled != null) {
                    state.setWindowExtent(scaled);
                }
                break;
            }
            case 0x0412: { // ScaleViewportExt
                ShapeContext scaled = scale(state.getViewportExtent(), p);
                if (scaled != null) {
                    state.setViewportExtent(scaled);
                }
                break;
            }
            case 0x0214: // MoveTo
                setCurrentPosition(readPoint(p));
                break;
            case 0x0213: { // LineTo
                PointF to = readPoint(p);
                sink.lineTo(to.copy());
                setCurrentPosition(to);
                break;
            }
            case 0x041F: { // SetPixel
                CaseOption color = readColor(p);
                sink.setPixel(readPoint(p), color);
                break;
            }
            case 0x041B: // Rectangle
                sink.drawRectangle(readRectangle(p));
                break;
            case 0x0418: // Ellipse
                sink.drawEllipse(readRectangle(p));
                break;
            case 0x061C: { // RoundRect
                short height = p.getShort();
                short width = p.getShort();
                sink.drawRoundRectangle(readRectangle(p), new ShapeContext(width, height));
                break;
            }
            case 0x0817: // Arc
            case 0x081A: // Pie
            case 0x0830: { // Chord
                PointF end = readPoint(p);
                PointF start = readPoint(p);
                RectangleF rect = readRectangle(p);
                if (function == 0x0817) {
                    sink.drawArc(rect, start, end);
                } else if (function == 0x081A) {
                    sink.drawPie(rect, start, end);
                } else {
                    sink.drawChord(rect, start, end);
                }
                break;
            }
            case 0x0324: // Polygon
                sink.drawPolygon(readPoints(p, p.getShort() & 0xFFFF));
                break;
            case 0x0325: // Polyline
                sink.drawPolyline(readPoints(p, p.getShort() & 0xFFFF));
                break;
            case 0x0538: { // PolyPolygon
                int[] counts = new int[p.getShort() & 0xFFFF];
                for (int i = 0; i < counts.length; i++) {
                    counts[i] = p.getShort() & 0xFFFF;
                }
                PointF[][] polygons = new PointF[counts.length][];
                for (int i = 0; i < counts.length; i++) {
                    polygons[i] = readPoints(p, counts[i]);
                }
                sink.drawPolyPolygon(polygons);
                break;
            }
            case 0x0521: { // TextOut
                int length = p.getShort() & 0xFFFF;
                String text = readText(p, length);
                // The string is padded to a whole number of words.
                p.position(p.position() + (length & 1));
                sink.textOut(readPoint(p), text);
                break;
            }
            case 0x0A32: // ExtTextOut
                playExtTextOut(p);
                break;
            case 0x061D: { // PatBlt
                p.getInt();
                sink.fillRectangle(readBox(p));
                break;
            }
            case 0x0F43: { // StretchDIB
                p.getInt();
                p.getShort();
                RectangleF source = readBox(p);
                RectangleF target = readBox(p);
                sink.drawBitmap(source, target, readRest(p));
                break;
            }
            case 0x0B41: // DIBStretchBlt
                playBlt(p, 24, true);
                break;
            case 0x0940: // DIBBitBlt
                playBlt(p, 20, false);
                break;
            case 0x0922: // BitBlt
            case 0x0B23: // StretchBlt
                // Only the form without a bitmap is played; device-dependent bitmaps are not.
                if (p.remaining() == (function == 0x0922 ? 20 : 24)) {
                    playBlt(p, p.remaining(), function == 0x0B23);
                }
                break;
            case 0x0D33: { // SetDIBitsToDevice
                p.getShort();
                p.getShort();
                p.getShort();
                PointF sourceOrigin = readPoint(p);
                ShapeContext size = readSize(p);
                PointF targetOrigin = readPoint(p);
                sink.drawBitmap(new RectangleF(sourceOrigin, size), new RectangleF(targetOrigin, size), readRest(p));
                break;
            }
            case 0x0228: { // FillRegion
                GraphicsState region = asRegion(p.getShort());
                Object brush = objectAt(p.getShort());
                if (region != null) {
                    sink.drawShape(region, null, brush instanceof Brush ? (Brush) brush : null);
                }
                break;
            }
            case 0x012B: { // PaintRegion
                GraphicsState region = asRegion(p.getShort());
                if (region != null) {
                    sink.drawShape(region, null, state.getBrush());
                }
                break;
            }
            case 0x0429: { // FrameRegion
                GraphicsState region = asRegion(p.getShort());
                Object brush = objectAt(p.getShort());
                p.getShort();
                short width = p.getShort();
                if (region != null && brush instanceof Brush) {
                    sink.drawShape(region, new Pen((Brush) brush, width), null);
                }
                break;
            }
            case 0x02FA: // CreatePenIndirect
                addObject(readPen(p));
                break;
            case 0x02FC: // CreateBrushIndirect
                addObject(readBrush(p));
                break;
            case 0x0142: // DIBCreatePatternBrush
                p.getShort();
                p.getShort();
                addObject(new ImageBrush(readRest(p)));
                break;
            case 0x01F9: // CreatePatternBrush
            case 0x00F7: // CreatePalette
                // Kept so that later indexes stay right; selecting them changes nothing played.
                addObject(readRest(p));
                break;
            case 0x02FB: // CreateFontIndirect
                addObject(readFont(p));
                break;
            case 0x06FF: { // CreateRegion
                p.position(p.position() + 14);
                addObject(new GraphicsState(readRectangleForward(p)));
                break;
            }
            case 0x012D: // SelectObject
                selectObject(objectAt(p.getShort()));
                break;
            case 0x01F0: { // DeleteObject
                int index = p.getShort() & 0xFFFF;
                if (index < objects.size()) {
                    objects.set(index, null);
                }
                break;
            }
            default:
                // Other records (clipping, palettes, colors, modes, escapes) do not reach the sink.
                break;
        }
    }

    /**
     * ExtTextOut: position, length, options, the clip rectangle when option 2 (opaque) or 4
     * (clipped) is set, the string padded to words and then the optional advances.
     */
    private void playExtTextOut(ByteBuffer p) {
        PointF position = readPoint(p);
        int length = p.getShort() & 0xFFFF;
        int options = p.getShort() & 0xFFFF;
        RectangleF rect = null;
        if ((options & 6) != 0) {
            rect = readRectangleForward(p);
        }
        if (rect != null && (options & 2) != 0) {
            sink.fillRectangle(rect.copy());
        }
        if (length == 0) {
            return;
        }
        String text = readText(p, length);
        p.position(p.position() + (length & 1));
        short[] spacing = null;
        if (p.remaining() >= length * 2) {
            spacing = new short[length];
            for (int i = 0; i < length; i++) {
                spacing[i] = p.getShort();
            }
        }
        sink.extTextOut(position, text, spacing);
    }

    /**
     * A block transfer: with a bitmap the DIB is drawn from the source into the target; without
     * one (the record is exactly the plain size) the raster operation fills the target.
     */
    private void playBlt(ByteBuffer p, int plainSize, boolean stretch) {
        boolean plain = p.remaining() == plainSize;
        p.getInt();
        ShapeContext sourceSize = stretch ? readSize(p) : null;
        PointF sourceOrigin = readPoint(p);
        if (plain) {
            p.getShort();
        }
        ShapeContext targetSize = readSize(p);
        PointF targetOrigin = readPoint(p);
        RectangleF target = new RectangleF(targetOrigin, targetSize);
        if (plain) {
            sink.fillRectangle(target);
        } else {
            RectangleF source = new RectangleF(sourceOrigin, stretch ? sourceSize : targetSize);
            sink.drawBitmap(source, target, readRest(p));
        }
    }

    private void selectObject(Object value) {
        DrawingState state = getState();
        if (value == NULL_PEN) {
            state.setPen(null);
        } else if (value == NULL_BRUSH) {
            state.setBrush(null);
        } else if (value instanceof Pen) {
            state.setPen((Pen) value);
        } else if (value instanceof Brush) {
            state.setBrush((Brush) value);
        } else if (value instanceof LogicalFont) {
            state.setFont((LogicalFont) value);
        }
    }

    /**
     * A new object takes the lowest free index of the table.
     */
    private void addObject(Object value) {
        int index = objects.indexOf(null);
        if (index < 0) {
            objects.add(value);
        } else {
            objects.set(index, value);
        }
    }

    private Object objectAt(short index) {
        int i = index & 0xFFFF;
        return i < objects.size() ? objects.get(i) : null;
    }

    private GraphicsState asRegion(short index) {
        Object value = objectAt(index);
        return value instanceof GraphicsState ? (GraphicsState) value : null;
    }

    /**
     * LogPen: style, width (the x of a point; the y is unused) and color; style 5 is the null pen.
     */
    private static Object readPen(ByteBuffer p) {
        int style = p.getShort() & 0xFFFF;
        short width = p.getShort();
        p.getShort();
        CaseOption color = readColor(p);
        if ((style & 0x0F) == 5) {
            return NULL_PEN;
        }
        return new Pen(color, width);
    }

    /**
     * LogBrush: style (0 solid, 1 null, 2 hatched), color and hatch style.
     */
    private static Object readBrush(ByteBuffer p) {
        int style = p.getShort() & 0xFFFF;
        CaseOption color = readColor(p);
        int hatch = p.remaining() >= 2 ? p.getShort() & 0xFFFF : 0;
        switch (style) {
            case 1:
                return NULL_BRUSH;
            case 2:
                return new HatchBrush(hatch, color, CaseOption.getTransparent());
            default:
                return new SolidBrush(color);
        }
    }

    /**
     * Font: height, width, escapement, orientation, weight, italic, underline, strike out,
     * charset, four precision and family bytes, then the zero-ended face name.
     */
    private static LogicalFont readFont(ByteBuffer p) {
        short height = p.getShort();
        p.getShort();
        short escapement = p.getShort();
        p.getShort();
        short weight = p.getShort();
        boolean italic = p.get() != 0;
        p.get();
        p.get();
        int charset = p.get() & 0xFF;
        p.position(p.position() + 4);
        byte[] name = new byte[Math.min(32, p.remaining())];
        p.get(name);
        int length = 0;
        while (length < name.length && name[length] != 0) {
            length++;
        }
        String faceName = TextPortionRenderer.getEncoding(charset).getString(name, 0, length);
        return new LogicalFont(height, escapement, weight, italic, charset, faceName);
    }

    /**
     * Decodes text in the charset of the selected font; symbol fonts map each byte into the
     * private use range of symbol characters.
     */
    private String readText(ByteBuffer p, int length) {
        byte[] bytes = new byte[length];
        p.get(bytes);
        LogicalFont font = getState().getFont();
        if (font.getCharset() == 2 || SymbolFontHelper.isSymbolFont(font.getFaceName())) {
            StringBuilder builder = new StringBuilder(length);
            for (byte b : bytes) {
                builder.append(SymbolFontHelper.encodeSymbolChar(b & 0xFF));
            }
            return builder.toString();
        }
        return TextPortionRenderer.getEncoding(font.getCharset()).getString(bytes);
    }

    /**
     * A color reference: red, green and blue bytes and a reserved byte.
     */
    private static CaseOption readColor(ByteBuffer p) {
        int red = p.get() & 0xFF;
        int green = p.get() & 0xFF;
        int blue = p.get() & 0xFF;
        p.get();
        return CaseOption.fromRgb(red, green, blue);
    }

    private static PointF readPoint(ByteBuffer p) {
        short y = p.getShort();
        short x = p.getShort();
        return new PointF(x, y);
    }

    private static ShapeContext readSize(ByteBuffer p) {
        short height = p.getShort();
        short width = p.getShort();
        return new ShapeContext(width, height);
    }

    /**
     * A rectangle stored as height, width, y, x.
     */
    private static RectangleF readBox(ByteBuffer p) {
        ShapeContext size = readSize(p);
        return new RectangleF(readPoint(p), size);
    }

    /**
     * A rectangle stored as bottom, right, top, left.
     */
    private static RectangleF readRectangle(ByteBuffer p) {
        short bottom = p.getShort();
        short right = p.getShort();
        short top = p.getShort();
        short left = p.getShort();
        return RectangleF.fromLTRB(left, top, right, bottom);
    }

    /**
     * A rectangle stored as left, top, right, bottom.
     */
    private static RectangleF readRectangleForward(ByteBuffer p) {
        short left = p.getShort();
        short top = p.getShort();
        short right = p.getShort();
        short bottom = p.getShort();
        return RectangleF.fromLTRB(left, top, right, bottom);
    }

    /**
     * Points stored as x, y pairs.
     */
    private static PointF[] readPoints(ByteBuffer p, int count) {
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            short x = p.getShort();
            short y = p.getShort();
            points[i] = new PointF(x, y);
        }
        return points;
    }

    private static byte[] readRest(ByteBuffer p) {
        byte[] rest = new byte[p.remaining()];
        p.get(rest);
        return rest;
    }

    private static PointF offset(PointF origin, PointF by) {
        return new PointF(origin.getX() + by.getX(), origin.getY() + by.getY());
    }

    /**
     * Scales an extent by numerator / denominator per axis (stored y denominator, y numerator,
     * x denominator, x numerator); null when a denominator is 0.
     */
    private static ShapeContext scale(ShapeContext extent, ByteBuffer p) {
        short yDenominator = p.getShort();
        short yNumerator = p.getShort();
        short xDenominator = p.getShort();
        short xNumerator = p.getShort();
        if (xDenominator == 0 || yDenominator == 0) {
            return null;
        }
        return new ShapeContext(extent.getWidth() * xNumerator / xDenominator, extent.getHeight() * yNumerator / yDenominator);
    }
}

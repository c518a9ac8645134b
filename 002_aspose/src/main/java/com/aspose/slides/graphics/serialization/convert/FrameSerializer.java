/*
 * Turns a page into bytes and back: write encodes everything into a memory buffer before copying
 * it to the stream, and read loads the rest of the stream before decoding. The layout is a
 * signature, the page width and height, a child count, then per child a kind byte and the fields
 * of writeText, big-endian as DataOutputStream writes them. readText must take the fields in
 * exactly writeText's order, so a field added to one belongs at the same place in the other.
 */
package com.aspose.slides.graphics.serialization.convert;

import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.fonts.ByteArrayFontSource;
import com.aspose.slides.drawing.fonts.FontParser;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.graphics.runtime.Alignment;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes a page with the aligned text runs on it to a stream and reads it back. Each run is
 * stored with the data of its font face, so a page read back draws with the same faces without a
 * font lookup. Runs drawn with a stroke or fill brush, and elements other than text runs, are not
 * part of the format and cannot be written; ids and transforms are not stored.
 */
public class FrameSerializer {
    /**
     * Marker at the start of every encoded page; read rejects data that does not begin with it.
     */
    private static final int SIGNATURE = 0x46524D31;
    private static final byte TEXT_ELEMENT = 1;

    /**
     * Writes the page to the stream at its position. The stream is closed afterwards unless
     * leaveOpen is set.
     */
    public void write(FontSource stream, Frame frame, boolean leaveOpen) {
        // Encoding into memory first means an unsupported child or brush throws before anything
        // reaches the target stream.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        try {
            out.writeInt(SIGNATURE);
            out.writeFloat(frame.getWidth());
            out.writeFloat(frame.getHeight());
            // The count goes out first, so it must equal the number of runs that follow; read
            // loops exactly that many times.
            out.writeInt(frame.getCount());
            for (int i = 0; i < frame.getCount(); i++) {
                HtmlNode child = frame.getChild(i);
                if (!(child instanceof HtmlElement)) {
                    throw new UnsupportedOperationException("Only text runs can be serialized: "
                            + child.getClass().getName());
                }
                writeText(out, (HtmlElement) child);
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = buffer.toByteArray();
        stream.write(data, 0, data.length);
        stream.flush();
        if (!leaveOpen) {
            stream.close();
        }
    }

    /**
     * Reads a page written by write from the stream's position to its end.
     */
    public HtmlNode read(FontSource stream) {
        // Bytes after the page are loaded but ignored, since decoding stops once the stored count
        // of runs is read.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(StreamUtils.readAll(stream)));
        try {
            if (in.readInt() != SIGNATURE) {
                throw new IllegalArgumentException("The stream does not hold a serialized page.");
            }
            // Java evaluates arguments left to right, so the first float is the width and the
            // second the height, as write stored them.
            Frame frame = new Frame(in.readFloat(), in.readFloat());
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                byte kind = in.readByte();
                if (kind != TEXT_ELEMENT) {
                    throw new IllegalArgumentException("Unknown element kind " + kind + ".");
                }
                frame.add(readText(in));
            }
            return frame;
        } catch (IOException e) {
            // DataInputStream throws EOFException, an IOException, when the data ends inside a
            // field, and that is reported here as truncation.
            throw new IllegalArgumentException("The serialized page is truncated.", e);
        }
    }

    private static void writeText(DataOutputStream out, HtmlElement text) throws IOException {
        // The layout has no fields for brushes, so such a run is refused rather than written
        // without them.
        if (text.getStroke() != null || text.getFill() != null) {
            throw new UnsupportedOperationException("Text runs drawn with brushes cannot be serialized.");
        }
        TextMeasurer font = text.getFont();
        FontFace face = font.getFont();
        out.writeByte(TEXT_ELEMENT);
        writeString(out, face.getFullName());
        byte[] fontData;
        // The face's whole font data is copied into every run, so two runs with the same face
        // store it twice; dispose runs even if reading fails.
        FontSource fontStream = FontSource.of(face.getSource().getStream());
        try {
            fontData = StreamUtils.readAll(fontStream);
        } finally {
            fontStream.dispose();
        }
        // The length prefix lets readText allocate the exact array and readFully it before the
        // next field.
        out.writeInt(fontData.length);
        out.write(fontData);
        out.writeFloat(font.getSize());
        out.writeInt(font.getFlags());
        out.writeInt(font.getRenderMode());
        out.writeInt(ordinalOf(text.getHorizontalAlignment()));
        out.writeInt(ordinalOf(text.getVerticalAlignment()));
        out.writeFloat(text.getLineSpacing());
        out.writeFloat(text.getPosition().getX());
        out.writeFloat(text.getPosition().getY());
        writeString(out, text.getText());
        out.writeFloat(text.getSize().getWidth());
        out.writeFloat(text.getSize().getHeight());
        out.writeFloat(text.getSpacing());
    }

    private static HtmlElement readText(DataInputStream in) throws IOException {
        String fullName = readString(in);
        byte[] fontData = new byte[in.readInt()];
        in.readFully(fontData);
        FontFace face = new FontParser().parse(new ByteArrayFontSource(fontData), fullName);
        // The argument order reads size, flags and render mode in the order writeText stored them.
        TextMeasurer font = new TextMeasurer(in.readFloat(), in.readInt(), face, in.readInt());
        Alignment horizontal = alignmentOf(in.readInt());
        Alignment vertical = alignmentOf(in.readInt());
        float lineSpacing = in.readFloat();
        Point2 position = new Point2(in.readFloat(), in.readFloat());
        String text = readString(in);
        Dimension2 size = new Dimension2(in.readFloat(), in.readFloat());
        float spacing = in.readFloat();
        return new HtmlElement(font, horizontal, vertical, lineSpacing, position, text, size, spacing);
    }

    private static int ordinalOf(Alignment alignment) {
        // null is stored as -1, otherwise the enum position (START 0, CENTER 1, END 2), so
        // reordering the Alignment constants changes what stored pages mean.
        return alignment == null ? -1 : alignment.ordinal();
    }

    private static Alignment alignmentOf(int ordinal) {
        // Any negative value gives null; a value of 3 or more has no constant and throws
        // ArrayIndexOutOfBoundsException.
        return ordinal < 0 ? null : Alignment.values()[ordinal];
    }

    /**
     * A string as its length in chars (-1 for null) followed by the chars.
     */
    private static void writeString(DataOutputStream out, String value) throws IOException {
        if (value == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(value.length());
        // writeChars emits two bytes per char, so "ab" becomes the int 2 followed by four bytes.
        out.writeChars(value);
    }

    private static String readString(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = in.readChar();
        }
        return new String(chars);
    }
}

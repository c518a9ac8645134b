/*
 * Serializes drawing objects into the byte blocks of EMF+ object records. Each public serialize
 * method makes a fresh MemoryStream, wraps it in a ByteBufferWriter, writes the object through the
 * private writers and returns the bytes as ObjectBytes. Pens end with a nested brush from
 * writeBrush, texture brushes end with a nested image from writeImage, and regions reuse writePath
 * after outline has turned their shape into points and types. Optional fields follow a flags word,
 * and each bit is set by the same test that later decides whether its field is written, so the two
 * must stay in step.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.textformat.ObjectBytes;
import com.aspose.slides.internal.textformat.ObjectData;
import com.aspose.slides.runtime.system.ArgumentException;

import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the runtime's drawing objects into the EMF+ objects ([MS-EMFPLUS] 2.2.1) that the
 * metafile recorder stores in object records: brushes (solid, hatch, texture, linear and path
 * gradients), pens, paths, regions, images (as PNG-compressed bitmaps) and image attributes, and
 * transforms into their six matrix elements.
 */
public final class ValueConverter {
    /** The GraphicsVersion written in every object: the EMF+ signature and version 1.1. */
    private static final int VERSION = 0xDBC01002;

    /**
     * Brush type codes written right after the version. writeBrush writes the first three itself,
     * and the two gradient writers write their own.
     */
    private static final int BRUSH_SOLID = 0;
    private static final int BRUSH_HATCH = 1;
    private static final int BRUSH_TEXTURE = 2;
    private static final int BRUSH_PATH_GRADIENT = 3;
    private static final int BRUSH_LINEAR_GRADIENT = 4;

    /**
     * Node types for serializeRegion. A path node is followed by the path's byte length and then
     * the path bytes.
     */
    private static final int REGION_PATH = 0x10000001;
    private static final int REGION_EMPTY = 0x10000002;
    private static final int REGION_INFINITE = 0x10000003;

    /** The half extent of the runtime's infinite region. */
    private static final double INFINITE_EXTENT = 4194304.0;

    /**
     * The class holds only static helpers and keeps no state, so no instances are made.
     */
    private ValueConverter() {
    }

    /**
     * The EmfPlusBrush object of the brush.
     */
    public static ObjectData serializeBrush(Brush brush) {
        // The stream is local to each call, so each result holds only the bytes written for this
        // brush.
        MemoryStream stream = new MemoryStream();
        writeBrush(new ByteBufferWriter(stream), brush);
        return new ObjectBytes(stream.toArray());
    }

    /**
     * The EmfPlusPen object of the pen: width, caps, join, miter limit, dashes and compound
     * bands that differ from the defaults, then its brush (or its color as a solid brush).
     */
    public static ObjectData serializePen(StrokeStyle pen) {
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        // The pattern is taken only when the dash style equals 5. Otherwise dashes stays null, bit
        // 0x100 stays clear, and no pattern is written even if the pen holds one.
        float[] dashes = pen.getDashStyle() == 5 ? pen.getDashPattern() : null;
        float[] compound = pen.getCompoundArray();
        // Each bit marks a field that differs from its default. For example, a pen with end cap 2
        // and all other fields at their defaults gets flags 0x04, so only the end cap value
        // follows the width.
        int flags = 0;
        if (pen.getStartCap() != 0) {
            flags |= 0x02;
        }
        if (pen.getEndCap() != 0) {
            flags |= 0x04;
        }
        if (pen.getLineJoin() != 0) {
            flags |= 0x08;
        }
        // The comparison is exact: a limit of exactly 10 is treated as the default and left out,
        // while 10.0001 sets the bit and is written.
        if (pen.getMiterLimit() != 10f) {
            flags |= 0x10;
        }
        if (pen.getDashStyle() != 0) {
            flags |= 0x20;
        }
        if (pen.getDashCap() != 0) {
            flags |= 0x40;
        }
        if (pen.getDashOffset() != 0f) {
            flags |= 0x80;
        }
        if (dashes != null) {
            flags |= 0x100;
        }
        if (compound != null && compound.length > 0) {
            flags |= 0x400;
        }
        // The header is the version, a zero word, the flags, another zero word and the width. The
        // optional fields below must keep this ascending bit order.
        writer.writeInt32(VERSION);
        writer.writeInt32(0);
        writer.writeInt32(flags);
        writer.writeInt32(0);
        writeFloat(writer, pen.getWidth());
        if ((flags & 0x02) != 0) {
            writer.writeInt32(pen.getStartCap());
        }
        if ((flags & 0x04) != 0) {
            writer.writeInt32(pen.getEndCap());
        }
        if ((flags & 0x08) != 0) {
            writer.writeInt32(pen.getLineJoin());
        }
        if ((flags & 0x10) != 0) {
            writeFloat(writer, pen.getMiterLimit());
        }
        if ((flags & 0x20) != 0) {
            writer.writeInt32(pen.getDashStyle());
        }
        if ((flags & 0x40) != 0) {
            writer.writeInt32(pen.getDashCap());
        }
        if ((flags & 0x80) != 0) {
            writeFloat(writer, pen.getDashOffset());
        }
        // writeFloats writes a count before the values, so the dash and compound arrays each
        // appear as a length followed by their floats.
        if ((flags & 0x100) != 0) {
            writeFloats(writer, dashes);
        }
        if ((flags & 0x400) != 0) {
            writeFloats(writer, compound);
        }
        // A pen without a brush of its own is written with a solid brush of its color, so a brush
        // always ends the pen.
        if (pen.getBrush() != null) {
            writeBrush(writer, pen.getBrush());
        } else {
            writeBrush(writer, new SolidBrush(pen.getColor()));
        }
        return new ObjectBytes(stream.toArray());
    }

    /**
     * The EmfPlusPath object of the path: its points as floats and their types.
     */
    public static ObjectData serializePath(PathData path) {
        MemoryStream stream = new MemoryStream();
        writePath(new ByteBufferWriter(stream), path.getPathPoints(), path.getPathTypes());
        return new ObjectBytes(stream.toArray());
    }

    /**
     * The EmfPlusRegion object of the region: one node, infinite, empty or the outline of the
     * region as a path.
     */
    public static ObjectData serializeRegion(Region region) {
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        writer.writeInt32(VERSION);
        writer.writeInt32(0);
        // Building an Area from the shape lets the code test emptiness and rectangularity, take
        // the bounds and walk the outline.
        Area area = new Area(region.toShape());
        Rectangle2D bounds = area.getBounds2D();
        if (area.isEmpty()) {
            writer.writeInt32(REGION_EMPTY);
        } else if (area.isRectangular() && bounds.getWidth() >= 2 * INFINITE_EXTENT
                && bounds.getHeight() >= 2 * INFINITE_EXTENT) {
            writer.writeInt32(REGION_INFINITE);
        } else {
            // outline fills these lists, and the types are then unboxed into an array because
            // writePath takes arrays.
            List<PointF> points = new ArrayList<PointF>();
            List<Byte> types = new ArrayList<Byte>();
            outline(area, points, types);
            byte[] typeArray = new byte[types.size()];
            for (int i = 0; i < typeArray.length; i++) {
                typeArray[i] = types.get(i);
            }
            // The path goes into its own stream first because the node needs the path's byte
            // length before the path bytes.
            MemoryStream pathStream = new MemoryStream();
            writePath(new ByteBufferWriter(pathStream), points.toArray(new PointF[0]), typeArray);
            byte[] pathBytes = pathStream.toArray();
            writer.writeInt32(REGION_PATH);
            writer.writeInt32(pathBytes.length);
            writer.writeBytes(pathBytes);
        }
        return new ObjectBytes(stream.toArray());
    }

    /**
     * The EmfPlusImage object of the image: a bitmap compressed as PNG.
     */
    public static ObjectData serializeImage(ImageBase image) {
        MemoryStream stream = new MemoryStream();
        writeImage(new ByteBufferWriter(stream), image);
        return new ObjectBytes(stream.toArray());
    }

    /**
     * The EmfPlusImageAttributes object of the attributes: their wrap mode, with a transparent
     * clamp color. Color adjustments have no place in it; {@link #applyFormat} applies them to the
     * image itself.
     */
    public static ObjectData serializeImageFormat(ImageAttributes attributes) {
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        writer.writeInt32(VERSION);
        writer.writeInt32(0);
        // Only the wrap mode comes from the attributes. The four zero words after it are fixed,
        // and no color adjustment is written.
        writer.writeInt32(attributes.getWrapMode());
        writer.writeInt32(0);
        writer.writeInt32(0);
        writer.writeInt32(0);
        return new ObjectBytes(stream.toArray());
    }

    /**
     * A copy of the image with the bitmap color adjustments of the attributes applied.
     */
    public static Bitmap applyFormat(ImageBase image, ImageAttributes attributes) {
        // The pixels come from the active frame of a new Bitmap built from the image.
        Bitmap copy = new Bitmap(image);
        Image pixels = copy.getActiveFrame().getImage();
        BufferedImage buffered;
        // Any other Image is drawn onto a new ARGB BufferedImage of the same size, because
        // attributes.apply takes a BufferedImage.
        if (pixels instanceof BufferedImage) {
            buffered = (BufferedImage) pixels;
        } else {
            buffered = new BufferedImage(pixels.getWidth(null), pixels.getHeight(null), BufferedImage.TYPE_INT_ARGB);
            buffered.getGraphics().drawImage(pixels, 0, 0, null);
        }
        // The adjusted pixels are wrapped as a memory bitmap, which callers can then store through
        // serializeImage.
        return new Bitmap(attributes.apply(buffered, 1), ImageFormat.getMemoryBmp());
    }

    /**
     * The six elements of the matrix (m11, m12, m21, m22, dx, dy).
     */
    public static float[] serializeMatrix(Matrix matrix) {
        return matrix.getElements();
    }

    private static void writeBrush(ByteBufferWriter writer, Brush brush) {
        // The version comes first for every brush. A brush class not matched below raises
        // ArgumentException.
        writer.writeInt32(VERSION);
        if (brush instanceof SolidBrush) {
            writer.writeInt32(BRUSH_SOLID);
            writer.writeInt32(((SolidBrush) brush).getColor().toArgb());
        } else if (brush instanceof HatchBrush) {
            HatchBrush hatch = (HatchBrush) brush;
            writer.writeInt32(BRUSH_HATCH);
            writer.writeInt32(hatch.getHatchStyle());
            writer.writeInt32(hatch.getForegroundColor().toArgb());
            writer.writeInt32(hatch.getBackgroundColor().toArgb());
        } else if (brush instanceof TextureBrush) {
            TextureBrush texture = (TextureBrush) brush;
            Matrix transform = texture.getTransform();
            // The transform is written only when it is not the identity. Its bit, 0x02, sits in
            // the word after the type and announces six floats before the image.
            boolean hasTransform = !transform.isIdentity();
            writer.writeInt32(BRUSH_TEXTURE);
            writer.writeInt32(hasTransform ? 0x02 : 0);
            writer.writeInt32(texture.getWrapMode());
            if (hasTransform) {
                writeFloats6(writer, transform.getElements());
            }
            // The texture image follows as a complete nested image object with its own version.
            writeImage(writer, texture.getImage());
        } else if (brush instanceof LinearGradientBrush) {
            writeLinearGradient(writer, (LinearGradientBrush) brush);
        } else if (brush instanceof PathGradientBrush) {
            writePathGradient(writer, (PathGradientBrush) brush);
        } else {
            throw new ArgumentException("Brush of type " + brush.getClass().getName()
                    + " cannot be stored in a metafile.");
        }
    }

    /**
     * EmfPlusLinearGradientBrushData: flags, wrap mode, rectangle, start and end colors (written
     * twice, the second pair in the reserved fields), then the transform and the horizontal blend
     * factors when present.
     */
    private static void writeLinearGradient(ByteBufferWriter writer, LinearGradientBrush brush) {
        Matrix transform = brush.getTransform();
        boolean hasTransform = !transform.isIdentity();
        Blend blend = brush.getBlend();
        // A blend equal to the default is left out. Any other blend sets bit 0x08 and is written
        // after the transform.
        boolean hasBlend = !isLinearBlend(blend);
        // Gamma correction only sets bit 0x80 and adds no field of its own.
        int flags = (hasTransform ? 0x02 : 0) | (hasBlend ? 0x08 : 0) | (brush.getGammaCorrection() ? 0x80 : 0);
        CaseOption[] colors = brush.getLinearColors();
        RectangleF rect = brush.getRectangle();
        writer.writeInt32(BRUSH_LINEAR_GRADIENT);
        writer.writeInt32(flags);
        writer.writeInt32(brush.getWrapMode());
        writeFloat(writer, rect.getX());
        writeFloat(writer, rect.getY());
        writeFloat(writer, rect.getWidth());
        writeFloat(writer, rect.getHeight());
        // The first two linear colors are the start and end colors, so the array needs at least
        // two entries.
        writer.writeInt32(colors[0].toArgb());
        writer.writeInt32(colors[1].toArgb());
        writer.writeInt32(colors[0].toArgb());
        writer.writeInt32(colors[1].toArgb());
        if (hasTransform) {
            writeFloats6(writer, transform.getElements());
        }
        if (hasBlend) {
            writeBlend(writer, blend);
        }
    }

    /**
     * EmfPlusPathGradientBrushData: flags, wrap mode, center color and point, the surrounding
     * colors and the boundary as points (the corners of the brush's rectangle), then the
     * transform, blend factors and focus scales when present.
     */
    private static void writePathGradient(ByteBufferWriter writer, PathGradientBrush brush) {
        Matrix transform = brush.getTransform();
        boolean hasTransform = !transform.isIdentity();
        Blend blend = brush.getBlend();
        // A null blend is handled like the default: no flag and no data.
        boolean hasBlend = blend != null && !isLinearBlend(blend);
        PointF focus = brush.getFocusScales();
        // Focus scales of (0, 0) count as absent. Any nonzero component sets bit 0x40, and the
        // scales follow as a count of 2 and two floats.
        boolean hasFocus = focus.getX() != 0 || focus.getY() != 0;
        int flags = (hasTransform ? 0x02 : 0) | (hasBlend ? 0x08 : 0) | (hasFocus ? 0x40 : 0);
        CaseOption[] surround = brush.getSurroundColors();
        RectangleF rect = brush.getRectangle();
        PointF center = brush.getCenterPoint();
        writer.writeInt32(BRUSH_PATH_GRADIENT);
        writer.writeInt32(flags);
        writer.writeInt32(brush.getWrapMode());
        writer.writeInt32(brush.getCenterColor().toArgb());
        writeFloat(writer, center.getX());
        writeFloat(writer, center.getY());
        // The number of surrounding colors comes first, then one ARGB word for each color.
        writer.writeInt32(surround.length);
        for (CaseOption color : surround) {
            writer.writeInt32(color.toArgb());
        }
        // The boundary is always four points taken from the rectangle. For x=10, y=20, width=30
        // and height=40, the points are (10,20), (40,20), (40,60) and (10,60).
        writer.writeInt32(4);
        float right = rect.getX() + rect.getWidth();
        float bottom = rect.getY() + rect.getHeight();
        float[] corners = {rect.getX(), rect.getY(), right, rect.getY(), right, bottom, rect.getX(), bottom};
        for (float value : corners) {
            writeFloat(writer, value);
        }
        if (hasTransform) {
            writeFloats6(writer, transform.getElements());
        }
        if (hasBlend) {
            writeBlend(writer, blend);
        }
        if (hasFocus) {
            writer.writeInt32(2);
            writeFloat(writer, focus.getX());
            writeFloat(writer, focus.getY());
        }
    }

    /**
     * True for the default blend: factors 0 and 1 at positions 0 and 1.
     */
    private static boolean isLinearBlend(Blend blend) {
        float[] positions = blend.getPositions();
        float[] factors = blend.getFactors();
        // The comparisons are exact, and a blend with three or more positions is never treated as
        // the default.
        return positions.length == 2 && factors.length == 2 && positions[0] == 0 && positions[1] == 1
                && factors[0] == 0 && factors[1] == 1;
    }

    private static void writeBlend(ByteBufferWriter writer, Blend blend) {
        float[] positions = blend.getPositions();
        float[] factors = blend.getFactors();
        // One count covers both arrays, so positions and factors must be the same length for a
        // reader to find the factors.
        writer.writeInt32(positions.length);
        for (float value : positions) {
            writeFloat(writer, value);
        }
        for (float value : factors) {
            writeFloat(writer, value);
        }
    }

    /**
     * EmfPlusBitmap with compressed (PNG) data: width, height, stride, pixel format, type 1 and
     * the PNG bytes, after the image version and type (1, bitmap).
     */
    private static void writeImage(ByteBufferWriter writer, ImageBase image) {
        MemoryStream png = new MemoryStream();
        // The PNG bytes are produced before any header word is written, so the header fields and
        // the data come from the same image.
        image.save(png, ImageFormat.getPng());
        writer.writeInt32(VERSION);
        writer.writeInt32(1);
        writer.writeInt32(image.getWidth());
        writer.writeInt32(image.getHeight());
        // The stride is written as zero rather than computed from the width and the pixel format.
        writer.writeInt32(0);
        writer.writeInt32(image.getPixelFormat());
        writer.writeInt32(1);
        writer.writeBytes(png.toArray());
    }

    /**
     * EmfPlusPath: version, point count, flags (0: points as floats), the points, their types and
     * padding to a multiple of four bytes.
     */
    private static void writePath(ByteBufferWriter writer, PointF[] points, byte[] types) {
        writer.writeInt32(VERSION);
        // The count comes from the points, and the types array is expected to hold one entry per
        // point.
        writer.writeInt32(points.length);
        writer.writeInt32(0);
        for (PointF point : points) {
            writeFloat(writer, point.getX());
            writeFloat(writer, point.getY());
        }
        writer.writeBytes(types);
        // The types are padded to a four-byte boundary: 5 types get 3 zero bytes to reach 8, and 8
        // types get none.
        for (int i = types.length; i % 4 != 0; i++) {
            writer.writeByte((byte) 0);
        }
    }

    /**
     * The outline of the shape as path points and types (start 0, line 1, bezier 3, close flag
     * 0x80); quadratic segments become cubic ones.
     */
    private static void outline(Shape shape, List<PointF> points, List<Byte> types) {
        // A null transform gives the shape's own coordinates. c holds up to three coordinate pairs
        // per segment.
        PathIterator it = shape.getPathIterator(null);
        float[] c = new float[6];
        // The current point is tracked because a quadratic segment reports only its control point
        // and end point, and the conversion needs its start.
        float lastX = 0;
        float lastY = 0;
        while (!it.isDone()) {
            int segment = it.currentSegment(c);
            switch (segment) {
                case PathIterator.SEG_MOVETO:
                    points.add(new PointF(c[0], c[1]));
                    types.add((byte) 0);
                    lastX = c[0];
                    lastY = c[1];
                    break;
                case PathIterator.SEG_LINETO:
                    points.add(new PointF(c[0], c[1]));
                    types.add((byte) 1);
                    lastX = c[0];
                    lastY = c[1];
                    break;
                case PathIterator.SEG_QUADTO:
                    // Each cubic control point lies two thirds of the way from an end point toward
                    // the quadratic control point. From (0,0), with control (3,3) and end (6,0),
                    // this gives (2,2) and (4,2).
                    points.add(new PointF(lastX + 2f / 3f * (c[0] - lastX), lastY + 2f / 3f * (c[1] - lastY)));
                    points.add(new PointF(c[2] + 2f / 3f * (c[0] - c[2]), c[3] + 2f / 3f * (c[1] - c[3])));
                    points.add(new PointF(c[2], c[3]));
                    types.add((byte) 3);
                    types.add((byte) 3);
                    types.add((byte) 3);
                    lastX = c[2];
                    lastY = c[3];
                    break;
                case PathIterator.SEG_CUBICTO:
                    points.add(new PointF(c[0], c[1]));
                    points.add(new PointF(c[2], c[3]));
                    points.add(new PointF(c[4], c[5]));
                    types.add((byte) 3);
                    types.add((byte) 3);
                    types.add((byte) 3);
                    lastX = c[4];
                    lastY = c[5];
                    break;
                default:
                    // The remaining case, a close segment, sets bit 0x80 on the type of the last
                    // point. A close before any point adds nothing.
                    if (!types.isEmpty()) {
                        int last = types.size() - 1;
                        types.set(last, (byte) (types.get(last) | 0x80));
                    }
                    break;
            }
            it.next();
        }
    }

    private static void writeFloat(ByteBufferWriter writer, float value) {
        // A float is stored as its IEEE 754 bit pattern through writeInt32, so it uses the same
        // byte order as the integer fields.
        writer.writeInt32(Float.floatToIntBits(value));
    }

    private static void writeFloats(ByteBufferWriter writer, float[] values) {
        writer.writeInt32(values.length);
        for (float value : values) {
            writeFloat(writer, value);
        }
    }

    private static void writeFloats6(ByteBufferWriter writer, float[] elements) {
        // Exactly six elements are written, so the array needs at least six entries, and any extra
        // entries are ignored.
        for (int i = 0; i < 6; i++) {
            writeFloat(writer, elements[i]);
        }
    }
}

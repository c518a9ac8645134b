/*
 * Converts drawing values between the imaging3/drawing2d types and the geometry3 types: point
 * arrays, rectangles, matrices, brushes, pens and path type bytes. Brushes come either from a live
 * imaging3 Brush (convertFill) or from a recorded DocumentPasswordInfo object
 * (convertGraphicsObject). Both brush paths route transforms through toMatrix. convertElement
 * builds a Pen and calls convertFill for brush-based strokes and checkMode for the alignment. All
 * methods are static and share no state. Colors, points and rectangles are passed on through
 * copy() rather than by reference.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.textformat.PathGradientBrushRecord;
import com.aspose.slides.internal.textformat.FocusScalesRecord;
import com.aspose.slides.internal.textformat.DocumentPasswordInfo;
import com.aspose.slides.internal.textformat.BlendFactorsRecord;
import com.aspose.slides.internal.textformat.HatchBrushRecord;
import com.aspose.slides.internal.textformat.LinearGradientBrushRecord;
import com.aspose.slides.internal.textformat.SolidBrushRecord;
import com.aspose.slides.internal.textformat.TextureBrushRecord;
import com.aspose.slides.internal.textformat.TextureBrushData;
import com.aspose.slides.internal.textformat.RecordPoint;
import com.aspose.slides.internal.textformat.BoundaryRecord;
import com.aspose.slides.internal.textformat.PathBoundaryRecord;
import com.aspose.slides.internal.textformat.PolygonBoundaryRecord;
import com.aspose.slides.internal.textformat.PresetColorsRecord;
import com.aspose.slides.internal.textformat.BlendRecord;
import com.aspose.slides.internal.textformat.ColorData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.PathBrush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.GradientStop;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.imaging3.IntPoint;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PenAlignment;
import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.pathtools.PathConverter;
import com.aspose.slides.internal.util.NullChecks;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.EnumBase;

public class ObjectConverter {

    /**
     * Builds a PointF array of the same length as the input by converting each IntPoint with
     * IntPoint.toPointF and copying the result into the matching slot. An empty input yields an
     * empty array.
     */
    public static PointF[] convertToDoubles(IntPoint[] intPoints) {
        // copyTo writes into data[i], so every slot of the array made by createArray must already
        // hold a PointF.
        PointF[] data = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(PointF.class), intPoints.length));

        for (int i = 0; i < intPoints.length; i++) {
            IntPoint.toPointF(intPoints[i]).copyTo(data[i]);
        }
        return data;
    }

    /**
     * Same pattern as convertToDoubles, but each RecordPoint supplies its own PointF through
     * getPoint(), which is copied into the pre-created slot.
     */
    public static PointF[] convertIntsToDoubles(RecordPoint[] intPoints) {
        PointF[] data = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(PointF.class), intPoints.length));

        for (int i = 0; i < intPoints.length; i++) {
            intPoints[i].getPoint().copyTo(data[i]);
        }
        return data;
    }

    /**
     * Despite its name, this turns a float RectangleF into an int Rectangle2. X, Y, width and
     * height are each boxed and passed separately through ValueConverter.toInt32 with the same
     * second argument.
     */
    public static Rectangle2 toFloatRectangle(final RectangleF result) {
        return new Rectangle2(
            ValueConverter.toInt32(Float.valueOf(result.getX()), 13),
            ValueConverter.toInt32(Float.valueOf(result.getY()), 13),
            ValueConverter.toInt32(Float.valueOf(result.getWidth()), 13),
            ValueConverter.toInt32(Float.valueOf(result.getHeight()), 13));
    }

    /**
     * Widens the int fields of a Rectangle2 back into a float RectangleF. This is the reverse
     * direction of toFloatRectangle.
     */
    public static RectangleF fromFloatRectangle(final Rectangle2 result) {
        return new RectangleF(result.getX(), result.getY(), result.getWidth(), result.getHeight());
    }

    /**
     * Copies the six affine elements in the order M11, M12, M21, M22, Dx, Dy, which is the order
     * the Matrix constructor receives them.
     */
    public static Matrix toFloatMatrix(final ShapeSource matrix) {
        return new Matrix(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getDx(), matrix.getDy());
    }

    /**
     * Reads getElements() indexes 0 to 5 in the same order that toFloatMatrix writes them, so
     * converting a ShapeSource there and back keeps all six values.
     */
    public static ShapeSource toMatrix(final Matrix matrix) {
        return new ShapeSource(matrix.getElements()[0], matrix.getElements()[1], matrix.getElements()[2], matrix.getElements()[3], matrix.getElements()[4], matrix.getElements()[5]);
    }

    /**
     * Dispatches on the runtime class of the brush in the order solid, hatch, texture, linear
     * gradient. Any other brush class throws NotSupportedException.
     */
    public static com.aspose.slides.internal.geometry3.Brush convertFill(final Brush fill) {
        if (ValueConverter.isInstanceOf(fill, SolidBrush.class)) {
            final SolidBrush solidBrush = (SolidBrush) fill;
            return new com.aspose.slides.internal.geometry3.SolidBrush(solidBrush.getColor().copy());
        } else if (ValueConverter.isInstanceOf(fill, HatchBrush.class)) {
            final HatchBrush linearGradientBrush = (HatchBrush) fill;
            return new com.aspose.slides.internal.geometry3.HatchBrush(linearGradientBrush.getHatchStyle(), linearGradientBrush.getForegroundColor().copy(), linearGradientBrush.getBackgroundColor().copy());
        } else if (ValueConverter.isInstanceOf(fill, TextureBrush.class)) {
            final TextureBrush textureBrush = (TextureBrush) fill;
            // The texture image is serialised in its own raw format into a memory stream, and
            // those bytes become the ImageBrush source.
            MemoryStream stream = new MemoryStream();
            try {
                textureBrush.getImage().save(stream, textureBrush.getImage().getRawFormat());
                final ImageBrush texture = new ImageBrush(stream.toArray(), textureBrush.getWrapMode());
                texture.setTransform(toMatrix(textureBrush.getTransform()));
                return texture;
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } else if (ValueConverter.isInstanceOf(fill, LinearGradientBrush.class)) {
            final LinearGradientBrush pathGradientBrush = (LinearGradientBrush) fill;
            // Only the first two linear colors are used, as the start and end colors of the
            // geometry3 gradient.
            CaseOption[] caseOptions = pathGradientBrush.getLinearColors();
            return new com.aspose.slides.internal.geometry3.LinearGradientBrush(pathGradientBrush.getRectangle().copy(), caseOptions[0].copy(), caseOptions[1].copy());
        } else {
            throw new NotSupportedException();
        }
    }

    /**
     * Chooses the conversion from getObjectType(): 0 solid, 1 hatch, 2 texture, 3 path gradient, 4
     * linear gradient. Any other value throws ArgumentOutOfRangeException. getObject() is cast to
     * the record class for that type, so a mismatched record throws ClassCastException.
     */
    public static com.aspose.slides.internal.geometry3.Brush convertGraphicsObject(final DocumentPasswordInfo go) {
        com.aspose.slides.internal.geometry3.Brush ret;

        switch ((int) go.getObjectType()) {
            case 0:
                final SolidBrushRecord co = (SolidBrushRecord) go.getObject();
                return new com.aspose.slides.internal.geometry3.SolidBrush(co.getColor().getValue().copy());
            case 1:
                final HatchBrushRecord go1 = (HatchBrushRecord) go.getObject();
                return new com.aspose.slides.internal.geometry3.HatchBrush((int) go1.getHatchStyle(), go1.getForeColor().getValue().copy(), go1.getBackColor().getValue().copy());
            case 2:
                final TextureBrushRecord ico = (TextureBrushRecord) go.getObject();
                final TextureBrushData fm = ico.getData();
                ShapeSource imageMatrix = new ShapeSource();
                // The default-constructed ShapeSource is kept as the image transform unless bit 2
                // of the record flags is set.
                if ((ico.getFlags() & 2) > 0) {
                    imageMatrix = toMatrix(fm.getTransform().getMatrix());
                }
                // The brush takes the raw bitmap bytes of the recorded image, and the recorded
                // wrap mode is narrowed to int.
                ret = new ImageBrush(fm.getImage().getBitmap().getBytes(), (int) ico.getWrapMode());
                ((ImageBrush) ret).setTransform(imageMatrix);
                return ret;
            case 3:
                final PathGradientBrushRecord so = (PathGradientBrushRecord) go.getObject();
                final TextPath path;

                // the boundary is given either as a path or as a closed polygon
                final BoundaryRecord rheaPath = so.getBoundary();

                // A PathBoundaryRecord is converted with PathConverter. Every other boundary is
                // cast to PolygonBoundaryRecord, so an unexpected boundary class fails at that
                // cast.
                if (ValueConverter.isInstanceOf(rheaPath, PathBoundaryRecord.class)) {
                    final PathBoundaryRecord linear = ValueConverter.castTo(rheaPath, PathBoundaryRecord.class);
                    path = PathConverter.toGeometryPath(linear.getPathRecord().getPath(), true);
                } else {
                    final PolygonBoundaryRecord flat = ValueConverter.castTo(rheaPath, PolygonBoundaryRecord.class);
                    // The point array is sized from getPointCount(), not from getPoints().length.
                    // getPoints() must therefore hold at least that many entries.
                    final PointF[] points = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(PointF.class), flat.getPointCount()));
                    for (int j = 0; j < points.length; j++) {
                        flat.getPoints()[j].getPoint().copyTo(points[j]);
                    }
                    path = TextPath.fromGlyphs(points, true);
                }

                ret = new PathBrush(path, so.getCenterPoint().getPoint().copy());

                ((PathBrush) ret).setWrapMode((int) so.getWrapMode());
                ((PathBrush) ret).setCenterColor(so.getCenterColor().getValue().copy());
                ((PathBrush) ret).setCenterPoint(so.getCenterPoint().getPoint().copy());

                // The surrounding color count is masked to read it as unsigned before the positive
                // check. The copied array is then sized from getSurroundingColors().length.
                if ((so.getSurroundingColorCount() & 0xFFFFFFFFL) > 0) {
                    final ColorData[] surroundingColors = so.getSurroundingColors();
                    final CaseOption[] colors = new CaseOption[surroundingColors.length];
                    for (int k = 0; k < colors.length; k++) {
                        colors[k] = surroundingColors[k].getValue().copy();
                    }
                    ((PathBrush) ret).setSurroundColors(colors);
                }
                // Each flag bit enables one optional part: 2 the transform, 4 preset colors, 8
                // blend factors, 0x40 focus scales. For example, flags 0x42 apply only the
                // transform and the focus scales.
                if ((so.getFlags() & 2) > 0) {
                    ((PathBrush) ret).setTransform(toMatrix(so.getOptionalData().getTransform().getMatrix()));
                }
                if ((so.getFlags() & 4) > 0) {
                    PresetColorsRecord ch = (PresetColorsRecord) so.getOptionalData().getBlend();
                    // The count is cast to int for the array size, while the loop bound masks it
                    // as unsigned. A count above Integer.MAX_VALUE would therefore produce a
                    // negative array size.
                    GradientStop[] arr = new GradientStop[(int) ch.getCount()];
                    for (int k = 0; k < (ch.getCount() & 0xFFFFFFFFL); k++) {
                        arr[k] = new GradientStop(ch.getColors()[k].getValue().copy(), ch.getPositions()[k]);
                    }
                    ((PathBrush) ret).setColorStops(arr);
                }
                if ((so.getFlags() & 8) > 0) {
                    // The factor and position arrays are allocated on the brush first and then
                    // filled through its getters. This relies on those getters returning the same
                    // arrays that were just set.
                    BlendFactorsRecord arr = (BlendFactorsRecord) so.getOptionalData().getBlend();
                    ((PathBrush) ret).setBlendFactors(new float[(int) arr.getCount()]);
                    ((PathBrush) ret).setBlendPositions(new float[(int) arr.getCount()]);
                    for (int k = 0; k < (arr.getCount() & 0xFFFFFFFFL); k++) {
                        ((PathBrush) ret).getBlendFactors()[k] = arr.getFactors()[k];
                        ((PathBrush) ret).getBlendPositions()[k] = arr.getPositions()[k];
                    }
                }
                if ((so.getFlags() & 0x40) > 0) {
                    FocusScalesRecord bool = so.getOptionalData().getFocusScales();
                    ((PathBrush) ret).setFocusScales(new PointF(bool.getScaleX(), bool.getScaleY()));
                }
                return ret;
            case 4:
                final LinearGradientBrushRecord go5 = (LinearGradientBrushRecord) go.getObject();
                // The recorded rectangle becomes a gradient from its top-left to its bottom-right
                // corner. For example, x 10, y 20, width 100, height 50 gives start (10,20) and
                // end (110,70).
                RectangleF rectf = go5.getRect().toRectangleF().copy();
                PointF src = rectf.getLocation().copy();
                PointF tsize = new PointF(src.getX() + rectf.getWidth(), src.getY() + rectf.getHeight());
                // This drawing2d brush is built only so that its getRectangle() can supply the
                // bounds of the geometry3 brush.
                final LinearGradientBrush ph = new LinearGradientBrush(src.copy(), tsize.copy(), go5.getStartColor().getValue().copy(), go5.getEndColor().getValue().copy());
                ret = new com.aspose.slides.internal.geometry3.LinearGradientBrush(src.copy(), tsize.copy(), go5.getStartColor().getValue().copy(), go5.getEndColor().getValue().copy());
                ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setBounds(ph.getRectangle().copy());
                ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setWrapMode((int) go5.getWrapMode());
                // Flag bit 0x80 turns on gamma correction. Bits 2, 8 and 4 below select the
                // transform, blend factors and preset colors.
                if ((go5.getFlags() & 0x80) > 0) {
                    ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setGammaCorrection(true);
                }
                if ((go5.getFlags() & 2) > 0) {
                    ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setTransform(toMatrix(go5.getOptionalData().getTransform().getMatrix()));
                }
                if ((go5.getFlags() & 8) > 0) {
                    // only the first present blend is used
                    BlendRecord[] arr = go5.getOptionalData().getBlends();
                    // Blends are scanned in order, and only the first non-null entry is applied
                    // because of the break. For example, with blends {null, b1, b2}, only b1 is
                    // used.
                    for (int k = 0; k < arr.length; k++) {
                        if (arr[k] != null) {
                            BlendFactorsRecord pograd = (BlendFactorsRecord) arr[k];
                            float[] surrounds = new float[(int) pograd.getCount()];
                            float[] centers = new float[(int) pograd.getCount()];
                            for (int l = 0; l < (pograd.getCount() & 0xFFFFFFFFL); l++) {
                                surrounds[l] = pograd.getFactors()[l];
                                centers[l] = pograd.getPositions()[l];
                            }
                            ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setBlendFactors(surrounds);
                            ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setBlendPositions(centers);
                            break;
                        }
                    }
                }
                if ((go5.getFlags() & 4) > 0) {
                    // Preset colors are always read from slot 0 of the blends array, independently
                    // of where the blend-factor scan above found its entry.
                    PresetColorsRecord ch = (PresetColorsRecord) go5.getOptionalData().getBlends()[0];
                    GradientStop[] arr = new GradientStop[(int) ch.getCount()];
                    for (int k = 0; k < (ch.getCount() & 0xFFFFFFFFL); k++) {
                        arr[k] = new GradientStop(ch.getColors()[k].getValue().copy(), ch.getPositions()[k]);
                    }
                    ((com.aspose.slides.internal.geometry3.LinearGradientBrush) ret).setColorStops(arr);
                }
                return ret;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Pen types 1 and 2 build the pen from a brush through convertFill. Any other type uses the
     * plain color. Caps, alignment, dash, join, miter and compound settings are then copied across
     * in turn.
     */
    public static Pen convertElement(final StrokeStyle element) {
        Pen ret;

        if ((element.getPenType() == 2) || (element.getPenType() == 1)) {
            ret = new Pen(convertFill(element.getBrush()), element.getWidth());
        } else {
            ret = new Pen(element.getColor().copy(), element.getWidth());
        }
        ret.setStartCap(element.getStartCap());
        ret.setEndCap(element.getEndCap());
        ret.setDashCap(element.getDashCap());
        ret.setAlignment(checkMode(element.getAlignment()));
        ret.setDashStyle(element.getDashStyle());
        ret.setLineJoin(element.getLineJoin());
        ret.setMiterLimit(element.getMiterLimit());
        ret.setDashOffset(element.getDashOffset());
        ret.setCompoundArray(element.getCompoundArray());
        // The dash pattern is copied only when the dash style is non-zero. With style 0 the pen
        // keeps whatever dash array it was created with.
        if (element.getDashStyle() != 0) {
            ret.setDashArray(element.getDashPattern());
        }
        return ret;
    }

    /**
     * Passes the values 0 to 4 through unchanged. Any other value throws
     * ArgumentOutOfRangeException, with the PenAlignment name for that value as the message
     * argument.
     */
    public static int checkMode(final int value) {
        switch (value) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw new ArgumentOutOfRangeException(EnumBase.getName(PenAlignment.class, value), Integer.valueOf(value), null);
        }
    }
	
	/**
	 * Widens each path type byte to an unsigned int in 0..255. For example, byte 0x81 (-127)
	 * becomes 129. A null PathData yields an empty array instead of throwing.
	 */
	public static int[] toUnsignedIntArray(PathData data)
    {
        int[] buffer;
		
		if(NullChecks.isNotNull(data))
		{
			byte[] types = data.getPathTypes();
			buffer = new int[types.length];
			for(int i=0; i<buffer.length; i++)
			{
				buffer[i] = 0x000000FF & (0x000000FF & types[i]);
			}
		}
		else
		{
			buffer = new int[0];
		}
		
        return buffer;
    }
}

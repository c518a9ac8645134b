/*
 * Records drawing calls as metafile records kept inside one header record, which is inserted into
 * the target MetafileImage's record list. Each public drawing or state call checks its input and
 * gets byte handles for pens, paths, regions, brushes, images and image attributes from a shared
 * HandleTable. The first time an object is seen, an ObjectRecord defining it is written; the
 * drawing or state record that refers to the handle is appended after it. appendRecords keeps the
 * header's record array and sizes in step with the list, and a GraphicsState tracks clip,
 * transform, state id and smoothing mode so the getters can answer.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.wrappers.MetafileWrapper;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.emfplus.FillPathRecord;
import com.aspose.slides.internal.emfplus.FillRectsRecord;
import com.aspose.slides.internal.emfplus.DrawPathRecord;
import com.aspose.slides.internal.emfplus.DrawImagePointsRecord;
import com.aspose.slides.internal.emfplus.FillWithBrushRecord;
import com.aspose.slides.internal.emfplus.LineWidthRecord;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.RegionRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfplus.PropertyEntry;
import com.aspose.slides.internal.emfplus.SetRenderingRecord;
import com.aspose.slides.internal.emfplus.StateIdRecord;
import com.aspose.slides.internal.emf.HeaderRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfdata.PointValue;
import com.aspose.slides.internal.emfdata.NativeHandle;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.graphics.GraphicsState;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IndexMath;

public class EmfRecorder extends RecorderBase
{
    public final MetafileImage getTarget()
    {
        // The base class holds the MetafileImage passed to the constructor, so this cast always
        // succeeds for recorders built here.
        return (MetafileImage)recorder;
    }

    /**
     * Tracks clip, transform, state id and smoothing mode; the getters read it and the setters
     * compare against it before writing records.
     */
    private GraphicsState state;
    /**
     * Maps each pen, path, region, brush, image or attributes object to a byte id, so an object
     * used again reuses its id instead of being written twice.
     */
    private HandleTable handles = new HandleTable();
    private HeaderRecord header = null;
    /**
     * Records appended so far; appendRecords copies the whole list into the header after every
     * append.
     */
    private List<RecordBase> records = null;
    private List<Object> objects = new List<Object>();

    /**
     * The header starts with an empty record array and is inserted once; every later record is
     * added to its record array rather than to the target's list.
     */
    public EmfRecorder(MetafileImage recorder)
    {
        super(recorder);
        state = GraphicsState.fromImage(new Bitmap(1, 1));

        header = new HeaderRecord();
        header.setIdentifier(726027589L); // EMF+ signature
        records = new List<RecordBase>();
        header.setPlusRecords(records.toArray(new RecordBase[0]));
        header.update();
        // Inserted before the last two entries of the target's state list, so it lands ahead of
        // whatever the target keeps at the end.
        insertRecord(header);
    }

    @Override
    public void dispose()
    {
        // Clears the references only; after this, any drawing call fails when it reaches the
        // header or the handle table.
        header = null;
        records = null;
        objects = null;
        handles = null;
    }

    /**
     * Writes an image record that places the image at three points, the corners of a
     * parallelogram; all three points and the rectangle are copied into the record.
     */
    private void addDrawImagePoints(ImageBase image, PointF[] destPoints, RectangleF rect, ImageAttributes format)
    {
        if (image == null)
            throw new ArgumentNullException("image");

        if (destPoints == null)
            throw new ArgumentNullException("destPoints");

        if (destPoints.length != 3)
            throw new ArgumentException("The destPoints parameter should specify three points of a parallelogram.");

        DrawImagePointsRecord record = new DrawImagePointsRecord();

        // The image handle comes first, so a new image's ObjectRecord, and then the attributes
        // object's, are appended before this record that refers to them.
        record.setImageId(getImageHandle(image, format));
        record.setCompressed(false);
        record.setRelative(false);
        record.setApplyEffect(false);
        record.setAttributesId(getFormatHandle(format));

        record.setSourceUnit(2);
        record.setSourceRect(new NativeHandle(rect.copy()));

        record.setPointCount(3L);
        record.setPoints(new PointValue[] { new PointValue(destPoints[0].copy()), new PointValue(destPoints[1].copy()), new PointValue(destPoints[2].copy()) });
        record.update();

        // Appending last keeps the object definitions ahead of the record that uses their ids.
        appendRecords(new RecordBase[] { record });
    }

    /**
     * Fixed value; drawImage divides the image resolution by it, so a 96 dpi image gets a scale of
     * 1.
     */
    private float getDpiX()
    {
        return 96.0F;
    }

    @Override
    public void drawImage(ImageBase image, Rectangle2 srcRect, float x, float y, float width, float height, int unit, ImageAttributes format)
    {
        RectangleF rect = new RectangleF(x, y, width, height);
        // convert the rectangle to pixels in place
        convertRect(rect.copy(), unit, 2).copyTo(rect);

        PointF[] destPoints = toParallelogramPoints(RectangleF.fromRectangle(srcRect).copy());

        // Only for units outside 0 to 2, the rectangle is further scaled by image resolution over
        // 96. For example, a 192 dpi horizontal resolution gives scaleX 2, so an x of 10 becomes
        // 20.
        if (unit != 1 && unit != 2 && unit != 0)
        {
            float scaleX = image.getHorizontalResolution() / getDpiX();
            float scaleY = image.getVerticalResolution() / getDpiY();

            rect = new RectangleF(rect.getX() * scaleX,
                                          rect.getY() * scaleY,
                                          rect.getWidth() * scaleX,
                                          rect.getHeight() * scaleY);
        }

        addDrawImagePoints(image, destPoints, rect.copy(), format);
    }

    private float getDpiY()
    {
        return 96.0F;
    }

    @Override
    public void drawPath(StrokeStyle pen, PathData path)
    {
        if (pen == null)
            throw new ArgumentNullException("pen");

        if (path == null)
            throw new ArgumentNullException("path");

        // A path with no points returns before any handle is requested, so neither an object
        // record nor a draw record is written.
        if (path.getPathPoints() == null || path.getPathPoints().length == 0)
        {
            return;
        }

        DrawPathRecord drawPath = new DrawPathRecord();

        // The byte handle is widened with a mask so ids from 128 to 255 stay positive instead of
        // sign-extending.
        drawPath.setPenId(getPenHandle(pen) & 0xFF);
        drawPath.setPathId(getPathHandle(path));
        drawPath.update();

        appendRecords(new RecordBase[] { drawPath });
    }

    @Override
    public void fillPath(com.aspose.slides.internal.imaging3.Brush brush, PathData path)
    {
        if (brush == null)
            throw new ArgumentNullException("brush");

        if (path == null)
            throw new ArgumentNullException("path");

        if (path.getPathPoints() == null || path.getPathPoints().length == 0)
        {
            return;
        }

        FillPathRecord fillPath = new FillPathRecord();

        fillPath.setPathId(getPathHandle(path));

        // The path handle is taken before the brush handle, so a new path's ObjectRecord is
        // appended first, then a new brush's, then the fill record.
        fillWithBrush(brush, fillPath);
    }

    @Override
    public void fillRectangle(com.aspose.slides.internal.imaging3.Brush brush, RectangleF rect)
    {
        fillRectangles(brush, new RectangleF[] { rect });
    }

    /**
     * A null array throws, but an empty array still writes a fill record with a count of 0.
     */
    public void fillRectangles(com.aspose.slides.internal.imaging3.Brush brush, RectangleF[] rects)
    {
        if (brush == null)
            throw new ArgumentNullException("brush");

        if (rects == null)
            throw new ArgumentNullException("rects");

        FillRectsRecord fillRects = new FillRectsRecord();
        // The count is stored as an unsigned 32-bit value.
        fillRects.setCount(rects.length & 0xFFFFFFFFL);
        NativeHandle[] handlesArr = new NativeHandle[rects.length];
        for (int i = 0; i < rects.length; i++)
        {
            // Each rectangle is copied, so later changes to the caller's rectangles do not alter
            // the record.
            handlesArr[i] = new NativeHandle(rects[i].copy());
        }
        fillRects.setRects(handlesArr);

        fillWithBrush(brush, fillRects);
    }

    @Override
    public Region getClip()
    {
        return state.getClip();
    }

    @Override
    public void setClip(Region region)
    {
        // Forwards with combine mode 0.
        setClipRegion(region, 0);
    }

    @Override
    public void setClipRect(RectangleF rect, int combineMode)
    {
        // The tracked state is updated first so getClip reflects the new clip even though the
        // record only stores the rectangle and mode.
        state.setClipRect(rect.copy(), combineMode);

        PropertyEntry propertyEntry = new PropertyEntry();
        propertyEntry.setRect(new NativeHandle(rect.copy()));
        // The combine mode is narrowed to a byte; only its low 8 bits are recorded.
        propertyEntry.setCombineMode((byte)combineMode);
        propertyEntry.update();

        appendRecords(new RecordBase[] { propertyEntry });
    }

    @Override
    public void setClipRegion(Region region, int combineMode)
    {
        if (region == null)
            throw new ArgumentNullException("region");

        // The region is applied to the tracked state before its handle is taken, so a first-seen
        // region's ObjectRecord precedes the RegionRecord.
        state.setClipRegion(region, combineMode);

        RegionRecord regionRecord = new RegionRecord();
        regionRecord.setRegionId(getRegionHandle(region));
        regionRecord.setCombineMode((byte)combineMode);
        regionRecord.update();

        appendRecords(new RecordBase[] { regionRecord });
    }

    @Override
    public int getStateId()
    {
        return state.getStateId();
    }

    @Override
    public void setStateId(int value)
    {
        // Setting the current value again writes nothing.
        if (state.getStateId() != value)
        {
            state.setStateId(value);

            StateIdRecord stateIdRecord = new StateIdRecord();
            // Only the low 8 bits of the id are recorded, so ids 1 and 257 produce the same
            // record.
            stateIdRecord.setValue((byte)state.getStateId());
            stateIdRecord.update();

            // add metafile record
            appendRecords(new RecordBase[] { stateIdRecord });
        }
    }

    @Override
    public void setSmoothingMode(int value)
    {
        // Unchanged values are skipped, as in setStateId.
        if (state.getSmoothingMode() != value)
        {
            state.setSmoothingMode(value);

            SetRenderingRecord setRendering = new SetRenderingRecord();
            setRendering.setSmoothingMode((byte)state.getSmoothingMode());
            // Modes 2 and 4 turn on the anti-aliased flag; every other mode turns it off.
            setRendering.setAntiAliased((state.getSmoothingMode() == 4 || state.getSmoothingMode() == 2));
            setRendering.update();

            appendRecords(new RecordBase[] { setRendering });
        }
    }

    @Override
    public Matrix getTransform()
    {
        return state.getTransform();
    }

    @Override
    public void setTransform(Matrix value)
    {
        // Unlike the other setters, this always appends a record, even when the matrix is
        // unchanged.
        state.setTransform(value);

        LineWidthRecord lineWidthRecord = new LineWidthRecord();
        // Serializes the transform read back from the state, not the argument directly.
        lineWidthRecord.setMatrix(ValueConverter.serializeMatrix(state.getTransform()));
        lineWidthRecord.update();

        appendRecords(new RecordBase[] { lineWidthRecord });
    }

    private void fillWithBrush(com.aspose.slides.internal.imaging3.Brush brush, FillWithBrushRecord fillRecord)
    {
        // The solid flag tells readers that the brush id field holds an ARGB color rather than a
        // handle.
        fillRecord.setSolidColor(TypeCheck.isInstance(brush, SolidBrush.class));
        fillRecord.setBrushId(getBrushHandle(brush));
        fillRecord.update();

        appendRecords(new RecordBase[] { fillRecord });
    }

    /**
     * Grows the header's data size by each record's size and rebuilds its record array from the
     * full list, then asks the target to recompute offsets because the header length changed.
     */
    private void appendRecords(RecordBase[] recordArray)
    {
        // Starts from the current data size, so sizes accumulate across calls; the cast to int and
        // back through the mask keeps it a 32-bit unsigned quantity.
        int newSize = (int)header.getDataSize();

        for (RecordBase record : recordArray)
        {
            records.addItem(record);
            newSize += record.getSize();
        }

        header.setPlusRecords(records.toArray(new RecordBase[0]));
        header.setDataSize(newSize & 0xFFFFFFFFL);
        // the record size includes the 12-byte record header
        header.setSize((int)header.getDataSize() + 12);

        getTarget().updateOffsets();
    }

    private void insertRecord(EmfRecord record)
    {
        getTarget().getState().insertItem(getTarget().getState().size() - 2, record);
        getTarget().updateOffsets();
    }

    /**
     * Returns the top-left, top-right and bottom-left corners; for x 0, y 0, width 10, height 5
     * that is (0,0), (10,0), (0,5).
     */
    private PointF[] toParallelogramPoints(RectangleF rect)
    {
        return new PointF[] {
            new PointF(rect.getX(), rect.getY()),
            new PointF(rect.getX() + rect.getWidth(), rect.getY()),
            new PointF(rect.getX(), rect.getY() + rect.getHeight())
        };
    }

    private byte getPenHandle(StrokeStyle pen)
    {
        byte handle;

        // Reuses the existing id when the same pen was seen before; otherwise a new id is
        // allocated and an ObjectRecord of type 2 defining the pen is appended before returning.
        if (handles.contains(pen))
        {
            handle = handles.getHandle(pen);
        }
        else
        {
            handle = handles.addObject(pen);

            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)2);
            objectRecord.setObjectData(ValueConverter.serializePen(pen));
            objectRecord.setObjectId(handle);
            objectRecord.update();

            appendRecords(new RecordBase[] { objectRecord });
        }

        return handle;
    }

    private byte getPathHandle(PathData path)
    {
        byte handle;

        if (handles.contains(path))
        {
            handle = handles.getHandle(path);
        }
        else
        {
            handle = handles.addObject(path);

            ObjectRecord objectRecord = new ObjectRecord();
            // Type 3 marks the serialized object as a path; the pattern matches getPenHandle.
            objectRecord.setObjectType((byte)3);
            objectRecord.setObjectData(ValueConverter.serializePath(path));
            objectRecord.setObjectId(handle);
            objectRecord.update();

            appendRecords(new RecordBase[] { objectRecord });
        }

        return handle;
    }

    private byte getRegionHandle(Region region)
    {
        byte handle;

        if (handles.contains(region))
        {
            handle = handles.getHandle(region);
        }
        else
        {
            handle = handles.addObject(region);

            ObjectRecord objectRecord = new ObjectRecord();
            // Type 4 marks the serialized object as a region.
            objectRecord.setObjectType((byte)4);
            objectRecord.setObjectData(ValueConverter.serializeRegion(region));
            objectRecord.setObjectId(handle);
            objectRecord.update();

            appendRecords(new RecordBase[] { objectRecord });
        }

        return handle;
    }

    private long getFormatHandle(ImageAttributes format)
    {
        // The all-ones 32-bit value is returned when no attributes object is given, and no
        // ObjectRecord is written.
        long handle = 4294967295L; // no handle

        if (format != null)
        {
            if (handles.contains(format))
            {
                handle = handles.getHandle(format) & 0xFF;
            }
            else
            {
                // Masking turns the byte id into an unsigned value from 0 to 255, then it is
                // narrowed back to a byte for the ObjectRecord.
                handle = handles.addObject(format) & 0xFF;

                ObjectRecord objectRecord = new ObjectRecord();
                objectRecord.setObjectType((byte)8);
                objectRecord.setObjectData(ValueConverter.serializeImageFormat(format));
                objectRecord.setObjectId((byte)handle);
                objectRecord.update();

                appendRecords(new RecordBase[] { objectRecord });
            }
        }

        return handle;
    }

    private byte getImageHandle(ImageBase image, ImageAttributes format)
    {
        if (format != null)
        {
            // With attributes present, the handle is looked up for the bitmap applyFormat returns
            // rather than for the caller's image.
            Bitmap bitmap = ValueConverter.applyFormat(image, format);
            image = bitmap;
        }

        byte handle;

        if (handles.contains(image))
        {
            handle = handles.getHandle(image);
        }
        else
        {
            handle = handles.addObject(image);

            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte)5);
            objectRecord.setObjectData(ValueConverter.serializeImage(image));
            objectRecord.setObjectId(handle);
            objectRecord.update();

            appendRecords(new RecordBase[] { objectRecord });
        }

        return handle;
    }

    /**
     * Returns either a packed ARGB color for a SolidBrush or a masked handle from 0 to 255 for any
     * other brush; fillWithBrush's solid flag tells the two apart.
     */
    private int getBrushHandle(com.aspose.slides.internal.imaging3.Brush brush)
    {
        // a solid color is written in place of a brush handle
        if (TypeCheck.isInstance(brush, SolidBrush.class))
        {
            // No object record is written for a solid brush; its color goes straight into the fill
            // record.
            return ((SolidBrush)brush).getColor().toArgb();
        }

        byte handle;

        if (handles.contains(brush))
        {
            handle = handles.getHandle(brush);
        }
        else
        {
            handle = handles.addObject(brush);

            ObjectRecord objectRecord = new ObjectRecord();
            // Type 1 marks the serialized object as a non-solid brush.
            objectRecord.setObjectType((byte)1);
            objectRecord.setObjectData(ValueConverter.serializeBrush(brush));
            objectRecord.setObjectId(handle);
            objectRecord.update();

            appendRecords(new RecordBase[] { objectRecord });
        }

        return handle & 0xFF;
    }

    /**
     * Converts through an inches value: the source unit divides it out, the target unit multiplies
     * it back. For example, 144 in unit 3 becomes 144 / 72 = 2, then 2 * 96 = 192 in unit 2 at 96
     * dpi. Any unit outside 0 to 6 throws.
     */
    private static float convertUnits(float value, int fromUnit, int toUnit, float fromDpi, float toDpi)
    {
        // Units 0, 1 and 2 all scale by dpi, so with matching dpi no conversion is needed and the
        // value is returned unchanged.
        if ((fromUnit == 1 || fromUnit == 2 || fromUnit == 0) &&
            (toUnit == 1 || toUnit == 2 || toUnit == 0) &&
            IndexMath.abs(fromDpi - toDpi) < 0.001)
        {
            return value;
        }

        float inches;
        switch (fromUnit)
        {
            case 0:
            case 2:
                inches = value / fromDpi;
                break;
            case 1:
                inches = value / fromDpi;
                break;
            case 3:
                inches = value / 72.0F;
                break;
            case 4:
                inches = value;
                break;
            case 5:
                inches = value / 300.0F;
                break;
            case 6:
                inches = value / 25.4F;
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        float result;
        switch (toUnit)
        {
            case 0:
            case 2:
                result = inches * toDpi;
                break;
            case 1:
                result = inches * toDpi;
                break;
            case 3:
                result = inches * 72.0F;
                break;
            case 4:
                result = inches;
                break;
            case 5:
                result = inches * 300.0F;
                break;
            case 6:
                result = inches * 25.4F;
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        return result;
    }

    private static float toPixels(float value, int fromUnit, int toUnit)
    {
        // Both dpi values are fixed at 96, so conversions among units 0, 1 and 2 always take the
        // shortcut.
        return convertUnits(value, fromUnit, toUnit, 96, 96);
    }

    private static RectangleF convertRect(RectangleF rect, int fromUnit, int toUnit)
    {
        // Each of the four fields is converted on its own, so width and height scale just like x
        // and y.
        return new RectangleF(toPixels(rect.getX(), fromUnit, toUnit),
                                      toPixels(rect.getY(), fromUnit, toUnit),
                                      toPixels(rect.getWidth(), fromUnit, toUnit),
                                      toPixels(rect.getHeight(), fromUnit, toUnit));
    }
}

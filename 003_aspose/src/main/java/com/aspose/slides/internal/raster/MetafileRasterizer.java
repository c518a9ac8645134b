/*
 * Replays a parsed enhanced metafile onto a graphics surface while keeping a simulated device
 * context. rasterize sizes a bitmap from the header bounds and hands it to play. play resets the
 * context, object table and save stack, then feeds each record, up to the first end-of-file
 * record, to a dispatch switch. Setter records change the current State, while drawing records
 * build AWT paths in logical units and pass them to drawShape, strokeShape, drawBitmap or
 * drawText, which set the surface transform to base times page times world before drawing. The
 * clip is held in metafile device pixels and is applied again whenever it or the saved state
 * changes.
 */
package com.aspose.slides.internal.raster;

import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.emf.EmfHeaderRecord;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.emfobjects.LogPenEx;
import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.emfrecords.ArcRecord;
import com.aspose.slides.internal.emfrecords.BitBltRecord;
import com.aspose.slides.internal.emfrecords.BrushRecord;
import com.aspose.slides.internal.emfrecords.ChordRecord;
import com.aspose.slides.internal.emfrecords.EmfAngleArc;
import com.aspose.slides.internal.emfrecords.EmfArc;
import com.aspose.slides.internal.emfrecords.EmfBitBlt;
import com.aspose.slides.internal.emfrecords.EmfChord;
import com.aspose.slides.internal.emfrecords.EmfClipPath;
import com.aspose.slides.internal.emfrecords.EmfExtTextOut;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSelectObject;
import com.aspose.slides.internal.emfrecords.EmfSetBkMode;
import com.aspose.slides.internal.emfrecords.EmfSetMapMode;
import com.aspose.slides.internal.emfrecords.EmfSetViewportExt;
import com.aspose.slides.internal.emfrecords.EmfSetWindowExt;
import com.aspose.slides.internal.emfrecords.EmfSetWorldTransform;
import com.aspose.slides.internal.emfrecords.EmfStretchBlt;
import com.aspose.slides.internal.emfrecords.EmrArc;
import com.aspose.slides.internal.emfrecords.EmrChord;
import com.aspose.slides.internal.emfrecords.EmrCreateBrushIndirect;
import com.aspose.slides.internal.emfrecords.EmrCreatePen;
import com.aspose.slides.internal.emfrecords.EmrDeleteObject;
import com.aspose.slides.internal.emfrecords.EmrEllipse;
import com.aspose.slides.internal.emfrecords.EmrExcludeClipRect;
import com.aspose.slides.internal.emfrecords.EmrExtSelectClipRgn;
import com.aspose.slides.internal.emfrecords.EmrExtTextOut;
import com.aspose.slides.internal.emfrecords.EmrIntersectClipRect;
import com.aspose.slides.internal.emfrecords.EmrMoveToEx;
import com.aspose.slides.internal.emfrecords.EmrPolyBezierTo;
import com.aspose.slides.internal.emfrecords.EmrPolyLineTo;
import com.aspose.slides.internal.emfrecords.EmrRectangle;
import com.aspose.slides.internal.emfrecords.EmrRestoreDc;
import com.aspose.slides.internal.emfrecords.EmrRoundRect;
import com.aspose.slides.internal.emfrecords.EmrSelectObject;
import com.aspose.slides.internal.emfrecords.EmrSetBkMode;
import com.aspose.slides.internal.emfrecords.EmrSetMapMode;
import com.aspose.slides.internal.emfrecords.EmrSetMiterLimit;
import com.aspose.slides.internal.emfrecords.EmrSetPolyFillMode;
import com.aspose.slides.internal.emfrecords.EmrSetTextAlign;
import com.aspose.slides.internal.emfrecords.EmrSetViewportExtEx;
import com.aspose.slides.internal.emfrecords.EmrSetViewportOrgEx;
import com.aspose.slides.internal.emfrecords.EmrSetWindowExtEx;
import com.aspose.slides.internal.emfrecords.ExtCreatePenRecord;
import com.aspose.slides.internal.emfrecords.ModifyWorldTransformRecord;
import com.aspose.slides.internal.emfrecords.SetPixelRecord;
import com.aspose.slides.internal.emfstructures.EmrText;
import com.aspose.slides.internal.emfstructures.XForm;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.objects.Payload;
import com.aspose.slides.internal.records.ConditionalPayloadRecord;
import com.aspose.slides.internal.records.FixedSizeRecord;
import com.aspose.slides.internal.records.HeaderRecord;
import com.aspose.slides.internal.records.ShortHeaderRecord;
import com.aspose.slides.internal.records.ShortIntPairRecord;
import com.aspose.slides.internal.records.ShortIntRecord;
import com.aspose.slides.internal.records.ShortRecord;
import com.aspose.slides.internal.records.SyncRecord;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws an enhanced metafile on a bitmap by playing its EMF records back onto a runtime graphics,
 * the way a GDI device context would: mapping modes, window and viewport, world transform, saved
 * states, pens, brushes and fonts of the object table, lines, curves, shapes, paths, clipping,
 * device-independent bitmaps and text. The bitmap covers the bounds of the metafile header in
 * device pixels, times the scale of the options. Records that leave no mark on a bitmap (palette,
 * color management, comments, EMF+ records in comments) are passed over.
 */
public class MetafileRasterizer {
    /** EMF record types ([MS-EMF] RecordType). */
    private static final int POLYBEZIER = 2, POLYGON = 3, POLYLINE = 4, POLYBEZIERTO = 5, POLYLINETO = 6,
            POLYPOLYLINE = 7, POLYPOLYGON = 8, SETWINDOWEXTEX = 9, SETWINDOWORGEX = 10, SETVIEWPORTEXTEX = 11,
            SETVIEWPORTORGEX = 12, EOF = 14, SETMAPMODE = 17, SETBKMODE = 18, SETPOLYFILLMODE = 19,
            SETTEXTALIGN = 22, SETTEXTCOLOR = 24, SETBKCOLOR = 25, MOVETOEX = 27, EXCLUDECLIPRECT = 29,
            INTERSECTCLIPRECT = 30, SCALEVIEWPORTEXTEX = 31, SCALEWINDOWEXTEX = 32, SAVEDC = 33, RESTOREDC = 34,
            SETWORLDTRANSFORM = 35, MODIFYWORLDTRANSFORM = 36, SELECTOBJECT = 37, CREATEPEN = 38,
            CREATEBRUSHINDIRECT = 39, DELETEOBJECT = 40, ELLIPSE = 42, RECTANGLE = 43, ROUNDRECT = 44, ARC = 45,
            CHORD = 46, PIE = 47, LINETO = 54, SETMITERLIMIT = 58, BEGINPATH = 59, ENDPATH = 60,
            CLOSEFIGURE = 61, FILLPATH = 62, STROKEANDFILLPATH = 63, STROKEPATH = 64, SELECTCLIPPATH = 67,
            ABORTPATH = 68, EXTSELECTCLIPRGN = 75, BITBLT = 76, STRETCHBLT = 77, SETDIBITSTODEVICE = 80,
            STRETCHDIBITS = 81, EXTCREATEFONTINDIRECTW = 82, EXTTEXTOUTA = 83, EXTTEXTOUTW = 84,
            POLYBEZIER16 = 85, POLYGON16 = 86, POLYLINE16 = 87, POLYBEZIERTO16 = 88, POLYLINETO16 = 89,
            POLYPOLYLINE16 = 90, POLYPOLYGON16 = 91, EXTCREATEPEN = 95;

    /**
     * The parsed metafile: its header gives the picture size and its record list is what gets
     * played. The options give the scale and the background color.
     */
    private final MetafileImage image;
    private final RasterizerOptions options;

    /**
     * The surface being drawn on. Each play call sets it, and every drawing helper uses it.
     */
    private Graphics graphics;
    /** Device pixels of the metafile to bitmap pixels. */
    private AffineTransform base;
    /**
     * Metafile device pixels per millimetre, set by deviceBounds from the header. The metric and
     * English mapping modes use them to turn logical units into pixels. Example: a device 1920
     * pixels wide over 508 mm gives about 3.78.
     */
    private double pixelsPerMmX;
    private double pixelsPerMmY;
    /**
     * The live device context. RestoreDC replaces it with a saved copy, and each play starts it
     * afresh.
     */
    private State state;
    /**
     * States pushed by SaveDC, latest on top; restore pops from here.
     */
    private final Deque<State> saved = new ArrayDeque<State>();
    /**
     * The metafile's object table, holding pens, brushes (including NullBrush) and font payloads
     * by their record index. Keys must be Long, so int indexes are cast to long before boxing; an
     * Integer key would never equal the Long used by get.
     */
    private final Map<Long, Object> objects = new HashMap<Long, Object>();

    /**
     * Only stores the inputs; nothing is read until rasterize or play runs.
     */
    public MetafileRasterizer(MetafileImage image, RasterizerOptions options) {
        this.image = image;
        this.options = options;
    }

    /**
     * The metafile drawn on a new bitmap.
     */
    public final Bitmap rasterize() {
        // Calling deviceBounds first also fills in the pixels-per-millimetre fields.
        RectL bounds = deviceBounds();
        float scale = options.getScale();
        // The +1 counts both edge pixels of the inclusive bounds, and the size is at least one
        // pixel. Example: a width of 99 at scale 2 gives (99 + 1) * 2 = 200 pixels.
        int width = Math.max(1, Math.round((bounds.getWidth() + 1) * scale));
        int height = Math.max(1, Math.round((bounds.getHeight() + 1) * scale));
        Bitmap bitmap = new Bitmap(width, height);
        Graphics target = Graphics.fromImage(bitmap);
        try {
            // The background is painted before any record, so the parts of the picture left
            // undrawn show it.
            target.clear(options.getBackground());
            target.setSmoothingMode(4);
            // Maps metafile device pixels to bitmap pixels by shifting the bounds' top-left corner
            // to the origin first and then scaling. Example: with left 10 and scale 2, device x 10
            // lands at bitmap x 0 and device x 15 at 10.
            AffineTransform placement = AffineTransform.getScaleInstance(scale, scale);
            placement.translate(-bounds.getLeft(), -bounds.getTop());
            play(target, placement);
        } finally {
            // The graphics is disposed even when a record throws; in that case the exception
            // propagates and no bitmap is returned.
            target.dispose();
        }
        return bitmap;
    }

    /**
     * Plays the records onto the graphics, the metafile's device pixels mapped through the
     * placement; the playback sets the graphics' transform and clip as it goes. On a graphics
     * that records vectors, the metafile is drawn as vectors.
     */
    public final void play(Graphics target, AffineTransform placement) {
        // Called only for its side effect of setting the pixels-per-millimetre fields, which the
        // mapping modes need before any record is played.
        deviceBounds();
        graphics = target;
        // Copied, so later changes the caller makes to the placement do not move the drawing.
        base = new AffineTransform(placement);
        // A fresh context, an empty save stack and an empty object table let the same rasterizer
        // play more than once without state left from an earlier run.
        state = new State();
        saved.clear();
        objects.clear();
        for (int i = 0; i < image.getState().size(); i++) {
            EmfRecord record = (EmfRecord) image.getState().get_Item(i);
            // Records after the end-of-file record are never played.
            if (record.getType() == EOF) {
                break;
            }
            play(record);
        }
    }

    /**
     * The bounds of the drawing in device pixels; sets the device pixels per millimetre.
     */
    private RectL deviceBounds() {
        EmfHeaderRecord header = image.getRecorder();
        RectL bounds = header.getEmfHeader().getBounds();
        SizeL device = header.getEmfHeader().getDevice();
        SizeL millimeters = header.getEmfHeader().getMillimeters();
        // When the header lacks the device or millimetre size, or a millimetre size is zero, 96
        // pixels per inch is assumed, about 3.78 pixels per millimetre.
        pixelsPerMmX = device != null && millimeters != null && millimeters.getCx() != 0
                ? (double) device.getCx() / millimeters.getCx() : 96 / 25.4;
        pixelsPerMmY = device != null && millimeters != null && millimeters.getCy() != 0
                ? (double) device.getCy() / millimeters.getCy() : 96 / 25.4;
        if (bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
            // No drawing bounds (a metafile recorded with EMF+ records only): the frame, in
            // hundredths of a millimetre, gives the picture size in device pixels.
            RectL frame = header.getEmfHeader().getFrame();
            // Left and top round down and right and bottom round up, so the rectangle never
            // shrinks. Example: a frame right edge of 10000 (100 mm) at 3.78 pixels per millimetre
            // gives ceil(377.95) = 378.
            bounds = new RectL((int) Math.floor(frame.getLeft() / 100.0 * pixelsPerMmX),
                    (int) Math.floor(frame.getTop() / 100.0 * pixelsPerMmY),
                    (int) Math.ceil(frame.getRight() / 100.0 * pixelsPerMmX),
                    (int) Math.ceil(frame.getBottom() / 100.0 * pixelsPerMmY));
        }
        return bounds;
    }

    /**
     * Dispatches one record by its type. Setters change the current State, and object records fill
     * the object table. Drawing records draw at once or, while a path is open, may add to it.
     * Unknown types fall to the default and are ignored.
     */
    private void play(EmfRecord record) {
        switch ((int) record.getType()) {
            // The Bezier and polyline forms are only outlined; only the polygon forms are closed
            // and filled.
            case POLYBEZIER:
                drawPoly(((ModifyWorldTransformRecord) record).getPoints(), false, true, false);
                break;
            case POLYGON:
                drawPoly(flatten(((EmfSetViewportExt) record).getPoints()), true, false, false);
                break;
            case POLYLINE:
                drawPoly(((ChordRecord) record).getPoints(), false, false, false);
                break;
            // The forms ending in TO start from the current position instead of a first point of
            // their own, and they leave that position at their last point.
            case POLYBEZIERTO:
                drawPoly(flatten(((EmrPolyBezierTo) record).getPoints()), false, true, true);
                break;
            case POLYLINETO:
                drawPoly(flatten(((EmrPolyLineTo) record).getPoints()), false, false, true);
                break;
            // The group sizes split the point list into separate figures drawn as one shape.
            // Polygon groups are therefore filled together under the current fill mode.
            case POLYPOLYLINE:
                drawPolyPoly(((ShortIntPairRecord) record).getGroupSizes(), ((ShortIntPairRecord) record).getPoints(), false);
                break;
            case POLYPOLYGON:
                drawPolyPoly(((ShortHeaderRecord) record).getGroupSizes(), ((ShortHeaderRecord) record).getPoints(), true);
                break;
            case POLYPOLYLINE16:
                drawPolyPoly(((ShortIntRecord) record).getGroupSizes(), ((ShortIntRecord) record).getPoints(), false);
                break;
            case POLYPOLYGON16:
                drawPolyPoly(((ShortRecord) record).getGroupSizes(), ((ShortRecord) record).getPoints(), true);
                break;
            case POLYBEZIER16:
                drawPoly(((SetPixelRecord) record).getPoints(), false, true, false);
                break;
            case POLYGON16:
                drawPoly(flatten(((EmfSetWindowExt) record).getPoints()), true, false, false);
                break;
            case POLYLINE16:
                drawPoly(((ArcRecord) record).getPoints(), false, false, false);
                break;
            case POLYBEZIERTO16:
                drawPoly(((ExtCreatePenRecord) record).getPoints(), false, true, true);
                break;
            case POLYLINETO16:
                drawPoly(flatten(((FixedSizeRecord) record).getPoints()), false, false, true);
                break;
            // Window and viewport setters only change State. Their effect shows when
            // logicalToDevice next builds the page transform for a drawing record.
            case SETWINDOWEXTEX: {
                SizeL extent = ((EmrSetWindowExtEx) record).getExtent();
                state.winExtX = (int) extent.getCx();
                state.winExtY = (int) extent.getCy();
                break;
            }
            case SETWINDOWORGEX: {
                PointL origin = ((EmfArc) record).getPoint();
                state.winOrgX = origin.getX();
                state.winOrgY = origin.getY();
                break;
            }
            case SETVIEWPORTEXTEX: {
                SizeL extent = ((EmrSetViewportExtEx) record).getExtent();
                state.vpExtX = (int) extent.getCx();
                state.vpExtY = (int) extent.getCy();
                break;
            }
            case SETVIEWPORTORGEX: {
                PointL origin = ((EmrSetViewportOrgEx) record).getOrigin();
                state.vpOrgX = origin.getX();
                state.vpOrgY = origin.getY();
                break;
            }
            // Multiplying before dividing keeps integer precision, and zero denominators leave the
            // extent unchanged. Example: a viewport extent of 1000 scaled by 1/3 becomes 1000 * 1
            // / 3 = 333.
            case SCALEVIEWPORTEXTEX: {
                EmfSetMapMode scaleRecord = (EmfSetMapMode) record;
                if (scaleRecord.getXDenom() != 0 && scaleRecord.getYDenom() != 0) {
                    state.vpExtX = state.vpExtX * scaleRecord.getXNum() / scaleRecord.getXDenom();
                    state.vpExtY = state.vpExtY * scaleRecord.getYNum() / scaleRecord.getYDenom();
                }
                break;
            }
            case SCALEWINDOWEXTEX: {
                EmfSetWorldTransform scaleRecord = (EmfSetWorldTransform) record;
                if (scaleRecord.getXDenom() != 0 && scaleRecord.getYDenom() != 0) {
                    state.winExtX = state.winExtX * scaleRecord.getXNum() / scaleRecord.getXDenom();
                    state.winExtY = state.winExtY * scaleRecord.getYNum() / scaleRecord.getYDenom();
                }
                break;
            }
            case SETMAPMODE:
                state.mapMode = (int) ((EmrSetMapMode) record).getMapMode();
                break;
            case SETBKMODE:
                state.bkMode = (int) ((EmrSetBkMode) record).getBackgroundMode();
                break;
            case SETPOLYFILLMODE:
                state.polyFillMode = (int) ((EmrSetPolyFillMode) record).getPolygonFillMode();
                break;
            case SETTEXTALIGN:
                state.textAlign = (int) ((EmrSetTextAlign) record).getTextAlignmentMode();
                break;
            // Colors are stored fully opaque; see toColor.
            case SETTEXTCOLOR:
                state.textColor = toColor(((EmfClipPath) record).getColor());
                break;
            case SETBKCOLOR:
                state.bkColor = toColor(((EmfSelectObject) record).getColor());
                break;
            case SETMITERLIMIT:
                state.miterLimit = ((EmrSetMiterLimit) record).getMiterLimit();
                break;
            // Inside an open path the move also starts a new figure, so later lines do not connect
            // to the previous one.
            case MOVETOEX: {
                PointL point = ((EmrMoveToEx) record).getPosition();
                state.curX = point.getX();
                state.curY = point.getY();
                if (state.path != null) {
                    state.path.moveTo(point.getX(), point.getY());
                }
                break;
            }
            case LINETO:
                lineTo((SyncRecord) record);
                break;
            // Exclusion subtracts the rectangle from the clip (mode 4), and intersection narrows
            // the clip to it (mode 1). Both rectangles are logical, and combineClip turns them
            // into device pixels.
            case EXCLUDECLIPRECT:
                combineClip(rectShape(((EmrExcludeClipRect) record).getClip()), 4);
                break;
            case INTERSECTCLIPRECT:
                combineClip(rectShape(((EmrIntersectClipRect) record).getClip()), 1);
                break;
            // Only a copy is pushed, so later changes to the live state do not reach the saved
            // one.
            case SAVEDC:
                saved.push(state.copy());
                break;
            case RESTOREDC:
                restore(((EmrRestoreDc) record).getSavedDc());
                break;
            case SETWORLDTRANSFORM:
                state.world = toTransform(((EmfChord) record).getXform());
                break;
            case MODIFYWORLDTRANSFORM:
                modifyWorld(((EmfAngleArc) record).getXform(), (int) ((EmfAngleArc) record).getMode());
                break;
            case SELECTOBJECT:
                selectObject(((EmrSelectObject) record).getObjectIndex());
                break;
            // Removing an entry does not deselect it. A pen or brush already in the State keeps
            // drawing until another one is selected.
            case DELETEOBJECT:
                objects.remove(((EmrDeleteObject) record).getObjectIndex());
                break;
            // The pen width is the x of the record's width point.
            case CREATEPEN: {
                EmrCreatePen pen = (EmrCreatePen) record;
                objects.put(pen.getPenIndex(), new Pen((int) pen.getPenStyle(), pen.getWidth().getX(),
                        toColor(pen.getColor()), null));
                break;
            }
            // Without a pen structure no table entry is made, so selecting this index later leaves
            // the current pen in place.
            case EXTCREATEPEN: {
                HeaderRecord penRecord = (HeaderRecord) record;
                LogPenEx logPen = penRecord.getPen();
                if (logPen != null) {
                    objects.put((long) penRecord.getPenIndex(), new Pen((int) logPen.getPenStyle(),
                            (int) logPen.getWidth(), toColor(logPen.getColor()), logPen.getStyleEntries()));
                }
                break;
            }
            // A hatch brush takes the background color and mode current at creation, not at
            // selection.
            case CREATEBRUSHINDIRECT: {
                EmrCreateBrushIndirect brush = (EmrCreateBrushIndirect) record;
                objects.put(brush.getBrushIndex(), createBrush((int) brush.getBrushStyle(), toColor(brush.getColor()),
                        (int) brush.getBrushHatch()));
                break;
            }
            // Without a payload no entry is made, and selecting the handle later keeps the current
            // font.
            case EXTCREATEFONTINDIRECTW: {
                ConditionalPayloadRecord font = (ConditionalPayloadRecord) record;
                if (font.getPayload() != null) {
                    objects.put((long) font.getHandle(), font.getPayload());
                }
                break;
            }
            // These closed shapes are filled with the brush and outlined with the pen. They are
            // drawn directly even while a path is open.
            case ELLIPSE: {
                RectL box = ((EmrEllipse) record).getBox();
                Path2D.Float shape = new Path2D.Float();
                shape.append(new java.awt.geom.Ellipse2D.Float(box.getLeft(), box.getTop(), box.getWidth(),
                        box.getHeight()), false);
                drawShape(shape, true, true);
                break;
            }
            case RECTANGLE: {
                Path2D.Float shape = new Path2D.Float();
                shape.append(rectShape(((EmrRectangle) record).getBox()), false);
                drawShape(shape, true, true);
                break;
            }
            case ROUNDRECT: {
                RectL box = ((EmrRoundRect) record).getBox();
                SizeL corner = ((EmrRoundRect) record).getCorner();
                Path2D.Float shape = new Path2D.Float();
                shape.append(new java.awt.geom.RoundRectangle2D.Float(box.getLeft(), box.getTop(), box.getWidth(),
                        box.getHeight(), corner.getCx(), corner.getCy()), false);
                drawShape(shape, true, true);
                break;
            }
            // Arc is an open outline; chord and pie are closed shapes and are filled as well.
            case ARC:
                drawArc(((EmrArc) record).getBox(), ((EmrArc) record).getStart(), ((EmrArc) record).getEnd(),
                        java.awt.geom.Arc2D.OPEN);
                break;
            case CHORD:
                drawArc(((EmrChord) record).getBox(), ((EmrChord) record).getStart(), ((EmrChord) record).getEnd(),
                        java.awt.geom.Arc2D.CHORD);
                break;
            case PIE:
                drawArc(((BrushRecord) record).getBox(), ((BrushRecord) record).getStart(),
                        ((BrushRecord) record).getEnd(), java.awt.geom.Arc2D.PIE);
                break;
            // A new path starts at the current position, so the first line of the path joins from
            // it.
            case BEGINPATH:
                state.path = new Path2D.Float();
                state.path.moveTo(state.curX, state.curY);
                break;
            // The finished path waits for a fill, stroke or clip record, each of which consumes
            // it.
            case ENDPATH:
                state.finishedPath = state.path;
                state.path = null;
                break;
            case ABORTPATH:
                state.path = null;
                state.finishedPath = null;
                break;
            case CLOSEFIGURE:
                if (state.path != null) {
                    state.path.closePath();
                }
                break;
            case FILLPATH:
                drawFinishedPath(true, false);
                break;
            case STROKEANDFILLPATH:
                drawFinishedPath(true, true);
                break;
            case STROKEPATH:
                drawFinishedPath(false, true);
                break;
            // The record's mode combines the path with the clip. The path is consumed only when
            // one is waiting.
            case SELECTCLIPPATH:
                if (state.finishedPath != null) {
                    combineClip(state.finishedPath, (int) ((EmfSetBkMode) record).getMode());
                    state.finishedPath = null;
                }
                break;
            case EXTSELECTCLIPRGN:
                selectClipRegion((EmrExtSelectClipRgn) record);
                break;
            case BITBLT:
                bitBlt((BitBltRecord) record);
                break;
            case STRETCHBLT: {
                EmfStretchBlt blt = (EmfStretchBlt) record;
                drawBitmap(blt.getBitmap(), blt.getXDest(), blt.getYDest(), blt.getCxDest(), blt.getCyDest(),
                        blt.getXSrc(), blt.getYSrc(), blt.getCxSrc(), blt.getCySrc(), blt.getRasterOperation());
                break;
            }
            case STRETCHDIBITS: {
                EmfBitBlt blt = (EmfBitBlt) record;
                drawBitmap(blt.getBitmap(), blt.getXDest(), blt.getYDest(), blt.getCxDest(), blt.getCyDest(),
                        blt.getXSrc(), blt.getYSrc(), blt.getCxSrc(), blt.getCySrc(), blt.getRasterOperation());
                break;
            }
            // This record gives no destination size, so the source size is used for both, and the
            // bits are drawn unscaled in logical units.
            case SETDIBITSTODEVICE: {
                EmfExtTextOut blt = (EmfExtTextOut) record;
                drawBitmap(blt.getBitmap(), blt.getXDest(), blt.getYDest(), blt.getCxSrc(), blt.getCySrc(),
                        blt.getXSrc(), blt.getYSrc(), blt.getCxSrc(), blt.getCySrc(), 0x00CC0020L);
                break;
            }
            // Both forms are read through the same text structure.
            case EXTTEXTOUTA:
            case EXTTEXTOUTW:
                drawText(((EmrExtTextOut) record).getText());
                break;
            default:
                break;
        }
    }

    // ---- transforms ----

    /**
     * Logical units to device pixels: the world transform, then the page transform of the mapping
     * mode, window and viewport.
     */
    private AffineTransform logicalToDevice() {
        double sx;
        double sy;
        // The metric and English modes have fixed units with y growing upwards, hence the negative
        // y scale. The pixels-per-millimetre values turn those units into device pixels. Example:
        // with 0.01 mm units and 3.78 pixels per millimetre, 1000 units are 37.8 pixels.
        switch (state.mapMode) {
            case 2:
                sx = 0.1 * pixelsPerMmX;
                sy = -0.1 * pixelsPerMmY;
                break;
            case 3:
                sx = 0.01 * pixelsPerMmX;
                sy = -0.01 * pixelsPerMmY;
                break;
            case 4:
                sx = 0.254 * pixelsPerMmX;
                sy = -0.254 * pixelsPerMmY;
                break;
            case 5:
                sx = 0.0254 * pixelsPerMmX;
                sy = -0.0254 * pixelsPerMmY;
                break;
            case 6:
                // 1440 units per inch, that is 25.4 / 1440 mm each.
                sx = 25.4 / 1440 * pixelsPerMmX;
                sy = -25.4 / 1440 * pixelsPerMmY;
                break;
            // Modes 7 and 8 scale by the viewport extent over the window extent, and a zero window
            // extent gives scale 1. Mode 7 then uses the smaller magnitude on both axes so units
            // stay square, keeping each sign. Example: sx 0.5 and sy -2 become 0.5 and -0.5.
            case 7:
            case 8:
                sx = state.winExtX == 0 ? 1 : (double) state.vpExtX / state.winExtX;
                sy = state.winExtY == 0 ? 1 : (double) state.vpExtY / state.winExtY;
                if (state.mapMode == 7) {
                    double magnitude = Math.min(Math.abs(sx), Math.abs(sy));
                    sx = Math.signum(sx) * magnitude;
                    sy = Math.signum(sy) * magnitude;
                }
                break;
            // Mode 1 and any unknown mode use one logical unit per device pixel.
            default:
                sx = 1;
                sy = 1;
                break;
        }
        // The translation makes the window origin land on the viewport origin. Example: window
        // origin 100, viewport origin 0 and scale 0.5 give 0 - 100 * 0.5 = -50, so logical 100
        // maps to device 0.
        AffineTransform page = new AffineTransform(sx, 0, 0, sy, state.vpOrgX - state.winOrgX * sx,
                state.vpOrgY - state.winOrgY * sy);
        // Concatenating puts the world transform on the right, so points go through the world
        // transform first and the page transform second.
        page.concatenate(state.world);
        return page;
    }

    /**
     * Sets the graphics to draw in logical units.
     */
    private void useLogicalUnits() {
        // The base placement is outermost, so metafile device pixels land on the target's pixels.
        // Every drawing helper calls this before drawing, because the clip and text code leave
        // other transforms set on the surface.
        AffineTransform total = new AffineTransform(base);
        total.concatenate(logicalToDevice());
        graphics.setTransform(Matrix.fromAffineTransform(total));
    }

    /**
     * Mode 1 resets the world to identity. Mode 2 forms the record's transform concatenated with
     * the current one, so points meet the current world first. Mode 3 concatenates on the other
     * side and in place, so points meet the record's transform first. Mode 4 replaces the world,
     * and other modes are ignored. The in-place change is allowed because copy gives each saved
     * state its own transform.
     */
    private void modifyWorld(XForm xform, int mode) {
        switch (mode) {
            case 1:
                state.world = new AffineTransform();
                break;
            case 2: {
                AffineTransform world = toTransform(xform);
                world.concatenate(state.world);
                state.world = world;
                break;
            }
            case 3:
                state.world.concatenate(toTransform(xform));
                break;
            case 4:
                state.world = toTransform(xform);
                break;
            default:
                break;
        }
    }

    /**
     * XForm's M11, M12, M21, M22, Dx and Dy go into AffineTransform's m00, m10, m01, m11, m02 and
     * m12, in the constructor's parameter order.
     */
    private static AffineTransform toTransform(XForm xform) {
        return new AffineTransform(xform.getM11(), xform.getM12(), xform.getM21(), xform.getM22(), xform.getDx(),
                xform.getDy());
    }

    private void restore(int index) {
        // A negative index counts back from the latest saved state; a positive one names the
        // saved state by its number, counted from the first.
        int count = index < 0 ? -index : saved.size() - index + 1;
        // Example: with three saved states, index -1 pops one and restores the latest, while index
        // 1 pops 3 - 1 + 1 = 3 and restores the first. A count larger than the stack stops when
        // the stack is empty, and a count of zero or less restores nothing.
        State restored = null;
        for (int i = 0; i < count && !saved.isEmpty(); i++) {
            restored = saved.pop();
        }
        if (restored != null) {
            // The restored clip can differ from the surface's, so it is applied at once. The
            // restored state has no open or finished path because copy does not keep paths.
            state = restored;
            applyClip();
        }
    }

    // ---- objects ----

    private void selectObject(long index) {
        // A set high bit names a stock object rather than a table entry. Indexes 0 to 4 are solid
        // brushes from white to black, 5 is no brush, 6 and 7 are white and black pens, and 8 is
        // no pen. The listed font indexes return to the default font, and other stock indexes
        // change nothing.
        if ((index & 0x80000000L) != 0) {
            switch ((int) (index & 0x7FFFFFFF)) {
                case 0:
                    state.brush = new SolidBrush(CaseOption.fromArgb(255, 255, 255, 255));
                    break;
                case 1:
                    state.brush = new SolidBrush(CaseOption.fromArgb(255, 192, 192, 192));
                    break;
                case 2:
                    state.brush = new SolidBrush(CaseOption.fromArgb(255, 128, 128, 128));
                    break;
                case 3:
                    state.brush = new SolidBrush(CaseOption.fromArgb(255, 64, 64, 64));
                    break;
                case 4:
                    state.brush = new SolidBrush(CaseOption.fromArgb(255, 0, 0, 0));
                    break;
                case 5:
                    state.brush = null;
                    break;
                case 6:
                    state.pen = new Pen(0, 0, CaseOption.fromArgb(255, 255, 255, 255), null);
                    break;
                case 7:
                    state.pen = new Pen(0, 0, CaseOption.fromArgb(255, 0, 0, 0), null);
                    break;
                case 8:
                    state.pen = null;
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17:
                    state.font = null;
                    break;
                default:
                    break;
            }
            return;
        }
        // An index missing from the table, for example after DELETEOBJECT, leaves the state
        // unchanged.
        Object value = objects.get(index);
        if (value instanceof Pen) {
            // A pen of style 5 selects no pen, so outlines are skipped.
            state.pen = ((Pen) value).style == 5 ? null : (Pen) value;
        } else if (value instanceof Brush || value instanceof NullBrush) {
            // NullBrush lets a null brush in the table be told apart from a missing entry.
            // Selecting it clears the brush, so shapes are not filled.
            state.brush = value instanceof Brush ? (Brush) value : null;
        } else if (value instanceof Payload) {
            state.font = (Payload) value;
        }
    }

    /**
     * A brush of the LogBrush style: 0 solid, 1 null, 2 hatched (the hatch style on the background
     * color).
     */
    private Object createBrush(int style, CaseOption color, int hatch) {
        switch (style) {
            case 1:
                return new NullBrush();
            case 2:
                // In background mode 2 the hatch gaps take the background color; otherwise they
                // are fully transparent. Any style other than 1 or 2 gives a solid brush.
                return new HatchBrush(hatch, color, state.bkMode == 2 ? state.bkColor : CaseOption.fromArgb(0, 0, 0, 0));
            default:
                return new SolidBrush(color);
        }
    }

    // ---- drawing ----

    private static int[] flatten(PointL[] points) {
        // Packs x and y pairs into one array. A null array gives an empty one, which the drawing
        // methods ignore.
        int[] values = new int[points == null ? 0 : points.length * 2];
        for (int i = 0; i < values.length / 2; i++) {
            values[2 * i] = points[i].getX();
            values[2 * i + 1] = points[i].getY();
        }
        return values;
    }

    /**
     * Draws (or adds to the path under construction) the points as a polygon, a polyline or
     * Bezier curves; the "to" forms start at the current position and move it to the last point.
     */
    private void drawPoly(int[] values, boolean closed, boolean bezier, boolean fromCurrent) {
        // Halving drops an odd trailing value, and no points means nothing is drawn.
        int count = values == null ? 0 : values.length / 2;
        if (count == 0) {
            return;
        }
        boolean inPath = state.path != null;
        // Polygon fill mode 2 fills by the non-zero winding rule; any other mode fills by
        // even-odd.
        Path2D.Float shape = inPath ? state.path : new Path2D.Float(state.polyFillMode == 2
                ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        int start = 0;
        // Outside a path, a TO form starts from the current position; inside one, it continues
        // from the path's last point. Other forms start a new figure at their first point, so the
        // loops below skip that point.
        if (fromCurrent) {
            if (!inPath) {
                shape.moveTo(state.curX, state.curY);
            }
        } else if (inPath) {
            shape.moveTo(values[0], values[1]);
            start = 1;
        } else {
            shape.moveTo(values[0], values[1]);
            start = 1;
        }
        if (bezier) {
            // Each curve uses three points, two control points and an end point, and leftover
            // points that cannot make a full curve are dropped. Example: seven points starting at
            // index 1 give curves over points 1 to 3 and 4 to 6.
            for (int i = start; i + 2 < count; i += 3) {
                shape.curveTo(values[2 * i], values[2 * i + 1], values[2 * i + 2], values[2 * i + 3],
                        values[2 * i + 4], values[2 * i + 5]);
            }
        } else {
            for (int i = start; i < count; i++) {
                shape.lineTo(values[2 * i], values[2 * i + 1]);
            }
        }
        if (closed) {
            shape.closePath();
        }
        // Only the TO forms move the current position, to their last point.
        if (fromCurrent) {
            state.curX = values[2 * count - 2];
            state.curY = values[2 * count - 1];
        }
        // Inside a path nothing is drawn now; a fill or stroke path record draws the path later.
        // Open shapes are only stroked.
        if (!inPath) {
            drawShape(shape, closed, true);
        }
    }

    /**
     * Draws several polylines or polygons from one point list, taking points group by group. A
     * group larger than the points left is cut short.
     */
    private void drawPolyPoly(int[] sizes, PointL[] points, boolean closed) {
        if (sizes == null || points == null) {
            return;
        }
        Path2D.Float shape = state.path != null ? state.path : new Path2D.Float(state.polyFillMode == 2
                ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        int index = 0;
        // Each group starts its own figure with a move, so groups are not joined to one another.
        for (int size : sizes) {
            for (int i = 0; i < size && index < points.length; i++, index++) {
                if (i == 0) {
                    shape.moveTo(points[index].getX(), points[index].getY());
                } else {
                    shape.lineTo(points[index].getX(), points[index].getY());
                }
            }
            if (closed) {
                shape.closePath();
            }
        }
        // Inside an open path the figures stay in the path for a later fill or stroke.
        if (state.path == null) {
            drawShape(shape, closed, true);
        }
    }

    /**
     * Draws a line from the current position to the record's point, or adds it to the open path,
     * and in both cases moves the current position there.
     */
    private void lineTo(SyncRecord record) {
        float x = (float) record.getPair().getFirst();
        float y = (float) record.getPair().getSecond();
        if (state.path != null) {
            state.path.lineTo(x, y);
        } else {
            Path2D.Float shape = new Path2D.Float();
            shape.moveTo(state.curX, state.curY);
            shape.lineTo(x, y);
            drawShape(shape, false, true);
        }
        state.curX = x;
        state.curY = y;
    }

    /**
     * An arc of the ellipse in the box from the radial through start to the radial through end,
     * counterclockwise; open, closed by a chord or a pie.
     */
    private void drawArc(RectL box, PointL start, PointL end, int kind) {
        // Angles are measured from the box centre with y flipped (cy - y), so they turn
        // counterclockwise on screen as Arc2D angles do.
        double cx = (box.getLeft() + box.getRight()) / 2.0;
        double cy = (box.getTop() + box.getBottom()) / 2.0;
        double a1 = Math.toDegrees(Math.atan2(cy - start.getY(), start.getX() - cx));
        double a2 = Math.toDegrees(Math.atan2(cy - end.getY(), end.getX() - cx));
        double extent = a2 - a1;
        // An extent of zero or less is raised by 360, so the arc runs counterclockwise and equal
        // start and end radials give a full ellipse. Example: a box from 0,0 to 100,100 with start
        // (100, 50) and end (50, 0) gives a1 0 and a2 90, a quarter arc from the right to the top.
        if (extent <= 0) {
            extent += 360;
        }
        java.awt.geom.Arc2D.Double arc = new java.awt.geom.Arc2D.Double(box.getLeft(), box.getTop(), box.getWidth(),
                box.getHeight(), a1, extent, kind);
        // Inside a path the arc is joined to the previous segment by a line, and nothing is drawn
        // yet.
        if (state.path != null) {
            state.path.append(arc, true);
            return;
        }
        Path2D.Float shape = new Path2D.Float();
        shape.append(arc, false);
        drawShape(shape, kind != java.awt.geom.Arc2D.OPEN, true);
    }

    /**
     * Draws the path closed by ENDPATH; nothing happens when no finished path is waiting.
     */
    private void drawFinishedPath(boolean fill, boolean stroke) {
        if (state.finishedPath == null) {
            return;
        }
        Path2D.Float shape = state.finishedPath;
        // The fill mode current at drawing time sets the winding rule, not the mode in force while
        // the path was built.
        shape.setWindingRule(state.polyFillMode == 2 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        // Cleared first so the path is drawn only once; a second fill or stroke record finds
        // nothing.
        state.finishedPath = null;
        if (fill && state.brush != null) {
            useLogicalUnits();
            graphics.fillPath(state.brush, new PathData(shape));
        }
        if (stroke) {
            strokeShape(shape);
        }
    }

    /**
     * Fills the shape with the brush (when fill and a brush is selected) and outlines it with the
     * pen (when stroke and a pen is selected), in logical units.
     */
    private void drawShape(Path2D.Float shape, boolean fill, boolean stroke) {
        // A missing brush skips the fill, and strokeShape itself skips the outline when no pen is
        // selected.
        if (fill && state.brush != null) {
            useLogicalUnits();
            graphics.fillPath(state.brush, new PathData(shape));
        }
        if (stroke) {
            strokeShape(shape);
        }
    }

    private void strokeShape(Path2D.Float shape) {
        Pen pen = state.pen;
        if (pen == null) {
            return;
        }
        // The surface is now in logical units, so the width and dash values below are logical too.
        useLogicalUnits();
        AffineTransform transform = logicalToDevice();
        // The square root of the determinant is the average scale from logical units to device
        // pixels.
        double unit = Math.sqrt(Math.abs(transform.getDeterminant()));
        boolean geometric = (pen.style & 0x10000) != 0;
        float width = pen.width;
        // Pens without the geometric bit and no wider than one, and any pen under a zero scale,
        // are drawn one device pixel wide. The width becomes one pixel expressed in logical units.
        // Example: at 2 pixels per logical unit the width is 0.5. At a zero scale it is 1.
        if (!geometric && width <= 1 || unit == 0) {
            width = unit == 0 ? 1 : (float) (1 / unit);
        }
        StrokeStyle stroke = new StrokeStyle(pen.color, width);
        // The low four bits pick the dash. Values 1 to 4 are passed on as dash styles, and 7 uses
        // the pen's own entries.
        int dash = pen.style & 0x0F;
        if (dash >= 1 && dash <= 4) {
            stroke.setDashStyle(dash);
        } else if (dash == 7 && pen.styleEntries != null && pen.styleEntries.length > 0) {
            float[] pattern = new float[pen.styleEntries.length];
            for (int i = 0; i < pattern.length; i++) {
                // Each entry is divided by the width, taken as at least 1, to express it as a
                // multiple of the line width, and is kept at 0.1 or more. Example: entries 6 and 2
                // at width 2 give 3 and 1.
                pattern[i] = Math.max(0.1f, pen.styleEntries[i] / Math.max(width, 1f));
            }
            stroke.setDashPattern(pattern);
        }
        // Bits 0xF00 pick the end cap and bits 0xF000 pick the join; any value other than the
        // first two gives style 2.
        int cap = pen.style & 0xF00;
        int capStyle = cap == 0x100 ? 1 : cap == 0x200 ? 0 : 2;
        stroke.setStartCap(capStyle);
        stroke.setEndCap(capStyle);
        int join = pen.style & 0xF000;
        stroke.setLineJoin(join == 0x1000 ? 1 : join == 0x2000 ? 0 : 2);
        // The miter limit comes from the state, not the pen.
        stroke.setMiterLimit(state.miterLimit);
        graphics.drawPath(stroke, new PathData(shape));
    }

    // ---- clipping ----

    private static Rectangle2D.Float rectShape(RectL rect) {
        // Turns a RectL into an AWT rectangle of the same width and height at its left-top corner.
        return new Rectangle2D.Float(rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Combines a shape in logical units with the clip (1 and, 2 or, 3 xor, 4 diff, 5 copy).
     */
    private void combineClip(java.awt.Shape logical, int mode) {
        // The shape is moved into metafile device pixels before combining, so the stored clip does
        // not shift when the transforms change later.
        combineDeviceClip(new Area(logicalToDevice().createTransformedShape(logical)), mode);
    }

    /**
     * Combines an area in metafile device pixels with the current clip, where a null clip means no
     * clipping. The current Area is changed in place, which is allowed because copy gives each
     * saved state its own Area.
     */
    private void combineDeviceClip(Area area, int mode) {
        Area current = state.clip;
        switch (mode) {
            case 1:
                if (current == null) {
                    current = area;
                } else {
                    current.intersect(area);
                }
                break;
            // A union with no clip stays unclipped, since everything is visible already.
            case 2:
                if (current != null) {
                    current.add(area);
                }
                break;
            case 3:
                // XOR and difference need a region to start from, so a missing clip starts as a
                // very large rectangle.
                if (current == null) {
                    current = infinite();
                }
                current.exclusiveOr(area);
                break;
            case 4:
                if (current == null) {
                    current = infinite();
                }
                current.subtract(area);
                break;
            // Mode 5, and any other value, replaces the clip with the area.
            default:
                current = area;
                break;
        }
        state.clip = current;
        applyClip();
    }

    /**
     * Covers coordinates from -1e7 to 1e7 on both axes, far beyond any bitmap size.
     */
    private static Area infinite() {
        return new Area(new Rectangle2D.Float(-1e7f, -1e7f, 2e7f, 2e7f));
    }

    /**
     * EMR_EXTSELECTCLIPRGN: the region data (an RGNDATA header of 32 bytes and its rectangles in
     * device units) combined with the clip; copy mode without data removes the clip.
     */
    private void selectClipRegion(EmrExtSelectClipRgn record) {
        int mode = (int) record.getRegionMode();
        byte[] data = record.getRegionData();
        // Data too short for the header leaves the clip alone, except that copy mode removes the
        // clip.
        if (data == null || data.length < 32) {
            if (mode == 5) {
                state.clip = null;
                applyClip();
            }
            return;
        }
        // The rectangle count sits at byte 8 of the header, little-endian. The rectangles follow
        // the 32-byte header at 16 bytes each: left, top, right, bottom.
        int count = readInt(data, 8);
        Area area = new Area();
        // The loop stops at the count or at the end of the data. Example: a count of 3 with 60
        // bytes of data reads only one rectangle, since the second would end at byte 64.
        for (int i = 0; i < count && 32 + 16 * i + 16 <= data.length; i++) {
            int offset = 32 + 16 * i;
            int left = readInt(data, offset);
            int top = readInt(data, offset + 4);
            int right = readInt(data, offset + 8);
            int bottom = readInt(data, offset + 12);
            area.add(new Area(new Rectangle2D.Float(left, top, right - left, bottom - top)));
        }
        // Region rectangles are already in device units, so they skip the logical-to-device step
        // of combineClip.
        combineDeviceClip(area, mode);
    }

    private void applyClip() {
        // The surface clip is rebuilt from scratch; with no clip it stays reset.
        graphics.resetClip();
        if (state.clip != null) {
            // The clip is held in metafile device pixels, so only the base placement is set before
            // it. That leaves the surface transform changed, and later drawing sets it again
            // through useLogicalUnits or the text placement.
            graphics.setTransform(Matrix.fromAffineTransform(base));
            graphics.setClip(new PathData(state.clip), 0);
        }
    }

    // ---- bitmaps ----

    private void bitBlt(BitBltRecord record) {
        long rop = record.getRopIndex();
        // With a bitmap, the source rectangle takes the destination's size, since the record gives
        // only one.
        if (record.getPayload() != null) {
            drawBitmap(record.getPayload(), record.getXDest(), record.getYDest(), record.getCxDest(),
                    record.getCyDest(), record.getXSrc(), record.getYSrc(), record.getCxDest(), record.getCyDest(), rop);
            return;
        }
        Brush brush;
        // Without a bitmap only three raster operations draw: one fills the destination black, one
        // fills it white, and one fills it with the current brush. All other operations do
        // nothing, and so does the brush one when no brush is selected.
        if (rop == 0x00000042L) {
            brush = new SolidBrush(CaseOption.fromArgb(255, 0, 0, 0));
        } else if (rop == 0x00FF0062L) {
            brush = new SolidBrush(CaseOption.fromArgb(255, 255, 255, 255));
        } else if (rop == 0x00F00021L) {
            brush = state.brush;
        } else {
            return;
        }
        if (brush != null) {
            useLogicalUnits();
            graphics.fillRectangle(brush, new RectangleF(record.getXDest(), record.getYDest(), record.getCxDest(),
                    record.getCyDest()));
        }
    }

    /**
     * Draws the part of a device-independent bitmap into the destination rectangle (logical
     * units). Raster operations that copy the source are drawn; the bitmap becomes a runtime image
     * through its BMP file form.
     */
    private void drawBitmap(DeviceIndependentBitmap dib, int xDest, int yDest, int cxDest, int cyDest, int xSrc,
            int ySrc, int cxSrc, int cySrc, long rop) {
        // Zero source sizes, or a missing header or missing bits, draw nothing.
        if (dib == null || dib.getHeader() == null || dib.getBits() == null || cxSrc == 0 || cySrc == 0) {
            return;
        }
        ImageBase bitmap = toImage(dib);
        if (bitmap == null) {
            return;
        }
        useLogicalUnits();
        // The source rectangle is in bitmap pixels and the destination rectangle in logical units.
        graphics.drawImage(bitmap, new RectangleF(xDest, yDest, cxDest, cyDest), new RectangleF(xSrc, ySrc, cxSrc,
                cySrc), 2);
    }

    private static ImageBase toImage(DeviceIndependentBitmap dib) {
        byte[] header = dib.getHeader();
        byte[] bits = dib.getBits();
        // Builds a BMP file from the 14-byte file header, then the DIB header and the bits.
        // Example: a 40-byte header and 1000 bytes of bits give a size of 1054 and a pixel offset
        // of 54.
        int size = 14 + header.length + bits.length;
        byte[] bmp = new byte[size];
        // Bytes 6 to 9 stay zero as the reserved fields of the file header.
        bmp[0] = 'B';
        bmp[1] = 'M';
        writeInt(bmp, 2, size);
        writeInt(bmp, 10, 14 + header.length);
        System.arraycopy(header, 0, bmp, 14, header.length);
        System.arraycopy(bits, 0, bmp, 14 + header.length, bits.length);
        try {
            return new Bitmap(new MemoryStream(bmp));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- text ----

    /**
     * EMR_EXTTEXTOUTW: the text at its reference point in the selected font and text color,
     * aligned by the text alignment, over the background color when the background mode is opaque
     * or the opaque option is set; the glyph advances of the record place the characters.
     */
    private void drawText(EmrText text) {
        // Missing or empty text draws nothing and leaves the current position as it is.
        if (text == null || text.getText() == null || text.getText().isEmpty()) {
            return;
        }
        AffineTransform toDevice = logicalToDevice();
        // The average logical-to-device scale turns the font height and the glyph advances into
        // device pixels, because the text is drawn in device pixels.
        double scaleY = Math.sqrt(Math.abs(toDevice.getDeterminant()));
        Payload font = state.font;
        // A missing font or a zero height uses 12 logical units.
        int height = font == null ? 12 : Math.abs(font.getHeight());
        if (height == 0) {
            height = 12;
        }
        // Without a face name, the default face named here is used.
        String face = font == null || font.getFaceName() == null || font.getFaceName().isEmpty() ? "Arial"
                : font.getFaceName();
        int style = 0;
        if (font != null) {
            // A weight of 600 or more sets bit 1, and the first three flag bytes set bits 2, 4 and
            // 8. Only bits 1 and 2 reach the AWT font, where they mean bold and italic.
            if (font.getWeight() >= 600) {
                style |= 1;
            }
            byte[] flags = font.getFlags();
            if (flags != null && flags.length >= 3) {
                style |= (flags[0] != 0 ? 2 : 0) | (flags[1] != 0 ? 4 : 0) | (flags[2] != 0 ? 8 : 0);
            }
        }
        // AWT metrics at size 100 give the cell height as a fraction of the em.
        java.awt.Font awt = new java.awt.Font(face, style & 3, 100);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float cell = (metrics.getAscent() + metrics.getDescent()) / 100f;
        // A positive font height is a cell height and is divided by that fraction to get the em
        // size; a negative height is already the em size. Example: height 23 with a cell of 1.15
        // em gives 20.
        float em = font != null && font.getHeight() > 0 ? height / cell : height;
        // Example: an em of 20 at 2 pixels per unit gives a 40-pixel font.
        float size = (float) (em * scaleY);
        if (size <= 0) {
            return;
        }
        LongOption runtimeFont = new LongOption(face, size, style, 2);
        float ascent = metrics.getAscent() / 100f * size;
        float descent = metrics.getDescent() / 100f * size;
        String string = text.getText();
        int[] dx = text.getDx();
        float[] advances = new float[string.length()];
        float total = 0;
        java.awt.Font measureFont = awt.deriveFont(size);
        for (int i = 0; i < advances.length; i++) {
            // The record's advances are in logical units and are scaled into device pixels.
            // Characters beyond them are measured with the AWT font at the same size.
            advances[i] = dx != null && i < dx.length ? (float) (dx[i] * scaleY)
                    : (float) measureFont.getStringBounds(string.substring(i, i + 1), frc).getWidth();
            total += advances[i];
        }
        // Alignment bit 1 draws at the current position instead of the reference point, and moves
        // that position after the text.
        boolean updateCurrent = (state.textAlign & 1) != 0;
        PointL reference = text.getReference();
        java.awt.geom.Point2D origin = toDevice.transform(updateCurrent
                ? new java.awt.geom.Point2D.Float(state.curX, state.curY)
                : new java.awt.geom.Point2D.Float(reference.getX(), reference.getY()), null);
        float x = 0;
        // Horizontal bits 6 centre the text and bits 2 right-align it by shifting its start left;
        // otherwise the text starts at the origin.
        int horizontal = state.textAlign & 6;
        if (horizontal == 6) {
            x = -total / 2;
        } else if (horizontal == 2) {
            x = -total;
        }
        int vertical = state.textAlign & 24;
        // Vertical bits 24 put the baseline at the origin by raising the text by its ascent, and
        // bits 8 put the bottom there by raising it by the full height. Otherwise the top is at
        // the origin.
        float top = vertical == 24 ? -ascent : vertical == 8 ? -(ascent + descent) : 0;
        // Text is placed in device pixels at the transformed origin, under base only, which is why
        // the font size was computed in device pixels.
        AffineTransform placement = new AffineTransform(base);
        placement.translate(origin.getX(), origin.getY());
        if (font != null && font.getEscapement() != 0) {
            // Escapement is in tenths of a degree, and the angle is negated because device y grows
            // downwards, so positive values turn the text counterclockwise. Example: 900 turns it
            // 90 degrees upward.
            placement.rotate(-Math.toRadians(font.getEscapement() / 10.0));
        }
        graphics.setTransform(Matrix.fromAffineTransform(placement));
        // Option bit 2, or background mode 2, fills the text box with the background color before
        // the glyphs are drawn.
        if ((text.getOptions() & 0x2) != 0 || state.bkMode == 2) {
            graphics.fillRectangle(new SolidBrush(state.bkColor), new RectangleF(x, top, total, ascent + descent));
        }
        Brush brush = new SolidBrush(state.textColor);
        StringFormat format = new StringFormat();
        float position = x;
        // Characters are drawn one at a time at the accumulated advances, so the record's spacing
        // is kept.
        for (int i = 0; i < advances.length; i++) {
            graphics.drawString(string.substring(i, i + 1), runtimeFont, brush, new PointF(position, top), format);
            position += advances[i];
        }
        if (updateCurrent) {
            try {
                // The new current position is the end of the drawn text, turned back into logical
                // units. Example: left-aligned text 50 pixels wide moves it 50 pixels right,
                // centred text moves it 25, and right-aligned text leaves it at the origin.
                java.awt.geom.Point2D next = toDevice.createInverse().transform(
                        new java.awt.geom.Point2D.Double(origin.getX() + total + x, origin.getY()), null);
                state.curX = (float) next.getX();
                state.curY = (float) next.getY();
            } catch (NoninvertibleTransformException e) {
                // the current position stays where it was
            }
        }
    }

    // ---- helpers ----

    private static CaseOption toColor(ColorRef color) {
        // ColorRef carries no alpha, so the color is fully opaque.
        return CaseOption.fromArgb(255, color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * Reads four bytes little-endian as a signed int.
     */
    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }

    /**
     * Writes the value little-endian, the byte order of BMP headers.
     */
    private static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }

    /** A pen of the object table: its style bits, width in logical units, color and dashes. */
    private static final class Pen {
        /**
         * Holds the full style bits, dash, cap, join and geometric flag, as strokeShape reads
         * them.
         */
        final int style;
        final int width;
        final CaseOption color;
        /**
         * Dash lengths for the user dash style; null for pens without them.
         */
        final long[] styleEntries;

        Pen(int style, int width, CaseOption color, long[] styleEntries) {
            this.style = style;
            this.width = width;
            this.color = color;
            this.styleEntries = styleEntries;
        }
    }

    /** The null brush of the object table: shapes are not filled. */
    private static final class NullBrush {
    }

    /** The state of the device context, as SaveDC keeps it. */
    private static final class State {
        /**
         * Defaults of a new device context: mapping mode 1 at one unit per pixel, unit extents,
         * identity world, black pen, white brush, and black text on white in background mode 2.
         * Fill mode 1 fills by even-odd.
         */
        int mapMode = 1;
        int winOrgX;
        int winOrgY;
        int winExtX = 1;
        int winExtY = 1;
        int vpOrgX;
        int vpOrgY;
        int vpExtX = 1;
        int vpExtY = 1;
        AffineTransform world = new AffineTransform();
        Pen pen = new Pen(0, 0, CaseOption.fromArgb(255, 0, 0, 0), null);
        Brush brush = new SolidBrush(CaseOption.fromArgb(255, 255, 255, 255));
        /**
         * A null font makes drawText fall back to its default face at 12 units.
         */
        Payload font;
        CaseOption textColor = CaseOption.fromArgb(255, 0, 0, 0);
        CaseOption bkColor = CaseOption.fromArgb(255, 255, 255, 255);
        int bkMode = 2;
        int polyFillMode = 1;
        int textAlign;
        /**
         * The current position in logical units, used by the TO records, lines and paths.
         */
        float curX;
        float curY;
        float miterLimit = 10;
        /**
         * The clip in metafile device pixels; null means no clipping.
         */
        Area clip;
        /**
         * The path being built between BEGINPATH and ENDPATH. While it is non-null, polyline,
         * Bezier, line and arc records add to it instead of drawing.
         */
        Path2D.Float path;
        /**
         * The path closed by ENDPATH, waiting to be filled, stroked or made the clip.
         */
        Path2D.Float finishedPath;

        /**
         * Copies the state for SaveDC. The world transform and the clip are cloned because they
         * are changed in place, while pens, brushes, fonts and colors are shared. The paths are
         * not copied, so a restored state has no open or finished path.
         */
        State copy() {
            State copy = new State();
            copy.mapMode = mapMode;
            copy.winOrgX = winOrgX;
            copy.winOrgY = winOrgY;
            copy.winExtX = winExtX;
            copy.winExtY = winExtY;
            copy.vpOrgX = vpOrgX;
            copy.vpOrgY = vpOrgY;
            copy.vpExtX = vpExtX;
            copy.vpExtY = vpExtY;
            copy.world = new AffineTransform(world);
            copy.pen = pen;
            copy.brush = brush;
            copy.font = font;
            copy.textColor = textColor;
            copy.bkColor = bkColor;
            copy.bkMode = bkMode;
            copy.polyFillMode = polyFillMode;
            copy.textAlign = textAlign;
            copy.curX = curX;
            copy.curY = curY;
            copy.miterLimit = miterLimit;
            copy.clip = clip == null ? null : new Area(clip);
            return copy;
        }
    }
}

/*
 * Copies the non-visual side of a graphic frame into a graphical object and back. Import reads the
 * transform into bounds and stores the line extension and extension list in the object's
 * FillProperties. It then reads drawing properties, shape properties and locks. Export writes
 * drawing properties, shape properties and locks. It then writes back the stored extension list
 * (only for GraphicFrame3), the bounds and the stored line extension. Both directions cast the
 * object to GraphicalObject.
 */
package com.aspose.slides;

import com.aspose.slides.odf.GraphicFrame2;
import com.aspose.slides.odf.GraphicFrame3;
import com.aspose.slides.odf.GraphicFrameBase;
import com.aspose.slides.odf.GraphicFrameNonVisualBase;
import com.aspose.slides.odf.GraphicFrameProperties;

class ShapeFillSync {
    public static void applyShapeFill(IGraphicalObject io, GraphicFrameBase frame, ShapeTreeContext context) {
        // A null frame leaves the object untouched.
        if (frame == null)
            return;

        applyShapeLock(io, frame);

        GraphicFrameNonVisualBase nvfp = frame.getNonVisualProperties();
        ShapeEffectCopier.readDrawingProperties(io, nvfp.getDrawingProperties(), context);
        ShapeEffectCopier.readShapeProperties(io, nvfp.getNvPr(), context);

        GraphicFrameProperties nvsp = nvfp.getGraphicFrameProperties();
        ShapeLockSync.readLocks(io.getGraphicalObjectLock(), nvsp.getLocks());
    }

    private static void applyShapeLock(IGraphicalObject io, GraphicFrameBase frame) {
        // The object must be a GraphicalObject, otherwise the cast throws ClassCastException.
        FillProperties lock = ((GraphicalObject) io).getFillProperties();
        ShapeBoundsHelper.loadBoundsFromShape(((GraphicalObject) io).getTransform(), frame.getTransform());
        // The line extension from the frame properties is kept as the line color, and the frame's
        // extension list as the fill color. Export puts each back where it came from.
        lock.setLineColor(frame.getNonVisualProperties().getGraphicFrameProperties().getLineExtension());
        lock.setFillColor(frame.getExtLst());
    }

    /**
     * @param io particular shape
     */
    public static void exportShapeFill(IGraphicalObject io, GraphicFrameBase figure, BulletOptionsBuilder style) {
        GraphicFrameNonVisualBase nvfp = ((GraphicFrameBase) figure).getNonVisualProperties();
        ShapeEffectCopier.writeDrawingProperties(io, nvfp.getDrawingProperties(), style);
        ShapeEffectCopier.writeShapeProperties(io, nvfp.getNvPr(), style);


        GraphicFrameProperties nvsp = nvfp.getGraphicFrameProperties();
        ShapeLockSync.writeLocks(io.getGraphicalObjectLock(), nvsp.createLocks());
        exportLineFormat(io, figure);
    }

    private static void exportLineFormat(IGraphicalObject figure, GraphicFrameBase where) {
        FillProperties op = ((GraphicalObject) figure).getFillProperties();
        // Only a GraphicFrame3 gets the stored fill value written back. Any other frame type skips
        // it.
        if (where instanceof GraphicFrame3) {
            where.getExtLstSetter().apply(op.getFillColor());
        } else if (where instanceof GraphicFrame2) {
        }
        ShapeBoundsHelper.saveBoundsToShape((GraphicalObject) figure, where.getTransform());

        GraphicFrameProperties nvspp = where.getNonVisualProperties().getGraphicFrameProperties();
        // The stored line value is appended to the frame's line extension list.
        nvspp.getLineExtensionList().add(op.getLineColor());
    }

}

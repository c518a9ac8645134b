/*
 * Record that fills a band along the outline of a stored region, using the object selected by
 * flags as the fill for the duration of render. It reads and writes 8 bytes: the two size values,
 * then flags, then the region index.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.io.IOException;

final class StrokedShapeRecord extends MetaRecordEntry {
    short shapeIndex;
    short flags;
    Dimension size;

    StrokedShapeRecord() {
    }

    @Override
    public void remapIndices(int[] mapping) {
        // shapeIndex looks up a region and flags is passed to selectObject, so both are object
        // indices and both are remapped.
        this.shapeIndex = remapIndex(mapping, this.shapeIndex);
        this.flags = remapIndex(mapping, this.flags);
    }

    @Override
    public void readFrom(byte[] buffer, int offset, int length) throws MetafileException, IOException {
        // The first short goes to size.height and the second to size.width; writeTo keeps the same
        // order.
        short height = RecordBytes.readShort(buffer, offset);
        offset += 2;
        short width = RecordBytes.readShort(buffer, offset);
        offset += 2;
        this.size = new Dimension(width, height);
        this.flags = RecordBytes.readShort(buffer, offset);
        offset += 2;
        this.shapeIndex = RecordBytes.readShort(buffer, offset);
        offset += 2;
    }

    @Override
    public int getRecordType() {
        return 1065;
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public int writeTo(byte[] buffer, int offset) {
        RecordBytes.writeShort(buffer, offset, (short) this.size.height);
        offset += 2;
        RecordBytes.writeShort(buffer, offset, (short) this.size.width);
        offset += 2;
        RecordBytes.writeShort(buffer, offset, this.flags);
        offset += 2;
        RecordBytes.writeShort(buffer, offset, this.shapeIndex);
        offset += 2;
        return offset;
    }

    @Override
    public void render(RenderContext context, Metafile player, int nestingDepth) throws MetafileException {
        ShapeGeometry region = context.getRegion(this.shapeIndex);
        double scaleX;
        double scaleY;
        float width = 0.0F;
        // The longer side sets the stroke width and the shorter direction is scaled up to match.
        // Width 6 and height 2 give scaleX 3 and a stroke of 6, which after scaling back by 1/3
        // spans 2 units horizontally and 6 vertically.
        if (this.size.width > this.size.height) {
            scaleX = (float) this.size.width / (float) this.size.height;
            scaleY = 1.0D;
            width = this.size.width;
        } else {
            scaleX = 1.0D;
            scaleY = (float) this.size.height / (float) this.size.width;
            width = this.size.height;
        }

        // Stroke in a space where the frame is square, then scale the outline back.
        PathIterator scaledPath = (new Area(region)).getPathIterator(AffineTransform.getScaleInstance(scaleX, scaleY));
        // Cap and join 0 are BasicStroke.CAP_BUTT and JOIN_MITER.
        Stroke stroke = new BasicStroke(width, 0, 0);
        GeneralPath path = new GeneralPath(scaledPath.getWindingRule());
        path.append(scaledPath, false);
        PathIterator strokedPath = stroke.createStrokedShape(path).getPathIterator(AffineTransform.getScaleInstance(1.0D / scaleX, 1.0D / scaleY));
        path = new GeneralPath(strokedPath.getWindingRule());
        path.append(strokedPath, false);
        // The fill object stays selected only between saveState and restoreState.
        context.saveState();
        context.selectObject(this.flags);
        context.fillShape(path);
        context.restoreState(-1);
        super.render(context, player, nestingDepth);
    }
}

/*
 * Base for records that carry a bounding rectangle and two points: readFrom and writeTo move 32
 * bytes in the order rectangle, start point, end point. createArc turns the two points into angles
 * around the rectangle's center and builds an Arc2D from them for subclasses.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

abstract class ArcRecord extends MetaRecordEntry {
    Rectangle bounds;
    Point start;
    Point end;

    ArcRecord() {
    }

    @Override
    public void readFrom(byte[] buffer, int offset, int length) throws MetafileException, IOException {
        // The rectangle takes 16 bytes and each point 8; these offsets must match writeTo and
        // getSize.
        this.bounds = RecordBytes.readRect(buffer, offset);
        offset += 16;
        this.start = RecordBytes.readPoint(buffer, offset);
        offset += 8;
        this.end = RecordBytes.readPoint(buffer, offset);
        offset += 8;
    }

    @Override
    public int getSize() {
        return 32;
    }

    @Override
    public int writeTo(byte[] buffer, int offset) {
        RecordBytes.writeRect(buffer, offset, this.bounds);
        offset += 16;
        RecordBytes.writePoint(buffer, offset, this.start);
        offset += 8;
        RecordBytes.writePoint(buffer, offset, this.end);
        offset += 8;
        return offset;
    }

    protected final Arc2D.Float createArc(int arcDirection, int arcClosure) {
        float startAngle = this.angleOf(this.start);
        float endAngle = this.angleOf(this.end);
        // With direction 2 the end angle is pulled below the start, so the extent comes out
        // negative; otherwise it is pushed above it. Start 350 and end 10 give an extent of +20,
        // or -340 with direction 2.
        if (arcDirection == 2) {
            if (endAngle > startAngle) {
                endAngle -= 360.0F;
            }
        } else if (endAngle < startAngle) {
            endAngle += 360.0F;
        }

        float extent = endAngle - startAngle;
        // Equal start and end angles give a zero extent, which is treated as a full ellipse.
        if (Math.abs(extent) < 1.0E-4D) {
            extent = 360.0F;
        }

        return new Arc2D.Float(this.bounds, startAngle, extent, arcClosure);
    }

    // Angle in degrees (0..360, counter-clockwise) of the point around the center of the bounds.
    private float angleOf(Point point) {
        double centerX = this.bounds.getCenterX();
        double centerY = this.bounds.getCenterY();
        double dx = (double) point.x - centerX;
        double dy = (double) point.y - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // The angle is negated because device y grows downward; for bounds (0,0,100,100) the point
        // (50,0) gives 90.
        float angle = (float) (-Math.atan2(dy / distance, dx / distance) * 180.0D / 3.141592653589793D);
        if (angle < 0.0F) {
            angle += 360.0F;
        }

        return angle;
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * One command of a motion path: its kind (0 move, 1 line, 2 curve, 3 close, 4 end), its points,
 * the point type letter code of the command and whether the points are relative. getPoints gives
 * copies of the points; getPathPoints gives the stored points.
 */
public class MotionCmdPath implements IMotionCmdPath {
    private final int commandType;
    private final PointF[] points;
    private final int pointsType;
    private final boolean relative;

    MotionCmdPath(int commandType, PointF[] points, int pointsType, boolean relative) {
        this.commandType = commandType;
        this.points = points;
        this.pointsType = pointsType;
        this.relative = relative;
    }

    @Override
    public int getCommandType() {
        return commandType;
    }

    /**
     * The points as new objects, null when the command has none.
     */
    @Override
    public java.awt.geom.Point2D.Float[] getPoints() {
        if (points == null)
            return null;
        java.awt.geom.Point2D.Float[] result = new java.awt.geom.Point2D.Float[points.length];
        for (int i = 0; i < points.length; i++)
            result[i] = new java.awt.geom.Point2D.Float(points[i].getX(), points[i].getY());
        return result;
    }

    /**
     * The stored points, null when the command has none.
     */
    final PointF[] getPathPoints() {
        return points;
    }

    @Override
    public int getPointsType() {
        return pointsType;
    }

    @Override
    public boolean isRelative() {
        return relative;
    }
}

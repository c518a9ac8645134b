package com.aspose.slides;

/**
 * Motion cmd path object; holds the members its callers use.
 */
public interface IMotionCmdPath {
    int getCommandType();

    java.awt.geom.Point2D.Float[] getPoints();

    int getPointsType();

    boolean isRelative();
}

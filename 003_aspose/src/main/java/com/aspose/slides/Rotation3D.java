package com.aspose.slides;

/**
 * The 3-D view of a chart: rotation around the X and Y axes, depth and height as percentages of the
 * chart width, perspective angle and right-angle axes. Defaults are those of a chart without a
 * view element: no rotation, 100% depth and height, perspective 30 and no right-angle axes.
 */
public class Rotation3D implements IRotation3D, IChartComponent, ParentComponent {
    private final Chart chart;
    private final ExtensionListHolder extensionListHolder = new ExtensionListHolder();
    private byte rotationX;
    private int rotationY;
    private int depthPercents = 100;
    private int heightPercents = 100;
    private byte perspective = 30;
    private boolean rightAngleAxes;

    Rotation3D(Chart chart) {
        this.chart = chart;
    }

    /**
     * The rotation around the X axis, in degrees (-90 to 90).
     */
    @Override
    public final byte getRotationX() {
        return rotationX;
    }

    @Override
    public final void setRotationX(byte value) {
        rotationX = value;
    }

    /**
     * The rotation around the Y axis, in degrees (0 to 359).
     */
    @Override
    public final int getRotationY() {
        return rotationY;
    }

    @Override
    public final void setRotationY(int value) {
        rotationY = value;
    }

    @Override
    public final int getDepthPercents() {
        return depthPercents;
    }

    @Override
    public final void setDepthPercents(int value) {
        depthPercents = value;
    }

    @Override
    public final int getHeightPercents() {
        return heightPercents;
    }

    @Override
    public final void setHeightPercents(int value) {
        heightPercents = value;
    }

    /**
     * The perspective angle (field of view), in degrees (0 to 240), read as an unsigned byte.
     */
    @Override
    public final byte getPerspective() {
        return perspective;
    }

    @Override
    public final void setPerspective(byte value) {
        perspective = value;
    }

    @Override
    public final boolean getRightAngleAxes() {
        return rightAngleAxes;
    }

    @Override
    public final void setRightAngleAxes(boolean value) {
        rightAngleAxes = value;
    }

    final ExtensionListHolder getExtensionListHolder() {
        return extensionListHolder;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return chart;
    }
}

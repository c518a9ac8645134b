package com.aspose.slides.internal.geometry;

/**
 * The transforms of a 3-D scene: world (model to world), view (world to camera) and projection
 * (camera to clip space), with the face culling mode.
 */
public class Viewport {
    private Matrix4x4 world = Matrix4x4.identity();
    private Matrix4x4 view = Matrix4x4.identity();
    private Matrix4x4 projection = Matrix4x4.identity();
    private int cullMode;

    public Matrix4x4 getWorld() {
        return world;
    }

    public void setWorld(Matrix4x4 value) {
        world = value;
    }

    public Matrix4x4 getView() {
        return view;
    }

    public void setView(Matrix4x4 value) {
        view = value;
    }

    public Matrix4x4 getProjection() {
        return projection;
    }

    public void setProjection(Matrix4x4 value) {
        projection = value;
    }

    /**
     * Which faces are dropped: 0 none.
     */
    public void setCullMode(int value) {
        cullMode = value;
    }

    /**
     * A copy with its own matrices.
     */
    public Object deepClone() {
        Viewport copy = new Viewport();
        copy.world = world.copy();
        copy.view = view.copy();
        copy.projection = projection.copy();
        copy.cullMode = cullMode;
        return copy;
    }
}

/*
 * Renders a shape with its texture colour and no lighting. onBeginRender must run before
 * createMesh, because it fills transform with the product of the world, view and projection
 * matrices. createMesh uses that matrix to project each face's start point and passes the face
 * weights on as texture coordinates. convertMesh samples renderer at those coordinates and returns
 * the colour unchanged.
 */
package com.aspose.slides.internal.geometry;

public final class ConstantFilter extends RenderableShape {
    private Matrix4x4 transform = new Matrix4x4();

    public ConstantFilter(Dimensions dimensions, Viewport viewport, Lighting renderer, int depth) {
        super(dimensions, viewport, renderer, depth);
    }

    @Override
    public RenderableShape.MeshState createMesh(RenderableShape.FaceState face) {
        RenderableShape.MeshState mesh = new RenderableShape.MeshState();
        transform.transformHomogeneous(face.start.copy()).copyTo(mesh.vertices);
        face.weights.copyTo(mesh.uvs);
        viewport.getWorld().transformPoint(face.start.copy()).copy();
        return mesh;
    }

    @Override
    public Vector4 convertMesh(RenderableShape.MeshState mesh) {
        Vector4 result = new Vector4();
        // A one-element array acts as an out parameter, so getPixel can hand back a colour; the
        // colour is then copied into result.
        Vector4[] colorRef = new Vector4[]{result};
        renderer.getPixel(mesh.uvs.getX(), mesh.uvs.getY(), colorRef);
        colorRef[0].copyTo(result);
        return result;
    }

    @Override
    protected void onBeginRender() {
        Matrix4x4.multiply(Matrix4x4.multiply(viewport.getWorld(), viewport.getView()), viewport.getProjection()).copyTo(transform);
    }
}

/*
 * Renders a textured shape whose alpha fades with how its normal faces the z axis. createMesh
 * projects each face's start point with the world-view-projection matrix that onBeginRender
 * builds, rotates face.end into a normal, and passes the weights on as texture coordinates.
 * convertMesh samples the texture there and scales alpha by a smoothstep of the normal's z
 * component between minRadius and maxRadius.
 */
package com.aspose.slides.internal.geometry;

public final class ScaledFilter extends RenderableShape {
    private Matrix4x4 transform = new Matrix4x4();
    private float minRadius;
    private float maxRadius;

    public ScaledFilter(Dimensions dimensions, Viewport viewport, Lighting renderer, int depth, float minRadius, float maxRadius) {
        super(dimensions, viewport, renderer, depth);
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
    }

    @Override
    public RenderableShape.MeshState createMesh(RenderableShape.FaceState face) {
        RenderableShape.MeshState mesh = new RenderableShape.MeshState();
        transform.transformHomogeneous(face.start.copy()).copyTo(mesh.vertices);
        viewport.getWorld().transformVector(face.end.copy()).copyTo(mesh.normals);
        face.weights.copyTo(mesh.uvs);
        viewport.getWorld().transformPoint(face.start.copy()).copy();
        return mesh;
    }

    @Override
    public Vector4 convertMesh(RenderableShape.MeshState mesh) {
        Vector4 color = new Vector4();
        Vector4[] colorRef = new Vector4[]{color};
        renderer.getPixel(mesh.uvs.getX(), mesh.uvs.getY(), colorRef);
        colorRef[0].copyTo(color);
        // The dot product with (0, 0, 1) picks out the normal's z; with minRadius 0.2 and
        // maxRadius 0.8, a z of 0.5 gives weight 0.5, and a z at or below 0.2 gives alpha 0.
        float weight = GeometryHelper.smoothstep(minRadius, maxRadius, Vector3.dot(mesh.normals.copy(), new Vector3(0.0F, 0.0F, 1.0F)));
        color.setW(color.getW() * weight);
        return color;
    }

    @Override
    protected void onBeginRender() {
        Matrix4x4.multiply(Matrix4x4.multiply(viewport.getWorld(), viewport.getView()), viewport.getProjection()).copyTo(transform);
    }
}

/*
 * Renders a shape with a textured, lit colour. onBeginRender stores the world-view-projection
 * product in transform and the camera position, taken as the translation of the inverted view
 * matrix, in tangent. createMesh projects the face's start point and turns face.end by the world
 * matrix into a normal. It passes the weights on as texture coordinates and stores the unit vector
 * from the world-space point toward the camera in tangents. convertMesh samples the texture and
 * combines it with ambient, diffuse and specular terms from lightSource.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.IndexMath;

public final class RotatedFilter extends RenderableShape {
    private Matrix4x4 transform = new Matrix4x4();
    private Vector3 tangent = new Vector3();

    public RotatedFilter(Dimensions dimensions, Viewport viewport, Lighting renderer, int depth) {
        super(dimensions, viewport, renderer, depth);
    }

    @Override
    public RenderableShape.MeshState createMesh(RenderableShape.FaceState face) {
        RenderableShape.MeshState mesh = new RenderableShape.MeshState();
        transform.transformHomogeneous(face.start.copy()).copyTo(mesh.vertices);
        viewport.getWorld().transformVector(face.end.copy()).copyTo(mesh.normals);
        face.weights.copyTo(mesh.uvs);
        Vector3 t = viewport.getWorld().transformPoint(face.start.copy()).copy();
        Vector3.subtract(tangent, t).normalized().copyTo(mesh.tangents);
        return mesh;
    }

    @Override
    public Vector4 convertMesh(RenderableShape.MeshState mesh) {
        Vector4 color = new Vector4();
        Vector4[] colorRef = new Vector4[1];
        colorRef[0] = color;
        renderer.getPixel(mesh.uvs.getX(), mesh.uvs.getY(), colorRef);
        colorRef[0].copyTo(color);
        Vector3 lightDir = Vector3.negate(lightSource.getDirection()).copy();
        // factor is the normal-to-light cosine clamped by saturate, so a surface facing away from
        // the light gets only ambient light and no specular term.
        float factor = GeometryHelper.saturate(Vector3.dot(mesh.normals.copy(), lightDir.copy()));
        Vector3 position = lightSource.getAmbient().copy();
        Vector3 accum = new Vector3(0.0F);
        if (factor > 0.0F) {
            Vector3.add(position, Vector3.multiply(lightSource.getDiffuse(), factor)).copyTo(position);
            GeometryHelper.saturate(position.copy()).copyTo(position);
            // Reflects the light direction about the normal (2 · factor · n − l); its clamped dot
            // with the view vector is raised to the shininess power.
            Vector3 reflected = Vector3.subtract(Vector3.multiply(2.0F * factor, mesh.normals), lightDir).normalized().copy();
            Vector3.multiply(lightSource.getSpecular(), IndexMath.pow(GeometryHelper.saturate(Vector3.dot(reflected.copy(), mesh.tangents.copy())), lightSource.getShininess())).copyTo(accum);
        }
        // The texture colour is scaled by ambient plus diffuse light, and the specular term is
        // added on top.
        return Vector4.add(Vector4.multiply(color, position), accum).copy();
    }

    @Override
    protected void onBeginRender() {
        Matrix4x4.multiply(Matrix4x4.multiply(viewport.getWorld(), viewport.getView()), viewport.getProjection()).copyTo(transform);
        viewport.getView().inverse().getTranslation().copyTo(tangent);
    }
}

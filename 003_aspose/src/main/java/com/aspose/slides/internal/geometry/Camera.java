/*
 * Shades textured, lit geometry in three steps. onBeginRender builds the combined
 * world-view-projection matrix and the eye position. createMesh turns a face's start point, end
 * vector and weights into a clip-space vertex, a world-space normal, texture coordinates and an
 * eye direction. convertMesh samples the texture at those coordinates and adds ambient, diffuse
 * and specular light. createMesh reads matrix and offset, which hold zeros until onBeginRender has
 * run.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.IndexMath;

public final class Camera extends RenderableShape
{
	public Camera(Dimensions texture,
		Viewport view,
		Lighting light,
		int maxDegreeOfParallelism,
		float size_x,
		float size_y)
	{
		super(texture, view, light, maxDegreeOfParallelism);

		// focalX and focalY are used only in convertMesh, as the two end values passed to
		// interpolate for the output alpha.
		focalX = size_x;
		focalY = size_y;
	}

	@Override
	public RenderableShape.MeshState createMesh(RenderableShape.FaceState face) {
		final RenderableShape.MeshState mesh = new RenderableShape.MeshState();

		// Projected.
		matrix.transformHomogeneous(face.start.copy()).copyTo(mesh.vertices);
		viewport.getWorld().transformVector(face.end.copy()).copyTo(mesh.normals);
		face.weights.copyTo(mesh.uvs);

		// Direction from the world-space point towards the eye.
		final Vector3 view = viewport.getWorld().transformPoint(face.start.copy()).copy();
		Vector3.subtract(offset, view).normalized().copyTo(mesh.tangents);

		return mesh;
	}

	@Override
	public Vector4 convertMesh(RenderableShape.MeshState mesh)
	{
		final Vector4 color = new Vector4();
		final Vector4[] pixel = {color};

		renderer.getPixel(mesh.uvs.getX(), mesh.uvs.getY(), pixel);
		pixel[0].copyTo(color);

		// Negated so that the light vector and the normal both point away from the surface;
		// saturate clamps the diffuse factor, so surfaces facing away from the light get none.
		final Vector3 light = Vector3.negate(lightSource.getDirection()).copy();
		final float light_tex = GeometryHelper.saturate(Vector3.dot(mesh.normals.copy(), light.copy()));
		final float light_ambient = GeometryHelper.interpolate(focalX, focalY, Vector3.dot(mesh.normals.copy(), new Vector3(0.0f, 0.0f, 1.0f)));

		Vector3 light_map = lightSource.getAmbient().copy();
		Vector3 light_bump = new Vector3(0.0f);

		if (light_tex > 0.0f) {
			// Diffuse term.
			Vector3.add(light_map, Vector3.multiply(lightSource.getDiffuse(), light_tex)).copyTo(light_map);
			GeometryHelper.saturate(light_map.copy()).copyTo(light_map);

			// Specular term from the reflected light direction.
			final Vector3 reflected = Vector3.subtract(Vector3.multiply(2.0f * light_tex, mesh.normals), light).normalized().copy();
			final float bump = GeometryHelper.saturate(Vector3.dot(reflected.copy(), mesh.tangents.copy()));
			Vector3.multiply(lightSource.getSpecular(), IndexMath.pow(bump, lightSource.getShininess())).copyTo(light_bump);
		}

		final Vector4 clr = Vector4.add(Vector4.multiply(color, light_map), light_bump).copy();
		// Alpha comes from the interpolated value, not from the texture sample.
		clr.setW(light_ambient);
		return clr;
	}

	@Override
	protected void onBeginRender()
	{
		Matrix4x4.multiply(
			Matrix4x4.multiply(viewport.getWorld(), viewport.getView()),
			viewport.getProjection()).copyTo(matrix);
		// Eye position taken from the inverse view matrix.
		viewport.getView().inverse().getTranslation().copyTo(offset);
	}

	private Matrix4x4 matrix = new Matrix4x4();
	private Vector3 offset = new Vector3();

	private float focalX;
	private float focalY;
}

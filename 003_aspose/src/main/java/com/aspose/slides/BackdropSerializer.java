package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Backdrop;

/**
 * Copies the backdrop plane of a 3D scene between the document model and its XML element: the
 * anchor point, the normal vector and the up vector, all in points.
 */
class BackdropSerializer
{
	/**
	 * Takes the element's vectors into the scene; a null element leaves the scene unchanged.
	 */
	static void readScene(IBackdrop3DScene scene, Backdrop element)
	{
		if (element == null)
			return;

		scene.setAnchorPoint(new float[] { (float) element.getAnchor().getX(),
				(float) element.getAnchor().getY(), (float) element.getAnchor().getZ() });
		scene.setNormalVector(new float[] { (float) element.getNormal().getDx(),
				(float) element.getNormal().getDy(), (float) element.getNormal().getDz() });
		scene.setUpVector(new float[] { (float) element.getUpPosition().getDx(),
				(float) element.getUpPosition().getDy(), (float) element.getUpPosition().getDz() });
	}

	/**
	 * Writes the scene's vectors into an element made by elementFactory. A scene whose three
	 * vectors are all zero has no backdrop, so no element is made.
	 */
	static void writeScene(IBackdrop3DScene scene, Func<Backdrop> elementFactory)
	{
		float[] anchor = scene.getAnchorPoint();
		float[] normal = scene.getNormalVector();
		float[] up = scene.getUpVector();
		if (isZero(anchor) && isZero(normal) && isZero(up))
			return;

		Backdrop element = elementFactory.invoke();
		element.getAnchor().setX(anchor[0]);
		element.getAnchor().setY(anchor[1]);
		element.getAnchor().setZ(anchor[2]);
		element.getNormal().setDx(normal[0]);
		element.getNormal().setDy(normal[1]);
		element.getNormal().setDz(normal[2]);
		element.getUpPosition().setDx(up[0]);
		element.getUpPosition().setDy(up[1]);
		element.getUpPosition().setDz(up[2]);
	}

	private static boolean isZero(float[] vector)
	{
		return vector[0] == 0 && vector[1] == 0 && vector[2] == 0;
	}
}

package com.aspose.slides;

import com.aspose.slides.internal.odf.CameraProperties;
import com.aspose.slides.internal.odf.GeoPosition;
import com.aspose.slides.internal.odf.ShapeCameraPreset;

/**
 * Copies a 3D scene camera between the document model and its XML element: preset type, field
 * of view, zoom and rotation.
 */
class CameraSerializer
{
	/**
	 * Takes the element's values into the camera; a null element leaves the camera unchanged.
	 */
	static void read(ICamera camera, CameraProperties element)
	{
		if (element == null)
			return;

		camera.setCameraType(element.getPreset());
		camera.setFieldOfViewAngle(element.getFieldOfView());
		camera.setZoom(element.getZoom());
		GeoPosition rotation = element.getRotation();
		if (rotation != null)
			camera.setRotation(rotation.getLat(), rotation.getLon(), rotation.getRev());
	}

	/**
	 * Writes the camera into the element. An unset preset (-1) is written as orthographicFront, as
	 * the renderer takes it; an unset field of view or zoom (NaN) leaves the element's default,
	 * and a rotation is written only when the camera has one.
	 */
	static void write(ICamera camera, CameraProperties element)
	{
		element.setPreset(camera.getCameraType() == -1 ? ShapeCameraPreset.parse("orthographicFront") : camera.getCameraType());
		if (!Float.isNaN(camera.getFieldOfViewAngle()))
			element.setFieldOfView(camera.getFieldOfViewAngle());
		if (!Float.isNaN(camera.getZoom()))
			element.setZoom(camera.getZoom());

		float[] rotation = camera.getRotation();
		if (rotation != null)
		{
			GeoPosition position = element.addRotation();
			position.setLat(rotation[0]);
			position.setLon(rotation[1]);
			position.setRev(rotation[2]);
		}
	}
}

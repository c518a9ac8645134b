/*
 * Copies camera settings in both directions between the ICamera model and a CameraProperties
 * object. applyCamera fills the model from the properties, and saveCamera fills the properties
 * from the model. Rotation travels as a latitude, longitude and revolution triple: a three-element
 * float array on the model side and a GeoPosition on the properties side.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CameraProperties;
import com.aspose.slides.internal.odf.GeoPosition;

class CameraDataMapper
{
	/**
	 Sets properties on the provided camera model based on the given camera properties.
	 */
    public static void applyCamera(ICamera camera, CameraProperties cameraProps)
    {
        // A null properties object leaves the camera untouched.
        if (cameraProps == null)
            return;

        camera.setCameraType(cameraProps.getPreset());
        camera.setZoom(cameraProps.getZoom());
        camera.setFieldOfViewAngle(cameraProps.getFieldOfView());
        if (cameraProps.getRotation() != null)
            camera.setRotation(
                cameraProps.getRotation().getLat(),
                cameraProps.getRotation().getLon(),
                cameraProps.getRotation().getRev());
    }

    /**
	 Sets properties on the provided camera properties object, based on values from the camera model.
	 */
    public static void saveCamera(ICamera camera, CameraProperties cameraProps)
    {
        // A camera type of -1 writes nothing, so the properties keep whatever they held before.
        if (camera.getCameraType() == -1)
            return;

        cameraProps.setPreset(camera.getCameraType());
        // A NaN zoom or field of view counts as unset and is not copied.
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(camera.getZoom()))
            cameraProps.setZoom(camera.getZoom());

        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(camera.getFieldOfViewAngle()))
            cameraProps.setFieldOfView(camera.getFieldOfViewAngle());

        float[] vector = camera.getRotation();
        if (vector != null)
        {
            // Array slots 0, 1 and 2 go to latitude, longitude and revolution, the same order
            // applyCamera passes to setRotation.
            GeoPosition geoPosition = cameraProps.addRotation();
            geoPosition.setLat(vector[0]);
            geoPosition.setLon(vector[1]);
            geoPosition.setRev(vector[2]);
        }
    }	
}

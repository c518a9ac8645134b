/*
 * Holds resolved camera settings (type, field-of-view angle, zoom and a three-value rotation),
 * where -1 and NaN mean unset. copyFrom(bgReset, camera) first takes all four values from a base
 * instance, then lets loadFromCamera overlay a Camera whose type is set, keeping the base angle or
 * zoom where the camera's value is NaN. isEqualTo compares all four values.
 */
package com.aspose.slides;

final class EffectiveCameraData extends EffectStyleBase<Camera, EffectiveCameraData> implements ICameraEffectiveData {
    private float fieldOfViewAngle;
    private float zoom;
    private int cameraType;
    private float[] rotation;

    EffectiveCameraData() {
        fieldOfViewAngle = Float.NaN;
        zoom = Float.NaN;
        cameraType = -1;
        rotation = new float[] {0, 0, 0};
    }

    final void reset() {
        fieldOfViewAngle = Float.NaN;
        zoom = Float.NaN;
        cameraType = -1;

        // A fresh zeroed array replaces the existing one. After copyFrom, the old array may be
        // shared with another instance, which keeps its values.
        if (rotation != null) {
            rotation = new float[] {0, 0, 0};
        }
    }

    @Override
    public final int getCameraType() {
        return cameraType;
    }

    @Override
    public final float getFieldOfViewAngle() {
        return fieldOfViewAngle;
    }

    @Override
    public final float getZoom() {
        return zoom;
    }

    @Override
    public final float[] getRotation() {        
        return rotation != null ? com.aspose.slides.internal.conversion.ValueConverter.convertValue(com.aspose.slides.ms.System.ArrayHelper.wrap(rotation).deepClone(), float[].class) : null;
    }

    final void copyFrom(BackgroundDataSource value) {
        EffectiveCameraData b = (EffectiveCameraData)value;

        cameraType = b.cameraType;
        fieldOfViewAngle = b.fieldOfViewAngle;
        zoom = b.zoom;
        // Only the reference is taken, so both instances hold the same rotation array afterwards.
        rotation = b.rotation;
    }

    @Override
    void copyFrom(BackgroundDataSource bgReset, Camera cameraData) {
        copyFrom(bgReset);
        loadFromCamera(cameraData);

    }

    final void loadFromCamera(Camera camera) {
        // A camera with type -1 is ignored entirely, so the inherited angle, zoom and rotation
        // stay as they were.
        if (camera.getCameraType() != -1) {
            cameraType = camera.getCameraType();

            if (!com.aspose.slides.internal.openxml.ValueHelper.objectsEqual(camera.getFieldOfViewAngle(), Float.NaN)) {
                fieldOfViewAngle = camera.getFieldOfViewAngle();
            }

            if (!com.aspose.slides.internal.openxml.ValueHelper.objectsEqual(camera.getZoom(), Float.NaN)) {
                zoom = camera.getZoom();
            }

            // Rotation is taken as is, even when null; once null, reset leaves it null because it
            // only replaces a non-null array.
            rotation = camera.getRotation();
        }
    }

    @Override
    boolean isEqualTo(EffectiveCameraData cameraData) {
        if (cameraData == null) {
            return false;
        }

        // Rotation goes through floatArraysEqual and angle and zoom through floatsEqual, while the
        // type needs an exact match.
        return com.aspose.slides.internal.openxml.ValueHelper.floatArraysEqual(rotation, cameraData.rotation) && cameraType == cameraData.cameraType
                && com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(fieldOfViewAngle, cameraData.fieldOfViewAngle)
                && com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(zoom, cameraData.zoom);
    }
}

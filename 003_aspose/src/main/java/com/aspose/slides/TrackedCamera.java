/*
 * Mutable camera settings (type, field-of-view angle, zoom and an optional rotation) that count
 * their own changes. Every setter and copy increments version, while only setCameraType also marks
 * the owner modified. -1, NaN and a null rotation stand for unset values, as the constructor sets
 * them. The presentation ancestor is looked up through the parent chain on first use and cached.
 */
package com.aspose.slides;

class TrackedCamera implements ICamera, IVersionedComponent {
    private float fieldOfViewAngle;
    private float zoom;
    private int cameraType;
    private float[] rotation = null;
    private final CameraOwner owner;
    private final ParentComponent parent;

    private IPresentationComponent cachedComponent;
    /**
     * Increments on each change, starting from 0, so a caller can compare it with a value it
     * stored earlier.
     */
    private long version;

    TrackedCamera(ParentComponent source, CameraOwner owner) {
        parent = source;
        fieldOfViewAngle = Float.NaN;
        zoom = Float.NaN;
        cameraType = -1;
        rotation = null;
        this.owner = owner;
    }

    @Override
    public final int getCameraType() {
        return cameraType;
    }

    @Override
    public final void setCameraType(int value) {
        cameraType = value;
        // Only the type setter flags the owner; angle, zoom and rotation changes just move
        // version.
        getOwner().setModified(true);
        incrementVersion();
    }

    @Override
    public final float getFieldOfViewAngle() {
        return fieldOfViewAngle;
    }

    @Override
    public final void setFieldOfViewAngle(float value) {
        fieldOfViewAngle = value;
        incrementVersion();
    }

    @Override
    public final float getZoom() {
        return zoom;
    }

    @Override
    public final void setZoom(float value) {
        zoom = value;
        incrementVersion();
    }

    @Override
    public final void setRotation(float latitude, float longitude, float revolution) {
        // The sum is NaN when any one value is NaN, or when infinities of opposite sign meet, so
        // for example (10, NaN, 0) clears rotation to null instead of storing partial values.
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(latitude + longitude + revolution)) {
            // An existing array is reused, so a reference obtained from getRotationInternal sees
            // the new values.
            if (rotation == null) {
                rotation = new float[3];
            }

            rotation[0] = latitude;
            rotation[1] = longitude;
            rotation[2] = revolution;
        } else {
            rotation = null;
        }

        incrementVersion();
    }

    @Override
    public final float[] getRotation() {
        // Returns a copy, so callers cannot change the stored rotation through it.
        return ((rotation == null ? null : rotation.clone()));
    }

    final CameraOwner getOwner() {
        return owner;
    }

    /**
     * Hands out the live array without copying; equals reads other cameras' rotation this way.
     */
    final float[] getRotationInternal() {
        return rotation;
    }

    final void copyFrom(ICamera camera) {
        // Going through setCameraType marks the owner modified and bumps version, so together with
        // the increment below one copy raises version by two, for example from 5 to 7.
        rotation = camera.getRotation();
        setCameraType(camera.getCameraType());
        fieldOfViewAngle = camera.getFieldOfViewAngle();
        zoom = camera.getZoom();
        incrementVersion();
    }

    final void copyFromEffective(ICameraEffectiveData camera) {
        rotation = camera.getRotation();
        setCameraType(camera.getCameraType());
        fieldOfViewAngle = camera.getFieldOfViewAngle();
        zoom = camera.getZoom();
        incrementVersion();
    }

    @Override
    public final long getVersion() {
        return version;
    }

    private void incrementVersion() {
        ++version;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // A lookup that finds nothing leaves the cache null, so the search runs again on the next
        // call.
        if (cachedComponent == null) {
            IPresentationComponent[] out2 = new IPresentationComponent[1];
            out2[0] = cachedComponent;
            // findAncestor reports its result through the one-element array.
            ComponentLookup.findAncestor(IPresentationComponent.class, parent, out2);
            cachedComponent = out2[0];
        }

        return cachedComponent;
    }

    @Override
    public boolean equals(Object obj) {
        ICamera that = com.aspose.slides.internal.conversion.ValueConverter.castTo(obj, ICamera.class);
        if (that == null) {
            return super.equals(obj);
        }

        float[] thatRotation;
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(that, Camera.class)) {
            Camera thatCam = (Camera) that;
            thatRotation = thatCam.getRotationInternal();
        } else {
            TrackedCamera thatTracked = (TrackedCamera) that;
            thatRotation = thatTracked.getRotationInternal();
        }

        // Two null rotations count as equal; exactly one null makes the cameras unequal.
        if ((rotation == null && thatRotation != null)
                || (rotation != null && thatRotation == null)) {
            return false;
        }else if (rotation != null && thatRotation != null) {
            if (rotation.length != thatRotation.length) {
                return false;
            }

            for  (int i = 0; i < rotation.length; ++i) {
                if (rotation[i] != thatRotation[i]) {
                    return false;
                }
            }
        }

        return fieldOfViewAngle == that.getFieldOfViewAngle()
                && zoom == that.getZoom()
                && cameraType == that.getCameraType();
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so equal cameras hash alike even after a setter
        // changes a field.
        return 23456;
    }
}

package com.aspose.slides;

/**
 * Effective (resolved) light rig of a shape's 3-D scene: light type, direction and rotation,
 * copied from the inherited light rig and overridden by what the shape's own light rig sets. A
 * type or direction of -1 and a null rotation mean "not set".
 */
final class LightRigEffectiveData extends EffectStyleBase<LightRig, LightRigEffectiveData> implements ILightRigEffectiveData {
    private int lightType;
    private int direction;
    private float[] rotation;

    LightRigEffectiveData() {
        reset();
    }

    final void reset() {
        lightType = -1;
        direction = -1;
        rotation = null;
    }

    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final int getLightType() {
        return lightType;
    }

    /**
     * A copy of the latitude, longitude and revolution angles, or null when no rotation is set.
     */
    @Override
    public final float[] getRotation() {
        return rotation != null ? rotation.clone() : null;
    }

    final void copyFrom(BackgroundDataSource value) {
        LightRigEffectiveData source = (LightRigEffectiveData) value;
        lightType = source.lightType;
        direction = source.direction;
        rotation = source.rotation != null ? source.rotation.clone() : null;
    }

    @Override
    void copyFrom(BackgroundDataSource source, LightRig lightRig) {
        copyFrom(source);
        loadFrom(lightRig);
    }

    /**
     * Each value the light rig sets (type or direction other than -1, a rotation) replaces the
     * inherited one.
     */
    final void loadFrom(LightRig lightRig) {
        if (lightRig == null) {
            return;
        }
        if (lightRig.getLightType() != -1) {
            lightType = lightRig.getLightType();
        }
        if (lightRig.getDirection() != -1) {
            direction = lightRig.getDirection();
        }
        float[] localRotation = lightRig.getRotation();
        if (localRotation != null) {
            rotation = localRotation;
        }
    }

    @Override
    boolean isEqualTo(LightRigEffectiveData other) {
        if (other == null) {
            return false;
        }
        return lightType == other.lightType
                && direction == other.direction
                && java.util.Arrays.equals(rotation, other.rotation);
    }
}

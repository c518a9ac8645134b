/*
 * Holds effective light rig values: direction, light type and a three-element rotation, with
 * defaults 1, 25 and zeros. copyFrom takes the values of another instance, and the two-argument
 * overload then overlays a LightRig on top, where -1 marks an unset direction or type. getRotation
 * hands out the stored array passed through deepClone and converted back to float[].
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayBase;

final class LightRigData extends EffectStyleBase<LightRig, LightRigData> implements ILightRigEffectiveData {
    int direction = 1;
    int lightType = 25;
    float[] rotation = new float[] {0, 0, 0};

    final void resetToDefaults() {
        this.direction = 1;
        this.lightType = 25;
        // A null rotation stays null on reset; otherwise its three elements are zeroed in place
        // rather than the array being replaced.
        if (this.rotation != null) {
            this.rotation[0] = 0;
            this.rotation[1] = 0;
            this.rotation[2] = 0;
        }
    }

    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final int getLightType() {
        return lightType;
    }

    @Override
    public final float[] getRotation() {
        return this.rotation != null
                ? ValueConverter.convertValue(ArrayBase.wrap(this.rotation).deepClone(), float[].class)
                : null;
    }

    final void copyFrom(BackgroundDataSource source) {
        // The source must be a LightRigData, or the cast throws ClassCastException.
        LightRigData other = ((LightRigData) source);
        direction = other.direction;
        lightType = other.lightType;
        // The rotation array is copied from the source, so in-place writes through
        // either object leave the other untouched.
        rotation = other.rotation != null ? other.rotation.clone() : null;
    }

    @Override
    void copyFrom(BackgroundDataSource source, LightRig rig) {
        copyFrom(source);
        applyLightRig(rig);
    }

    final void applyLightRig(LightRig lightRig) {
        // Nothing changes unless at least one value is set. Then direction and type are taken only
        // when they are not -1, but rotation is always replaced by the rig's rotation; for
        // example, direction 3 with type -1 sets direction 3, keeps the type, and takes whatever
        // getRotation returns, which may be null.
        if (lightRig.getDirection() != -1
                || lightRig.getLightType() != -1 || lightRig.getRotationValues() != null) {
            if (lightRig.getDirection() != -1)
                direction = lightRig.getDirection();
            if (lightRig.getLightType() != -1)
                lightType = lightRig.getLightType();
            rotation = lightRig.getRotation();
        }
    }

    @Override
    boolean isEqualTo(LightRigData other) {
        if (other == null)
            return false;
        // Rotation is compared by contents through floatArraysEqual, not by reference.
        return direction == other.direction && lightType == other.lightType && ValueHelper.floatArraysEqual(rotation, other.rotation);
    }
}

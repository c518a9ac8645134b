/*
 * Captures the three float vectors of a backdrop scene (normal, anchor point and up) so two
 * captures can be compared. load clones each vector from a Backdrop3DSceneImpl, and copyFrom takes
 * over another capture's arrays. Equality is reached through the base class's equals and compares
 * the three arrays pairwise with Util.floatArrayEquals. The slide hooks do nothing.
 */
package com.aspose.slides;

class Backdrop3DEffectiveData extends EffectiveDataBase<Backdrop3DSceneImpl, Backdrop3DEffectiveData> {
    private float[] normalVector;
    private float[] anchorPoint;
    private float[] upVector;

    public float[] getNormalVector() {
        return normalVector;
    }

    public float[] getAnchorPoint() {
        return anchorPoint;
    }

    public float[] getUpVector() {
        return upVector;
    }

    /**
     * Copies references, not contents. Afterwards both captures hold the same three arrays, so
     * writing into one array shows in the other.
     */
    void copyFields(Backdrop3DEffectiveData sceneBase) {
        normalVector = sceneBase.normalVector;
        anchorPoint = sceneBase.anchorPoint;
        upVector = sceneBase.upVector;
    }

    /**
     * Cloning keeps later edits to the scene's arrays out of this capture. A null vector from the
     * scene throws NullPointerException at the clone call.
     */
    void loadFrom(Backdrop3DSceneImpl effective) {
        super.load(effective);
        normalVector = effective.getNormalVector().clone();
        anchorPoint = effective.getAnchorPoint().clone();
        upVector = effective.getUpVector().clone();
    }

    @Override
    void applySlide(IBaseSlide slide, SlideContext2 context) {
    }

    @Override
    void releaseSlide(IBaseSlide slide) {
    }

    /**
     * A null argument is never equal; otherwise all three vector pairs must match.
     */
    boolean isEqualData(Backdrop3DEffectiveData other) {
        if (other == null) {
            return false;
        }
        return com.aspose.slides.gradientfill.Util.floatArrayEquals(normalVector, other.normalVector)
                && com.aspose.slides.gradientfill.Util.floatArrayEquals(anchorPoint, other.anchorPoint)
                && com.aspose.slides.gradientfill.Util.floatArrayEquals(upVector, other.upVector);
    }

    @Override
    boolean isEqualTo(Backdrop3DEffectiveData other) {
        return isEqualData(other);
    }

    @Override
    void load(Backdrop3DSceneImpl object) {
        loadFrom(object);
    }


    @Override
    void copyFrom(Backdrop3DEffectiveData sceneBase) {
        copyFields(sceneBase);
    }
}

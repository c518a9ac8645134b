/*
 * Holds one light rig's direction, light type and optional three-value rotation; -1 marks an unset
 * integer and null an absent rotation. Every content change raises a version counter exposed
 * through IVersionedComponent, so holders can detect edits. The dirty flag is cleared by the
 * direction and light-type setters and is set only through setDirty. The ancestor presentation
 * component is looked up on first request and cached.
 */
package com.aspose.slides;

class LightRigImpl implements ILightRig, IVersionedComponent {
    /**
     * Latitude, longitude and revolution in slots 0 to 2, or null when no rotation is set.
     */
    private float[] rotation;
    private int direction;
    private int lightType;
    private boolean dirty;
    private ParentComponent parent;
    private IPresentationComponent parentComponent;
    /**
     * Starts at 0 and only grows, by one per change.
     */
    private long version;


    /**
     * Both constructors start with every value unset: -1 for direction and light type, and a null
     * rotation.
     */
    LightRigImpl(ParentComponent parent) {
        this.parent = parent;
        this.rotation = null;
        this.direction = -1;
        this.lightType = -1;
        this.dirty = false;
    }

    LightRigImpl() {
        this.rotation = null;
        this.direction = -1;
        this.lightType = -1;
        this.dirty = false;
    }

    @Override
    public final int getDirection() {
        return this.direction;
    }

    @Override
    public final void setDirection(int value) {
        this.direction = value;
        this.dirty = false;
        incrementVersion();
    }

    @Override
    public final int getLightType() {
        return this.lightType;
    }

    @Override
    public final void setLightType(int value) {
        this.lightType = value;
        this.dirty = false;
        incrementVersion();
    }

    @Override
    public final void setRotation(float lat, float lon, float rev) {
        // A NaN in any of the three values makes the sum NaN, so for example setRotation(NaN, 0,
        // 0) clears the rotation to null instead of storing it.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(lat + lon + rev)) {
            // Once allocated, the array is reused, so a reference obtained from getRotationValues
            // sees later updates.
            if (this.rotation == null)
                this.rotation = new float[3];

            this.rotation[0] = lat;
            this.rotation[1] = lon;
            this.rotation[2] = rev;
        } else {
            this.rotation = null;
        }
        incrementVersion();
    }

    @Override
    public final float[] getRotation() {
        // Returns a clone so that callers cannot change the stored rotation.
        return this.rotation != null ? this.rotation.clone() : null;
    }

    /**
     * Returns the stored array itself, without cloning; equals reads rotations through it.
     */
    final float[] getRotationValues() {
        return this.rotation;
    }

    final void copyFromLightRig(ILightRig data) {
        rotation = data.getRotation();
        direction = data.getDirection();
        lightType = data.getLightType();
        incrementVersion();
    }

    final void copyFromEffective(ILightRigEffectiveData data) {
        rotation = data.getRotation();
        direction = data.getDirection();
        lightType = data.getLightType();
        incrementVersion();
    }

    final boolean isDirty() {
        return this.dirty;
    }

    final void setDirty(boolean value) {
        this.dirty = value;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    private void incrementVersion() {
        this.version++;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The ancestor lookup runs only while the cached value is null, so a lookup that finds
        // nothing is repeated on the next call.
        if (this.parentComponent == null) {
            IPresentationComponent[] tmpParentComponent = new IPresentationComponent[1];
            tmpParentComponent[0] = this.parentComponent;
            ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, tmpParentComponent);
            this.parentComponent = tmpParentComponent[0];
        }

        return this.parentComponent;
    }

    @Override
    public boolean equals(Object obj) {
        // An argument that is not an ILightRig falls back to Object identity equality.
        ILightRig toCompare = com.aspose.slides.internal.conversion.ValueConverter.castTo(obj, ILightRig.class);
        if (toCompare == null)
            return super.equals(obj);

        float[] rotationToCompare;

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(toCompare, LightRig.class)) {
            rotationToCompare = ((LightRig) toCompare).getRotationValues();
        } else {
            rotationToCompare = ((LightRigImpl) toCompare).getRotationValues();
        }

        // Rotations match only if both are null, or if they have the same length and equal
        // elements under float !=, which counts 0.0 and -0.0 as equal.
        if (this.rotation == null && rotationToCompare != null)
            return false;

        if (this.rotation != null && rotationToCompare == null)
            return false;

        if (this.rotation != null && rotationToCompare != null) {
            if (this.rotation.length != rotationToCompare.length)
                return false;
            for (int i = 0; i < this.rotation.length; i++) {
                if (this.rotation[i] != rotationToCompare[i])
                    return false;
            }
        }

        return this.direction == toCompare.getDirection()
                && this.lightType == toCompare.getLightType();
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the value-based equals, whatever the fields hold.
        return 23456;
    }
}

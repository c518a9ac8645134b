/*
 * Holds one shape's animation settings as plain properties: a kind byte, index, order, offset,
 * speed and scale, the shape, two time-node wrappers, effects, waypoints and a behavior factory.
 * Setters store values without checks, and getters return the stored field.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.NamedElement;

class ShapeAnimationState extends BaseElement {
    /**
     * The kind is a raw byte; setKind accepts any value without a range check.
     */
    public final byte getKind() {
        return kindField;
    }

    public final void setKind(byte value) {
        kindField = value;
    }

    private byte kindField;
    public final int getIndex() {
        return indexField;
    }

    public final void setIndex(int value) {
        indexField = value;
    }

    private int indexField;
    public final CommonTimeNodeWrapper getBounds() {
        return boundsField;
    }

    public final void setBounds(CommonTimeNodeWrapper value) {
        boundsField = value;
    }

    private CommonTimeNodeWrapper boundsField;
    /**
     * Returns the list itself, so callers add or remove effects through it. There is no setter, so
     * it stays the same list for the object's lifetime.
     */
    public final List<IEffect> getEffects() {
        return effectsField;
    }

    private List<IEffect> effectsField = new List<IEffect>();
    public final float getOffset() {
        return offsetField;
    }

    public final void setOffset(float value) {
        offsetField = value;
    }

    private float offsetField;
    public final float getSpeed() {
        return speedField;
    }

    public final void setSpeed(float value) {
        speedField = value;
    }

    /**
     * Speed and scale default to 0.0f, not 1, until setSpeed or setScale is called.
     */
    private float speedField;
    public final float getScale() {
        return scaleField;
    }

    public final void setScale(float value) {
        scaleField = value;
    }

    private float scaleField;
    private CommonTimeNodeWrapper originField;
    public final void setOrigin(CommonTimeNodeWrapper value) {
        originField = value;
    }

    private IShape sfield;
    public final IShape getShape() {
        return sfield;
    }

    public final void setShape(IShape value) {
        sfield = value;
    }

    private int orderField;
    public final int getOrder() {
        return orderField;
    }

    public final void setOrder(int value) {
        orderField = value;
    }

    private IBehaviorFactory behaviorFactoryField;
    public final IBehaviorFactory getBehaviorFactory() {
        return behaviorFactoryField;
    }

    /**
     * Each instance creates its own BehaviorFactory here. With no setter, getBehaviorFactory
     * always returns this non-null instance.
     */
    public ShapeAnimationState() {
        this.behaviorFactoryField = new BehaviorFactory();
    }

    private List<NamedElement> privateWaypoints = new List<NamedElement>();
    /**
     * Returns the list itself, which starts empty and has no setter, so waypoints are added
     * through the returned reference.
     */
    public final List<NamedElement> getWaypoints() {
        return privateWaypoints;
    }

    private final List<NamedElement> wfield = new List<NamedElement>();
}

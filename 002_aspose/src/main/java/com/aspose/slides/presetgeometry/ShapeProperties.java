/*
 * Holds a shape's fill, line, effect list, visibility and rotation, plus optional shadow, glow and
 * reflection. Setters for the object-valued properties store a copy of what they receive, so later
 * changes to the caller's object do not reach this instance. copy builds a new instance by feeding
 * each current value through those same setters. Fill, line and effects must be non-null, while
 * shadow, glow and reflection may be cleared to null.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public final class ShapeProperties implements IGenericCloneable {
    private BaseElement fill = new ShadeFillStyle(FloatRectangle.fromRgb(79, 129, 189));
    private BaseElement line = new ShadeFillStyle(FloatRectangle.fromRgb(56, 93, 138));
    private EffectList  effects = new EffectList();
    private boolean     hidden;
    private int         rotation;
    private CloneableStyle shadow;
    private ShapeGeometryParams glow;
    private GeometryProperties  reflection;

    public BaseElement getFill() {
        return fill;
    }
    public void setFill(BaseElement value) {
        // Passing the instance already held is a no-op, so no redundant copy is made. Any other
        // value is null-checked and then stored through its copy method.
        if (fill != value) {
            if (null == value)
                throw new ArgumentNullException("value");
            fill = value.copy();
        }
    }

    public BaseElement getLine() {
        return line;
    }
    public void setLine(BaseElement value) {
        if (line != value) {
            if (null == value)
                throw new ArgumentNullException("value");
            line = value.copy();
        }
    }

    public EffectList getEffects() {
        return effects;
    }
    public void setEffects(EffectList value) {
        if (effects != value) {
            if (null == value)
                throw new ArgumentNullException("value");
            effects = value.copy();
        }
    }

    public boolean isHidden() {
        return hidden;
    }
    public void setHidden(boolean value) {
        hidden = value;
    }

    public int getRotation() {
        return rotation;
    }
    public void setRotation(int value) {
        rotation = value;
    }

    public CloneableStyle getShadow() {
        return shadow;
    }
    public void setShadow(CloneableStyle value) {
        // Unlike fill, line and effects, null is accepted here and clears the shadow; non-null
        // values are stored as copies.
        if (shadow != value)
            shadow = null != value ? value.copy() : null;
    }

    public ShapeGeometryParams getGlow() {
        return glow;
    }
    public void setGlow(ShapeGeometryParams value) {
        if (glow != value)
            glow = null != value ? value.copy() : null;
    }

    public GeometryProperties getReflection() {
        return reflection;
    }
    public void setReflection(GeometryProperties value) {
        if (value != reflection) {
            reflection = null != value ? value.copy() : null;
        }
    }

    public ShapeProperties() {
        fill = new ShadeFillStyle();
        line = new ShadeFillStyle();
    }

    public Object cloneAsObject() {
        return copy();
    }
    public ShapeProperties copy() {
        // Each object-valued field goes through its setter, so the result receives copies rather
        // than shared references. A null shadow, glow or reflection stays null because those
        // setters pass null through.
        ShapeProperties result = new ShapeProperties();
        result.setFill(fill);
        result.setLine(line);
        result.setEffects(effects);
        result.setReflection(reflection);
        result.setHidden(hidden);
        result.setRotation(rotation);
        result.setGlow(glow);
        result.setShadow(shadow);
        return result;
    }

    void copyUnsupported(ShapeProperties value) {
        throw new UnsupportedOperation();
    }

    /**
     * Type 0 keeps an existing fill and creates a default ShadeFillStyle only when none is set.
     * Type 5 always replaces the fill with a new GradientFill, discarding the old one. Any other
     * type ensures a fill exists and then passes the type to its applyMode.
     */
    void setFillType(int type) {
        switch (type) {
            case 0:
                if (null == fill)
                    fill = new ShadeFillStyle();
                break;
            case 5:
                fill = new GradientFill();
                break;
            default:
                if (null == fill) {
                    fill = new ShadeFillStyle();
                }

                fill.applyMode(type);
                break;
        }
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}

/*
 * An indexed list of animation effects. addEffect makes one for a shape from int codes for type,
 * subtype and trigger, while getEffectsByShape and removeByShape work per shape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Sequence object; holds the members its callers use.
 */
public interface ISequence extends IGenericEnumerable<IEffect> {
    IEffect addEffect(IShape shape, int effectType, int subtype, int triggerType);

    void clear();

    int getCount();

    IEffect[] getEffectsByShape(IShape shape);

    IShape getTriggerShape();

    IEffect get_Item(int index);

    void removeByShape(IShape shape);
}

package com.aspose.drawing.internal.system;

import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.Box;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * An inline box of a line. Its adjustment (the EXTRA_WIDTH attribute, the width justification
 * added to it) scales with the variation of the line when the line is justified.
 */
public abstract class Element2 extends Box {

    /**
     * Scales the adjustment by variation and widens the box by the change. lineStretch and
     * lineShrink are the stretch and shrink of the whole line, which a plain inline box does not
     * need. Returns true when the box still holds content that is resolved later (such as a page
     * number), so the line keeps its justification data; a plain inline box returns false.
     */
    public boolean applyVariation(double variation, int lineStretch, int lineShrink) {
        if (hasAttribute(AttributeKey.EXTRA_WIDTH)) {
            int oldAdjustment = getIntAttribute(AttributeKey.EXTRA_WIDTH);
            int adjustment = (int) (oldAdjustment * variation);
            setAttribute(AttributeKey.EXTRA_WIDTH, TypeConverter.box(adjustment));
            setInnerWidth(getInnerWidth() + adjustment - oldAdjustment);
        }
        return false;
    }
}

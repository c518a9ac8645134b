/*
 * Gives hyperlinks value equality and a matching hash, so keyed collections can treat two
 * separately built links with the same settings as one. areValuesEqual and hashValue read the same
 * eight properties: action type, address, target slide, target frame, tooltip and three click
 * flags. Callers share the single INSTANCE.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.BooleanExtensions;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

class HyperlinkComparer extends ComparerBase<IHyperlink, HyperlinkComparer> {

    @Override
    protected boolean areValuesEqual(IHyperlink left, IHyperlink right) {
        // Both arguments are cast to Hyperlink to read the address, so any other IHyperlink
        // implementation throws ClassCastException. Strings compare by value and target slides
        // through ObjectEquality.
        return left.getActionType() == right.getActionType()
                && StringExtensions.areEqual(((Hyperlink) left).getAddress(), ((Hyperlink) right).getAddress())
                && ObjectEquality.areEqual(left.getTargetSlide(), right.getTargetSlide())
                && StringExtensions.areEqual(left.getTargetFrame(), right.getTargetFrame())
                && StringExtensions.areEqual(left.getTooltip(), right.getTooltip())
                && left.getHistory() == right.getHistory()
                && left.getHighlightClick() == right.getHighlightClick()
                && left.getStopSoundOnClick() == right.getStopSoundOnClick();
    }

    @Override
    protected int hashValue(IHyperlink key) {
        // Each step multiplies by 486187739 and adds the next field's hash, with int overflow
        // wrapping. For two field hashes a and b this gives (seed + a) * 486187739 + b, so
        // swapping field values changes the result.
        int hash = -324743029;
        hash += EnumHelper.getHashCode(key.getActionType());
        hash = hash * 486187739 + hashOrZero(((Hyperlink) key).getAddress());
        hash = hash * 486187739 + hashOrZero(key.getTargetSlide());
        hash = hash * 486187739 + hashOrZero(key.getTargetFrame());
        hash = hash * 486187739 + hashOrZero(key.getTooltip());
        hash = hash * 486187739 + BooleanExtensions.getHashCode(key.getHistory());
        hash = hash * 486187739 + BooleanExtensions.getHashCode(key.getHighlightClick());
        hash = hash * 486187739 + BooleanExtensions.getHashCode(key.getStopSoundOnClick());
        return hash;
    }

    public static final HyperlinkComparer INSTANCE = new HyperlinkComparer();
}

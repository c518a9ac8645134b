package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Represents effective tab stop data.
 */
final class TabEffectiveData extends EffectStyleBase<Tab, TabEffectiveData> implements ITabEffectiveData {
    TabEffectiveData() {}
    TabEffectiveData(Tab tab) {
        this();

        position = tab.getPosition();
        alignment = tab.getAlignment();
    }

    /**
     * NaN marks a position that has not been set from a tab.
     */
    private double position = Double.NaN;
    
    /**
     * Gets the effective position of the tab stop.
     */
    @Override
    public final double getPosition() {
        return position;
    }
    
    private int alignment = 0;
    
    /**
     * Gets the effective alignment of the tab stop.
     */
    @Override
    public final int getAlignment() {
        return alignment;
    }

    @Override
    public final int compareTo(Object other) {
        // The argument must be a Tab or an ITabEffectiveData. Any other type fails this cast.
        double otherPosition = (other instanceof Tab) ? ((Tab)other).getPosition() : ((ITabEffectiveData)other).getPosition();
        return FloatUtil.compare(getPosition(), otherPosition);
    }

    final void copyFrom(BackgroundDataSource src) {
        // The source must be a TabEffectiveData.
        position = ((TabEffectiveData)src).position;
        alignment = ((TabEffectiveData)src).alignment;
    }

    @Override
    void copyFrom(BackgroundDataSource srcStyle, Tab entity)
    {
        copyFrom(srcStyle);

        // Both fields copied from srcStyle are always overwritten here by the entity's values.
        position = entity.getPosition();
        alignment = entity.getAlignment();
    }

    @Override
    boolean isEqualTo(TabEffectiveData style) {
        if (style == null)
            return false;

        return ValueHelper.doublesEqual(position, style.position) &&
               alignment == style.alignment;
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordType1045;

/**
 * Moves the normal view layout between the binary normal view atom and the view properties: pane
 * sizes (ratios in the atom, percent in the properties) and the splitter bar states.
 */
final class NormalViewPropertiesMapper
{
    private NormalViewPropertiesMapper()
    {
    }

    /**
     * Fills the normal view properties from the atom; a missing atom leaves them as they are.
     */
    static void readViewProperties(RecordType1045 atom, NormalViewProperties properties)
    {
        if (atom == null)
        {
            return;
        }
        properties.getRestoredLeft().setDimensionSize(atom.getLeftPortion() * 100f);
        properties.getRestoredTop().setDimensionSize(atom.getTopPortion() * 100f);
        properties.setVerticalBarState(atom.getVerticalBarState());
        properties.setHorizontalBarState(atom.getHorizontalBarState());
    }

    /**
     * Writes the normal view properties into the atom; a missing atom is left out.
     */
    static void writeViewProperties(NormalViewProperties properties, RecordType1045 atom)
    {
        if (atom == null)
        {
            return;
        }
        atom.setLeftPortion(properties.getRestoredLeft().getDimensionSize() / 100f);
        atom.setTopPortion(properties.getRestoredTop().getDimensionSize() / 100f);
        atom.setVerticalBarState(properties.getVerticalBarState());
        atom.setHorizontalBarState(properties.getHorizontalBarState());
    }
}

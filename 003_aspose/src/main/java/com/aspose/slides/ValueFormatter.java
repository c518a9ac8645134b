/*
 * Turns one field of an OrgChartLayout definition, chosen by a numeric variable id, into its
 * string form. getFormattedValue applies the static formatValue to this algorithm's own
 * definition. formatValue checks ids 1 to 9 in turn, and each id is bound to one field and one
 * converter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.OrgChartLayout;
import com.aspose.slides.internal.odf.AnimLevelNames;
import com.aspose.slides.internal.odf.AnimOneNames;
import com.aspose.slides.internal.odf.HierBranchCodec;
import com.aspose.slides.internal.odf.RelTypeConverter;
import com.aspose.slides.internal.odf.ValueModeMap;

class ValueFormatter extends SmartArtAlgorithmBase {
    public ValueFormatter(OrgChartLayout orgChartLayout) {
    }

    public String getFormattedValue(int varID) {
        return formatValue(getRecord(), varID);
    }

    /**
     * Returns null for a null layout, for an id outside 1..9, or for an id whose field is absent.
     * E.g. id 3 with bullet enabled true gives "1", and id 3 with no bullet field gives null,
     * since no other branch accepts id 3.
     */
    public static String formatValue(OrgChartLayout layout, int varID) {
        if (layout == null) {
            return null;
        }

        if (layout.getAnimLvl() != null && varID == 1) {
            return AnimLevelNames.getName(layout.getAnimLvl().getValue());
        }
        if (layout.getAnimOne() != null && varID == 2) {
            return AnimOneNames.getName(layout.getAnimOne().getValue());
        }
        if (layout.getBulletEnabled() != null && varID == 3) {
            // Boolean fields, here and for id 8, become "1" or "0".
            return layout.getBulletEnabled().getValue() ? "1" : "0";
        }
        if (layout.getChMax() != null && varID == 4) {
            // Ids 4 and 5 use the field's own toString; the remaining ids go through dedicated
            // name or code converters.
            return layout.getChMax().toString();
        }
        if (layout.getChPref() != null && varID == 5) {
            return layout.getChPref().toString();
        }
        if (layout.getDir() != null && varID == 6) {
            return ValueModeMap.format(layout.getDir().getValue());
        }
        if (layout.getHierBranch() != null && varID == 7) {
            return HierBranchCodec.format(layout.getHierBranch().getValue());
        }
        if (layout.getOrgChart() != null && varID == 8) {
            return layout.getOrgChart().getValue() ? "1" : "0";
        }
        if (layout.getResizeHandles() != null && varID == 9) {
            return RelTypeConverter.format(layout.getResizeHandles().getVal());
        }

        return null;
    }

    /**
     * Casts the stored definition, so a definition of another type throws ClassCastException in
     * getFormattedValue; a null definition makes formatValue return null.
     */
    private OrgChartLayout getRecord() {
        return (OrgChartLayout) getDefinition();
    }


}

/*
 * Reads a preset shape's settings from an ODF algorithm element. Each parameter is matched by its
 * numeric type, and its string is parsed into a name, coordinate index lists, curve type, flags,
 * dimension mode or anchor. Coordinate lists hold indexes into a fixed table of eleven position
 * names.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class PresetShapeSettings extends ShapeAdjustment
{
    private String name;
    private String description;
    private int[] xCoords;
    private int[] yCoords;
    private float adjustment;
    private int curveType;
    private int anchor;
    private boolean arrowed;
    private boolean visible;
    private int dimension;
    private boolean flipped;
    private String pathName;
    private String title;
    private static final NameArray presetNames;
    
    public String getName() {
        return this.name;
    }
    
    public String getDescription() {
        return this.description;
    }
    
    public int getDimension() {
        return this.dimension;
    }
    
    public int[] getXCoords() {
        return this.xCoords;
    }
    
    public int[] getYCoords() {
        return this.yCoords;
    }
    
    public int getCurveType() {
        return this.curveType;
    }
    
    public float getAdjustment() {
        return this.adjustment;
    }
    
    public void setAdjustment(final float value) {
        this.adjustment = value;
    }
    
    public int getAnchor() {
        return this.anchor;
    }
    
    public boolean isArrowed() {
        return this.arrowed;
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    /**
     * Defaults used when a parameter is absent: not arrowed, visible, two-dimensional, straight
     * curve type (0), and coordinates at indexes 1, 5, 6 and 7.
     */
    public PresetShapeSettings(final AlgorithmElement algorithmElement) {
        this.arrowed = false;
        this.visible = true;
        this.dimension = 1;
        this.xCoords = new int[] { 1, 5, 6, 7 };
        this.yCoords = new int[] { 1, 5, 6, 7 };
        this.curveType = 0;
        // Parameters are read in order, so a repeated type overwrites the earlier value. Types not
        // listed are skipped.
        for (final Param param : algorithmElement.getParams()) {
            if (param.getType() == 44) {
                this.name = param.getVal();
            }
            else if (param.getType() == 14) {
                this.description = param.getVal();
            }
            else if (param.getType() == 3) {
                this.xCoords = this.parseIntList(param.getVal());
            }
            else if (param.getType() == 15) {
                this.yCoords = this.parseIntList(param.getVal());
            }
            else if (param.getType() == 10) {
                this.curveType = this.parseCurveType(param.getVal());
            }
            else if (param.getType() == 4) {
                this.arrowed = this.parseArrowed(param.getVal());
            }
            else if (param.getType() == 16) {
                // This reuses the "arr" comparison, so the parameter gives true only for the value
                // "arr".
                this.visible = this.parseArrowed(param.getVal());
            }
            else if (param.getType() == 13) {
                this.dimension = this.parseDimension(param.getVal());
            }
            else if (param.getType() == 0) {
                this.flipped = ValueConverter.stringToBooleanSimple(param.getVal());
            }
            else if (param.getType() == 21) {
                this.pathName = param.getVal();
            }
            else if (param.getType() == 54) {
                this.title = param.getVal();
            }
            else {
                if (param.getType() != 5) {
                    continue;
                }
                this.anchor = this.parseAnchor(param.getVal());
            }
        }
    }
    
    /**
     * The match is exact and case-sensitive. The value must not be null, because equals is called
     * on it.
     */
    private boolean parseArrowed(final String value) {
        return value.equals("arr");
    }
    
    /**
     * Unknown text falls back to 1 (two-dimensional), the same as the constructor default. Null
     * falls back too, because the literal is the receiver.
     */
    private int parseDimension(final String value) {
        if ("1D".equals(value)) {
            return 0;
        }
        if ("2D".equals(value)) {
            return 1;
        }
        if ("custom".equals(value)) {
            return 2;
        }
        return 1;
    }
    
    /**
     * Anything other than "beg" or "end", null included, gives 0, the default anchor.
     */
    private int parseAnchor(final String value) {
        if ("beg".equals(value)) {
            return 1;
        }
        if ("end".equals(value)) {
            return 2;
        }
        return 0;
    }
    
    /**
     * Commas count as spaces. Each token is trimmed and looked up in the position table, and
     * tokens not found are dropped. For example, "bL, tR, x" gives [2, 9]. If nothing matches the
     * result is [0], so the array is never empty.
     */
    private int[] parseIntList(final String value) {
        final List<Integer> indices = new List<Integer>();
        final String[] tokens = StringHelper.split(StringHelper.replace(value, ',', ' '), ' ');
        for (int i = 0; i < tokens.length; ++i) {
            final String item = StringHelper.trim(tokens[i]);
            if (PresetShapeSettings.presetNames.contains(item)) {
                indices.addItem(PresetShapeSettings.presetNames.indexOf(item));
            }
        }
        if (indices.size() == 0) {
            indices.addItem(0);
        }
        final int[] result = new int[indices.size()];
        for (int j = 0; j < result.length; ++j) {
            result[j] = (int)indices.get_Item(j);
        }
        return result;
    }
    
    /**
     * Maps "bend", "curve" and "longCurve" to 1, 2 and 3. Anything else, null included, gives 0.
     */
    private int parseCurveType(final String value) {
        if ("bend".equals(value)) {
            return 1;
        }
        if ("curve".equals(value)) {
            return 2;
        }
        if ("longCurve".equals(value)) {
            return 3;
        }
        return 0;
    }
    
    static {
        // Position names in index order. parseIntList stores these indexes, and they line up with
        // the LabelPosition constants.
        presetNames = new NameArray(new String[] { "auto", "bCtr", "bL", "bR", "ctr", "midL", "midR", "tCtr", "tL", "tR", "radial" });
    }
}

/*
 * Pairs a coefficient block built from x and y values with a long tag. The values come either from
 * guide strings parsed against a token index and guide list, or from plain numbers.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class Guide
{
    private CoefficientBlock anchor;
    private long tag;
    
    public Guide(final String sx, final String sy, final String tag, final Dictionary<String, Integer> tokenIndex, final List<ShapeGuide> guideList) {
        this.anchor = new CoefficientBlock(sx, sy, tokenIndex, guideList);
        this.tag = ShapeDefinition.parseGuideValue(tag, tokenIndex, guideList);
    }
    
    public Guide(final long x, final long y, final long tag) {
        this.anchor = new CoefficientBlock(x, y);
        this.tag = tag;
    }
    
    public CoefficientBlock getAnchor() {
        return this.anchor;
    }
    
    public long getTag() {
        return this.tag;
    }
    
    /**
     * The tag can change after construction; the anchor block cannot be replaced.
     */
    public void setTag(final long value) {
        this.tag = value;
    }
}

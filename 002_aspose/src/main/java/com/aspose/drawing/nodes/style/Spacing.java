/*
 * Collects border and padding widths for the four sides from an attribute set. load reads each
 * top/bottom and left/right pair. When only one side of a pair is set, it copies that value to the
 * other side. hasValues then tells whether any width is non-zero.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.slides.ms.lang.TypeConverter;

public class Spacing {

    public float borderTop = 0;
    public float borderBottom = 0;
    public float borderLeft = 0;
    public float borderRight = 0;
    public float paddingTop = 0;
    public float paddingBottom = 0;
    public float paddingLeft = 0;
    public float paddingRight = 0;

    public boolean hasValues(){
        return borderTop!=0 || borderBottom!=0 || borderLeft!=0 || borderRight!=0 ||
        paddingTop!=0 || paddingBottom!=0 || paddingLeft!=0 || paddingRight!=0;
    }

    /**
     * Returns 0 when the property is absent; otherwise the length is converted with
     * TypeConverter.toFloat and divided by 1000, so a length of 2500 becomes 2.5.
     */
    private static float readLength(Attributes tag, int stateManager){
        PropertyValue value = tag.findValue(stateManager);
        if(value!=null)
            return TypeConverter.toFloat(value.asLength().getValue(), 14)/1000.0F;
        return 0;
    }

    // When only one value of the pair is set, it is copied to the other one.
    private static void reconcile(float[] value1, float[] value2){
        // The one-element arrays act as output parameters. With top 0 and bottom 3, both end as 3;
        // with top 2 and bottom 3, neither changes; with both 0, both stay 0.
        if((value1[0]==0 && value2[0]==0) || (value1[0]!=0 && value2[0]!=0))
            return;

        if(value1[0]==0) {
            value1[0] = value2[0];
        } else if (value2[0]==0) {
            value2[0] = value1[0];
        }
    }

    public void load(Attributes tag){
        borderTop = readLength(tag, 289);
        borderBottom = readLength(tag, 290);

        // The fields are wrapped in arrays and written back after reconcile, because a float
        // parameter cannot be changed for the caller.
        float[] top = {borderTop};
        float[] bottom = {borderBottom};
        reconcile(top, bottom);
        borderTop = top[0];
        borderBottom = bottom[0];


        borderLeft = readLength(tag, 291);
        borderRight = readLength(tag, 292);
        float[] left = {borderLeft};
        float[] right = {borderRight};
        reconcile(left, right);
        borderLeft = left[0];
        borderRight = right[0];


        paddingTop = readLength(tag, 293);
        paddingBottom = readLength(tag, 294);
        float[] p_top = {paddingTop};
        float[] p_bottom = {paddingBottom};
        reconcile(p_top, p_bottom);
        paddingTop = p_top[0];
        paddingBottom = p_bottom[0];


        paddingLeft = readLength(tag, 295);
        paddingRight = readLength(tag, 296);
        float[] p_left = {paddingLeft};
        float[] p_right = {paddingRight};
        reconcile(p_left, p_right);
        paddingLeft = p_left[0];
        paddingRight = p_right[0];

    }

}

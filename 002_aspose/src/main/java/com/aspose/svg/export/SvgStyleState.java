/*
 * Holds a mutable visible flag, an enabled flag and an ImageDecoder used as paint. Both flags
 * start false and paint starts null unless the three-argument constructor sets them.
 */
package com.aspose.svg.export;

/** Style State */
public class SvgStyleState
{
    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ImageDecoder getPaint() {
        return paint;
    }

    public void setPaint(ImageDecoder paint) {
        this.paint = paint;
    }

    private boolean visible = false;

    private boolean enabled = false;
    private ImageDecoder paint;
    public SvgStyleState(){
    }

    /**
     * Sets all three fields at once; passing false or null leaves that field as the no-argument
     * constructor would.
     */
    public SvgStyleState(
            boolean visible_,
            boolean enabled_,
            ImageDecoder paint_
    ){
        this.visible = visible_;
        this.enabled = enabled_;
        this.paint = paint_;
    }
}

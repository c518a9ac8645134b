/*
 * Draws a frame by clearing the canvas and drawing the clip image at the origin. When a mask is
 * set, it then draws the mask displaced by the transform point scaled by progress.
 */
package com.aspose.slides;

class OffsetRenderer implements Drawable {
    private com.aspose.slides.internal.imaging3.ImageBase mask;
    private com.aspose.slides.internal.imaging3.ImageBase clip;
    /**
     * Kept as a private copy: setTransform copies the value in and getTransform hands out a copy,
     * so changing a returned point does not move the mask.
     */
    private com.aspose.slides.internal.geometry3.Point transform = new com.aspose.slides.internal.geometry3.Point();

    public final com.aspose.slides.internal.imaging3.ImageBase getClip() {
        return this.clip;
    }

    public final void setClip(com.aspose.slides.internal.imaging3.ImageBase value) {
        this.clip = value;
    }

    public final com.aspose.slides.internal.imaging3.ImageBase getMask() {
        return this.mask;
    }

    public final void setMask(com.aspose.slides.internal.imaging3.ImageBase value) {
        this.mask = value;
    }

    public final com.aspose.slides.internal.geometry3.Point getTransform() {
        return this.transform.copy();
    }

    public final void setTransform(com.aspose.slides.internal.geometry3.Point value) {
        this.transform = value.copy();
    }

    @Override
    public final void draw(float pos, com.aspose.slides.internal.imaging3.Graphics canvas)
    {
        canvas.clear(com.aspose.slides.internal.imaging3.CaseOption.getDefault());
        canvas.drawImage(this.clip, 0, 0);
        // Without a mask, only the clip image is drawn and pos has no effect.
        if (this.mask != null)
        {
            // The offset grows linearly with pos; with pos 0.5 and a transform of (40, -20), the
            // mask is drawn at (20, -10).
            int x = com.aspose.slides.internal.conversion.ValueConverter.toInt32(pos * this.getTransform().x, 13);
            int y = com.aspose.slides.internal.conversion.ValueConverter.toInt32(pos * this.getTransform().y, 13);

            canvas.drawImage(this.mask, x, y);
        }
    }
}

/*
 * Renders one transition frame around a centred rectangle whose size follows progress. When not
 * flipped, it reveals a growing centred part of the source image. When flipped, it draws the whole
 * image and covers a centred part with black, and that part shrinks as pos grows.
 */
package com.aspose.slides;

class FlipAwareRenderer extends TransitionRenderer implements Drawable {
    private boolean flipped;

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final void setFlipped(boolean value) {
        this.flipped = value;
    }

    public FlipAwareRenderer(com.aspose.slides.internal.imaging3.FrameSize slide) {
        super(slide.getBounds());
    }

    @Override
    public final void draw(float pos, com.aspose.slides.internal.imaging3.Graphics canvas) {
        float locPos = isFlipped() ? 1F - pos : pos;
        com.aspose.slides.internal.imaging3.RectangleF clip = new com.aspose.slides.internal.imaging3.RectangleF();

        // The clip width scales the size's height and the clip height scales its width, and the
        // clip is then centred; with pos 0.5 and a height of 100, the width is 50 and X is 25.
        clip.setWidth(locPos * this.size.getHeight());
        clip.setHeight(locPos * this.size.getWidth());
        clip.setX((this.size.getHeight() - clip.getWidth()) / 2F);
        clip.setY((this.size.getWidth() - clip.getHeight()) / 2F);

        canvas.clear(com.aspose.slides.internal.imaging3.CaseOption.getDefault());
        if (isFlipped())
        {
            canvas.drawImage(getSourceImage(), 0, 0);
            canvas.fillRectangle(com.aspose.slides.internal.imaging3.Brushes.getBlack(), clip.copy());
        }
        else
        {
            canvas.drawImage(getSourceImage(), clip.copy(), clip.copy(), 2);
        }
    }
}

/*
 * Draws a transition frame in three steps. It copies the target image into an owned bitmap, lets
 * an EffectStepper apply its filter to that bitmap at the given progress, and draws the result
 * over the inherited source image. The bitmap and the stepper are created together with the frame
 * size and freed together by dispose.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.FrameSize;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.System.IDisposable;

class FilteredImageRenderer extends TransitionRenderer implements IDisposable, Drawable {
    private final Bitmap fillState;
    private final EffectStepper stepper;

    private ImageBase target;

    public FilteredImageRenderer(FrameSize bitmapInfo, IFrameFilter effect) {
        super(bitmapInfo.getBounds());
        fillState = new Bitmap(bitmapInfo.getWidth(), bitmapInfo.getHeight());
        stepper = new EffectStepper(bitmapInfo.getBounds(), effect);
    }

    @Override
    public final void dispose() {
        stepper.release();
        fillState.dispose();
    }

    public final ImageBase getTarget() {
        return target;
    }

    public final void setTarget(ImageBase target1) {
        this.target = target1;
    }

    @Override
    public final void draw(float progress, Graphics graphics) {
        stepper.setProgress(progress);

        // fillState is cleared to transparent first so pixels from the previous frame do not carry
        // over into this one.
        Graphics g = Graphics.fromImage(fillState);

        try {
            g.clear(CaseOption.getTransparent().toColor());
            g.drawImage(getTarget(), 0, 0);
        }
        finally {
            if (g != null) g.dispose();
        }

        stepper.drawTo(fillState);

        // The source image, when present, forms the lower layer, and the filtered copy is drawn
        // over it.
        graphics.clear(CaseOption.getTransparent().toColor());
        if (getSourceImage() != null) {
            graphics.drawImage(getSourceImage(), 0, 0);
        }
        graphics.drawImage(fillState, 0, 0);
    }
}

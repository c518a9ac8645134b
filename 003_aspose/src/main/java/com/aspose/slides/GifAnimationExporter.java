/*
 * Exports a presentation's slides as an animated GIF. export checks its arguments, picks the frame
 * size, and builds a PresentationAnimationsGenerator and a GifWriter, disposing both in nested
 * finally blocks. renderSlides chooses the slides and registers a NewAnimation callback, then runs
 * the generator, which hands each player to renderPlayer. Still-frame players become one frame;
 * other players are sampled at the transition frame rate by renderAnimation. Each frame goes
 * through writeFrame, which adds it to the writer and reports progress only when the generator's
 * exported-slide count changes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.gif.GifWriter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.timing.DelayConverter;
import com.aspose.slides.ms.System.ArrayBase;

class GifAnimationExporter {
    private final PresentationAnimationsGenerator animationsGenerator;
    private final GifOptions options;
    private final GifWriter gifWriter;
    /**
     * Share of total progress per exported slide, set in renderSlides before the generator runs.
     */
    private double progressStep;
    /**
     * Last exported-slide count passed to the progress callback; renderSlides resets it to -1 so
     * the first frame always reports.
     */
    private int lastReportedSlide;

    private GifAnimationExporter(PresentationAnimationsGenerator animationsGenerator, GifOptions options, GifWriter gifWriter)
    {
        this.progressStep = 0.0;
        this.animationsGenerator = animationsGenerator;
        this.options = options;
        this.gifWriter = gifWriter;
    }

    public static void export(final Presentation presentation, SeekableStream gifOutput, final IGenericList<Integer> slideNumbers, final GifOptions options) {
        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        }
        if (gifOutput == null) {
            throw new ArgumentNullException("gifOutput");
        }
        IntSize frameSize = new IntSize();
        // Frame size comes from the options when they hold a non-empty size; otherwise the slide
        // size is converted to integer pixels.
        if (options != null && !options.getFrameSizeData().isEmpty()) {
            options.getFrameSizeData().copyTo(frameSize);
        }
        else {
            final ISlideSize slideSize = presentation.getSlideSize();
            ((SlideSize)slideSize).getSizeF().toSize().copyTo(frameSize);
        }
        PresentationAnimationsGenerator animationsGenerator = new PresentationAnimationsGenerator(frameSize.copy());
        // With null options the generator keeps its own defaults for hidden slides and the default
        // delay.
        if (options != null) {
            animationsGenerator.setIncludeHiddenSlides(options.getExportHiddenSlides());
            animationsGenerator.setDefaultDelay(options.getDefaultDelay());
        }
        // The writer's finally runs before the generator's, so the writer is disposed first even
        // if rendering throws.
        try {
            final GifWriter gifWriter = new GifWriter(gifOutput, animationsGenerator.frameSize.copy());
            try {
                new GifAnimationExporter(animationsGenerator, options, gifWriter).renderSlides(presentation, slideNumbers);
            }
            finally {
                if (gifWriter != null) {
                    gifWriter.dispose();
                }
            }
        }
        finally {
            if (animationsGenerator != null) {
                animationsGenerator.dispose();
            }
        }
    }

    private void renderSlides(final Presentation presentation, final IGenericList<Integer> slideNumbers) {
        IGenericEnumerable<ISlide> slides;
        int slidesCount;
        if (slideNumbers == null) {
            slides = presentation.getSlides();
            slidesCount = presentation.getSlides().size();
        }
        else {
            ISlide[] selectedSlides = new ISlide[slideNumbers.size()];
            // Slide numbers are 1-based: a list [1, 3] selects slide indexes 0 and 2, in list
            // order.
            for (int i = 0; i < slideNumbers.size(); i++) {
                final int slideNumber = slideNumbers.get_Item(i);
                final int slideIndex = slideNumber - 1;
                selectedSlides[i] = presentation.getSlides().get_Item(slideIndex);
            }
            slides = ArrayBase.asGenericList(selectedSlides);
            slidesCount = slideNumbers.size();
        }
        // For example, 4 slides give 0.25 per slide; an empty list gives 0 instead of dividing by
        // zero.
        this.progressStep = ((slidesCount > 0) ? (1.0 / slidesCount) : 0.0);
        this.lastReportedSlide = -1;
        this.animationsGenerator.setNewAnimation(new PresentationAnimationsGenerator.NewAnimation() {
            @Override
            public void invoke(final IPresentationAnimationPlayer args) {
                GifAnimationExporter.this.renderPlayer(args);
            }
        });
        try {
            this.animationsGenerator.run(slides);
        }
        finally {
            // Clearing the callback in finally stops the generator from reaching this exporter
            // once the run ends or fails.
            this.animationsGenerator.setNewAnimation(null);
        }
    }

    private void renderPlayer(final IPresentationAnimationPlayer player) {
        if (ValueConverter.isInstanceOf(player, StillFramePlayer.class)) {
            final StillFramePlayer slidePlayer = (StillFramePlayer) player;
            // A still frame is written once, with the player's duration converted to an int as its
            // delay.
            writeFrame(slidePlayer.source, ValueConverter.toInt32(player.getDuration(),  14));
        }
        else {
            this.renderAnimation(player);
        }
    }

    private void renderAnimation(final IPresentationAnimationPlayer player) {
        // Defaults to 25 fps when no options are given, so timeStep is 1000 / 25 = 40 ms.
        int fps = 25;
        if (options != null) {
            fps = options.getTransitionFps();
        }
        final double timeStep = 1.0 / fps * 1000.0;
        double animationPosition = 0.0;
        int lastFrameIndex = 0;
        while (true) {
            player.setTimePosition(animationPosition);
            Bitmap bitmap;
            if (ValueConverter.isInstanceOf(player, PreparedFramePlayer.class)) {
                final PreparedFramePlayer adapter = ValueConverter.castTo(player, PreparedFramePlayer.class);
                bitmap = adapter.bitmap;
            }
            else {
                bitmap = ((RenderedAnimationPlayer)player).renderFrame();
            }
            try {
                ++lastFrameIndex;
                // Frame targets lie on a fixed grid of timeStep multiples; with 40 ms and a 100 ms
                // duration the targets are 40, 80 and 120, and 120 ends the loop with a delay of
                // 120 - 100 = 20.
                double framePosition = timeStep * lastFrameIndex;
                if (player.getDuration() < framePosition) {
                    framePosition -= player.getDuration();
                    this.writeFrame(bitmap, toFrameDelay(new double[] { framePosition }));
                    break;
                }
                double[] delay = { framePosition - animationPosition };
                int frameDelay = this.toFrameDelay(delay);
                // toFrameDelay writes the normalized delay back into delay[0], so the position
                // advances by what the GIF actually stores; a zero delay instead jumps straight to
                // the target so the loop still moves forward.
                if (frameDelay > 0) {
                    animationPosition += delay[0];
                }
                else {
                    animationPosition = framePosition;
                }
                this.writeFrame(bitmap, frameDelay);
            }
            finally {
                // Prepared bitmaps belong to their player; only bitmaps rendered here are disposed
                // after writing.
                if (!ValueConverter.isInstanceOf(player, PreparedFramePlayer.class)) {
                    bitmap.dispose();
                }
            }
        }
    }

    private void writeFrame(final Bitmap bitmap,final int delay) {
        this.gifWriter.addFrame(bitmap, delay);
        if (this.options != null && this.options.getProgressCallback() != null) {
            int currentSlide = this.animationsGenerator.getExportedSlides();
            if (currentSlide != this.lastReportedSlide) {
                // For example, a step of 0.25 with 2 exported slides reports 0.5.
                final double progressValue = this.progressStep * currentSlide;
                this.lastReportedSlide = currentSlide;
                this.options.getProgressCallback().reporting(progressValue);
            }
        }
    }

    // Normalizes the delay in place and returns it.
    private static int toFrameDelay(final double[] gifDelay) {
        // The delay is converted to int, then sent through DelayConverter's from/to millisecond
        // round trip, and the result replaces the array's value.
        final int delay = DelayConverter.toMilliseconds(DelayConverter.fromMilliseconds(ValueConverter.toInt32(gifDelay[0], 14)));
        return (int)(gifDelay[0] = delay);
    }
}

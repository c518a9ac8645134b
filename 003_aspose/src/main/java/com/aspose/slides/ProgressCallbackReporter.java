/*
 * Turns drawing-step notifications from chosen slides into percentages for a progress callback.
 * start counts the steps of each valid slide and attaches a handler to it. Each handler call then
 * advances the count, and finish reports 100.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;

class ProgressCallbackReporter implements ProgressReporter
{
    private final IProgressCallback progressCallback;
    private int completedSlides;
    private int totalSlides;

    public ProgressCallbackReporter(IProgressCallback progressCallback)
    {
        if (progressCallback == null)
            throw new NullReferenceException("progressCallback");

        this.progressCallback = progressCallback;
    }

    @Override
    public final void start(IPresentation pres, int[] slideNumbers)
    {
        if (pres == null)
            throw new NullReferenceException("presentation");
        if (slideNumbers == null)
            throw new NullReferenceException("slideIndices");

        completedSlides = 0;
        // The total starts at 1 to cover the finish step. For slides with 3 and 4 steps it becomes
        // 8, so seven handler calls reach 87.5 and finish then reports 100.
        totalSlides = 1;

        for (int slideNumber : slideNumbers)
        {
            // Slide numbers are 1-based; numbers outside 1 to the slide count are skipped without
            // error.
            if (slideNumber < 1 || slideNumber > pres.getSlides().size())
                continue;

            Slide slide = com.aspose.slides.internal.conversion.ValueConverter.castTo(pres.getSlides().get_Item(slideNumber - 1),
                    Slide.class);

            totalSlides += slide.getDrawingStepCount();

            slide.addDrawingProgressHandler(new Slide.DrawingProgressHandler()
            {
                @Override public String getDelegateId()
                {
                    return "Aspose.Slides.Export.DrawingProgressNotifier.NotifyProgress()";
                }

                @Override
                public void invoke()
                {
                    reportSlideProgress();
                }
            });
        }

        progressCallback.reporting(0.0);
    }

    @Override
    public final void finish()
    {
        completedSlides++;
        progressCallback.reporting(100.0);  
    }

    private void reportSlideProgress()
    {
        completedSlides++;

        double percentage = 100.0 * completedSlides / totalSlides;
        progressCallback.reporting(percentage);
    }
}

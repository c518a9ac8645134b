/*
 * Copies slide dimensions, in both directions, between the presentation's slide size and a size
 * record from the odf package.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.SlideSize;
import com.aspose.slides.ms.System.FloatUtil;

class SlideSizeHelper
{
    public static void applySize(ISlideSize slideSize, SlideSize slideSizeProp)
    {
        if (slideSizeProp == null)
        {
            return;
        }
        // The explicit size is applied first. The type replaces it when either dimension is NaN or
        // when matchesType reports a match.
        slideSize.setSize((float) slideSizeProp.getCx(), (float) slideSizeProp.getCy(), 0
        );
        if (FloatUtil.isNaN(slideSizeProp.getCx()) ||
                FloatUtil.isNaN(slideSizeProp.getCy()) || ((com.aspose.slides.SlideSize)slideSize).matchesType(slideSizeProp.getType()))
        {
            slideSize.setSize(slideSizeProp.getType(), 0);
        }
    }


    public static void captureSize(ISlideSize slideSize, Func<SlideSize> func)
    {
        if (slideSize == null)
        {
            return;
        }
        // The supplier runs only after the null check, so a null slideSize creates no record.
        SlideSize slideSizeProp = func.invoke();
        slideSizeProp.setCx(((com.aspose.slides.SlideSize)slideSize).getInternalSize().getWidth());
        slideSizeProp.setCy(((com.aspose.slides.SlideSize)slideSize).getInternalSize().getHeight());
        // Type 16 is not copied, so the record keeps its existing type.
        if (slideSize.getType() != 16)
        {
            slideSizeProp.setType(slideSize.getType());
        }
    }
}

/*
 * Supplies options, a resolution and resource lookup by name; ImageCache uses the last two when
 * loading images.
 */
package com.aspose.p6a2feef8;

import com.aspose.fop.render.ResolutionProvider;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public interface LoadContext
{
    ResolutionProvider getOptions();

    float getResolution();

    FontSource locateResource(String name);
}

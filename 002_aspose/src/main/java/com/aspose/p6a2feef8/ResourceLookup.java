/*
 * Declares two lookups that map a path to a FontSource.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public interface ResourceLookup
{
    FontSource findResource(String path);

    FontSource tryFindResource(String path);
}

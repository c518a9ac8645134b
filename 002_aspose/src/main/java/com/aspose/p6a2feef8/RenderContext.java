/*
 * Exposes a Fragment, a Source, and ready and canceled flags.
 */
package com.aspose.p6a2feef8;

import com.aspose.p6a2feef8.pafdec700.Fragment;
import com.aspose.p6a2feef8.pafdec700.Source;

public interface RenderContext
{
    Fragment getSettings();

    Source getFactory();

    boolean isReady();

    boolean isCanceled();
}

/*
 * Turns a URI, resolved against a base URI with flags, into a FontSource; also accepts an output
 * type Locator.
 */
package com.aspose.fop.render;

import com.aspose.p6a2feef8.Locator;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public interface ResourceResolver {

    FontSource resolveUri(String baseUri, String uri, String flags);

    void setOutputType(Locator outputType);
}

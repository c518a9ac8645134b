package com.aspose.slides.internal.readers;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;

/**
 * Reads the bounding rectangle that opens a drawing record (a RectL: left, top, right, bottom as
 * signed 32-bit values), under the name the record readers use.
 */
public class BoundsReader extends RectLReader {
}

package com.aspose.slides.internal.io;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;

/**
 * The runtime's StreamReader under the name this part of the code gives it; all behaviour is in
 * {@link StreamReader}.
 */
public class CharReader extends StreamReader {

    public CharReader(SeekableStream stream) {
        super(stream);
    }

    public CharReader(SeekableStream stream, boolean detectEncoding) {
        super(stream, detectEncoding);
    }

    public CharReader(SeekableStream stream, Encodings encoding) {
        super(stream, encoding);
    }

    public CharReader(String path) {
        super(path);
    }

    /**
     * Gets the encoding the text is read in; the same as getCurrentEncoding.
     */
    public EncodingHolder getEncoding() {
        return getCurrentEncoding();
    }
}

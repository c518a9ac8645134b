package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.convert.fileio.StringReader;

/**
 * Reads the key=value lines of the project properties text.
 */
class LineReader {
    private LineReader() {
    }

    /**
     * Splits the next line at its first '='. A line without '=' gives the line as key and a null
     * value; the end of the text throws InvalidRecordException.
     */
    static KeyValuePair<String, String> readPair(StringReader reader) {
        String line = reader.readLine();
        if (line == null) {
            throw new InvalidRecordException();
        }

        int index = line.indexOf('=');
        if (index < 0) {
            return new KeyValuePair<String, String>(line, null);
        }

        return new KeyValuePair<String, String>(line.substring(0, index), line.substring(index + 1));
    }
}

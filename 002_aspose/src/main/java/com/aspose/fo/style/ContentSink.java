package com.aspose.fo.style;

/**
 * Told about the element structure of the FO output: writeText gets the local name of each
 * element as it opens, and flush is called as the most recently opened element closes.
 */
interface ContentSink
{
    void writeText(String s);

    void flush();
}

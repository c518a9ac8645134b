/*
 * Wraps a project's property text for one code page, either creating fresh properties for a host
 * or parsing existing ones from a buffer. Parsing decodes the whole buffer with the code page and
 * loads it through HostExtenderInfo. save writes that text back, encodes it with the same code
 * page, and appends the bytes to the target buffer.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;

public class VbaProject {
    private final int codePage;
    private HostExtenderInfo info;

    /**
     * New projects get default properties and the header text through setHost.
     */
    VbaProject(int codePage, String host) {
        this.codePage = codePage;
        info = new HostExtenderInfo();
        info.setHost(host);
    }

    VbaProject(ByteStreamBuffer shape, int codePage) {
        if (shape == null)
            throw new ArgumentNullException();
        this.codePage = codePage;
        info = new HostExtenderInfo();
        // The entire buffer is decoded at once, so any text after the properties ends up in the
        // host text kept by HostExtenderInfo.
        final String properties = CodePageDecoder.decodeCodePage(shape.toArray(), codePage);
        StringReader reader = new StringReader(properties);
        try {
            info.load(reader);
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    void save(ByteStreamBuffer shape) {
        StringWriter writer = new StringWriter();
        try {
            info.write(writer);
            String text = writer.toString();
            // A false result from appendAll raises ProjectWriteException; the writer is still
            // disposed by the finally block.
            if (!shape.appendAll(EncodingHolder.getEncoding(codePage).getBytes(text)))
                throw new ProjectWriteException("Could not write project properties");
        } finally {
            if (writer != null)
                writer.dispose();
        }
    }

    HostExtenderInfo getInfo() {
        return info;
    }
}

package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The text special info default atom (record type 0x0FA9) of the document's environment: the
 * default language and spelling settings of text, as a text special info exception.
 */
public class TextSpecInfoDefaults extends Record {
    private final DefaultLanguageAtom languageAtom = new DefaultLanguageAtom();

    public TextSpecInfoDefaults() {
        super(0x0FA9, (byte) 0);
    }

    public final DefaultLanguageAtom getLanguageAtom() {
        return languageAtom;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        languageAtom.read(reader);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        languageAtom.write(writer);
    }

    @Override
    public int getContentSize() {
        return languageAtom.getSize();
    }
}

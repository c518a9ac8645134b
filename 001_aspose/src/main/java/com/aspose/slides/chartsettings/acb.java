package com.aspose.slides.chartsettings;

/**
 * An element with no attributes and no recognized children. Anything inside it is treated as
 * unknown and passed over, and the output is always an empty element.
 */
public class acb extends es {
    @Override
    protected void do__3(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        String openingElement = reader.super_();
        for_(reader);
        if (reader.short_()) return;
        
        boolean unknown = false;
        while (unknown && !reader.const_() || reader.case__2())
        {
            // stop at the end tag that matches the opening element
            if (reader.import_() == 15)
                if (com.aspose.slides.p6a2feef8.pbdb106a0.fd.new__3(reader.super_(), openingElement)) break;
            unknown = false;
            if (reader.import_() != 1) continue;
            // Every child start sets unknown, so const_() handles it on the next loop test.
            unknown = true;
        }
    }

    private void for_(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
    }

    public acb(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        super(reader);
        do__4();
    }

    public acb() {
        do__4();
    }

    private void do__4() {
    }

    @Override
    public void do__7(String prefix, com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.xs writer, String elementName) {
        writer.do__21(prefix, elementName, null);
        writer.else_();
    }
}

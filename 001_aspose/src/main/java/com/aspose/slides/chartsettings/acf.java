package com.aspose.slides.chartsettings;

/**
 * Element with two numeric attributes, "id" in do__3 and "idx" in if__2, and no recognized
 * children.
 */
public class acf extends es {
    private long do__3;
    private long if__2;
    /**
     * Both names are attributes; the child switch has no cases, so every child counts as unknown.
     */
    private static final com.aspose.slides.p6a2feef8.p6a2feef8.j for_ = new com.aspose.slides.p6a2feef8.p6a2feef8.j(new String[]{ "id", "idx" });

    @Override
    protected void do__3(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        String openingElement = reader.super_();
        for_(reader);
        if (reader.short_()) return;
        boolean unknown = false;
        while (unknown && !reader.const_() || reader.case__2()) {
            // stop at the end tag that matches the opening element
            if (reader.import_() == 15)
                if (com.aspose.slides.p6a2feef8.pbdb106a0.fd.new__3(reader.super_(), openingElement)) break;
            unknown = false;
            if (reader.import_() != 1) continue;
            switch (for_.do__2(reader.super_())) {
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void for_(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        while (reader.byte__2()){
            if ("xmlns".equals(reader.public_()))
                continue;
            switch (for_.do__2(if__2(reader)))
            {
                case 0:
                    // Position 0 is "id" and position 1 is "idx"; each text value goes through
                    // lu.break_ into a long.
                    do__3 = com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.lu.break_(reader.throws_());
                    break;
                case 1:
                    if__2 = com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.lu.break_(reader.throws_());
                    break;
            }
        }
        reader.new__4();
    }

    public acf(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        super(reader);
        for__2();
    }

    public acf() {
        for__2();
    }

    private void for__2() {
    }

    @Override
    public void do__7(String prefix, com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.xs writer, String elementName) {
        writer.do__21(prefix, elementName, null);
        // Both attributes are always written, so a value never set or read still goes out from the
        // long default 0.
        writer.for__4("id", com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.lu.do__16(do__3));
        writer.for__4("idx", com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.lu.do__16(if__2));
        writer.else_();
    }

    public long do__4() {
        return do__3;
    }

    public void do__5(long value) {
        do__3 = value;
    }

    public long if__3() {
        return if__2;
    }

    public void if__4(long value) {
        if__2 = value;
    }
}

package com.aspose.slides.chartsettings;

/**
 * Element with an "ang" attribute, kept as an unparsed String, and one "pos" child of type uq.
 */
public class acj extends es {
    private String do__3;
    private uq if__2;
    /**
     * Position 0, "pos", is a child element and position 1, "ang", is an attribute. Each switch
     * matches only its own position.
     */
    private static final com.aspose.slides.p6a2feef8.p6a2feef8.j for_ = new com.aspose.slides.p6a2feef8.p6a2feef8.j(new String[]{ "pos", "ang" });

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
                case 0:
                    if__2 = new uq(reader);
                    break;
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
                case 1:
                    do__3 = reader.throws_();
                    break;
            }
        }
        reader.new__4();
    }

    public acj(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        super(reader);
        for__2();
    }

    public acj() {
        for__2();

        // The default constructor supplies an empty "pos" so do__7 can write it unconditionally.
        if__2 = new uq();
    }

    private void for__2() {
    }

    @Override
    public void do__7(String prefix, com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.xs writer, String elementName) {
        writer.do__21(prefix, elementName, null);
        // The attribute goes out before the "pos" child element starts.
        writer.for__4("ang", do__3);

        if__2.do__7("a", writer, "pos");

        writer.else_();
    }

    /**
     Value of the "ang" attribute.

     @return attribute(String).
     */
    public String do__4() {
        return do__3;
    }

    /**
     Value of the "ang" attribute.

     @param value attribute(String).
     */
    public void do__5(String value) {
        do__3 = value;
    }

    /**
     Child element "pos".

     @return child element.
     */
    public uq if__3() {
        return if__2;
    }
}

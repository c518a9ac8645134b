package com.aspose.slides.chartsettings;

/**
 * Reads and writes a color scheme element: a "name" attribute, twelve color children from "dk1" to
 * "folHlink", and an optional "extLst".
 */
public class abp extends es {
    public z do__3;
    public aa if__2;
    private String for_;
    private aao int_;
    private aao new_;
    private aao try_;
    private aao byte_;
    private aao case_;
    private aao char_;
    private aao else_;
    private aao goto_;
    private aao long_;
    private aao this_;
    private aao void_;
    private aao break_;
    private arj catch_;
    /**
     * Case numbers in do__3 and for_ are positions in this array, so reordering or inserting a
     * name renumbers both switches. Positions 0-12 are child elements and 13 is the "name"
     * attribute.
     */
    private static final com.aspose.slides.p6a2feef8.p6a2feef8.j class_ = new com.aspose.slides.p6a2feef8.p6a2feef8.j(new String[]{ "dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name" });

    @Override
    protected void do__3(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        // Captured before the reader moves on, because super_() is read again for every child's
        // name.
        String openingElement = reader.super_();
        for_(reader);
        if (reader.short_()) return;
        boolean unknown = false;
        // && binds tighter than ||, so const_() is called only after an unrecognized child. If it
        // returns false, the body runs again on the same node without calling case__2().
        while (unknown && !reader.const_() || reader.case__2()){
            // stop at the end tag that matches the opening element
            if (reader.import_() == 15)
                if (com.aspose.slides.p6a2feef8.pbdb106a0.fd.new__3(reader.super_(), openingElement)) break;
            unknown = false;
            // Nodes whose import_() is not 1 are passed over without a name lookup.
            if (reader.import_() != 1) continue;
            // A repeated child replaces the value read earlier, so the last one wins.
            switch (class_.do__2(reader.super_())) {
                case 0:
                    int_ = new aao(reader);
                    break;
                case 1:
                    new_ = new aao(reader);
                    break;
                case 2:
                    try_ = new aao(reader);
                    break;
                case 3:
                    byte_ = new aao(reader);
                    break;
                case 4:
                    case_ = new aao(reader);
                    break;
                case 5:
                    char_ = new aao(reader);
                    break;
                case 6:
                    else_ = new aao(reader);
                    break;
                case 7:
                    goto_ = new aao(reader);
                    break;
                case 8:
                    long_ = new aao(reader);
                    break;
                case 9:
                    this_ = new aao(reader);
                    break;
                case 10:
                    void_ = new aao(reader);
                    break;
                case 11:
                    break_ = new aao(reader);
                    break;
                case 12:
                    catch_ = new arj(reader);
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
            // Only position 13 is taken here; an attribute whose name matches a child name is
            // ignored.
            switch (class_.do__2(if__2(reader)))
            {
                case 13:
                    for_ = reader.throws_();
                    break;
            }
        }
        // Called once, after all attributes are consumed and before the child loop starts.
        reader.new__4();
    }

    public abp(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) { super(reader);
        break_();
    }

    public abp()
    {
        // Every color starts as an empty aao so do__7 can write all twelve without null checks.
        // catch_ stays null, which leaves "extLst" out.
        break_();
        int_ = new aao();
        new_ = new aao();
        try_ = new aao();
        byte_ = new aao();
        case_ = new aao();
        char_ = new aao();
        else_ = new aao();
        goto_ = new aao();
        long_ = new aao();
        this_ = new aao();
        void_ = new aao();
        break_ = new aao();
    }

    private void break_() {
        do__3 = new abq(this);
        if__2 = new abr(this);
    }

    @Override
    public void do__7(String prefix, com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.xs writer, String elementName) {
        // The "name" attribute is written before any child element is started.
        writer.do__21(prefix, elementName, null);
        writer.for__4("name", for_);
        int_.do__7("a", writer, "dk1");
        new_.do__7("a", writer, "lt1");
        try_.do__7("a", writer, "dk2");
        byte_.do__7("a", writer, "lt2");
        case_.do__7("a", writer, "accent1");
        char_.do__7("a", writer, "accent2");
        else_.do__7("a", writer, "accent3");
        goto_.do__7("a", writer, "accent4");
        long_.do__7("a", writer, "accent5");
        this_.do__7("a", writer, "accent6");
        void_.do__7("a", writer, "hlink");
        break_.do__7("a", writer, "folHlink");

        // Unlike the colors, the extension list is optional and is written only when present.
        if (catch_ != null) catch_.do__7("a", writer, "extLst");

        writer.else_();
    }

    /**
     Creates the extension list. Only one extension list can be added.

     @return the new extension list.
     */
    final y catch_() {
        // A second call throws rather than replacing the existing list; do__4 replaces it without
        // this check.
        if (catch_ != null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.ct("Only one <extLst> element can be added.");
        }
        catch_ = new arj();
        return catch_;
    }

    /**
     Sets the extension list.

     @param list extension list instance.
     */
    final void do__4(y list){
        // The cast requires an arj, and any other y implementation throws ClassCastException. Null
        // is accepted and drops "extLst" from the output.
        catch_ = (arj) list;
    }

    /**
     This simple type represents the name of a color scheme that a collection of colors
     is given.

     @return attribute(String).
     */
    public String do__5() {
        return for_;
    }

    /**
     This simple type represents the name of a color scheme that a collection of colors
     is given.

     @param value attribute(String).
     */
    public void do__6(String value) {
        for_ = value;
    }

    /**
     Dark 1 color (child element "dk1").

     @return child element.
     */
    public aao if__3() {
        return int_;
    }

    /**
     Light 1 color (child element "lt1").

     @return child element.
     */
    public aao for__2() {
        return new_;
    }

    /**
     Dark 2 color (child element "dk2").

     @return child element.
     */
    public aao int_() {
        return try_;
    }

    /**
     Light 2 color (child element "lt2").

     @return child element.
     */
    public aao new_() {
        return byte_;
    }

    /**
     Accent 1 color (child element "accent1").

     @return child element.
     */
    public aao try_() {
        return case_;
    }

    /**
     Accent 2 color (child element "accent2").

     @return child element.
     */
    public aao byte_() {
        return char_;
    }

    /**
     Accent 3 color (child element "accent3").

     @return child element.
     */
    public aao case_() {
        return else_;
    }

    /**
     Accent 4 color (child element "accent4").

     @return child element.
     */
    public aao char_() {
        return goto_;
    }

    /**
     Accent 5 color (child element "accent5").

     @return child element.
     */
    public aao else_() {
        return long_;
    }

    /**
     Accent 6 color (child element "accent6").

     @return child element.
     */
    public aao goto__2() {
        return this_;
    }

    /**
     Hyperlink color (child element "hlink").

     @return child element.
     */
    public aao long__2() {
        return void_;
    }

    /**
     Followed hyperlink color (child element "folHlink").

     @return child element.
     */
    public aao this_() {
        return break_;
    }

    /**
     Extension list.

     @return child element.
     */
    public y void_() {
        return catch_;
    }
}

/// This element defines the part of the color scheme list.

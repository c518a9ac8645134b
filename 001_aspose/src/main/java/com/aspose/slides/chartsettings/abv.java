package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;

/**
 * Holds any number of "extraClrScheme" children, each an abj, in a list that is created lazily.
 */
public class abv extends es {
    public abm do__3;
    public abn if__2;
    private List<abj> for_;
    private static final com.aspose.slides.p6a2feef8.p6a2feef8.j int_ = new com.aspose.slides.p6a2feef8.p6a2feef8.j(new String[]{ "extraClrScheme" });

    @Override
    protected void do__3(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        // The list is created only if absent, so parsing appends to items already present instead
        // of replacing them.
        if (for_ == null) for_ = new List<abj>();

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
            switch (int_.do__2(reader.super_())) {
                case 0:
                    abj created_0 = new abj(reader);
                    for_.addItem(created_0);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    /**
     * This element takes no attributes, so none are read.
     */
    private void for_(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
    }

    public abv(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        super(reader);
        if__3();
    }

    public abv() {
        if__3();
    }

    private void if__3() {
        do__3 = new abw(this);
        if__2 = new abx(this);
    }

    @Override
    public void do__7(String prefix, com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.xs writer, String elementName) {
        // With no items, an empty element is still written.
        if (for_ == null) for_ = new List<abj>();
        writer.do__21(prefix, elementName, null);

        for (abj item : for_){
            item.do__7("a", writer, "extraClrScheme");
        }
        
        writer.else_();
    }

    /**
     Creates an extra color scheme element and adds it to the collection.

     @return the new element.
     */
    final abj for__2() {
        // Creates the list on first use, so adding works before any parse or do__7 call.
        if (for_ == null) {
            for_ = new List<abj>();
        }
        abj created = new abj();
        for_.addItem(created);
        return created;
    }

    /**
     Adds an extra color scheme element to the collection.

     @param scheme element to add.
     */
    final void do__4(abj scheme) {
        for_.addItem(scheme);
    }

    /**
     extra color scheme

     @return array of extra color scheme elements.
     */
    public abj[] do__5() {
        return for_.toArray(new abj[0]);
    }
}

/// This element defines the list of extra color schemes defined for design.

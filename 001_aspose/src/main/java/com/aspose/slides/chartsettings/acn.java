package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;

/**
 * Holds any number of "cxn" children, each an acj, and writes them back in list order.
 */
public class acn extends es {
    public ack do__3;
    public acl if__2;
    private List<acj> for_;
    private static final com.aspose.slides.p6a2feef8.p6a2feef8.j int_ = new com.aspose.slides.p6a2feef8.p6a2feef8.j(new String[]{ "cxn" });

    @Override
    protected void do__3(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        // Created only if absent, so a second parse appends to the existing items.
        if (for_ == null) {
            for_ = new List<acj>();
        }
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
            switch (int_.do__2(reader.super_())) {
                case 0:
                    acj created_0 = new acj(reader);
                    for_.addItem(created_0);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void for_(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
    }

    public acn(com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.po reader) {
        super(reader);
        if__3();
    }

    public acn() {
        if__3();
    }

    private void if__3() {
        do__3 = new aco(this);
        if__2 = new acp(this);
    }

    @Override
    public void do__7(String prefix, com.aspose.slides.p6a2feef8.pbdb106a0.p8f1d4362.xs writer, String elementName) {
        writer.do__21(prefix, elementName, null);

        // An empty list writes an empty element.
        for (acj item : for_){
            item.do__7("a", writer, "cxn");
        }

        writer.else_();
    }

    /**
     Creates a connection element and adds it to the collection.

     @return the new element.
     */
    final acj for__2() {
        // Creates the list on first use, so items can be added before any parse.
        if (for_ == null) {
            for_ = new List<acj>();
        }
        acj created = new acj();
        for_.addItem(created);
        return created;
    }

    /**
     Adds a connection element to the collection.

     @param connection element to add.
     */
    final void do__4(acj connection) {
        for_.addItem(connection);
    }

    /**
     This element specifies a connection point.

     @return array of connection elements.
     */
    public acj[] do__5() {
        // The array length is the number of "cxn" children read or added.
        return for_.toArray(new acj[0]);
    }
}

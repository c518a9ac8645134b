package com.aspose.slides.internal.encryption;

/**
 * The slide container (record type 0x03EE): the slide atom, the drawing, the colour scheme and,
 * when the slide has its own, the headers and footers container.
 */
public class SlideContainer extends SlideContainerBase {
    public SlideContainer() {
        super(0x03EE);
    }

    /**
     * The headers and footers of the slide; a slide being written that has none gets a new,
     * empty container first, placed after the slide atom and the slide show info atom as the
     * format orders a slide's records.
     */
    public final HeadersFootersContainer getOrCreateHeadersFooters() {
        HeadersFootersContainer headersFooters = getHeadersFooters();
        if (headersFooters == null) {
            headersFooters = new HeadersFootersContainer();
            int index = 0;
            while (index < getChildren().size() && (getChildren().get_Item(index).getHeader().getType() == 0x03EF || getChildren().get_Item(index).getHeader().getType() == 0x03F9))
                index++;
            getChildren().insertItem(index, headersFooters);
            headersFooters.setParent(this);
        }
        return headersFooters;
    }

    /**
     * The reference to the layout the slide uses: the main master's identifier and the layout's
     * instance (type 0x0422), or null.
     */
    public final RecordType1058 getLayoutReference() {
        Record record = findChild(0x0422);
        return record instanceof RecordType1058 ? (RecordType1058) record : null;
    }

    /**
     * The reference to the master whose layout is stored as a master of its own (type 0x041C), or
     * null.
     */
    public final RecordType1052 getCompositeReference() {
        Record record = findChild(0x041C);
        return record instanceof RecordType1052 ? (RecordType1052) record : null;
    }

    /**
     * The fills colour (entry 4) of the slide's own colour scheme, or null when the slide follows
     * the master's scheme.
     */
    public final com.aspose.slides.internal.records.ColorRecord getFillColor() {
        return getSchemeColor(4);
    }

    /**
     * The text-and-lines colour (entry 1) of the slide's own colour scheme, or null when the slide
     * follows the master's scheme.
     */
    public final com.aspose.slides.internal.records.ColorRecord getLineColor() {
        return getSchemeColor(1);
    }

    private com.aspose.slides.internal.records.ColorRecord getSchemeColor(int index) {
        ColorSchemeAtom scheme = getStyleIndex();
        return scheme == null ? null
                : new com.aspose.slides.internal.records.ColorRecord(scheme.getColors().get_Item(index));
    }

    /**
     * The slide atom; a slide being written that has none gets a new one first.
     */
    public final SlideCommonAtom getOrCreateSlideAtom() {
        SlideCommonAtom atom = getSlideAtom();
        if (atom == null) {
            atom = new SlideCommonAtom();
            addRecord(atom);
        }
        return atom;
    }

    /**
     * The round-trip animation atom (type 0x2B0B): the slide's timing as a zipped XML package kept
     * for round trips, or null.
     */
    public final RecordType11019 getRoundTripData() {
        Record record = findChild(0x2B0B);
        return record instanceof RecordType11019 ? (RecordType11019) record : null;
    }

    /**
     * The round-trip animation hash atom (type 0x2B0D) that goes with the round-trip animation
     * package, or null when the package's animation is not marked as current.
     */
    public final AxisGeometry getRoundTripAnimation() {
        Record record = findChild(0x2B0D);
        return record instanceof AxisGeometry ? (AxisGeometry) record : null;
    }
}

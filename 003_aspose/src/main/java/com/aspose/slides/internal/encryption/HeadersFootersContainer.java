package com.aspose.slides.internal.encryption;

/**
 * The headers and footers container (record type 0x0FD9): the headers and footers atom and the
 * texts, as string atoms with instance 0 (user date), 1 (header) and 2 (footer).
 */
public class HeadersFootersContainer extends RecordList {
    public HeadersFootersContainer() {
        super(0x0FD9);
    }

    /**
     * The atom, added on first use when the container has none.
     */
    public final HeadersFootersAtom getAtom() {
        HeadersFootersAtom atom = (HeadersFootersAtom) findChild(0x0FDA);
        if (atom == null) {
            atom = new HeadersFootersAtom();
            getChildren().insertItem(0, atom);
            atom.setParent(this);
        }
        return atom;
    }

    public final String getDateText() {
        return getText((short) 0);
    }

    public final String getHeaderText() {
        return getText((short) 1);
    }

    public final String getFooterText() {
        return getText((short) 2);
    }

    public final void setHeaderText(String value) {
        setText((short) 1, value);
    }

    public final void setUserDateText(String value) {
        setText((short) 0, value);
    }

    public final void setFooterText(String value) {
        setText((short) 2, value);
    }

    /**
     * The text of the string atom of the instance, or null when there is none.
     */
    private String getText(short instance) {
        ListItem item = getItem(instance);
        return item == null ? null : item.getValue();
    }

    /**
     * Sets the string atom of the instance, adding it when missing.
     */
    private void setText(short instance, String value) {
        ListItem item = getItem(instance);
        if (item == null) {
            addRecord(new ListItem(value, instance));
        } else {
            item.setValue(value);
        }
    }
}

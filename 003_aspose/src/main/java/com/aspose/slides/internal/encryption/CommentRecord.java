package com.aspose.slides.internal.encryption;

/**
 * A comment on a slide (Comment10Container, record type 0x2EE0): the author's name (string
 * instance 0), the comment text (instance 1), the author's initials (instance 2) and the comment
 * atom with its index, time and position.
 */
public class CommentRecord extends RecordNode {
    public CommentRecord() {
        super(0x2EE0, true);
    }

    public final String getAuthorName() {
        return getString((short) 0);
    }

    public final void setAuthorName(String value) {
        setString((short) 0, value);
    }

    public final String getText() {
        return getString((short) 1);
    }

    public final void setText(String value) {
        setString((short) 1, value);
    }

    public final String getInitials() {
        return getString((short) 2);
    }

    public final void setInitials(String value) {
        setString((short) 2, value);
    }

    /**
     * The comment atom; a comment being written that has none gets a new one, after its strings.
     */
    public final RecordType12001 getAtom() {
        Record atom = findChild(0x2EE1);
        if (atom == null) {
            atom = new RecordType12001();
            addRecord(atom);
        }
        return (RecordType12001) atom;
    }

    private String getString(short instance) {
        ListItem item = getItem(instance);
        return item != null ? item.getValue() : null;
    }

    /**
     * Replaces the string of the given instance, or inserts it before the comment atom and any
     * string of a higher instance.
     */
    private void setString(short instance, String value) {
        ListItem item = getItem(instance);
        if (item != null) {
            item.setValue(value);
            return;
        }
        item = new ListItem(value, instance);
        item.setParent(this);
        int position = getChildren().size();
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child.getHeader().getType() == 0x2EE1
                    || (child instanceof ListItem && child.getHeader().getInstance() > instance)) {
                position = i;
                break;
            }
        }
        getChildren().insertItem(position, item);
    }
}

package com.aspose.slides.internal.encryption;

/**
 * A comment author record (CommentIndex10 container, type 0x2EE4) as the record factory creates
 * it: the author's name (string instance 0), initials (string instance 1) and the author's
 * comment index atom.
 */
public class CommentAuthorRecord extends RecordNode {
    public CommentAuthorRecord() {
        super(0x2EE4, true);
    }

    /**
     * The author's name, or null when the record has none.
     */
    public final String getName() {
        ListItem name = getItem((short) 0);
        return name != null ? name.getValue() : null;
    }

    /**
     * The author's comment index atom, or null when the record has none.
     */
    public final RecordType12005 getIndexAtom() {
        return (RecordType12005) findChild(0x2EE5);
    }
}

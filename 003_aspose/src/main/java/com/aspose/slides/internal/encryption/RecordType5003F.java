package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order. This class is the
 * data of the document's "___PPT10" tag.
 */
public class RecordType5003F extends RecordList {
    public RecordType5003F() {
        super(0x138B);
    }

    /**
     * The password to modify the document: the string atom of instance 0 (instances 1 and 2 are
     * the copyright and keywords strings), or null when the document has none.
     */
    public final DocumentPasswordInfo getModifyPasswordInfo() {
        ListItem atom = getItem((short) 0);
        return atom != null ? new DocumentPasswordInfo(atom.getValue()) : null;
    }

    /**
     * The comment authors (CommentIndex10 containers) among the children, in order.
     */
    public final CommentAuthorRecord[] getAuthors() {
        int count = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof CommentAuthorRecord) {
                count++;
            }
        }
        CommentAuthorRecord[] authors = new CommentAuthorRecord[count];
        int index = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof CommentAuthorRecord) {
                authors[index++] = (CommentAuthorRecord) getChildren().get_Item(i);
            }
        }
        return authors;
    }
}

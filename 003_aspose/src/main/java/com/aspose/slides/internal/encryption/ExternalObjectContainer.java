package com.aspose.slides.internal.encryption;

/**
 * Base of the external object containers (media, audio, hyperlinks): a container whose atom
 * carries the object's identifier.
 */
public class ExternalObjectContainer extends RecordList {
    protected ExternalObjectContainer(int recordType) {
        super(recordType);
    }

    /**
     * The first child atom that carries an object identifier, or null.
     */
    public final AtomHeader getAtomHeader() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof AtomHeader) {
                return (AtomHeader) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The string atom naming the file of a linked media container, or null.
     */
    public final ListItem getLinkedFile() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof ListItem) {
                return (ListItem) getChildren().get_Item(i);
            }
        }
        return null;
    }
}

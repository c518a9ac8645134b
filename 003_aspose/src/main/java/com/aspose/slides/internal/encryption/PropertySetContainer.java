package com.aspose.slides.internal.encryption;

/**
 * One slide's entry in a slide list of the document, gathered as a group: the slide persist atom
 * and the records that follow it up to the next atom. Its context carries the persist identifier
 * of the slide's container.
 */
public class PropertySetContainer extends RecordList {
    public PropertySetContainer(SlidePersistAtom atom) {
        super(new RecordContext(atom.getId()));
        getChildren().addItem(atom);
    }
}

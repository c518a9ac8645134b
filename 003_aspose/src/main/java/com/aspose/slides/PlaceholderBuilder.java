/*
 * Wraps a container whose shape carries a placeholder and writes that placeholder's records into
 * the container. The constructor snapshots the placeholder and its size and sets default state:
 * not new, no source, container kind 0 and parent index -1. It then adds the builder to the owner
 * context's placeholder list, so index, kind, parent index or size can still be adjusted before
 * apply runs. apply writes the common shape data first and then, depending on the container kind,
 * fills an existing or newly added record with the stored values.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class PlaceholderBuilder {

    /**
     * The owner's shape must return a Placeholder: any other type fails the cast, and a null one
     * fails when its size is read.
     */
    PlaceholderBuilder(Container newOwner)
    {
        this.owner = newOwner;

        setNew(false);
        setSource(null);

        placeholder = (Placeholder)newOwner.getShape().getPlaceholder();
        setContainerKind(0);
        setParentIndex(-1);

        setSize(placeholder.getSize());

        // Registration comes after every field is initialised, so the context's list never holds a
        // half-built builder.
        register();
    }

    private void register()
    {
        owner.getContext().getPlaceholders().addItem(this);
    }

    // Guards against writing the placeholder records more than once.
    private boolean done = false;
    final void apply()
    {
        // The flag is set before any writing, so a call that throws partway through is not retried
        // by a later call.
        if (done == false) { done = true; } else { return; }
        ShapeCommonWriter.writeCommon(this);
        switch (getContainerKind())
        {
            case 0:
                // Kind 0 reuses the container's existing placeholder atom or adds a new one, then
                // stores the index, parent index and size in it.
                com.aspose.slides.internal.encryption.TextIndexRecord placeholderCshape = getContainer().getRecords().getPlaceholderAtom();
                if (placeholderCshape == null)
                {
                    placeholderCshape = new com.aspose.slides.internal.encryption.TextIndexRecord();
                    getContainer().getRecords().addRecord(placeholderCshape);
                }
                placeholderCshape.setPlacementId(getIndex());
                placeholderCshape.setPosition(getParentIndex());
                placeholderCshape.setSize(getSize());
                // Only for slide type 4 with index 26 is the placement id written above replaced
                // with 0x13 and a separate record holding 0x1a appended. Every other index keeps
                // the plain values.
                if (owner.getContext().getSlideType() == 4)
                {
                    switch (getIndex())
                    {
                        case 26:
                            placeholderCshape.setPlacementId(0x13);
                            com.aspose.slides.internal.encryption.RecordType3037 placeholderChf = new com.aspose.slides.internal.encryption.RecordType3037();
                            placeholderChf.setValue(0x1a);
                            getContainer().getRecords().addRecord(placeholderChf);
                            break;
                    }
                }
                break;

            // Kind 1 writes only the index, into the container's placeholder data record, which is
            // reused or added in the same way.
            case 1:
                com.aspose.slides.internal.encryption.RecordType1056 placeholderClist = getContainer().getRecords().getPlaceholderData();
                if (placeholderClist == null)
                {
                    placeholderClist = new com.aspose.slides.internal.encryption.RecordType1056();
                    getContainer().getRecords().addRecord(placeholderClist);
                }
                placeholderClist.setValue(getIndex());
                break;
            // Kind 2 always throws. Any kind other than 0, 1 or 2 leaves only the common shape
            // data written.
            case 2:
                throw new NotImplementedException("No case for NewPlaceholder container type!");
        }
    }

    final Container getContainer() {
        return owner;
    }

    /**
     * Makes the placeholder's container written (or not): a master placeholder shown on a layout
     * written as a master record is kept active there.
     */
    final void setActive(boolean value) {
        owner.setEnabled(value);
    }

    /**
     * Whether the placeholder's shape sits on a master slide rather than on a layout or slide.
     */
    final boolean isFromMaster() {
        return owner.getShape().getSlide() instanceof MasterSlide;
    }

    final Placeholder getPlaceholder() {
        return placeholder;
    }

    /**
     * The size of the shape's placeholder as the model has it (0 full, 1 half, 2 quarter), which
     * gives a body text its half or quarter body type; unlike getSize it is not reset for text
     * placeholders.
     */
    final int getStyleContext() {
        return placeholder.getSize();
    }

    final int getContainerKind() {
        return containerKind;
    }

    final void setContainerKind(int value) {
        containerKind = value;
    }

    final int getIndex() {
        return index;
    }

    final void setIndex(int value) {
        index = value;
    }

    final int getParentIndex() {
        return parentIndex;
    }

    final void setParentIndex(int value) {
        parentIndex = value;
    }

    final int getSize() {
        return size;
    }

    final void setSize(int value) {
        size = value;
    }

    final boolean isNew() {
        return isNew;
    }

    final void setNew(boolean value) {
        isNew = value;
    }

    final Container getParent() {
        return parent;
    }

    /**
     * The value stored here is what getParent returns; the constructor starts it at null.
     */
    final void setSource(Container value) {
        parent = value;
    }

    private int containerKind;
    private int index;
    private int parentIndex;
    private int size;
    private boolean isNew;
    private Container parent;
    private Container owner;
    private Placeholder placeholder; 
}

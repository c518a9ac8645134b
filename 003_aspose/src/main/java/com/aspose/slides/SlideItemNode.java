package com.aspose.slides;

/**
 * Serialization node for a table. A table is written as a group container; its cells and borders
 * become child shapes of that group when TableExporter.writeTable writes the node. Serializers
 * created under this node do not join its children list.
 */
class SlideItemNode extends SlideNode {
    /**
     * Like a nested group, the node registers itself with the context inherited from its parent
     * before it is initialized.
     */
    SlideItemNode(Table table, SlideNode parent) {
        super(parent);
        payload = table;
        if (getContext() != null) getContext().addShape(this);
        initialize();
    }

    @Override
    Shape getShape() {
        return (Table) payload;
    }

    final Table getTable() {
        return (Table) payload;
    }
}

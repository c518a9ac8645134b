package com.aspose.slides;

/**
 * Serialization node for a legacy diagram. The diagram is written as a group node whose children
 * are the shapes of the diagram's inner group shape (SlideNode.serializeShapes).
 */
class DiagramSerializer extends SlideNode {
    /**
     * Like a nested group, the node registers itself with the context inherited from its parent
     * before it is initialized.
     */
    DiagramSerializer(LegacyDiagram diagram, SlideNode parent) {
        super(parent);
        payload = diagram;
        if (getContext() != null) getContext().addShape(this);
        initialize();
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.odf.GraphicObject;

/**
 * Keeps what a generic graphical object read from a graphic frame needs to be written back: the
 * raw graphic element and the index of the package part its content refers to (-1 for none).
 */
class GraphicFrameHolder {
    private GraphicObject graphicObject;
    private int partIndex = -1;

    /**
     * The graphic element as read, written back unchanged.
     */
    final GraphicObject getGraphicObject() {
        return graphicObject;
    }

    final void setGraphicFrame(GraphicObject value) {
        graphicObject = value;
    }

    /**
     * The index of the package part that holds the graphic's binary content.
     */
    final void setPartIndex(int value) {
        partIndex = value;
    }

    private byte[] modelData;

    /**
     * The binary (.glb) data of a 3D model frame, or null when the frame holds no model.
     */
    final byte[] getModelData() {
        return modelData;
    }
}

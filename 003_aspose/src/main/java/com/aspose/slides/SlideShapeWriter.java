package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordType61449;
import com.aspose.slides.internal.encryption.ShapeProperties;

/**
 * Writes the root of a slide's shape tree once the group containers are built: the own shape
 * container of the root group gets its group record (type 0xF009), placed first as the format
 * asks, before the shapes are written into the tree.
 */
class SlideShapeWriter {
    static void writeShapes(ColorMapOwner si) {
        ShapeProperties rootShape = si.getSlideContainer().getShapeProperties();
        // The root group keeps the empty coordinate space of a new group record.
        RecordType61449 groupRecord = rootShape.getTransform();
        int index = rootShape.getChildren().indexOf(groupRecord);
        if (index > 0) {
            rootShape.getChildren().removeAt(index);
            rootShape.getChildren().insertItem(0, groupRecord);
        }
    }
}

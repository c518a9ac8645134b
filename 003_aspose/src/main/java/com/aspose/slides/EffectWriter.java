/*
 * Moves zoom-effect data between ZoomEffect objects and a RecordType61744 record in a time-node
 * container. writeEffectNode applies shared timing, then reads the record's by, from and to
 * offsets and its zoom flag into the ZoomEffect. writeEffectChild appends a new record holding an
 * attributes record and a time-node record, filled by writeEffectConditions and the timing-tree
 * writer. On the ZoomEffect side a null offset means absent, and zoom contents use -1 for absent,
 * 1 for on and 0 for off.
 */
package com.aspose.slides;


class EffectWriter {
    public static void writeEffectNode(com.aspose.slides.internal.odf.ZoomEffect source, com.aspose.slides.internal.encryption.TimeNodeContainer destination, DeserializedSlide context) {
        {
            // Both the container and its effect data record are required; if either is missing, an
            // exception is thrown.
            if (destination == null || destination.getEffectData() == null) {
                throw new com.aspose.slides.exceptions.InvalidOperationException();
            }

            com.aspose.slides.internal.encryption.RecordType61744 effectData = destination.getEffectData();
            TimeNodeAttributes.writeCommonTimeNodeFromCondition(source.getCommonBehavior(), destination, effectData.getTimeNode(), context);
            // Each offset is created on the ZoomEffect only when its has-flag is set, so absent
            // offsets stay null.
            if (effectData.getAttributes().hasBy()) {
                com.aspose.slides.internal.odf.PointOffset by = source.addBy();
                by.setX(effectData.getAttributes().getByX());
                by.setY(effectData.getAttributes().getByY());
            }
            if (effectData.getAttributes().hasFrom()) {
                com.aspose.slides.internal.odf.PointOffset from = source.addFrom();
                from.setX(effectData.getAttributes().getFromX());
                from.setY(effectData.getAttributes().getFromY());
            }
            if (effectData.getAttributes().hasTo()) {
                com.aspose.slides.internal.odf.PointOffset to = source.addTo();
                to.setX(effectData.getAttributes().getToX());
                to.setY(effectData.getAttributes().getToY());
            }
            if (effectData.getAttributes().hasZoom()) {
                // Only the low byte of the stored zoom value is compared, so 1 and 257 both mean
                // on, and 0 or 2 mean off. A missing zoom flag becomes -1.
                source.setZoomContents((effectData.getAttributes().getZoomValue() & 0xff) == 1 ? (byte) 1 : (byte) 0);
            } else {
                source.setZoomContents((byte) -1);
            }
        }
    }

    /**
     Writes the <see cref="EffectData"/> child node from <see cref="ZoomEffect"/> object.</summary>
     @param source Source <see cref="ZoomEffect"/> object.
     @param destination Container node for <see cref="EffectData"/> object.*/
    public static void writeEffectChild(com.aspose.slides.internal.odf.ZoomEffect source, com.aspose.slides.internal.encryption.TimeNodeContainer destination, AudioRegistry context) {
        // A null effect writes nothing, while a null container with a non-null effect throws.
        if (source == null) {
            return;
        }

        if (destination == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.RecordType61744 effectData = new com.aspose.slides.internal.encryption.RecordType61744();
        destination.getChildren().addItem(effectData);
        // The attributes record is added before the time-node record, so within this method it is
        // the effect record's first child.
        writeEffectConditions(source, effectData);

        com.aspose.slides.internal.encryption.RecordType61738 timeNode = new com.aspose.slides.internal.encryption.RecordType61738();
        effectData.getChildren().addItem(timeNode);

        TimeNodeConverter.writeTimingTree(source.getCommonBehavior(), timeNode, context);
    }

    private static void writeEffectConditions(com.aspose.slides.internal.odf.ZoomEffect source, com.aspose.slides.internal.encryption.RecordType61744 timeNode) {
        if (source == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        if (timeNode == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        com.aspose.slides.internal.encryption.RecordType61753 effectAttributes = new com.aspose.slides.internal.encryption.RecordType61753();
        timeNode.getChildren().addItem(effectAttributes);
        // When an offset is present, its has-flag and both coordinates are set. When it is absent,
        // only the flag is cleared and the coordinates are left unset.
        if (source.getBy() != null) {
            effectAttributes.setHasBy(true);
            effectAttributes.setByX(source.getBy().getX());
            effectAttributes.setByY(source.getBy().getY());
        } else {
            effectAttributes.setHasBy(false);
        }

        if (source.getFrom() != null) {
            effectAttributes.setHasFrom(true);
            effectAttributes.setFromX(source.getFrom().getX());
            effectAttributes.setFromY(source.getFrom().getY());
        } else {
            effectAttributes.setHasFrom(false);
        }

        if (source.getTo() != null) {
            effectAttributes.setHasTo(true);
            effectAttributes.setToX(source.getTo().getX());
            effectAttributes.setToY(source.getTo().getY());
        } else {
            effectAttributes.setHasTo(false);
        }

        // A value of -1 clears the zoom flag, and any other value sets it. The stored value is 1
        // only for exactly 1 and 0 for everything else, so 5 is written as off.
        if (source.getZoomContents() != -1) {
            effectAttributes.setHasZoom(true);
            effectAttributes.setZoomValue((source.getZoomContents() == 1 ? (byte) 1 : 0));
        } else {
            effectAttributes.setHasZoom(false);
        }
    }
}

/*
 * Writes group shapes into binary shape records and finishes group shapes after deserialization.
 * applyGroupShapes walks a slide's wrappers and selects loaded group nodes that have a layout and
 * state 1. It recalculates their bounds in reverse order of discovery, checking for interruption
 * between groups. convertShape copies a group's child coordinate space, rotation, name, alt text
 * and locks into the shape properties, and picks a child or client anchor depending on whether the
 * shape sits in a group. applyShapeMetadata writes the record and common data for a group node,
 * then drops certain placeholders.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.ChildAnchorRecord;
import com.aspose.slides.internal.encryption.ClientAnchorRecord;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.encryption.ShapeFlagsAtom;
import com.aspose.slides.internal.encryption.RecordType61449;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

class ShapeHelper extends ShapeExporter {
    /**
     * The node's handler must be a GroupNode. The record and common properties are written before
     * the placeholder check, so both still see the placeholder.
     */
    static void applyShapeMetadata(ContextLink node) {
        GroupShape groupFrame = ((GroupNode) node.getHandler()).getGroupShape();
        writeShapeRecord(node);
        ShapeCommonWriter.applyToShape(node);
        // The placeholder is removed for type 8 with index -1 and for types 4, 5 and 6; any other
        // placeholder is kept.
        if (groupFrame.getPlaceholder() != null
                && ((groupFrame.getPlaceholder().getType() == 8 && (int) groupFrame.getPlaceholder().getIndex() == -1)
                || groupFrame.getPlaceholder().getType() == 4 || groupFrame.getPlaceholder().getType() == 5
                || groupFrame.getPlaceholder().getType() == 6)) {
            groupFrame.removePlaceholder();
        }
    }

    static void applyGroupShapes(DeserializedSlide slide) {
        List<ContextLink> holders = new List<ContextLink>();
        Iterator iterator = slide.getSlideWrapperList().iterator();
        try {
            while (iterator.hasNext()) {
                ContextLink wrapper = (ContextLink) iterator.next();
                // The notes flag is set on every wrapper, including unloaded ones, before any
                // filtering.
                wrapper.getHandler().setNotesFlag(slide.getDeserializationContext().isNotesType());
                if (!wrapper.isLoaded())
                    continue;
                ShapeDefaultNamer.refreshShape(wrapper);
                if (ValueConverter.castTo(wrapper.getHandler(), GroupNode.class) == null
                        || ValueConverter.castTo(wrapper.getHandler(), GroupNode.class).getLayout() == null)
                    continue;
                if (wrapper.getState() != 1)
                    continue;
                // Inserting at the front reverses the order, so the last qualifying wrapper is
                // processed first.
                holders.insertItem(0, wrapper);
            }
        } finally {
            // The iterator is disposed in finally, so it is released even when an exception leaves
            // the loop.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator holderIterator = holders.iterator();
        try {
            while (holderIterator.hasNext()) {
                ContextLink holder = (ContextLink) holderIterator.next();
                // Interruption is checked before each group, so a long slide can stop between
                // bound calculations.
                slide.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                // Holders whose component is not a GroupShape are skipped.
                if (ValueConverter.castTo(holder.getHandler().getComponent(), GroupShape.class) == null)
                    continue;
                BoundsCalculator.calculate(ValueConverter.castTo(holder.getHandler().getComponent(), GroupShape.class),
                        holder.getDataRecord());
            }
        } finally {
            if (ValueConverter.isInstanceOf(holderIterator, IDisposable.class)) {
                ((IDisposable) holderIterator).dispose();
            }
        }
    }

    public static void convertShape(SlideNode container) {
        // The target shape is used when it is a GroupShape; otherwise the container's own shape
        // must be one, or the cast throws.
        GroupShape imgShape = ValueConverter.castTo(container.getTargetShape(), GroupShape.class);
        if (imgShape == null) {
            imgShape = (GroupShape) container.getShape();
        }
        ShapeProperties spProps = container.getShapeProperties();
        RecordType61449 transform = spProps.getTransform();
        PointD position = imgShape.getChildOffset().copy();
        PointD size = imgShape.getChildExtent().copy();
        // Child offset and extent are scaled by 12700 and rounded, so an offset x of 1.5 becomes
        // 19050.
        transform.setLeft(ValueConverter.toInt32(IndexMath.roundToInt(position.x * 12700), 14));
        transform.setTop(ValueConverter.toInt32(IndexMath.roundToInt(position.y * 12700), 14));
        transform.setWidth(ValueConverter.toInt32(IndexMath.roundToInt(size.x * 12700), 14));
        transform.setHeight(ValueConverter.toInt32(IndexMath.roundToInt(size.y * 12700), 14));
        ShapeTextProperties sp = spProps.getTextProperties();
        float rotation = imgShape.getFrame().getRotation();
        // Angles within 0.000001 of zero write no rotation property.
        if (IndexMath.abs(rotation) > 0.000001) {
            // rotation is stored as an unsigned 32-bit value
            long angleValue = ValueConverter.toUInt32(Float.valueOf(rotation + 180), 13) & 0xffffffffL;
            // Trace: rotation 90 gives 270, stays 270 after the modulo, then 90 after subtracting
            // 180; rotation 270 gives 450, then 90, then -90, which the mask keeps as 0xFFFFFFA6.
            angleValue = angleValue % 360L & 0xffffffffL;
            angleValue = angleValue - 180L & 0xffffffffL;
            // The angle is shifted left by 16, so 90 becomes 5898240, with the whole degrees in
            // the upper 16 bits.
            PatternRef r = new PatternRef(4, false, angleValue << 16 & 0xffffffffL);
            sp.getProperties().addProperty(r);
        }
        writeNameTag(container);
        writeAltTextTag(container);
        ShapeLockHelper.syncShapeLocks(container);
        ShapeFlagsAtom flags = spProps.getTransformFlags();
        flags.setHaveAnchor(true);
        // A child anchor is written only when the container is in a group and the shape itself is
        // grouped; in every other case a client anchor is written.
        flags.setChild(container.isInGroup() && imgShape.isGrouped());
        PointD chExt = imgShape.getChildExtent().copy();
        if (flags.isChild()) {
            double x, y, width, height;
            // In these quarter-turn ranges width and height swap, and the corner moves by half
            // their difference so the centre stays put. For example, frame X 10 with extent 100 by
            // 40 gives x = (10 - (40-100)/2) * 12700 = 508000 and width 40 * 12700.
            if ((rotation >= 45 && rotation < 135) || (rotation >= 225 && rotation < 315)) {
                x = (imgShape.getFrame().getX() -
                        (chExt.y - chExt.x) / 2) * 12700;
                y = (imgShape.getFrame().getY() -
                        (chExt.x - chExt.y) / 2) * 12700;
                width = chExt.y * 12700;
                height = chExt.x * 12700;
                spProps.getTransformFlags().setFlipH(imgShape.getFrame().getFlipH() == NullableBool.True);
                spProps.getTransformFlags().setFlipV(imgShape.getFrame().getFlipV() == NullableBool.True);
            } else {
                x = imgShape.getFrame().getX() * 12700;
                y = imgShape.getFrame().getY() * 12700;
                width = chExt.x * 12700;
                height = chExt.y * 12700;
                spProps.getTransformFlags().setFlipH(imgShape.getFrame().getFlipV() == NullableBool.True);
                spProps.getTransformFlags().setFlipV(imgShape.getFrame().getFlipH() == NullableBool.True);
            }

            ChildAnchorRecord childAnchor = new ChildAnchorRecord();
            childAnchor.setBounds(new Rectangle2(ValueConverter.toInt32(IndexMath.roundToInt(x), 14),
                    ValueConverter.toInt32(IndexMath.roundToInt(y), 14),
                    ValueConverter.toInt32(IndexMath.roundToInt(width), 14),
                    ValueConverter.toInt32(IndexMath.roundToInt(height), 14)));
            // The anchor set here replaces whatever anchor the properties held before.
            spProps.setAnchor(childAnchor);
        } else {
            double x, y, width, height;
            if ((rotation >= 45 && rotation < 135) || (rotation >= 225 && rotation < 315)) {
                // Top-level groups use the shape's own position and size scaled by 8. X 10, width
                // 100 and height 40 in the swapped range give x = (10 + 30) * 8 = 320, width 320
                // and height 800.
                x = (imgShape.getX() - (imgShape.getHeight() - imgShape.getWidth()) / 2) * 8;
                y = (imgShape.getY() - (imgShape.getWidth() - imgShape.getHeight()) / 2) * 8;
                width = imgShape.getHeight() * 8;
                height = imgShape.getWidth() * 8;
                spProps.getTransformFlags().setFlipH(imgShape.getFrame().getFlipH() == NullableBool.True);
                spProps.getTransformFlags().setFlipV(imgShape.getFrame().getFlipV() == NullableBool.True);
            } else {
                x = imgShape.getX() * 8;
                y = imgShape.getY() * 8;
                width = imgShape.getWidth() * 8;
                height = imgShape.getHeight() * 8;
                spProps.getTransformFlags().setFlipH(imgShape.getFrame().getFlipV() == NullableBool.True);
                spProps.getTransformFlags().setFlipV(imgShape.getFrame().getFlipH() == NullableBool.True);
            }

            ClientAnchorRecord clientAnchor = new ClientAnchorRecord();
            clientAnchor.setBounds(new Rectangle2(ValueConverter.toInt32(IndexMath.roundToInt(x), 14),
                    ValueConverter.toInt32(IndexMath.roundToInt(y), 14),
                    ValueConverter.toInt32(IndexMath.roundToInt(width), 14),
                    ValueConverter.toInt32(IndexMath.roundToInt(height), 14)));
            spProps.setAnchor(clientAnchor);
        }
        // The effect node is written last, after the anchor and all other properties are in place.
        AnimationConverter.writeEffectNode(container);
    }
}

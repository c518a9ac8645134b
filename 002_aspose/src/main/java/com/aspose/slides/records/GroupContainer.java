/*
 * Builds and serializes a group container whose children are ShapeContainer3 records, with child 0
 * acting as the group's own shape. buildChildren fills it with a fixed set of sample shape
 * containers for slide 1 or 2. Every record getter reads child 0, except getTextbox, which returns
 * null. writeChildren and computeChildrenSize apply one filter: EmfPlusObjectTable children with
 * no content are dropped, and when the options report hasBooleanOption, type-20 shape containers
 * are dropped unless property 511 has bit 8 set. The two must stay identical, or the declared
 * record size will not match the bytes written.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

import java.util.Iterator;

public class GroupContainer extends ChildShape {
    static final int TYPE = 61443;

    public GroupContainer() {
        super(TYPE);
    }

    /**
     * slideIndex 1 yields six children built as frames 1 to 6, and slideIndex 2 yields three built
     * as frames 1 to 3. Any other value leaves the children untouched. Children are appended, so
     * calling this twice duplicates them.
     */
    void buildChildren(int slideIndex) {
        switch (slideIndex) {
            case 1:
                for (int frameIndex = 0; frameIndex < 6; frameIndex++) {
                    ShapeContainer3 shpCont = new ShapeContainer3();
                    // Passing frameIndex + 1 means frame 0 of ShapeContainer3.buildChildren is
                    // never requested from here. Frame 1 there yields the group and patriarch
                    // records, and later frames yield anchored shapes.
                    shpCont.buildChildren(slideIndex, frameIndex + 1);
                    // Header version and instance are set after the child is filled, so they are
                    // the final values whatever buildChildren left in the header.
                    shpCont.getHeader().setVersion((byte) 0x0F);
                    shpCont.getHeader().setInstance((short) 0);
                    getChildren().addItem(shpCont);
                }
                break;
            case 2:
                for (int frameIndex = 0; frameIndex < 3; frameIndex++) {
                    ShapeContainer3 shpCont = new ShapeContainer3();
                    shpCont.buildChildren(slideIndex, frameIndex + 1);
                    shpCont.getHeader().setVersion((byte) 0x0F);
                    shpCont.getHeader().setInstance((short) 0);
                    getChildren().addItem(shpCont);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new array of the children in order, or null rather than an empty array when there
     * are none. A child that is not a ChildShape makes the cast throw ClassCastException.
     */
    public ChildShape[] getChildShapes() {
        if (getChildren().size() > 0) {
            ChildShape[] children = new ChildShape[getChildren().size()];
            for (int i = 0; i < children.length; i++) {
                children[i] = (ChildShape) getChildren().get_Item(i);
            }
            return children;
        } else {
            return null;
        }
    }

    void clearChildren() {
        // Child 0 is left in place, which matters because every delegating getter below reads it.
        getChildren().removeRange(1, getChildren().size() - 1);
    }

    @Override
    public EscherSpgrRecord getGroupRecord() {
        // Requires child 0 to exist and be a ShapeContainer3, otherwise the lookup or cast fails.
        // The other delegating getters share this precondition.
        return ((ShapeContainer3) getChildren().get_Item(0)).getGroupRecord();
    }

    @Override
    public EscherSpRecord getShapeRecord() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getShapeRecord();
    }

    @Override
    public EscherBseRecord getBlipStoreEntry() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getBlipStoreEntry();
    }

    @Override
    public EscherOptRecord getProperties() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getProperties();
    }

    @Override
    public EscherFormatRecord getTextbox() {
        // Does not delegate to child 0, so a group never exposes a textbox through this getter.
        return null;
    }

    @Override
    public TertiaryOptRecord getOptions() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getOptions();
    }

    @Override
    public RectangleRecord getChildAnchor() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getChildAnchor();
    }

    @Override
    public SmallRectangleRecord getClientAnchor() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getClientAnchor();
    }

    @Override
    public EmfPlusObjectTable getClientData() {
        return ((ShapeContainer3) getChildren().get_Item(0)).getClientData();
    }

    @Override
    public void writeTo(CipherOutputStream stream) {
        // getOptions goes to child 0, whose getter inserts a new TertiaryOptRecord there when the
        // child is active and has none. The fallback to super.writeTo is therefore reached only
        // when child 0 has no options and is inactive. The filtered path runs even when
        // hasBooleanOption is false, still dropping empty client-data tables.
        if (this.getOptions() != null) {
            writeChildren(stream, getOptions().hasBooleanOption());
        } else {
            super.writeTo(stream);
        }
    }

    @Override
    public int getRecordSize() {
        // Uses the same hasOptions test as writeTo, so the reported size matches the filtered
        // output.
        return computeChildrenSize(getOptions() != null && getOptions().hasBooleanOption());
    }

    // Writes the children, skipping empty client data and, when requested, line shapes without the flag 8 in property 511.
    int writeChildren(CipherOutputStream stream, boolean hasOptions) {
        // The byte count is the base stream position after writing minus the position before, so
        // it covers only what this call wrote.
        long position = 0;
        position = stream.getBaseStream().getPosition();
        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            EscherRecord shape = (EscherRecord) iterator.next();
            EmfPlusObjectTable etr = shape instanceof EmfPlusObjectTable ? (EmfPlusObjectTable) shape : (EmfPlusObjectTable) null;
            // A table counts as empty when it has no children, or exactly one child that is an
            // EscherEmptyContainer with no children of its own. Such tables are not written at
            // all.
            if (etr != null && (etr.getChildren().size() == 0 || etr.getChildren().size() == 1 && etr.getChildren().get_Item(0) instanceof EscherEmptyContainer && ((EscherEmptyContainer) etr.getChildren().get_Item(0)).getChildren().size() == 0)) {
                continue;
            }
            ShapeContainer3 shpCont = shape instanceof ShapeContainer3 ? (ShapeContainer3) shape : (ShapeContainer3) null;
            // The type-20 test applies only when hasOptions is true. Other shape types and
            // children that are not ShapeContainer3 go straight to the write, and a type-20 shape
            // with no properties or no property records is skipped.
            if (hasOptions && shpCont != null && shpCont.getShapeRecord().getShapeType() == 20) {
                EscherOptRecord opt = shpCont.getProperties();
                if (opt == null || opt.getRecords() == null) {
                    continue;
                }

                EscherProperty property = opt.getRecords().getRecord(511);
                EscherSimpleProperty prop = (property instanceof EscherSimpleProperty) ? (EscherSimpleProperty) property : (EscherSimpleProperty) null;
                // Masking with 4294967295L keeps the low 32 bits, and 0x8 then tests a single bit.
                // For example, a value of 12 gives 8 and the child is written, while a value of 4
                // gives 0 and it is skipped. A missing or non-simple property 511 also skips it.
                if (prop == null || (prop.getValue() & 4294967295L & 0x00000008) == 0) {
                    continue;
                }
            }

            shape.writeRecord(stream);
        }

        long result = stream.getBaseStream().getPosition() - position;
        return (int) result;
    }

    /**
     * Mirrors writeChildren's skip rules in the same order, so any change to one must be made to
     * the other.
     */
    private int computeChildrenSize(boolean hasOptions) {
        int size = 0;

        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            EscherRecord shape = (EscherRecord) iterator.next();
            if (shape instanceof EmfPlusObjectTable) {
                EmfPlusObjectTable etr = (EmfPlusObjectTable) shape;
                if (etr.getChildren().size() == 0 || etr.getChildren().size() == 1 && etr.getChildren().get_Item(0) instanceof EscherEmptyContainer && ((EscherEmptyContainer) etr.getChildren().get_Item(0)).getChildren().size() == 0) {
                    continue;
                }
            }

            if (hasOptions && shape instanceof ShapeContainer3) {
                ShapeContainer3 shpCont = (ShapeContainer3) shape;
                if (shpCont.getShapeRecord().getShapeType() == 20) {
                    EscherOptRecord opt = shpCont.getProperties();
                    if (opt == null || opt.getRecords() == null)
                        continue;
                    EscherProperty property = opt.getRecords().getRecord(511);
                    EscherSimpleProperty prop = (property instanceof EscherSimpleProperty) ? (EscherSimpleProperty) property : (EscherSimpleProperty) null;

                    if (prop == null || (prop.getValue() & 4294967295L & 0x00000008) == 0)
                        continue;
                }
            }

            // Each kept child counts its body size plus 8 for its record header.
            size += shape.getRecordSize() + 8;
        }

        return size;
    }
}

package com.aspose.slides.internal.encryption;

/**
 * The shape container (record type 0xF004): the records that make up one shape - its shape atom,
 * property tables, anchor, client data and text box.
 */
public class ShapeProperties extends RecordList {
    /**
     * A new shape container starts with a shape atom and an empty primary and tertiary property
     * table, which the shape writers fill and prune when they stay empty; reading replaces the
     * children.
     */
    public ShapeProperties() {
        super(0xF004);
        addRecord(new ShapeFlagsAtom());
        addRecord(new ShapeTextProperties());
        addRecord(new IndexTable());
    }

    /**
     * The shape atom, or null.
     */
    public final ShapeFlagsAtom getShapeFlags() {
        return (ShapeFlagsAtom) findChild(0xF00A);
    }

    /**
     * The shape atom; a container that has none (a shape being written) gets a new one first.
     */
    public final ShapeFlagsAtom getOrCreateShapeFlags() {
        ShapeFlagsAtom atom = getShapeFlags();
        if (atom == null) {
            atom = new ShapeFlagsAtom();
            addRecord(atom);
        }
        return atom;
    }

    /**
     * The shape atom whose flags place a group (anchor kind and flips), as getOrCreateShapeFlags.
     */
    public final ShapeFlagsAtom getTransformFlags() {
        return getOrCreateShapeFlags();
    }

    /**
     * The group shape record holding the children's coordinate space; one is added first when the
     * container has none.
     */
    public final RecordType61449 getTransform() {
        RecordType61449 group = (RecordType61449) findChild(0xF009);
        if (group == null) {
            group = new RecordType61449();
            addRecord(group);
        }
        return group;
    }

    /**
     * The group shape record holding a group's child coordinate space, or null when the container
     * has none (it is not a group).
     */
    public final RecordType61449 getAlignment() {
        Record record = findChild(0xF009);
        return record instanceof RecordType61449 ? (RecordType61449) record : null;
    }

    /**
     * The client text box holding the shape's text records, or null.
     */
    public final ShapeImageData getTextContainer() {
        return (ShapeImageData) findChild(0xF00D);
    }

    /**
     * The style records kept with the shape's text (those of its client text box), or null when
     * the shape has no text box.
     */
    public final com.aspose.slides.internal.records.StyleContainer getStyleContainer() {
        ShapeImageData textBox = getTextContainer();
        return textBox == null ? null : new com.aspose.slides.internal.records.StyleContainer(textBox.getChildren());
    }

    /**
     * The primary property table, or null.
     */
    public final ShapeTextProperties getTextProperties() {
        return (ShapeTextProperties) findChild(0xF00B);
    }

    /**
     * A new, empty primary property table, put in place of the container's one or added.
     */
    public final ShapeTextProperties createTextProperties() {
        ShapeTextProperties props = new ShapeTextProperties();
        setTextProperties(props);
        return props;
    }

    /**
     * Puts the primary property table in place of the container's one, or adds it.
     */
    public final void setTextProperties(ShapeTextProperties value) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i).getHeader().getType() == 0xF00B) {
                value.setParent(this);
                getChildren().set_Item(i, value);
                return;
            }
        }
        addRecord(value);
    }

    /**
     * The secondary property table (type 0xF121), or null.
     */
    public final RecordType61729 getSecondaryOptions() {
        Record record = findChild(0xF121);
        return record instanceof RecordType61729 ? (RecordType61729) record : null;
    }

    /**
     * The fill style boolean properties (447) of the shape: from its primary property table, or
     * else from its tertiary one; null when neither holds them.
     */
    public final PropertyValue getFillRef() {
        ShapeTextProperties primary = getTextProperties();
        PropertyValue value = primary == null || primary.getProperties() == null ? null
                : primary.getProperties().getProperty(447);
        if (value == null) {
            IndexTable tertiary = getIndexTable();
            if (tertiary != null && tertiary.getTable() != null) {
                value = tertiary.getTable().getProperty(447);
            }
        }
        return value;
    }

    /**
     * The picture (property 260, the blip store entry) of the shape's primary property table:
     * non-zero for a shape that shows a picture; 0 when the shape has no such property.
     */
    public final int getFlags() {
        ShapeTextProperties primary = getTextProperties();
        PropertyValue value = primary == null || primary.getProperties() == null ? null
                : primary.getProperties().getProperty(260);
        return value instanceof PatternRef ? ((PatternRef) value).getValue() : 0;
    }

    /**
     * The tertiary property table, or null.
     */
    public final IndexTable getIndexTable() {
        return (IndexTable) findChild(0xF122);
    }

    /**
     * The tertiary property table; a container that has none (a shape being written) gets a new,
     * empty one first.
     */
    public final IndexTable getSecondaryRecord() {
        IndexTable table = getIndexTable();
        if (table == null) {
            table = new IndexTable();
            addRecord(table);
        }
        return table;
    }

    public final ClientAnchorRecord getClientAnchor() {
        return (ClientAnchorRecord) findChild(0xF010);
    }

    public final ChildAnchorRecord getChildAnchor() {
        return (ChildAnchorRecord) findChild(0xF00F);
    }

    /**
     * The client data container, or null.
     */
    public final ClientData getClientData() {
        return (ClientData) findChild(0xF011);
    }

    /**
     * The client data container; a container that has none (a shape being written) gets a new,
     * empty one first.
     */
    public final ClientData getOrCreateClientData() {
        ClientData clientData = getClientData();
        if (clientData == null) {
            clientData = new ClientData();
            addRecord(clientData);
        }
        return clientData;
    }

    /**
     * Puts the anchor in place of an existing anchor of either kind, or adds it.
     */
    public final void setAnchor(ChildAnchorRecord anchor) {
        replaceAnchor(anchor);
    }

    public final void setAnchor(ClientAnchorRecord anchor) {
        replaceAnchor(anchor);
    }

    private void replaceAnchor(Record anchor) {
        for (int i = 0; i < getChildren().size(); i++) {
            int type = getChildren().get_Item(i).getHeader().getType();
            if (type == 0xF00F || type == 0xF010) {
                anchor.setParent(this);
                getChildren().set_Item(i, anchor);
                return;
            }
        }
        anchor.setParent(this);
        getChildren().addItem(anchor);
    }
}

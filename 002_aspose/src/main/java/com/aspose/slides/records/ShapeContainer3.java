/*
 * Implements a shape container record whose children are found by record type and cached in
 * fields. buildChildren appends a fixed layout of sample records for a given slide and frame,
 * assigning the shapeRecord and clientData caches as it goes. On first use, the getters for the
 * shape record, properties, textbox, options, client data and client textbox look the child up by
 * type, and insert a new empty record when the container is active and none exists. The group
 * record, blip store entry and both anchors are only looked up. getShapeType and getPictureIndex
 * read simple properties from the properties record. reset drops the client data and client
 * textbox caches.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.TypeConverter;

public class ShapeContainer3 extends ChildShape {
    public static final int TYPE = 61444;

    public ShapeContainer3() {
        super(TypeConverter.castToInt(TYPE, 9));
    }

    /**
     * Package-private, so buildChildren assigns it directly. Once set, getShapeRecord returns it
     * without searching the children, and reset does not clear it.
     */
    EscherSpRecord shapeRecord = null; // cached shape record

    /**
     * Only slide 1 with frames 0 to 6 and slide 2 with frames 0 to 3 add records; other
     * combinations leave the container unchanged. Frame 0 gives a background shape with
     * properties. Frame 1 gives a zero-bounds group record plus a group patriarch shape. Higher
     * frames give an anchored shape with properties, client anchor, client data and client
     * textbox. Records are appended, so building twice duplicates them.
     */
    void buildChildren(int slideIndex, int frameIndex) {
        SmallRectangleRecord rect;
        switch (slideIndex) {
            case 1: {
                switch (frameIndex) {
                    case 0:
                        // Each branch assigns shapeRecord before adding it, so the shape-record
                        // cache and the child list hold the same object.
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        // On slide 1 the group shape of frame 1 gets id 1024, frame 0 gets 1025,
                        // and frames 2 to 6 get 1026 to 1030. Slide 2 follows the same pattern
                        // starting at 2048.
                        shapeRecord.setShapeId(1025L);
                        shapeRecord.setBackground(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord blipProperty = new EscherOptRecord();
                        // buildDefaults gets index 0 for frame 0, and frameIndex minus 1 for
                        // frames 2 and up, so frames 2 to 6 use 1 to 5.
                        blipProperty.buildDefaults(slideIndex, 0);
                        blipProperty.getHeader().setVersion((byte) 3);
                        getChildren().addItem(blipProperty);

                        break;

                    case 1: {
                        // group record
                        EscherSpgrRecord gr2 = new EscherSpgrRecord();
                        gr2.getHeader().setVersion((byte) 1);
                        gr2.getHeader().setInstance((short) 0);
                        gr2.setLeft(0);
                        gr2.setTop(0);
                        gr2.setRight(0);
                        gr2.setBottom(0);
                        getChildren().addItem(gr2);

                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 0);
                        shapeRecord.setShapeId(1024L);
                        // Marked both group and patriarch. No properties record is added in this
                        // frame, so getProperties on this container finds none and creates one
                        // only when the container is active.
                        shapeRecord.setGroup(true);
                        shapeRecord.setPatriarch(true);
                        getChildren().addItem(shapeRecord);

                        break;
                    }
                    case 2:
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(1026L);
                        shapeRecord.setHasAnchor(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord bl1 = new EscherOptRecord();
                        bl1.buildDefaults(slideIndex, 1);
                        bl1.getHeader().setVersion((byte) 3);
                        getChildren().addItem(bl1);

                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(288);
                        rect.setY(173);
                        // Width and height are passed as right and bottom edges minus the origin,
                        // so setX and setY must run first. Here X 288 with right edge 5472 gives
                        // width 5184, and Y 173 with bottom 893 gives height 720.
                        rect.setWidth(5472 - rect.getX());
                        rect.setHeight(893 - rect.getY());
                        getChildren().addItem(rect);

                        // Assigning the field as well as adding the child fills the getClientData
                        // cache, so that getter returns this table without a lookup.
                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        // createObject runs after the table is added. The child list holds the
                        // same object, so the added entry carries the data. The index passed here
                        // and to buildSampleSlide is frameIndex minus 2, running 0 to 4 across
                        // frames 2 to 6.
                        clientData.createObject(slideIndex, 0);
                        clientData.getHeader().setVersion((byte) 15);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextbox1 = new ClientTextbox();
                        // The textbox is only added to the children, and the clientTextbox cache
                        // stays null, so getClientTextbox searches the children on its first call.
                        clientTextbox1.buildSampleSlide(slideIndex, 0);
                        clientTextbox1.getHeader().setVersion((byte) 15);
                        clientTextbox1.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextbox1);

                        break;

                    case 3:
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(1027L);
                        shapeRecord.setHasAnchor(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord bl2 = new EscherOptRecord();
                        bl2.buildDefaults(slideIndex, 2);
                        bl2.getHeader().setVersion((byte) 3);
                        getChildren().addItem(bl2);

                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(288);
                        rect.setY(1008);
                        rect.setWidth(5472 - rect.getX());
                        // Y 1008 to bottom 3859 gives height 2851, placing this block below frame
                        // 2's, which ends at 893. Both span X 288 to 5472.
                        rect.setHeight(3859 - rect.getY());
                        getChildren().addItem(rect);

                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        clientData.createObject(slideIndex, 1);
                        clientData.getHeader().setVersion((byte) 0x0F);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextbox2 = new ClientTextbox();
                        clientTextbox2.buildSampleSlide(slideIndex, 1);
                        clientTextbox2.getHeader().setVersion((byte) 0x0F);
                        clientTextbox2.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextbox2);

                        break;

                    case 4: {
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(1028L);
                        shapeRecord.setHasAnchor(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord optRecord = new EscherOptRecord();
                        optRecord.buildDefaults(slideIndex, 3);
                        optRecord.getHeader().setVersion((byte) 3);
                        getChildren().addItem(optRecord);

                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(288);
                        // Frames 4 to 6 share Y 3934 and bottom 4234, a height of 300, and split
                        // the row into X 288 to 1632, 1968 to 3792 and 4128 to 5472. That leaves a
                        // gap of 336 between neighbours.
                        rect.setY(3934);
                        rect.setWidth(1632 - rect.getX());
                        rect.setHeight(4234 - rect.getY());
                        getChildren().addItem(rect);

                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        clientData.createObject(slideIndex, 2);
                        clientData.getHeader().setVersion((byte) 15);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextboxRecord = new ClientTextbox();
                        clientTextboxRecord.buildSampleSlide(slideIndex, 2);
                        clientTextboxRecord.getHeader().setVersion((byte) 15);
                        clientTextboxRecord.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextboxRecord);

                        break;
                    }
                    case 5: {
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(1029L);
                        shapeRecord.setHasAnchor(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord optRecord = new EscherOptRecord();
                        optRecord.buildDefaults(slideIndex, 4);
                        optRecord.getHeader().setVersion((byte) 3);
                        getChildren().addItem(optRecord);

                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(1968);
                        rect.setY(3934);
                        rect.setWidth(3792 - rect.getX());
                        rect.setHeight(4234 - rect.getY());
                        getChildren().addItem(rect);

                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        clientData.createObject(slideIndex, 3);
                        clientData.getHeader().setVersion((byte) 15);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextboxRecord = new ClientTextbox();
                        clientTextboxRecord.buildSampleSlide(slideIndex, 3);
                        clientTextboxRecord.getHeader().setVersion((byte) 15);
                        clientTextboxRecord.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextboxRecord);

                        break;
                    }
                    case 6: {
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(1030L);
                        shapeRecord.setHasAnchor(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord optRecord = new EscherOptRecord();
                        optRecord.buildDefaults(slideIndex, 5);
                        optRecord.getHeader().setVersion((byte) 3);
                        getChildren().addItem(optRecord);

                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(4128);
                        rect.setY(3934);
                        rect.setWidth(5472 - rect.getX());
                        rect.setHeight(4234 - rect.getY());
                        getChildren().addItem(rect);

                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        clientData.createObject(slideIndex, 4);
                        clientData.getHeader().setVersion((byte) 15);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextboxRecord = new ClientTextbox();
                        clientTextboxRecord.buildSampleSlide(slideIndex, 4);
                        clientTextboxRecord.getHeader().setVersion((byte) 15);
                        clientTextboxRecord.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextboxRecord);
                        break;
                    }
                    default:
                        break;
                }

                break;
            }
            case 2: {
                switch (frameIndex) {
                    case 0: {
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        // Same layout as slide 1's frame 0, with id 2049 and properties built for
                        // slide 2.
                        shapeRecord.setShapeId(2049L);
                        shapeRecord.setBackground(true);
                        shapeRecord.setHasShapeType(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord optRecord = new EscherOptRecord();
                        optRecord.buildDefaults(slideIndex, 0);
                        optRecord.getHeader().setVersion((byte) 3);
                        getChildren().addItem(optRecord);

                        break;
                    }
                    case 1: {
                        // group record
                        EscherSpgrRecord gr2 = new EscherSpgrRecord();
                        gr2.getHeader().setVersion((byte) 1);
                        gr2.getHeader().setInstance((short) 0);
                        gr2.setLeft(0);
                        gr2.setTop(0);
                        gr2.setRight(0);
                        gr2.setBottom(0);
                        getChildren().addItem(gr2);

                        EscherSpRecord sg = new EscherSpRecord();
                        shapeRecord = sg;
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 0);
                        shapeRecord.setShapeId(2048L);
                        shapeRecord.setGroup(true);
                        shapeRecord.setPatriarch(true);
                        getChildren().addItem(shapeRecord);

                        break;
                    }
                    case 2: {
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(2050L);
                        // Unlike slide 1's anchored shapes, this one is flagged as a child and
                        // does not set hasShapeType.
                        shapeRecord.setChild(true);
                        shapeRecord.setHasAnchor(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord optRecord = new EscherOptRecord();
                        optRecord.buildDefaults(slideIndex, 1);
                        optRecord.getHeader().setVersion((byte) 3);

                        getChildren().addItem(optRecord);

                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(432);
                        rect.setY(1342);
                        // X 432 to right edge 5328 gives width 4896, and Y 1342 to bottom 2268
                        // gives height 926.
                        rect.setWidth(5328 - rect.getX());
                        rect.setHeight(2268 - rect.getY());
                        getChildren().addItem(rect);

                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        clientData.createObject(slideIndex, 0);
                        clientData.getHeader().setVersion((byte) 0x0F);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextbox1 = new ClientTextbox();
                        clientTextbox1.buildSampleSlide(slideIndex, 0);
                        clientTextbox1.getHeader().setVersion((byte) 0x0F);
                        clientTextbox1.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextbox1);

                        break;
                    }
                    case 3: {
                        shapeRecord = new EscherSpRecord();
                        shapeRecord.getHeader().setVersion((byte) 2);
                        shapeRecord.getHeader().setInstance((short) 1);
                        shapeRecord.setShapeId(2051L);
                        shapeRecord.setChild(true);
                        shapeRecord.setHasAnchor(true);
                        getChildren().addItem(shapeRecord);

                        // shape properties
                        EscherOptRecord bl2 = new EscherOptRecord();
                        bl2.buildDefaults(slideIndex, 2);
                        bl2.getHeader().setVersion((byte) 3);
                        getChildren().addItem(bl2);
                        // client anchor
                        rect = new SmallRectangleRecord();
                        rect.setX(864);
                        rect.setY(2448);
                        // X 864 to right edge 4896 gives width 4032, and Y 2448 to bottom 3552
                        // gives height 1104, starting below frame 2's block.
                        rect.setWidth(4896 - rect.getX());
                        rect.setHeight(3552 - rect.getY());
                        getChildren().addItem(rect);

                        clientData = new EmfPlusObjectTable();
                        getChildren().addItem(clientData);
                        clientData.createObject(slideIndex, 1);
                        clientData.getHeader().setVersion((byte) 0x0F);
                        clientData.getHeader().setInstance((short) 0);

                        ClientTextbox clientTextbox2 = new ClientTextbox();
                        clientTextbox2.buildSampleSlide(slideIndex, 1);
                        clientTextbox2.getHeader().setVersion((byte) 0x0F);
                        clientTextbox2.getHeader().setInstance((short) 0);
                        getChildren().addItem(clientTextbox2);

                        break;
                    }
                    default:
                        break;
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public EscherSpgrRecord getGroupRecord() {
        // Not cached and never created. Yields null when the lookup finds nothing of class
        // EscherSpgrRecord.
        EscherRecord result = findChildByType(TypeConverter.castToInt(61449, 9));
        return (result instanceof EscherSpgrRecord) ? (EscherSpgrRecord)result : (EscherSpgrRecord)null;
    }

    @Override
    public EscherSpRecord getShapeRecord() {
        
        // Checked first, so a record assigned by buildChildren or an earlier call is returned
        // without searching.
        if (shapeRecord != null) {
            return shapeRecord;
        }
        
        EscherRecord result = findChildByType(TypeConverter.castToInt(61450, 9));
        shapeRecord = (result instanceof EscherSpRecord) ? (EscherSpRecord)result : (EscherSpRecord)null;

        // Only an active container gets a new empty shape record inserted. An inactive one with no
        // shape record returns null.
        if (shapeRecord == null && this.getActive()) {
            shapeRecord = new EscherSpRecord();
            insertChild(shapeRecord);
        }

        return shapeRecord;
    }

    @Override
    public EscherBseRecord getBlipStoreEntry() {
        EscherRecord result = findChildByType(TypeConverter.castToInt(61725, 9));
        return (result instanceof EscherBseRecord) ? (EscherBseRecord)result : (EscherBseRecord)null;
    }

    private EscherOptRecord properties = null; // cached properties

    @Override
    public EscherOptRecord getProperties() {
        // A null lookup result leaves the cache null, so the search is retried on the next call
        // and a record added later is still found.
        if (properties == null) {
            EscherRecord result = findChildByType(TypeConverter.castToInt(61451, 9));
            properties = (result instanceof EscherOptRecord) ? (EscherOptRecord)result : (EscherOptRecord)null;
            if (properties == null && this.getActive()) {
                properties = new EscherOptRecord();
                insertChild(properties);
            }
        }
        
        return properties;
    }

    private EscherFormatRecord textbox = null; // cached textbox

    @Override
    public EscherFormatRecord getTextbox() {
        if (textbox == null) {
            // Same find-then-create pattern as getProperties; a found or created textbox stays
            // cached until the object is discarded, since reset does not clear it.
            EscherRecord result = findChildByType(TypeConverter.castToInt(61729, 9));
            textbox = (result instanceof EscherFormatRecord) ? (EscherFormatRecord)result : (EscherFormatRecord)null;

            if (textbox == null && this.getActive()) {
                textbox = new EscherFormatRecord();
                insertChild(textbox);
            }
        }
        
        return textbox;
    }

    private TertiaryOptRecord options = null; // cached options

    @Override
    public TertiaryOptRecord getOptions() {
        if (options == null) {
            EscherRecord result = findChildByType(TypeConverter.castToInt(61730, 9));
            options = (result instanceof TertiaryOptRecord) ? (TertiaryOptRecord)result : (TertiaryOptRecord)null;
            // GroupContainer depends on this: calling getOptions on its first child can add this
            // record to an active child.
            if (options == null && this.getActive()) {
                options = new TertiaryOptRecord();
                insertChild(options);
            }
        }

        return options;
    }

    @Override
    public RectangleRecord getChildAnchor() {
        // Plain lookups with no cache, so each call searches the children again and returns null
        // when nothing of the expected class is found.
        EscherRecord result = findChildByType(TypeConverter.castToInt(61455, 9));
        return (result instanceof RectangleRecord) ? (RectangleRecord)result : (RectangleRecord)null;
    }

    @Override
    public SmallRectangleRecord getClientAnchor() {
        EscherRecord result = findChildByType(TypeConverter.castToInt(61456, 9));
        return (result instanceof SmallRectangleRecord) ? (SmallRectangleRecord)result : (SmallRectangleRecord)null;
    }

    private EmfPlusObjectTable clientData = null; // cached client data

    @Override
    public EmfPlusObjectTable getClientData() {
        if (clientData != null) {
            return clientData;
        }
        
        EscherRecord result = findChildByType(TypeConverter.castToInt(61457, 9));
        clientData = (result instanceof EmfPlusObjectTable) ? (EmfPlusObjectTable)result : (EmfPlusObjectTable)null;

        if (clientData == null && this.getActive()) {
            clientData = new EmfPlusObjectTable();
            // This is the only path that flags a table with setGenerated(true). Tables built by
            // buildChildren or found among the children are left as they are.
            clientData.setGenerated(true);
            insertChild(clientData);
        }
        
        return clientData;
    }

    private ClientTextbox clientTextbox = null; // cached client textbox

    public ClientTextbox getClientTextbox() {
        if (clientTextbox != null) {
            return clientTextbox;
        }
        
        EscherRecord result = findChildByType(TypeConverter.castToInt(61453, 9));
        clientTextbox = (result instanceof ClientTextbox) ? (ClientTextbox)result : (ClientTextbox)null;

        // Same as the other creating getters: an inactive container without a client textbox
        // returns null.
        if (clientTextbox == null && this.getActive()) {
            clientTextbox = new ClientTextbox();
            insertChild(clientTextbox);
        }

        return clientTextbox;
    }

    // child record types, each followed by Integer.MAX_VALUE
    private static final int[] EMPTY_IDS = new int[] {
            61449, Integer.MAX_VALUE, 61450,
            Integer.MAX_VALUE, 61725, Integer.MAX_VALUE,
            61451, Integer.MAX_VALUE, 61729,
            Integer.MAX_VALUE, 61730, Integer.MAX_VALUE,
            61455, Integer.MAX_VALUE, 61456,
            Integer.MAX_VALUE, 61457, Integer.MAX_VALUE,
            61453, Integer.MAX_VALUE, 61729,
            Integer.MAX_VALUE, 61730, Integer.MAX_VALUE,
    };
 
    @Override
    protected int[] getChildSortKeys() {
        // Returns the shared static array itself, so writing into the result would change the sort
        // keys of every instance.
        return EMPTY_IDS;
    }

    public int getShapeType() {
        // Returns 0 when there are no properties, or when property 128 is absent or not a simple
        // property. No properties is possible only for an inactive container, since getProperties
        // otherwise creates them.
        if (getProperties() == null)
            return 0;

        EscherProperty property = getProperties().getRecords().getRecord(128);
        EscherSimpleProperty shapeTypeProperty = (property instanceof EscherSimpleProperty) ? (EscherSimpleProperty)property : (EscherSimpleProperty)null;
        if (shapeTypeProperty == null)
            return 0;
        return TypeConverter.toInt(shapeTypeProperty.getValue(), 10);
    }

    public void setShapeType(int value) {
        // Unlike the getter, this throws SystemException instead of returning quietly when
        // properties are missing.
        if (getProperties() == null)
            throw new SystemException("Cannot set shape property because shape options don't exist.");

        EscherProperty property = getProperties().getRecords().getRecord(128);
        EscherSimpleProperty shapeTypeProperty = (property instanceof EscherSimpleProperty) ? (EscherSimpleProperty)property : (EscherSimpleProperty)null;
        if (shapeTypeProperty == null) {
            // A missing or non-simple property 128 is replaced with a new EscherSimpleProperty via
            // setRecord; an existing simple one is updated in place.
            getProperties().getRecords().setRecord(128,
                    new EscherSimpleProperty(128, false, TypeConverter.toUInt32(Integer.valueOf(value), 9)));
        } else
            shapeTypeProperty.setValue(TypeConverter.toUInt32(value, 9));
    }

    public int getPictureIndex() {
        EscherOptRecord properties = getProperties();
        if (properties != null) {
            // Property 260 is read the same way as the shape type. A missing properties record or
            // property gives 0, so 0 cannot be told apart from an absent index.
            EscherProperty property = properties.getRecords().getRecord(260);
            EscherSimpleProperty pictureIndexProperty = (property instanceof EscherSimpleProperty) ? (EscherSimpleProperty)property : (EscherSimpleProperty)null;
            if (pictureIndexProperty != null)
                return TypeConverter.toInt(pictureIndexProperty.getValue(), 10);
        }

        return 0;
    }

    public void setPictureIndex(int value) {
        EscherOptRecord properties = getProperties();
        // Does nothing when properties are missing. Unlike setShapeType it never creates property
        // 260, so if that property is absent the value is dropped.
        if (properties == null)
            return;
        EscherProperty property = properties.getRecords().getRecord(260);
        EscherSimpleProperty pictureIndexProperty = (property instanceof EscherSimpleProperty) ? (EscherSimpleProperty)property : (EscherSimpleProperty)null;
        if (pictureIndexProperty != null)
            pictureIndexProperty.setValue(TypeConverter.toUInt32(value, 9));
    }

    @Override
    public void reset() {
        // Only these two caches are cleared; shapeRecord, properties, textbox and options keep
        // their records. The next getClientData or getClientTextbox call searches the children
        // again, or inserts a new record if the container is active and has none.
        clientData = null;
        clientTextbox = null;
    }
}

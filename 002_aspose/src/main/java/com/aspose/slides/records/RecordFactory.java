/*
 * Turns the next record in a stream into an object of the right class and has it read its own
 * body. readRecord reads the header, asks create for an empty record, sets its parent and then
 * lets the record read the rest. create tries four steps in turn: the time property list type
 * chosen by the parent's class, a fixed table of record types, the programmable-tag records chosen
 * by the parent and the parent's parent, and finally a generic container or raw atom chosen by the
 * header's container flag. The parent passed in is what makes the context-dependent choices
 * possible.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads records of the binary presentation and Office Drawing formats from a stream: reads the
 * 8-byte header, makes the record class that the record type stands for, and has the record read
 * its body. Types without a class of their own become a generic container (when the header marks
 * a container) or a raw atom that keeps its bytes, so every record is written back unchanged.
 */
public final class RecordFactory
{
    /**
     * Only static methods; no instance is made.
     */
    private RecordFactory()
    {
    }

    /**
     * Reads one whole record, header included, from the current position.
     */
    public static EscherRecord readRecord(BinaryReader reader)
    {
        // Without a parent the parent-dependent choices fall back: a time property list becomes a
        // TimeModifierAtom, a tags container stays a plain EscherEmptyContainer, a named tag a
        // plain ChildContainer, and tag data goes to the generic fallback.
        return readRecord(reader, null);
    }

    /**
     * Reads one whole record, header included, and gives it the parent container.
     */
    public static EscherRecord readRecord(BinaryReader reader, EscherRecord parent)
    {
        // The header constructor consumes the header bytes and leaves the reader at the first body
        // byte, which is where create and createVariant expect it.
        RecordHeader header = new RecordHeader(reader);
        EscherRecord record = create(header, parent, reader);
        // The parent is set before the body is read, so anything during the read that asks for
        // getParent() already sees it; createTagData is handed the named tag's getParent() when a
        // tag's data record is created.
        record.setParent(parent);
        // The record is given the header already read, so the body read starts where the header
        // ended.
        record.readRecord(reader, header);
        return record;
    }

    /**
     * Makes an empty record of the class for the header; its body is not read. The reader, when
     * given, is positioned at the body and is used only to look at the first body byte where the
     * type alone does not decide the class; its position is kept.
     */
    public static EscherRecord create(RecordHeader header, EscherRecord parent, BinaryReader reader)
    {
        // The time property list type is decided by the parent before the type table is consulted,
        // and never reaches it.
        EscherRecord record = header.getRecordType() == NodeList2.RECORD_TYPE
                ? createPropertyList(parent)
                : createByType(header.getRecordType(), header, reader);
        // Types the table does not map come back null and are tried as programmable-tag records
        // next.
        if (record == null)
        {
            record = createTagRecord(header.getRecordType(), parent);
        }
        if (record == null)
        {
            // Still unmatched: the header's container flag picks an empty container, which can
            // hold child records, or a RawAtom that keeps the record type.
            if (header.isContainer())
            {
                record = new EscherEmptyContainer();
            }
            else
            {
                record = new RawAtom(header.getRecordType());
            }
        }
        return record;
    }

    private static EscherRecord createByType(int recordType, RecordHeader header, BinaryReader reader)
    {
        // Each listed type maps to one class whatever the parent, and a type can appear only once,
        // since the case labels of a switch must be distinct.
        switch (recordType)
        {
            case 0x03E8:
                return new DocumentContainer2();
            case 0x03E9:
                return new DocumentAtom();
            case 0x03EA:
                return new EndDocumentAtom();
            case 0x03EE:
                return new ShapeProperties();
            case 0x03EF:
                return new SlideAtom();
            case 0x03F0:
                return new ImageContainer();
            case 0x03F1:
                return new SlideInfoAtom();
            case 0x03F2:
                return new Environment();
            case 0x03F8:
                return new ShapeContainer();
            case 0x03F9:
                return new ShapeAnchor();
            case 0x03FA:
                return new SlideInfoContainer();
            case 0x03FB:
                return new ZoomAtom();
            case 0x03FD:
                return new ShapeRecord2();
            case 0x03FE:
                return new SlideFlagsAtom();
            case 0x03FF:
                return new PlotCollection();
            case 0x0400:
                return new PlotRecord();
            case 0x0401:
                return new BlipRecord();
            case 0x0402:
                return new HeadersFootersContainer();
            case 0x0406:
                return new SlideShowInfoAtom();
            case 0x0407:
                return new FontCollection();
            case 0x0408:
                return new PictureCollection();
            case 0x0409:
                return new ObjectFinder();
            case 0x040A:
                return new CountRecord();
            case 0x040B:
                return new DrawingGroupContainer();
            case 0x040C:
                return new DrawingContainer();
            case 0x040D:
                return new ScaleAtom();
            case 0x040E:
                return new StyleAtom();
            case 0x040F:
                return new TextAtom();
            case 0x0410:
                return new OptionsListRecord();
            case 0x0411:
                return new OptionsRecord();
            case 0x0412:
                return new LongArrayRecord();
            case 0x0413:
                return new ColorSchemeContainer();
            case 0x0414:
                return new ShadingContainer();
            case 0x0415:
                return new ShadingRecord();
            case 0x041C:
                return new LongFlagAtom();
            case 0x041D:
                return new LongCountAtom();
            case 0x041E:
                return new DataSourceTypeHolder();
            case 0x041F:
                return new LongIndexAtom();
            case 0x0420:
                return new IntAtom();
            case 0x0422:
                return new LongIntAtom();
            case 0x0423:
                return new GeometryRecord();
            case 0x0424:
                return new FlagsAtom3();
            case 0x0425:
                return new ByteFlagAtom();
            case 0x0427:
                return new PictureRecord();
            case 0x0428:
                return new PersistDirectoryAtom2();
            case 0x07D0:
                return new DocumentContainer();
            case 0x07D5:
                return new FontCollectionContainer();
            case 0x07E4:
                return new SoundCollectionContainer();
            case 0x07E5:
                return new SlideNumberAtom2();
            case 0x07E6:
                return new SoundEntry();
            case 0x07E7:
                return new SoundDataAtom();
            case 0x07F0:
                return new ColorSchemeAtom();
            case 0x07F8:
                return new SlideInfo();
            case 0x07F9:
                return new ImageBlipRecord();
            case 0x0BC1:
                return new ExternalRefRecord();
            case 0x0BC3:
                return new RecordFlagsAtom();
            case 0x0BDD:
                return new IntValueAtom();
            case 0x0FA3:
                return new TextMasterStyleAtom();
            case 0x0FA4:
                return new DefaultTextStyleAtom();
            case 0x0FA5:
                return new TextPFRecord();
            case 0x0FA9:
                return new TextSIRecord();
            case 0x0FAB:
                return new KinsokuAtom();
            case 0x0FAC:
                return new TextStyleListAtom();
            case 0x0FAD:
                return new ShapeAtomB();
            case 0x0FAE:
                return new OlePropertyList();
            case 0x0FAF:
                return new TimeStampRecord();
            case 0x0FB0:
                return new DrawingAtom();
            case 0x0FB2:
                return new ShapeRecord();
            case 0x0FB3:
                return new MacroAtom();
            case 0x0FB4:
                return new PlaceholderAtom();
            case 0x0FB7:
                return new FontEntityAtom();
            case 0x0FB8:
                return new BinaryDataAtom();
            case 0x0FBA:
                return new StringRecord();
            case 0x0FC1:
                return new ClientTextRecord();
            case 0x0FC3:
                return new ObjectDataRecord();
            case 0x0FC8:
                return new HeaderInfo();
            case 0x0FC9:
                return new MainMasterRecord();
            case 0x0FCC:
                return new ExtendedGroup();
            case 0x0FCD:
                return new ExtendedRecord();
            case 0x0FCE:
                return new ModeGroup();
            case 0x0FD1:
                return new ModeRecord();
            case 0x0FD2:
                return new FontEmbedAtom();
            case 0x0FD3:
                return new ClientIdRecord();
            case 0x0FD7:
                return new ClientGroup();
            case 0x0FD9:
                return new GradientRecord();
            case 0x0FDA:
                return new FlagsAtom2();
            case 0x0FE4:
                return new LinkGroup();
            case 0x0FEE:
                return new ShapeGroup();
            case 0x0FF0:
                return new RecordContainer();
            case 0x0FF1:
                return new ColorIndexAtom();
            case 0x0FF5:
                return new UserEditAtom();
            case 0x0FFB:
                return new ShapeIdRecord();
            case 0x1004:
                return new ObjectInfoRecord();
            case 0x1005:
                return new OptionsContainer();
            case 0x1006:
                return new ShapeOptions();
            case 0x1007:
                return new PictureOptions();
            case 0x100D:
                return new OleGroup();
            case 0x100E:
                return new PictureGroup();
            case 0x100F:
                return new ValueContainer();
            case 0x1010:
                return new ListOptionsContainer();
            case 0x1011:
                return new ExternalStorageAtom();
            case 0x1012:
                return new TimeSlot();
            case 0x1013:
                return new ValueFlagsAtom();
            case 0x1018:
                return new FileRefRecord();
            case 0x1770:
                return new PictureCollectionContainer();
            case 0x1772:
                return new PersistDirectoryAtom();
            case 0x177A:
                return new ExtTimeNode();
            case 0x177B:
                return new GuideAtom();
            case 0x177D:
                return new BinaryTagAtom();
            case 0x177E:
                return new ChildShape2();
            case 0x1784:
                return new RulerAtom();
            case 0x1785:
                return new TextRunAtom();
            case 0x2AFB:
                return new ExtendedRecord2();
            case 0x2B00:
                return new TimestampAtom();
            case 0x2B01:
                return new LongValueRecord();
            case 0x2B02:
                return new ListAtom();
            case 0x2B03:
                return new DocumentHeaderAtom();
            case 0x2B09:
                return new TextRulerAtom();
            case 0x2B0A:
                return new StyleLevel();
            case 0x2B0B:
                return new LineRecord();
            case 0x2B0D:
                return new LongDataAtom();
            case 0x2EE0:
                return new CommentContainer();
            case 0x2EE1:
                return new CommentAtom();
            case 0x2EE4:
                return new CommentListContainer();
            case 0x2EE5:
                return new CommentPositionAtom();
            case 0x2EE6:
                return new ShapeGroup2();
            case 0x2EE7:
                return new TimeNode();
            case 0x2EEA:
                return new ControlAtom();
            case 0x2EEB:
                return new DateRecord();
            case 0x2EEC:
                return new SoundRecord();
            case 0x2EF1:
                return new HeaderAtom();
            case 0x2F14:
                return new EmbeddedFileRecord();
            case 0x32C8:
                return new NotesAtom();
            case 0x36B0:
                return new ColorAtom();
            case 0x36B1:
                return new FontAtom();
            case 0x36B2:
                return new ExternalLinkAtom();
            case 0x3714:
                return new DocumentContainer3();
            case 0x3715:
                return new DatePairRecord();
            case 0xF000:
                return new DrawingGroupContainer2();
            case 0xF001:
                return new BlipStoreContainer();
            case 0xF002:
                return new ShapeContainer2();
            case 0xF003:
                return new GroupContainer();
            case 0xF004:
                return new ShapeContainer3();
            case 0xF005:
                return new ClientDataAtom();
            case 0xF006:
                return new DrawingContainer2();
            case 0xF008:
                return new FirstOptionsAtom();
            case 0xF009:
                return new EscherSpgrRecord();
            case 0xF00A:
                return new EscherSpRecord();
            case 0xF00B:
                return new EscherOptRecord();
            case 0xF00D:
                return new ClientTextbox();
            case 0xF00F:
                return new RectangleRecord();
            case 0xF010:
                return new SmallRectangleRecord();
            case 0xF011:
                return new EmfPlusObjectTable();
            case 0xF01D:
                return new RC4EncryptionInfo();
            case 0xF01E:
                return new StandardEncryptionInfo();
            case 0xF01F:
                return new ExtendedEncryptionInfo();
            case 0xF118:
                return new ClientAnchor();
            case 0xF11A:
                return new HeaderFooterContainer();
            case 0xF11D:
                return new EscherBseRecord();
            case 0xF11E:
                return new SplitMenuColorsRecord();
            case 0xF121:
                return new EscherFormatRecord();
            case 0xF122:
                return new TertiaryOptRecord();
            case 0xF125:
                return new TimingContainer();
            case 0xF127:
                return new TimeNodeAtom();
            case 0xF128:
                return new TimingNode();
            case 0xF129:
                return new TimeRangeNode();
            case 0xF12A:
                return new BinaryAtom();
            case 0xF12B:
                return new TimeIterationAtom();
            case 0xF12C:
                return new TimeAnimationAtom();
            case 0xF12D:
                return new TimeSetAtom();
            case 0xF12E:
                return new TimeColorAtom();
            case 0xF12F:
                return new TimeBehaviorAtom();
            case 0xF130:
                return new TimeFilterAtom();
            case 0xF131:
                return new TimeTransformAtom();
            case 0xF132:
                return new TimeMotionAtom();
            case 0xF133:
                return new ParagraphStyleRecord();
            case 0xF134:
                return new TextStyleRecord();
            case 0xF135:
                return new BulletStyleContainer();
            case 0xF136:
                return new BehaviorNode();
            case 0xF137:
                return new GeometryNode();
            case 0xF138:
                return new PositionAtom();
            case 0xF139:
                return new ExtendedPositionAtom();
            case 0xF13A:
                return new CharStyleAtom();
            case 0xF13B:
                return new DocumentFlagsRecord();
            case 0xF13C:
                return new TimeColorEffectAtom();
            case 0xF13E:
                return new TextBulletStyle();
            case 0xF13F:
                return new RunGroupContainer();
            case 0xF140:
                return new TimeAnimateValueAtom();
            case 0xF141:
                return new TimeFloatAtom();
            case 0xF143:
                return new IntRecord();
            case 0xF144:
                return new TimeNodeContainer();
            case 0xF145:
                return new RecordContainer2();
            // This type alone does not decide the class; createVariant looks at the first byte of
            // the body.
            case ByteValueAtom.RECORD_TYPE:
                return createVariant(header, reader);
            // null sends create on to the tag records and then the generic fallback.
            default:
                return null;
        }
    }

    /**
     * A time property list: the one of a behavior, or the one of an extended time node or of a
     * sub-effect, whose variants are also looked up by instance.
     */
    private static EscherRecord createPropertyList(EscherRecord parent)
    {
        // instanceof is false for a null parent, so a list read without a parent becomes a
        // TimeModifierAtom.
        if (parent instanceof MasterTextContainer)
        {
            return new EffectList();
        }
        return new TimeModifierAtom();
    }

    /**
     * Records of the programmable tags, whose class depends on where they sit: the tags
     * container of a document, slide or main master, its named tags, and the data of a tag,
     * chosen by the tag name. Anything else gives null.
     */
    private static EscherRecord createTagRecord(int recordType, EscherRecord parent)
    {
        // A missing parent gets -1, which matches none of the parent cases below.
        int parentType = parent == null ? -1 : parent.getRecordType();
        switch (recordType)
        {
            // The tags container takes its class from the parent's type, using the types that
            // createByType maps to DocumentContainer and DocumentContainer2 (0x07D0, 0x03E8),
            // ShapeProperties (0x03EE) and ShapeContainer (0x03F8); under any other parent it
            // stays a plain EscherEmptyContainer.
            case EscherEmptyContainer.RECORD_TYPE:
                switch (parentType)
                {
                    case 0x07D0:
                    case 0x03E8:
                        return new PersistPtrContainer();
                    case 0x03EE:
                        return new SlideContainer2();
                    case 0x03F8:
                        return new MasterContainer();
                    default:
                        return new EscherEmptyContainer();
                }
            // A named tag follows the class of the tags container it sits in, which this factory
            // chose in the case above, so the chain holds only when that container was made here
            // and passed in as the parent.
            case ChildContainer.RECORD_TYPE:
                if (parent instanceof PersistPtrContainer)
                {
                    return new PlaceholderContainer();
                }
                if (parent instanceof SlideContainer2)
                {
                    return new PptChildContainer();
                }
                if (parent instanceof MasterContainer)
                {
                    return new MasterChildContainer();
                }
                return new ChildContainer();
            // Tag data is chosen by the name of the named tag that holds it and by that tag's own
            // parent, the tags container; outside a named tag it gets no class here and goes to
            // the generic fallback.
            case ContainerRecord2.RECORD_TYPE:
                if (parent instanceof ChildContainer)
                {
                    return createTagData(((ChildContainer) parent).getName(), parent.getParent());
                }
                return null;
            default:
                return null;
        }
    }

    private static EscherRecord createTagData(String name, EscherRecord tags)
    {
        // A switch on a null String throws NullPointerException, so an unnamed tag returns null
        // first and its data goes to the generic fallback.
        if (name == null)
        {
            return null;
        }
        // Names are matched exactly, case included. Example: the data of a tag named "___PPT10"
        // becomes a ShapeContainer4 under a PersistPtrContainer, a Ppt10Atom under a
        // SlideContainer2 and a TextContainer under a MasterContainer.
        if (tags instanceof PersistPtrContainer)
        {
            switch (name)
            {
                case "___PPT9":
                    return new SlideContainer();
                case "___PPT10":
                    return new ShapeContainer4();
                case "___PPT11":
                    return new NotesContainer();
                case "___PPT12":
                    return new HandoutContainer();
                default:
                    return null;
            }
        }
        if (tags instanceof SlideContainer2)
        {
            switch (name)
            {
                case "___PPT9":
                    return new OutlineContainer();
                case "___PPT10":
                    return new Ppt10Atom();
                case "___PPT11":
                    return new Ppt11Atom();
                default:
                    return null;
            }
        }
        if (tags instanceof MasterContainer)
        {
            switch (name)
            {
                case "___PPT9":
                    return new SlideListContainer();
                case "___PPT10":
                    return new TextContainer();
                case "___PPT12":
                    return new Ppt12Atom();
                default:
                    return null;
            }
        }
        // A tags container of any other class gives null.
        return null;
    }

    /**
     * A time variant: the first body byte tells boolean (0), integer (1), float (2) and string
     * (3) apart.
     * Other kinds, or no reader to look with, give null.
     */
    private static EscherRecord createVariant(RecordHeader header, BinaryReader reader)
    {
        // Without a reader, or with an empty body, there is no byte to look at.
        if (reader == null || header.getLength() < 1)
        {
            return null;
        }
        // The byte is only peeked: the stream position is saved and put back, so the body read in
        // readRecord starts at the kind byte as if nothing had been read.
        long position = reader.getBaseStream().getPosition();
        // Masked to 0-255, so a byte read as negative lands in default. Example: a first byte of 2
        // gives a MediaTarget, while 7 gives null and the record goes on to the tag and generic
        // fallbacks.
        int kind = reader.readByte() & 0xFF;
        reader.getBaseStream().setPosition(position);
        switch (kind)
        {
            case 0:
                return new BooleanAtom();
            case 1:
                return new IntegerAtom();
            case 2:
                return new MediaTarget();
            case 3:
                return new StringAtom();
            default:
                return null;
        }
    }
}

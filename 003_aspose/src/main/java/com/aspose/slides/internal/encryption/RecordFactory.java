/*
 * Builds record objects from a binary stream: readRecord reads an eight-byte RecordHeader, asks
 * createRecord for an instance matching the header type, then lets that instance read its own
 * body. Most type codes map straight to one class. Some codes instead pick a class from the parent
 * record's class or header type, from the first item held by the parent, or from values peeked
 * just past the header. Every record leaves createRecord with its parent set. Any RuntimeException
 * raised while reading is rethrown wrapped, with the name of the record being read.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.exceptions.NotImplementedException;

public class RecordFactory {
    /**
     * Four fixed names, searched only by case 5003: the position indexOf returns for the parent's
     * first item decides the record class. The three parent kinds accept different positions, and
     * any position without a case falls to DefaultRecord.
     */
    final private static com.aspose.slides.internal.conversion.NameIndex loadedClasses = new com.aspose.slides.internal.conversion.NameIndex("___PPT9", "___PPT10", "___PPT11", "___PPT12");

    /**
     * Both the parent and the RecordContext reach createRecord as null here. Types 5000 and 61757
     * read the parent's header, so with a null parent they raise a NullPointerException, which is
     * wrapped. Types 4040 and 5003 throw because null matches none of their class tests.
     */
    public static Record readRecord(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {

        return readRecord(reader, null);
    }

    /**
     * Passes a null RecordContext, so the constructors that take oleEntry (types 1011, 3998 to
     * 4002, 4006 to 4008, 4010, 4056, 4063, 4082, 4087 to 4090 and 4117) receive null.
     */
    public static Record readRecord(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader, Record parent) {

        return readRecord(reader, null, parent);
    }

    public static Record readRecord(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader, RecordContext oleEntry, Record parent) {
        // Stays NotDefined until a record object exists, so a failure while reading the header or
        // choosing the class is reported as Couldn't read [NotDefined].
        String className = "NotDefined";
        try {
            Record record;
            // Consumes the eight header bytes; createRecord returns normally only with the stream
            // back at the first byte after them.
            RecordHeader header = new RecordHeader(reader);
            record = createRecord(header, oleEntry, parent, reader);
            // Taken before readBody, so a failure inside readBody names the created record in the
            // wrapped message.
            className = record.toString();
            // Runs after createRecord has called setParent, so the parent link is already in place
            // while the body is read.
            record.readBody(reader, header);
            return record;
        } catch (RuntimeException e) {
            // Only RuntimeException is caught, and the original exception is passed along as the
            // cause of the new one.
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Couldn't read [", className, "]"), e);
        }
    }

    /**
     * Reads from reader only for types 11003 and 61762, and both rewind what they peeked, so on
     * normal return the stream is where it was on entry. The one exit that skips the rewind is the
     * throw for an unknown 61762 selector byte.
     */
    static Record createRecord(RecordHeader header, RecordContext oleEntry, Record parent, com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {

        Record record;

        // When the header comes from readHeader, the type is the top 16 bits of the first word, 0
        // to 65535, so labels as high as 61765 can match. Any value without a case falls to the
        // default branch at the end.
        switch (header.getType()) {
            case 1000:
                record = new DocumentRecord();
                break;
            case 1001:
                record = new RecordType1001();
                break;
            case 1002:
                record = new OpcPackage();
                break;
            case 1006:
                record = new RecordType1006();
                break;
            case 1007:
                record = new RecordType1007();
                break;
            case 1008:
                record = new RecordType1008();
                break;
            case 1009:
                record = new RecordType1009();
                break;
            case 1010:
                record = new RecordType1010();
                break;
            case 1011:
                // One of the constructors given oleEntry; it is null whenever the call came
                // through the one- or two-argument readRecord.
                record = new RecordType1011(oleEntry);
                break;
            case 1016:
                record = new RecordType1016();
                break;
            case 1017:
                record = new DataPointValueReader();
                break;
            case 1018:
                record = new SlideViewInfo();
                break;
            case 1019:
                record = new RecordType1019();
                break;
            case 1021:
                record = new RecordType1021();
                break;
            case 1022:
                record = new RecordType1022();
                break;
            case 1023:
                record = new RecordType1023();
                break;
            case 1024:
                record = new RecordType1024();
                break;
            case 1025:
                record = new RecordType1025();
                break;
            case 1026:
                record = new RecordType1026();
                break;
            case 1030:
                record = new RecordType1030();
                break;
            case 1031:
                record = new RecordType1031();
                break;
            case 1032:
                record = new RecordType1032();
                break;
            case 1033:
                record = new DocumentContainer();
                break;
            case 1034:
                record = new DocumentInfo();
                break;
            case 1035:
                record = new RecordType1035();
                break;
            case 1036:
                record = new RecordType1036();
                break;
            case 1037:
                record = new RecordType1037();
                break;
            case 1038:
                record = new RecordType1038();
                break;
            case 1039:
                record = new RecordType1039();
                break;
            case 1040:
                record = new RecordType1040();
                break;
            case 1041:
                record = new RecordType1041();
                break;
            case 1042:
                record = new RecordType1042();
                break;
            case 1043:
                record = new RecordType1043();
                break;
            case 1044:
                record = new NormalViewInfo();
                break;
            case 1045:
                record = new RecordType1045();
                break;
            case 1052:
                record = new RecordType1052();
                break;
            case 1053:
                record = new RecordType1053();
                break;
            case 1054:
                record = new RecordType1054();
                break;
            case 1055:
                record = new RecordType1055();
                break;
            case 1056:
                record = new RecordType1056();
                break;
            case 1057:
                record = new RecordType1057();
                break;
            case 1058:
                record = new RecordType1058();
                break;
            case 1059:
                record = new RecordType1059();
                break;
            case 1060:
                record = new Chart3DHelper();
                break;
            case 1061:
                record = new Renderer3D();
                break;
            case 1062:
                record = new CategoryTreeWriter();
                break;
            case 1063:
                record = new RecordType1063();
                break;
            case 1064:
                record = new RecordType1064();
                break;
            case 2000:
                record = new RecordType2000();
                break;
            case 2005:
                record = new RecordType2005();
                break;
            case 2006:
                record = new RecordType2006();
                break;
            case 2020:
                // Several constructors here take a literal 0 (types 2020, 2022, 4044, 4046, 4074,
                // 4078, 4101 and 4103); none of them is given the header or the stream.
                record = new FormatOptionTable(0);
                break;
            case 2021:
                record = new RecordType2021();
                break;
            case 2022:
                record = new FormatOptionList(0);
                break;
            case 2023:
                record = new CustomListItem();
                break;
            case 2032:
                record = new RecordType2032();
                break;
            case 2040:
                record = new RecordType2040();
                break;
            case 2041:
                record = new PictureBlipRecord();
                break;
            case 3009:
                record = new RecordType3009();
                break;
            case 3011:
                record = new RecordType3011();
                break;
            case 3035:
                record = new CategoryWriter();
                break;
            case 3036:
                record = new RecordType3036();
                break;
            case 3037:
                record = new RecordType3037();
                break;
            case 3998:
                record = new RecordType3998(oleEntry);
                break;
            case 3999:
                record = new RecordType3999(oleEntry);
                break;
            case 4000:
                record = new RecordType4000(oleEntry);
                break;
            case 4001:
                record = new RecordType4001(oleEntry);
                break;
            case 4002:
                record = new RecordType4002(oleEntry);
                break;
            case 4003:
                record = new StyleLevelList();
                break;
            case 4004:
                record = new BulletDefaultsRecord();
                break;
            case 4005:
                record = new TabDefaultsRecord();
                break;
            case 4006:
                record = new RecordType4006(oleEntry);
                break;
            case 4007:
                record = new RecordType4007(oleEntry);
                break;
            case 4008:
                record = new RecordType4008(oleEntry);
                break;
            case 4009:
                record = new RecordType4009();
                break;
            case 4010:
                record = new RecordType4010(oleEntry);
                break;
            case 4011:
                record = new RecordType4011();
                break;
            case 4012:
                record = new RecordType4012();
                break;
            case 4013:
                record = new StyleExtension();
                break;
            case 4014:
                record = new RecordType4014();
                break;
            case 4015:
                record = new RecordType4015();
                break;
            case 4016:
                record = new RecordType4016();
                break;
            case 4017:
                record = new RecordType4017();
                break;
            case 4018:
                record = new RecordType4018();
                break;
            case 4019:
                record = new RecordType4019();
                break;
            case 4020:
                record = new SeriesSettings();
                break;
            case 4021:
                record = new RecordType4021();
                break;
            case 4022:
                record = new RecordType4022();
                break;
            case 4023:
                record = new RecordType4023();
                break;
            case 4024:
                record = new RecordType4024();
                break;
            case 4026:
                record = new ListItem();
                break;
            case 4033:
                record = new RecordType4033();
                break;
            case 4035:
                record = new ObjectInfo();
                break;
            case 4040:
                // Chooses by the parent's class: a RecordType1010 parent gives RecordType4040, a
                // ChartDataSource parent gives RecordType4040Alt, and any other parent, null
                // included, throws. In this factory, ChartDataSource objects are built only by
                // case 5003.
                if (parent instanceof RecordType1010)
                    record = new RecordType4040();
                else if (parent instanceof ChartDataSource)
                    record = new RecordType4040Alt();
                else
                    throw new com.aspose.slides.exceptions.Exception();
                break;
            case 4041:
                record = new DomSlideState();
                break;
            case 4044:
                record = new EmbedRecord(0);
                break;
            case 4045:
                record = new OleEmbedProperties();
                break;
            case 4046:
                record = new LinkRecord(0);
                break;
            case 4049:
                record = new LinkProperties();
                break;
            case 4050:
                record = new RecordType4050();
                break;
            case 4051:
                record = new RecordType4051();
                break;
            case 4055:
                record = new FontAtom();
                break;
            case 4056:
                record = new RecordType4056(oleEntry);
                break;
            case 4057:
                record = new RecordType4057();
                break;
            case 4058:
                record = new ImageDataBase();
                break;
            case 4063:
                record = new RecordType4063(oleEntry);
                break;
            case 4068:
                record = new RecordType4068();
                break;
            case 4071:
                record = new ShadingMath();
                break;
            case 4074:
                record = new RecordType4074(0);
                break;
            case 4078:
                record = new ControlRecord(0);
                break;
            case 4080:
                record = new RecordType4080();
                break;
            case 4081:
                record = new StreamHeader();
                break;
            case 4082:
                record = new ShapeAnimationBase(oleEntry);
                break;
            case 4083:
                record = new ControlAtom();
                break;
            case 4085:
                record = new UserEditAtom();
                break;
            case 4086:
                record = new ArgumentInfo();
                break;
            case 4087:
                record = new RecordType4087(oleEntry);
                break;
            case 4088:
                record = new RecordType4088(oleEntry);
                break;
            case 4089:
                record = new RecordType4089(oleEntry);
                break;
            case 4090:
                record = new RecordType4090(oleEntry);
                break;
            case 4091:
                record = new AxisFormatter();
                break;
            case 4100:
                record = new AtomHeader();
                break;
            case 4101:
                record = new PageContent(0);
                break;
            case 4102:
                record = new MasterAtom();
                break;
            case 4103:
                record = new LayoutAtom(0);
                break;
            case 4109:
                record = new TextAtom();
                break;
            case 4110:
                record = new PictureAtom();
                break;
            case 4111:
                record = new ShapeGroup();
                break;
            case 4112:
                record = new ShapeAtom();
                break;
            case 4113:
                record = new ExternalOleStorage();
                break;
            case 4114:
                record = new AudioCdInfo();
                break;
            case 4115:
                record = new EmbeddedAudioAtom();
                break;
            case 4116:
                record = new RecordType4116();
                break;
            case 4117:
                record = new CategoryHelper(oleEntry);
                break;
            case 4120:
                record = new AtomInfo();
                break;
            case 5000:
                // Chooses by the parent's header type rather than its class, so a child of a
                // type-1016 parent becomes RecordType5000Sub and a child of a type-61457 parent
                // becomes RecordType5000Alt. A type without a case throws. A null parent raises a
                // NullPointerException, which readRecord wraps.
                switch (parent.getHeader().getType()) {
                    case 1000:
                        record = new RecordType5000();
                        break;
                    case 1006:
                    case 1008:
                    case 1016:
                    case 4041:
                        record = new RecordType5000Sub();
                        break;
                    case 2000:
                        record = new RecordType5000();
                        break;
                    case 61457:
                        record = new RecordType5000Alt();
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception();
                }
                break;
            case 5001:
                record = new RecordType5001();
                break;
            case 5002:
                // The tests run in the order shown, so a parent matching more than one class takes
                // the first match. The three tested classes are the ones case 5000 builds; for
                // example, a 5002 under a RecordType5000Sub becomes RecordType5002B. Unlike 4040
                // and 5003, a parent matching none, null included, gets RecordType5002C rather
                // than an exception.
                if (parent instanceof RecordType5000Alt)
					record = new RecordType5002A();
				else if (parent instanceof RecordType5000Sub)
					record = new RecordType5002B();
				else if (parent instanceof RecordType5000)
					record = new ElementReader();
				else
					record = new RecordType5002C();
                break;
            case 5003:
                // The parent must be one of the three classes case 5002 builds other than
                // RecordType5002C; any other parent, null included, throws. Each branch takes the
                // parent's first item, casts it to ListItem and looks up its getIndex() in
                // loadedClasses. If the first item is not a ListItem, a ClassCastException is
                // thrown, which readRecord wraps.
                if (parent instanceof RecordType5002A)
					switch (loadedClasses.indexOf(((ListItem) ((RecordType5002A) parent).getItems().get_Item(0)).getIndex())) {
                        case 0:
                            record = new RecordType5003A();
                            break;
                        case 1:
                            record = new RecordType5003B();
                            break;
                        case 2:
                            record = new RecordType5003C();
                            break;
                        default:
                            record = new DefaultRecord();
                            break;
                    }
				else if (parent instanceof RecordType5002B)
					switch (loadedClasses.indexOf(((ListItem) ((RecordType5002B) parent).getItems().get_Item(0)).getIndex())) {
                        // Under RecordType5002B, position 2 has no case and gives DefaultRecord,
                        // while position 3 gives RecordType5003E. Position 0 gives
                        // ChartDataSource, the class case 4040 tests for.
                        case 0:
                            record = new ChartDataSource();
                            break;
                        case 1:
                            record = new RecordType5003D();
                            break;
                        case 3:
                            record = new RecordType5003E();
                            break;
                        default:
                            record = new DefaultRecord();
                            break;
                    }
				else if (parent instanceof ElementReader)
					switch (loadedClasses.indexOf(((ListItem) ((ElementReader) parent).getItems().get_Item(0)).getIndex())) {
                        // ElementReader is the only parent for which each of the four positions 0
                        // to 3 has its own class; position 0 again gives ChartDataSource.
                        case 0:
                            record = new ChartDataSource();
                            break;
                        case 1:
                            record = new RecordType5003F();
                            break;
                        case 2:
                            record = new RecordType5003G();
                            break;
                        case 3:
                            record = new RecordType5003H();
                            break;
                        default:
                            record = new DefaultRecord();
                            break;
                    }
				else
					throw new com.aspose.slides.exceptions.Exception();
                break;
            case 6000:
                record = new RecordType6000();
                break;
            case 6002:
                record = new PersistDirectory();
                break;
            case 6010:
                record = new NumberFormatter();
                break;
            case 6011:
                record = new RecordType6011();
                break;
            case 6013:
                record = new SeriesLayoutParser();
                break;
            case 6014:
                record = new RecordType6014();
                break;
            case 6020:
                record = new RecordType6020();
                break;
            case 6021:
                record = new ParamHelper();
                break;
			case 11003:
			{
				// Peeks two 32-bit values after the header, sz first and then the selector, each
				// narrowed with ValueConverter.toInt32. The rewind after the switch returns the
				// stream to where createRecord was entered, so readBody reads these eight bytes
				// again as the start of the body.
				int sz = com.aspose.slides.internal.conversion.ValueConverter.toInt32(reader.readUInt32(), 10);
				switch (com.aspose.slides.internal.conversion.ValueConverter.toInt32(reader.readUInt32(), 10)) {
					// Selector 1 splits on sz: 5 gives OleChartTarget and anything else gives
					// CharRangeTarget. Selector 2 gives SlideIdTarget whatever sz is, and
					// every other selector gives RecordType11003D. Examples: values 5 then 1 give
					// A, 6 then 1 give B, and 5 then 2 give C.
					case 1:
						switch (sz) {
							case 5:
								record = new OleChartTarget();
								break;
							default:
								record = new CharRangeTarget();
								break;
						}
						break;
					case 2:
						record = new SlideIdTarget();
						break;
					default:
						record = new RecordType11003D();
						break;
				}
				// step back over the two values peeked above
				reader.getStream().seek(-8L, 1);
			}
			// Every selector value ends in one of four classes, so type 11003 never reaches the
			// default branch.
			break;
			case 11008:
                record = new RecordType11008();
                break;
            case 11009:
                record = new CommandTarget();
                break;
            case 11010:
                record = new ByteSource();
                break;
            case 11011:
                record = new XmlSource();
                break;
            case 11012:
                record = new RecordType11012();
                break;
            case 11013:
                record = new RecordType11013();
                break;
            case 11014:
                record = new RecordType11014();
                break;
            case 11015:
                record = new RecordType11015();
                break;
            case 11016:
                record = new RecordType11016();
                break;
            case 11017:
                record = new CategoryItem();
                break;
            case 11018:
                record = new RecordType11018();
                break;
            case 11019:
                record = new RecordType11019();
                break;
            case 11021:
                record = new AxisGeometry();
                break;
            case 12000:
                record = new CommentRecord();
                break;
            case 12001:
                record = new RecordType12001();
                break;
            case 12004:
                record = new CommentAuthorRecord();
                break;
            case 12005:
                record = new RecordType12005();
                break;
            case 12006:
                record = new RecordType12006();
                break;
            case 12007:
                record = new RecordType12007();
                break;
            case 12010:
                record = new RecordType12010();
                break;
            case 12012:
                record = new RecordType12012();
                break;
            case 12017:
                record = new RecordType12017();
                break;
            case 12052:
                record = new EncryptionRecord();
                break;
            case 13000:
                record = new RecordType13000();
                break;
            case 14000:
                record = new RecordType14000();
                break;
            case 14001:
                record = new RecordType14001();
                break;
            case 14002:
                record = new RecordType14002();
                break;
            case 14003:
                record = new RecordType14003();
                break;
            case 14100:
                record = new RecordType14100();
                break;
            case 61440:
                record = new RecordType61440();
                break;
            case 61441:
                record = new RecordType61441();
                break;
            case 61442:
                record = new RecordType61442();
                break;
            case 61443:
                record = new RecordType61443();
                break;
            case 61444:
                record = new ShapeProperties();
                break;
            case 61445:
                record = new SolverContainer();
                break;
            case 61446:
                record = new RecordType61446();
                break;
            case 61447:
                record = new BlipRecord();
                break;
            case 61448:
                record = new DrawingRecord();
                break;
            case 61449:
                record = new RecordType61449();
                break;
            case 61450:
                record = new RecordType61450();
                break;
            case 61451:
                record = new ShapeTextProperties();
                break;
            case 61453:
                record = new ShapeImageData();
                break;
            case 61455:
                record = new ChildAnchorRecord();
                break;
            case 61456:
                record = new ClientAnchorRecord();
                break;
            case 61457:
                record = new RecordType61457();
                break;
            case 61458:
                record = new ConnectorRule();
                break;
            case 61460:
                record = new RecordType61460();
                break;
            case 61463:
                record = new RecordType61463();
                break;
            case 61466:
                record = new RawWmfImage();
                break;
            case 61467:
                record = new PlaceableWmfImage();
                break;
            case 61468:
                record = new RecordType61468();
                break;
            case 61469:
            case 61482:
                // Two header types fall through to the same BitmapRecord constructor, so the
                // created class alone does not tell them apart.
                record = new BitmapRecord();
                break;
            case 61470:
                record = new VectorRecord();
                break;
            case 61471:
                record = new UnknownRecord();
                break;
            case 61481:
                record = new EmfRecord();
                break;
            case 61720:
                record = new RecordType61720();
                break;
            case 61722:
                record = new RecordType61722();
                break;
            case 61725:
                record = new RecordType61725();
                break;
            case 61726:
                record = new SplitMenuColors();
                break;
            case 61729:
                record = new RecordType61729();
                break;
            case 61730:
                record = new IndexTable();
                break;
            case 61733:
                record = new RecordType61733();
                break;
            case 61735:
                record = new PlaceableHeader();
                break;
            case 61736:
                record = new RecordType61736();
                break;
            case 61737:
                record = new RecordType61737();
                break;
            case 61738:
                record = new RecordType61738();
                break;
            case 61739:
                record = new RecordType61739();
                break;
            case 61740:
                record = new RecordType61740();
                break;
            case 61741:
                record = new RecordType61741();
                break;
            case 61742:
                record = new RecordType61742();
                break;
            case 61743:
                record = new RecordType61743();
                break;
            case 61744:
                record = new RecordType61744();
                break;
            case 61745:
                record = new RecordType61745();
                break;
            case 61746:
                record = new RecordType61746();
                break;
            case 61747:
                record = new RecordType61747();
                break;
            case 61748:
                record = new RecordType61748();
                break;
            case 61749:
                record = new RecordType61749();
                break;
            case 61750:
                record = new RecordType61750();
                break;
            case 61751:
                record = new RecordType61751();
                break;
            case 61752:
                record = new RecordType61752();
                break;
            case 61753:
                record = new RecordType61753();
                break;
            case 61754:
                record = new RecordType61754();
                break;
            case 61755:
                record = new RecordType61755();
                break;
            case 61756:
                record = new TargetHolder();
                break;
            case 61757:
                // Like case 5000, this reads the parent's header type, so parent must not be null.
                // Here an unlisted parent type falls back to RecordType61757C instead of throwing;
                // for example, a parent of type 61765 gives RecordType61757B.
                switch (parent.getHeader().getType()) {
                    case 61738:
                        record = new RecordType61757A();
                        break;
                    case 61764:
                    case 61765:
                        record = new RecordType61757B();
                        break;
                    default:
                        record = new RecordType61757C();
                        break;
                }
                break;
            case 61758:
                record = new RecordType61758();
                break;
            case 61759:
                record = new RecordType61759();
                break;
            case 61760:
                record = new RecordType61760();
                break;
            case 61761:
                record = new RecordType61761();
                break;
            case 61762:
            {
                // Peeks the first body byte and chooses a class by its value, 0 to 3; the seek
                // after the switch puts that byte back for readBody. Any other value throws
                // NotImplementedException before that seek, which leaves the stream one byte past
                // the header.
                byte type = reader.readByte();
                switch (com.aspose.slides.internal.conversion.ValueConverter.toInt32(type, 6)) {
                    case 0:
                        record = new RecordType61762A();
                        break;
                    case 1:
                        record = new Int32Record();
                        break;
                    case 2:
                        record = new RecordType61762B();
                        break;
                    case 3:
                        record = new RecordType61762C();
                        break;
                    default:
                        throw new NotImplementedException(com.aspose.slides.ms.System.StringExtensions.format("Unknown TimeVariant type: {0}", com.aspose.slides.internal.conversion.ValueConverter.box(type)));
                }
                // step back over the peeked type byte
                reader.getStream().seek(-1L, 1);
            }
            break;
            case 61763:
                record = new RecordType61763();
                break;
            case 61764:
                record = new RecordType61764();
                break;
            case 61765:
                record = new ChartSeriesContext2();
                break;
            // Any header type without its own case, such as 1003 or 9999, becomes RecordType5002C,
            // the same class case 5002 uses for an unmatched parent, so an unknown type does not
            // throw here.
            default:
                record = new RecordType5002C();
                break;
        }
        // Runs for every branch that does not throw, with parent possibly null, and always before
        // readRecord calls readBody.
        record.setParent(parent);
        return record;
    }

}

package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsignedInts;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Connection properties.
*/
public class ConnectionProperties extends ElementBase2 {
    /**
     * Tri-state byte: -1 (UNSET_UNIQUE_FLAG) means absent, 0 false and 1 true. parseAttributes
     * stores only 0 or 1, and writeElement omits the attribute while the field is -1.
     */
    private byte uniqueFlag;

    /**
     Gets the unique flag.
    
     @return The unique flag.
    */
    public byte getUniqueFlag() {
        return uniqueFlag;
    }

    /**
     Sets the unique flag.
    
     @param value The unique flag.
    */
    public void setUniqueFlag(byte value) {
        uniqueFlag = value;
    }

    /**
     * Follows the same tri-state rule as uniqueFlag, with UNSET_FIXED_FLAG marking the attribute
     * as absent.
     */
    private byte fixedFlag;

    /**
     Gets the fixed flag.
    
     @return The fixed flag.
    */
    public byte getFixedFlag() {
        return fixedFlag;
    }

    /**
     Sets the fixed flag.
    
     @param value The fixed flag.
    */
    public void setFixedFlag(byte value) {
        fixedFlag = value;
    }

    private String connection;

    /**
     Gets the connection.
    
     @return The connection as string.
    */
    public String getConnection() {
        return connection;
    }

    /**
     Sets the connection.
    
     @param value The connection as string.
    */
    public void setConnection(String value) {
        connection = value;
    }

    /**
     * 0xFFFFFFFF (4294967295) marks the id as absent, so a stored 4294967295 is treated as unset
     * and not written.
     */
    private long cacheId;

    /**
     Gets the cache id.
    
     @return The cache id.
    */
    public long getCacheId() {
        return cacheId;
    }

    /**
     Sets the cache id.
    
     @param value The cache id.
    */
    public void setCacheId(long value) {
        cacheId = value;
    }

    private long index;

    /**
     Gets the index.
    
     @return The index.
    */
    public long getIndex() {
        return index;
    }

    /**
     Sets the index.
    
     @param value The index.
    */
    public void setIndex(long value) {
        index = value;
    }

    /**
     * Holds a 32-bit color in a long. 0xFFFFFFFF marks it absent, so an all-ones color is never
     * written.
     */
    private long backgroundColor;

    /**
     Gets the background color.
    
     @return The background color.
    */
    public long getBackgroundColor() {
        return backgroundColor;
    }

    /**
     Sets the background color.
    
     @param value The background color.
    */
    public void setBackgroundColor(long value) {
        backgroundColor = value;
    }

    private long foregroundColor;

    /**
     Gets the foreground color.
    
     @return The foreground color.
    */
    public long getForegroundColor() {
        return foregroundColor;
    }

    /**
     Sets the foreground color.
    
     @param value The foreground color.
    */
    public void setForegroundColor(long value) {
        foregroundColor = value;
    }

    private boolean italic;

    /**
     Gets the status of use italic.
    
     @return The status of use italic.
    */
    public boolean isItalic() {
        return italic;
    }

    /**
     Sets the status of use italic.
    
     @param value The status of use italic.
    */
    public void setItalic(boolean value) {
        italic = value;
    }

    private boolean underline;

    /**
     Gets the status of use underline.
    
     @return The status of use underline.
    */
    public boolean isUnderline() {
        return underline;
    }

    /**
     Sets the status of use underline.
    
     @param value The status of use underline.
    */
    public void setUnderline(boolean value) {
        underline = value;
    }

    private boolean strikethrough;

    /**
     Gets the status of use strike out.
    
     @return The status of use strike out.
    */
    public boolean isStrikethrough() {
        return strikethrough;
    }

    /**
     Sets the status of use strike out.
    
     @param value The status of use strike out.
    */
    public void setStrikethrough(boolean value) {
        strikethrough = value;
    }

    private boolean bold;

    /**
     Gets the status of use bold.
    
     @return The status of use bold.
    */
    public boolean isBold() {
        return bold;
    }

    /**
     Sets the status of use bold.
    
     @param value The status of use bold.
    */
    public void setBold(boolean value) {
        bold = value;
    }

    private List<Tuple> tuples;
    public Tuple[] getTupleArray() {
        return tuples.toArray(new Tuple[0]);
    }

    private List<IntValueElement6> members;
    public IntValueElement6[] getMemberArray() {
        return members.toArray(new IntValueElement6[0]);
    }

    /**
     Initializes a new instance of the {@link ConnectionProperties} class.
    
     @param reader The XML reader.
    */
    public ConnectionProperties(XmlReader reader) {
        super(reader);
    }

    /**
     Initializes a new instance of the {@link ConnectionProperties} class.
    */
    public ConnectionProperties() {
    }

    @Override
    protected void reset() {
        // These sentinels and defaults decide which attributes writeElement emits. A field still
        // holding its value from here produces no attribute.
        uniqueFlag = UNSET_UNIQUE_FLAG;
        fixedFlag = UNSET_FIXED_FLAG;
        cacheId = UNSET_CACHE_ID;
        index = UNSET_INDEX;
        backgroundColor = UNSET_BACKGROUND_COLOR;
        foregroundColor = UNSET_FOREGROUND_COLOR;
        italic = DEFAULT_ITALIC;
        underline = DEFAULT_UNDERLINE;
        strikethrough = DEFAULT_STRIKETHROUGH;
        bold = DEFAULT_BOLD;
        // Replacing the lists drops any children added before this call.
        tuples = new List<Tuple>();
        members = new List<IntValueElement6>();
    }

    /**
     * The UNSET_* values must match the comparisons in writeElement. Changing one changes which
     * values are omitted on write.
     */
    public static final byte UNSET_UNIQUE_FLAG = -1;

    public static final byte UNSET_FIXED_FLAG = -1;

    public static final long UNSET_CACHE_ID = 0xFFFFFFFFL;

    public static final long UNSET_INDEX = 0xFFFFFFFFL;

    public static final long UNSET_BACKGROUND_COLOR = 0xFFFFFFFFL;

    public static final long UNSET_FOREGROUND_COLOR = 0xFFFFFFFFL;

    public static final boolean DEFAULT_ITALIC = false;

    public static final boolean DEFAULT_UNDERLINE = false;

    public static final boolean DEFAULT_STRIKETHROUGH = false;

    public static final boolean DEFAULT_BOLD = false;

    // <summary>
    // Handles start element.
    // </summary>
    @Override
    protected void initCallbacks() {
        // The factory and the sink both append to tuples. A tuple obtained from the factory is
        // already in the list, so passing it to the sink as well adds it twice.
        tupleFactory = new Tuple.Producer() {
			@Override
			public Tuple produce() {
				return createTuple();
			}
        };
        tupleSink = new Tuple.Applier() {
			@Override
			public void apply(Tuple value) {
				addTuple(value);
			}
        };
        // The same append rule applies to members. The factory and sink getters return null until
        // onParseStart has run.
        memberFactory = new IntValueElement6.IntResultTask() {
			@Override
			public IntValueElement6 compute() {
				return createMember();
			}
        };
        memberSink = new IntValueElement6.IntArgTask() {
			@Override
			public void apply(IntValueElement6 arg) {
				addMember(arg);
			}
        };
    }

    // <summary>
    // Handles end element.
    // </summary>
    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader reader) {

        String tagName = reader.localName();

        // Attributes are read while the reader is still on the start element. isEmptyElement below
        // depends on parseAttributes moving the reader back to the element.
        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipState = false;
        while (skipState && !reader.isEof() || reader.read()) {
            skipState = false;

            // end of this element
            if (reader.nodeType() == 15 && StringHelper.areEqual(reader.localName(), tagName)) {
                break;
            }

            // Only element starts are dispatched. Text, whitespace and comment nodes are passed
            // over.
            if (reader.nodeType() != 1) {
                continue;
            }

            // ELEMENT_KEYS serves both children (indices 0-1) and attributes (2-12). A child with
            // an attribute's name falls to default and is skipped.
            switch (ELEMENT_KEYS.indexOf(reader.localName())) {

                case 0:
                {
                    Tuple element = new com.aspose.slides.odf.Tuple(reader);
                    tuples.addItem(element);
                    break;
                }

                case 1:
                {
                    IntValueElement6 element = new com.aspose.slides.odf.IntValueElement6(reader);
                    members.addItem(element);
                    break;
                }

                default:
                    reader.skip();
                    skipState = true;
            }
        }
    }

    // <summary>
    // Parse attributes values.
    // </summary>
    //
    // <param name="reader">XML reader instance.</param>
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Only indices 2-12 are handled. Unknown names, and the child names "tpls" and "x",
            // are ignored and leave the reset value in place.
            switch (ELEMENT_KEYS.indexOf(getAttributeName(reader))) {

                case 2:
                    // A value read as false stores 0, not the unset -1, so a present attribute is
                    // always written back.
                    if (NumberParser.toBoolean(reader.getValue())) {
                        uniqueFlag = 1;
                    } else {
                        uniqueFlag = 0;
                    }
                    break;

                case 3:
                    if (NumberParser.toBoolean(reader.getValue())) {
                        fixedFlag = 1;
                    } else {
                        fixedFlag = 0;
                    }
                    break;

                case 4:
                    connection = reader.getValue();
                    break;

                case 5:
                    cacheId = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;

                case 6:
                    index = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;

                case 7:
                    backgroundColor = UnsignedInts.parse(reader.getValue(), 515);
                    break;

                case 8:
                    foregroundColor = UnsignedInts.parse(reader.getValue(), 515);
                    break;

                case 9:
                    italic = NumberParser.toBoolean(reader.getValue());
                    break;

                case 10:
                    underline = NumberParser.toBoolean(reader.getValue());
                    break;

                case 11:
                    strikethrough = NumberParser.toBoolean(reader.getValue());
                    break;

                case 12:
                    bold = NumberParser.toBoolean(reader.getValue());
                    break;

            }
        }

        // Moves the reader from the last attribute back to the element node, which isEmptyElement
        // and read() in readElement expect.
        reader.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {

        writer.writeStartElement(prefix, name, null);

        // write attributes

        if ((uniqueFlag != UNSET_UNIQUE_FLAG)) {
            // Only exactly 1 is written as "1". Any other set value, including one from
            // setUniqueFlag, is written as "0".
            writer.writeAttribute("u", uniqueFlag == 1 ? "1" : "0");
        }

        if ((fixedFlag != UNSET_FIXED_FLAG)) {
            writer.writeAttribute("f", fixedFlag == 1 ? "1" : "0");
        }

        if ((connection != null)) {
            writer.writeAttribute("c", connection);
        }

        if (TypeConverter.toLong(Long.valueOf(cacheId), 10) != TypeConverter.toLong(Long.valueOf(UNSET_CACHE_ID),
                10)) {
            writer.writeAttribute("cp", NumberParser.toText(cacheId));
        }

        if (TypeConverter.toLong(Long.valueOf(index), 10) != TypeConverter.toLong(Long.valueOf(UNSET_INDEX),
                10)) {
            writer.writeAttribute("in", NumberParser.toText(index));
        }

        if (TypeConverter.toLong(Long.valueOf(backgroundColor), 10) != TypeConverter.toLong(
                Long.valueOf(UNSET_BACKGROUND_COLOR), 10)) {
            // The mask keeps the low 32 bits and "X8" pads to eight uppercase hex digits, so
            // 0xFF0000 is written as "00FF0000".
            writer.writeAttribute("bc", UnsignedInts.format(
                    TypeConverter.toLong(TypeConverter.toLong(backgroundColor, 10) &
                            0xFFFFFFFFL, 10), "X8"));
        }

        if (TypeConverter.toLong(Long.valueOf(foregroundColor), 10) != TypeConverter.toLong(
                Long.valueOf(UNSET_FOREGROUND_COLOR), 10)) {
            writer.writeAttribute("fc", UnsignedInts.format(
                    TypeConverter.toLong(TypeConverter.toLong(foregroundColor, 10) &
                            0xFFFFFFFFL, 10), "X8"));
        }

        // False equals the default and is never written, so the "0" branch is never taken. The
        // same holds for the three flags below.
        if ((italic)) {
            writer.writeAttribute("i", italic ? "1" : "0");
        }

        if ((underline)) {
            writer.writeAttribute("un", underline ? "1" : "0");
        }

        if ((strikethrough)) {
            writer.writeAttribute("st", strikethrough ? "1" : "0");
        }

        if ((bold)) {
            writer.writeAttribute("b", bold ? "1" : "0");
        }

        // write elements

        for (Tuple tuple: tuples) {
            tuple.writeElement("ssml", writer, "tpls");
        }

        for (IntValueElement6 member: members) {
            member.writeElement("ssml", writer, "x");
        }

        writer.writeEndElement();
    }

    private Tuple.Producer tupleFactory;

    /**
     Gets the tuple factory.
    
     @return The tuple factory.
    */
    public Tuple.Producer getTupleFactory() {
        return tupleFactory;
    }

    private Tuple.Applier tupleSink;

    /**
     Gets the sink task of tuple.
    
     @return The sink task of tuple.
    */
    public Tuple.Applier getTupleSink() {
        return tupleSink;
    }

    private Tuple createTuple() {
        // The new tuple is added before it is returned, so the caller fills it in place.
        Tuple tuple = new Tuple();
        tuples.addItem(tuple);

        return tuple;
    }

    private void addTuple(Tuple tuple) {
        tuples.addItem(tuple);
    }

    private IntValueElement6.IntResultTask memberFactory;

    /**
     Gets the factory of member.
    
     @return The factory of member.
    */
    public IntValueElement6.IntResultTask getMemberFactory() {
        return memberFactory;
    }

    private IntValueElement6.IntArgTask memberSink;

    /**
     Gets the sink task of member.
    
     @return The sink task of member.
    */
    public IntValueElement6.IntArgTask getMemberSink() {
        return memberSink;
    }

    private IntValueElement6 createMember() {
        IntValueElement6 member = new IntValueElement6();
        members.addItem(member);

        return member;
    }

    private void addMember(IntValueElement6 member) {
        members.addItem(member);
    }

    /**
     * createTask starts visit(arg) through DelegateRunner. execute must receive that same task to
     * complete it.
     */
    public static abstract class ConnectionPropertiesVisitor extends MulticastDelegate {
        public abstract void visit(ConnectionProperties arg);

        public final AsyncResult createTask(final ConnectionProperties arg, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
				    ConnectionPropertiesVisitor.this.visit(arg);
				}
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ConnectionPropertiesConsumer extends MulticastDelegate {
        public abstract void consume(final ConnectionProperties arg);

        public final AsyncResult createTask(final ConnectionProperties arg, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
				    ConnectionPropertiesConsumer.this.consume(arg);
				}
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ConnectionPropertiesSupplier extends MulticastDelegate {
        public abstract ConnectionProperties getProperties();

        public final AsyncResult createTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
				    ConnectionPropertiesSupplier.this.pushResult(ConnectionPropertiesSupplier.this.getProperties());
				}
            });
        }

        /**
         * The result is read from this supplier's own stored value, so the task must come from
         * createTask on this same instance.
         */
        public final ConnectionProperties executeForResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ConnectionProperties)peekResult();
        }
    }

    /**
     * The order fixes the case indices in readElement and parseAttributes, so reordering requires
     * renumbering both switches.
     */
    private static final StringSwitch ELEMENT_KEYS = new StringSwitch("tpls", "x", "u", "f", "c",
            "cp", "in", "bc", "fc", "i", "un", "st", "b");
}

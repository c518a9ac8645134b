/*
 * Models an ODF element that carries a text:level attribute, XLink attributes (href, type, show,
 * actuate), an optional binary-data text child and at most one list-level-properties child.
 * readElement parses the attributes first, then walks the child nodes until the matching end tag.
 * It keeps the binary data text and hands the properties child to the ListLevelProperties reader
 * constructor. writeElement writes the same fields back and leaves out XLink values equal to their
 * defaults. The callbacks built in initCallbacks let other code create or replace the properties
 * child. Each nested delegate class runs its apply or create method through AsyncInvoker; start
 * returns the AsyncResult that finish takes.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class BinaryDataElement extends ElementBase2 {
    /**
     * Not set by reset, so it stays at the Java default 0 unless an attribute or setter assigns
     * it; writeElement writes it in every case.
     */
    private long level;
    private String href;
    private int type;
    private int show;
    private int actuate;
    /**
     * Holds the concatenated text of the binary-data child; stays null when that child is absent,
     * and then no binary-data element is written.
     */
    private String binaryData;
    /**
     * At most one instance: createLevelProperties refuses a second one, but the setter callback
     * and the reader replace it without checking.
     */
    private ListLevelProperties levelProperties;
    /**
     * These two callbacks exist only after initCallbacks runs; until then the getters return null.
     */
    private ListLevelProperties.ListLevelPropertiesFactory levelPropertiesFactory;
    private ListLevelProperties.LevelPropertiesSetter levelPropertiesSetter;
    /**
     * Computed once at class load from the "simple" keyword. Because writeElement omits xlink:type
     * when type equals this value, an explicit type="simple" and a missing attribute produce the
     * same output.
     */
    public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");
    public static final int DEFAULT_SHOW = 0;
    public static final int DEFAULT_ACTUATE = 0;
    // Child element and attribute names; switches below go by their index
    private static final NameIndex CHILD_NAMES = new NameIndex("binary-data", "list-level-properties", "text:level", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

    @Override
    protected void readElement(XmlReader reader) {
        // Remembered so that only the end tag with this same local name ends the loop; nested
        // children with other names do not stop it.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children or end tag, so reading further would consume the
        // parent's following nodes.
        if (reader.isEmptyElement()) return;
        boolean done = false;
        // After an unrecognized child the reader is not advanced by read()
        while ((done && !reader.isEof()) || reader.read()) {
            // Only this element's own end tag ends the child walk; end tags of children are passed
            // over because they are neither this name nor an Element node.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
                break;
            done = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Children are matched by local name only, so any prefix on binary-data or
                // list-level-properties is accepted. Indexes 2 to 6 are attribute names and never
                // match a case here.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Collects the first text content. The loop below then reads until the
                        // reader stands on an end element and appends each further text result, so
                        // content split across several text nodes becomes one string.
                        binaryData = reader.readString();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            binaryData = StringHelper.concat(binaryData, reader.readString());
                        }
                        continue;
                    case 1:
                        // The ListLevelProperties constructor consumes the child from this reader,
                        // so the outer loop continues from where that constructor stopped.
                        levelProperties = new ListLevelProperties(reader);
                        continue;
                }
                // An unknown child is skipped as a whole subtree. Setting done makes the next loop
                // test avoid read(), which would otherwise step over the node that skip already
                // reached.
                reader.skip();
                done = true;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are attributes in the reader's view; they are passed over so
            // they never reach the name switch.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Names are matched in qualified form such as xlink:href; an unlisted attribute
            // matches no case and is ignored.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 2:
                    // The attribute text is parsed by NumberParser and converted to long through
                    // TypeConverter; without the attribute, level keeps its earlier value.
                    level = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = LinkTypeConverter.parse(reader.getValue());
                    break;
                case 5:
                    show = ShowCodec.parse(reader.getValue());
                    break;
                case 6:
                    actuate = ActuateCodec.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // and read calls in readElement act on the element itself.
        reader.moveToElement();
    }

    public BinaryDataElement(XmlReader reader) {
        super(reader);
    }

    public BinaryDataElement() {
    }

    @Override
    protected void reset() {
        // These defaults are the values writeElement compares against, so a freshly reset element
        // writes none of the three XLink attributes.
        type = DEFAULT_TYPE;
        show = DEFAULT_SHOW;
        actuate = DEFAULT_ACTUATE;
    }

    @Override
    protected void initCallbacks() {
        // Exposes the private createLevelProperties through the factory interface, so a caller
        // adding the child goes through the single-instance check.
        this.levelPropertiesFactory = new ListLevelProperties.ListLevelPropertiesFactory() {
            @Override
            public ListLevelProperties create() {
                return createLevelProperties();
            }
        };
        // Unlike the factory, this setter assigns whatever it is given, including null, which
        // makes writeElement leave the child out.
        this.levelPropertiesSetter = new ListLevelProperties.LevelPropertiesSetter() {
            @Override
            public void set(ListLevelProperties properties) {
                setLevelProperties(properties);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Written even when level is 0, unlike the optional attributes below.
        writer.writeAttribute("text:level", NumberParser.formatLong(level));
        if (href != null)
            writer.writeAttribute("xlink:href", href);
        // Example: after reading show="new" with no xlink:type, type still holds DEFAULT_TYPE, so
        // only xlink:show is written.
        if (type != DEFAULT_TYPE)
            writer.writeAttribute("xlink:type", LinkTypeConverter.format(type));
        if (show != DEFAULT_SHOW)
            writer.writeAttribute("xlink:show", ShowCodec.format(show));
        if (actuate != DEFAULT_ACTUATE)
            writer.writeAttribute("xlink:actuate", ActuateCodec.format(actuate));
        // The text child is always written with the office prefix, whatever prefix it had when
        // read.
        if (binaryData != null)
            writeTextElement("office", writer, "binary-data", binaryData, false);
        if (levelProperties != null)
            levelProperties.writeElement("style", writer, "list-level-properties");
        writer.writeEndElement();
    }

    public ListLevelProperties.ListLevelPropertiesFactory getLevelPropertiesFactory() {
        return levelPropertiesFactory;
    }

    public ListLevelProperties.LevelPropertiesSetter getLevelPropertiesSetter() {
        return levelPropertiesSetter;
    }

    private ListLevelProperties createLevelProperties() {
        // Guards the one-child rule: a second call after one child exists throws instead of
        // discarding the first.
        if (levelProperties != null)
            throw new SystemException("Only one <list_level_properties> element can be added.");
        levelProperties = new ListLevelProperties();
        return levelProperties;
    }

    private void setLevelProperties(ListLevelProperties props) {
        // No duplicate check here; an existing child is replaced.
        levelProperties = props;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long value) {
        level = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        href = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int value) {
        show = value;
    }

    public int getActuate() {
        return actuate;
    }

    public void setActuate(int value) {
        actuate = value;
    }

    public String getBinaryData() {
        return binaryData;
    }

    public void setBinaryData(String value) {
        binaryData = value;
    }

    public ListLevelProperties getLevelProperties() {
        return levelProperties;
    }

    public static abstract class BinaryConsumer extends MulticastDelegate {
        public abstract void apply(BinaryDataElement element);

        /**
         * The element is captured by the anonymous AsyncCall and passed to apply when AsyncInvoker
         * invokes it; the returned AsyncResult is what finish expects.
         */
        public final AsyncResult start(BinaryDataElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BinaryConsumer.this.apply(element);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class BinaryUpdater extends MulticastDelegate {
        public abstract void apply(BinaryDataElement element);

        public final AsyncResult start(BinaryDataElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BinaryUpdater.this.apply(element);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class BinaryFactory extends MulticastDelegate {
        public abstract BinaryDataElement create();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // create() runs inside the invocation and its value is stored with pushResult,
                    // since invoke has no return value.
                    BinaryFactory.this.pushResult(BinaryFactory.this.create());
                }
            });
        }

        /**
         * Calls endInvoke on the task from start, then reads back the value that create() pushed
         * and casts it to BinaryDataElement.
         */
        public final BinaryDataElement finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (BinaryDataElement)peekResult();
        }
    }
}

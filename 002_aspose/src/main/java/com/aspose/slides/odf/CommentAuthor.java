/*
 * Reads and writes a comment author element. The five attributes id, name, initials, lastIdx and
 * clrIdx are parsed from the start tag, and the only child recognised is an extension list.
 * writeElement emits all five attributes unconditionally, followed by extLst with the "p" prefix
 * when one is present. ATTR_NAMES serves both lookups, with index 0 for the child and 1–5 for
 * attributes. The extension factory and setter returned by the getters act on the same extList
 * field that the reader sets, and nested delegate types wrap creating or passing a CommentAuthor
 * in an asynchronous start/await pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.ExtensionBase.ExtensionFactory;
import com.aspose.slides.odf.ExtensionBase.ExtensionSetter;

/**
 * Comment author element with id, name, initials, lastIdx and clrIdx attributes and an optional extension list.
 */
public class CommentAuthor extends ElementBase2 {
    /**
     * The three numeric attributes are held in long fields, filled from NumberParser.parseUInt32
     * through TypeConverter.toLong.
     */
    private long id;
    private String name;
    private String initials;
    private long lastIdx;
    private long clrIdx;
    /**
     * At most one list, set by the reader, createExtList or setExtList.
     */
    private ExtensionList3 extList;
    private ExtensionFactory extListFactory;
    private ExtensionSetter extListSetter;
    private static final StringSwitchMap ATTR_NAMES;

    static
    {
        // Index 0 is the only child element and 1–5 are attribute names, so an attribute named
        // extLst would match 0 and be ignored.
        ATTR_NAMES = new StringSwitchMap("extLst", "id", "name", "initials", "lastIdx", "clrIdx"
        );
    }

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element ends here, after its attributes are taken.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set for an unrecognised child so the next loop test calls reader.skip() on it instead of
        // walking its content.
        boolean unk = false;
        // Reads child nodes until the end tag of this element; node type 1 is an element start, 15 an element end.
        ignoredElement:
        while ((unk && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            unk = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only extLst is recognised as a child; a repeated extLst replaces the earlier
                // one.
                switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        extList = new ExtensionList3(reader);
                        continue ignoredElement;
                    }
                    default: {
                        unk = true;
                        continue ignoredElement;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Namespace declarations and unlisted attributes are passed over. A missing attribute
        // leaves its field untouched, so on a new instance numbers stay 0 and strings stay null.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTR_NAMES.indexOf(getAttributeName(reader))) {
                case 1: {
                    // id, lastIdx and clrIdx go through the same parse-then-convert step.
                    id = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 2: {
                    name = reader.getValue();
                    break;
                }
                case 3: {
                    initials = reader.getValue();
                    break;
                }
                case 4: {
                    lastIdx = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 5: {
                    clrIdx = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Moves back from the attributes to the element so isEmptyElement and the child loop see
        // the element itself.
        reader.moveToElement();
    }

    public CommentAuthor(XmlReader reader) {
        super(reader);
    }

    public CommentAuthor() {

    }

    /**
     * Nothing is reset here: fields keep their Java defaults of 0 and null until read or set.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        extListFactory = new ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtList();
            }
        };
        extListSetter = new ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                setExtList(value);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(final String namespace, XmlWriter writer, final String localName) {
        writer.writeStartElement(namespace, localName, null);

        // Every attribute is written even if never read or set; for example, a new instance writes
        // id, lastIdx and clrIdx from 0 through toXmlString.
        writer.writeAttributeString("id", NumberParser.toXmlString(id));
        writer.writeAttributeString("name", name);
        writer.writeAttributeString("initials", initials);
        writer.writeAttributeString("lastIdx", NumberParser.toXmlString(lastIdx));
        writer.writeAttributeString("clrIdx", NumberParser.toXmlString(clrIdx));

        if (this.extList != null) {
            // The extension list, when present, comes after the attributes and uses the "p"
            // prefix.
            this.extList.writeElement("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public ExtensionFactory getExtListFactory() {
        return extListFactory;
    }

    public ExtensionSetter getExtListSetter() {
        return extListSetter;
    }

    private ExtensionBase createExtList() {
        // The factory path allows only one extension list and throws on a second; setExtList has
        // no such check.
        if (extList != null)
            throw new SystemException("Only one <extLst> element can be added.");
        return (extList = new ExtensionList3());
    }

    private void setExtList(ExtensionBase extension) {
        // The cast throws ClassCastException for any extension that is not an ExtensionList3.
        this.extList = (ExtensionList3) extension;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String value) {
        this.initials = value;
    }

    public long getLastIdx() {
        return lastIdx;
    }

    public void setLastIdx(long value) {
        this.lastIdx = value;
    }

    public long getClrIdx() {
        return clrIdx;
    }

    public void setClrIdx(long value) {
        this.clrIdx = value;
    }

    public ExtensionBase getExtList() {
        return extList;
    }

    /**
     * start runs create() through AsyncInvoker and stores the result with pushResult; await ends
     * the call and returns that result via peekResult.
     */
    public static abstract class CommentAuthorFactory extends MulticastDelegate {

        public abstract CommentAuthor create();

        public final AsyncResult start(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    CommentAuthorFactory.this.pushResult(CommentAuthorFactory.this.create());
                }
            });
        }

        public final CommentAuthor await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            return (CommentAuthor) peekResult();
        }
    }

    /**
     * start calls apply with the given author asynchronously; await only waits for the call to
     * end.
     */
    public static abstract class CommentAuthorCallback extends MulticastDelegate {

        public abstract void apply(CommentAuthor value);

        public final AsyncResult start(final CommentAuthor value, final StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    CommentAuthorCallback.this.apply(value);
                }
            });
        }

        public final void await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Same start/await shape as CommentAuthorCallback, as a separate delegate type.
     */
    public static abstract class CommentAuthorAction extends MulticastDelegate {

        public abstract void apply(CommentAuthor value);

        public final AsyncResult start(final CommentAuthor value, final StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    CommentAuthorAction.this.apply(value);
                }
            });
        }

        public final void await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }
}

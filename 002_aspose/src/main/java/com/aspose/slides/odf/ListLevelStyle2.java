/*
 * Reads and writes one XML element that holds a list level, a style name, a continue-numbering
 * flag and a start value as attributes, plus an optional "number" text child and a "p" or "h"
 * child kept in the element field. readElement first takes the attributes through parseAttributes,
 * then walks the children until the matching end tag. writeElement emits the same data back and
 * leaves out any attribute still at the marker value that reset assigns. One StringSwitchMap
 * serves both roles: child names at indexes 0 to 2 and attribute names at 3 to 6. The nested
 * delegate classes wrap a produce or apply function so it can be scheduled through AsyncInvoker
 * and completed later with run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ListLevelStyle2 extends ElementBase2 {

    /**
     * Level number, DEFAULT_LEVEL (1) after reset; writeElement omits text:level while it equals
     * that default.
     */
    private long level;
    private String styleName;
    /**
     * Tri-state flag: 1 for true, 0 for false, and UNSET_CONTINUE (-1) when the attribute was
     * never given, in which case no attribute is written.
     */
    private byte continueNumbering;
    /**
     * Start value, UNSET_START after reset; that marker is the largest unsigned 32-bit number and
     * means the attribute is absent.
     */
    private long startValue;
    /**
     * Text of the "number" child; null means no such child is written.
     */
    private String text;
    /**
     * The single "p" or "h" child; its StyleAttribute name lets writeElement pick the cast, and
     * createElement refuses to replace it once set.
     */
    private StyleAttribute element;
    /**
     * Callback handed out by getElementFactory; initCallbacks sets it, and it routes each
     * createStyle call to createElement.
     */
    private StyleAttribute.StyleAttributeSource elementFactory;
    public static final long DEFAULT_LEVEL = 1L;
    public static final byte UNSET_CONTINUE = -1;
    public static final long UNSET_START = 4294967295L;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // The name is saved before attribute parsing moves the reader, so the loop can recognise
        // this element's own end tag.
        String elementLocalName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // the parent's content.
        if (xmlReader.isEmptyElement())
            return;
        // This flag is set after skip(), which already leaves the reader on the next node; the
        // loop then tests that node instead of calling read() and losing it.
        boolean assumePlainContent = false;
        while ((assumePlainContent && !xmlReader.isEof()) || xmlReader.read()) {
            // stop at the matching end tag
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getLocalName(), elementLocalName))
                break;
            assumePlainContent = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Only indexes 0 to 2 name children; an attribute entry (3 to 6) or an unknown
                // name lands in default and is skipped with all its content.
                switch (listAttributes.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // readString collects the text. If the reader is not on a self-closing
                        // element afterwards, reading and appending repeat until the reader sits
                        // on an end tag, so text split by inner nodes ends up in one string.
                        text = xmlReader.readString();
                        if (xmlReader.isEmptyElement())
                            continue;
                        while (xmlReader.getNodeType() != XmlNodeType.EndElement) {
                            xmlReader.read();
                            text = StringHelper.append(text, xmlReader.readString());
                        }
                        continue;
                    case 1:
                        // The child is built from the reader at its current position; a second "p"
                        // or "h" child replaces the first.
                        element = StyleAttribute.ofElement("p", new ParagraphElement(xmlReader));
                        continue;
                    case 2:
                        element = StyleAttribute.ofElement("h", new HeadingElement(xmlReader));
                        continue;
                    default:
                        // skip moves past the whole unknown child, including its subtree; the flag
                        // stops the next loop pass from reading past the node that skip landed on.
                        xmlReader.skip();
                        assumePlainContent = true;
                        continue;
                }
            }
        }
    }

    /**
     * Index order matters: readElement, parseAttributes, createElement and writeElement all switch
     * on these positions, so inserting a name shifts every case.
     */
    private static final StringSwitchMap listAttributes =
            new StringSwitchMap("number", "p", "h", "text:level", "text:style-name", "text:continue-numbering", "text:start-value");

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            switch (listAttributes.indexOf(getAttributeName(xmlReader))) {
                case 3:
                    // The value is parsed as an unsigned 32-bit number and converted to long
                    // through TypeConverter; startValue below takes the same path.
                    level = TypeConverter.changeType(NumberParser.parseUInt32(xmlReader.getValue()),
                            11);
                    continue;
                case 4:
                    styleName = xmlReader.getValue();
                    continue;
                case 5:
                    // Any value that NumberParser.toBoolean reads as true stores 1 and every other
                    // value stores 0, so an explicit false stays distinct from the unset -1.
                    continueNumbering = NumberParser.toBoolean(xmlReader.getValue()) ? (byte) 1 : (byte) 0;
                    continue;
                case 6:
                    startValue = TypeConverter.changeType(NumberParser.parseUInt32(xmlReader.getValue()),
                            11);
                    continue;
                default:
                    continue;
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop in readElement expect.
        xmlReader.moveToElement();
    }

    public ListLevelStyle2(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ListLevelStyle2() {
    }

    @Override
    protected void reset() {
        // Puts the three value fields to the markers that writeElement compares against, so a
        // field never read or set is left out of the output.
        level = DEFAULT_LEVEL;
        continueNumbering = UNSET_CONTINUE;
        startValue = UNSET_START;
    }

    @Override
    protected void initCallbacks() {
        // The anonymous source holds a reference to this instance, so the elements it creates land
        // in this object's element field.
        elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String localName) {
                return ListLevelStyle2.this.createElement(localName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Both sides go through the same TypeConverter conversion before the comparison. Level 1
        // writes no text:level; level 3 writes a text:level attribute from NumberParser.toText(3).
        if (TypeConverter.changeType(Long.valueOf(level), 10)
                != TypeConverter.changeType(Long.valueOf(DEFAULT_LEVEL), 10))
            xmlWriter.writeAttributeString("text:level", NumberParser.toText(level));
        if (styleName != null)
            xmlWriter.writeAttributeString("text:style-name", styleName);
        // -1 writes nothing, 1 writes "true", and any other byte, such as 0, writes "false".
        if (continueNumbering != UNSET_CONTINUE)
            xmlWriter.writeAttributeString("text:continue-numbering", continueNumbering == 1 ? "true" : "false");
        // Compared the same way as level; a start value equal to UNSET_START is left out.
        if (TypeConverter.changeType(Long.valueOf(startValue), 10)
                != TypeConverter.changeType(Long.valueOf(UNSET_START), 10))
            xmlWriter.writeAttributeString("text:start-value", NumberParser.toText(startValue));
        // The number text goes out as a child named "number" with the "text" prefix, after all
        // attributes, since attributes cannot follow a child.
        if (text != null)
            writeTextElement("text", xmlWriter, "number", text, false);
        if (element != null) {
            // The name stored in the StyleAttribute picks the cast: "p" gives index 1 and a
            // ParagraphElement, "h" gives index 2 and a HeadingElement, and any other name writes
            // no child.
            switch (listAttributes.indexOf(element.getName())) {
                case 1:
                    ((ParagraphElement) element.readValue()).writeElement("text", xmlWriter, element.getName());
                    break;
                case 2:
                    ((HeadingElement) element.readValue()).writeElement("text", xmlWriter, element.getName());
                    break;
                default:
                    break;
            }
        }
        xmlWriter.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return elementFactory;
    }

    private StyleAttribute createElement(String localName) {
        // Only one child element may exist; a second request through the element factory throws
        // instead of replacing it.
        if (element != null)
            throw new SystemException("TextElement already is initialized.");
        // For example, "p" creates a ParagraphElement, while "number" (index 0) or an attribute
        // name falls to default and throws "Wrong element: " followed by that name.
        switch (listAttributes.indexOf(localName)) {
            case 1:
                element = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 2:
                element = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", localName));
        }
        return element;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public byte getContinueNumbering() {
        return continueNumbering;
    }

    public void setContinueNumbering(byte continueNumbering) {
        this.continueNumbering = continueNumbering;
    }

    public long getStartValue() {
        return startValue;
    }

    public void setStartValue(long startValue) {
        this.startValue = startValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public StyleAttribute getElement() {
        return element;
    }

    public void setElement(StyleAttribute element) {
        this.element = element;
    }

    /**
     * Delegate that builds a ListLevelStyle2. schedule must come first, and its AsyncResult is
     * passed to run, which finishes the call and returns the pushed result.
     */
    public static abstract class ListLevelFactory extends MulticastDelegate {

        /**
         * Produces an instance of type ;t:ListLevelStyle2/
         */
        public abstract ListLevelStyle2 produce();

        /**
         * Schedules a function, which produces an instance of type ;t:ListLevelStyle2/
         *
         */
        public final AsyncResult schedule(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    // The produced instance is stored with pushResult so that run can read it back
                    // with peekResult.
                    ListLevelFactory.this.pushResult(ListLevelFactory.this.produce());
                }
            });
        }

        /**
         * Completes a scheduled function, which produces an instance of type ;t:ListLevelStyle2/
         *
         */
        public final ListLevelStyle2 run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // This is valid only after endInvoke has finished the task; the cast relies on produce
            // having pushed a ListLevelStyle2.
            return (ListLevelStyle2) peekResult();
        }
    }

    /**
     * Delegate that runs apply on a given ListLevelStyle2 through AsyncInvoker; it yields no
     * result, so run only finishes the task through endInvoke.
     */
    public static abstract class ListLevelProcessor extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:ListLevelStyle2/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(ListLevelStyle2 object);

        /**
         * Schedules a function, which applies over an object of type ;t:ListLevelStyle2/
         *
         */
        public final AsyncResult schedule(ListLevelStyle2 object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    // The object passed to schedule is captured by the call and handed to apply
                    // when the call is invoked.
                    ListLevelProcessor.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:ListLevelStyle2/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as ListLevelProcessor: schedule hands apply over the object to AsyncInvoker, and
     * run ends the task with no result.
     */
    public static abstract class ListLevelHandler extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:ListLevelStyle2/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(ListLevelStyle2 object);

        /**
         * Schedules a function, which applies over an object of type ;t:ListLevelStyle2/
         *
         */
        public final AsyncResult schedule(ListLevelStyle2 object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    ListLevelHandler.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:ListLevelStyle2/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}

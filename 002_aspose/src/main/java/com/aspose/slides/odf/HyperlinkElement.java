/*
 * Models a hyperlink element: a relationship id and several string and boolean attributes, plus
 * optional snd and extLst children. Reading fills the attributes, builds an EmbeddedReference or
 * ExtensionList from each recognized child and skips the rest. Writing emits attributes only when
 * they differ from their defaults, then the children. Children can also be attached through the
 * factory and consumer callbacks made in initCallbacks, where the factories allow only one child
 * of each kind. Nested delegate classes run a callback that takes or produces a HyperlinkElement
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class HyperlinkElement extends ElementBase2 {
    /**
     * Has no default and is not touched by reset; writeElement emits r:id only when it is
     * non-null.
     */
    private String relationshipId;
    private String invalidUrl;
    private String action;
    private String targetFrame;
    private String tooltip;
    private boolean history;
    private boolean highlightClick;
    private boolean endSound;
    private EmbeddedReference soundElement;
    private ExtensionList extListElement;

    /**
     * These callbacks are bound to this instance: the factories create and store a new empty
     * child, and the consumers store a given one.
     */
    private EmbeddedReference.EmbeddedReferenceFactory soundFactory;
    private EmbeddedReference.EmbeddedReferenceConsumer soundConsumer;
    private ExtensionBase.ExtensionFactory extListFactory;
    private ExtensionBase.ExtensionSetter extListConsumer;

    public static final String DEFAULT_INVALID_URL = "";
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_TARGET_FRAME = "";
    public static final String DEFAULT_TOOLTIP = "";
    /**
     * history defaults to true while the other two flags default to false, which decides when
     * writeElement emits each of them.
     */
    public static final boolean DEFAULT_HISTORY = true;
    public static final boolean DEFAULT_HIGHLIGHT_CLICK = false;
    public static final boolean DEFAULT_END_SOUND = false;

    /**
     * One list serves both switches: indices 0 and 1 are child element names (snd, extLst), and 2
     * to 9 are attribute names. readElement handles only 0 and 1, and readAttributes only 2 to 9.
     * So an attribute named snd is ignored, and a child named tooltip is skipped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        "snd",
        "extLst",
        "r:id",
        "invalidUrl",
        "action",
        "tgtFrame",
        "tooltip",
        "history",
        "highlightClick",
        "endSnd"
    );

    @Override
    protected void reset() {
        // relationshipId, soundElement and extListElement are not assigned here, so they keep
        // whatever values they had.
        invalidUrl = DEFAULT_INVALID_URL;
        action = DEFAULT_ACTION;
        targetFrame = DEFAULT_TARGET_FRAME;
        tooltip = DEFAULT_TOOLTIP;
        history = DEFAULT_HISTORY;
        highlightClick = DEFAULT_HIGHLIGHT_CLICK;
        endSound = DEFAULT_END_SOUND;
    }

    @Override
    protected void initCallbacks() {
        // Each factory delegates to a create method that refuses a second child of that kind. Each
        // consumer replaces the current child outright, including with null.
        soundFactory = new EmbeddedReference.EmbeddedReferenceFactory() {
            @Override
            public EmbeddedReference create() {
                return createSoundElement();
            }
        };
        soundConsumer = new EmbeddedReference.EmbeddedReferenceConsumer() {
            @Override
            public void accept(EmbeddedReference value) {
                setSoundElement(value);
            }
        };
        extListFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtListElement();
            }
        };
        extListConsumer = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                setExtListElement(value);
            }
        };
    }

    @Override
    protected void readElement(XmlReader reader) {
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean unknownElement = false;
        // Once a subtree has been skipped, the reader already stands on the next node, so read()
        // is bypassed for that pass to avoid stepping over it.
        while (unknownElement && !reader.isEof() || reader.read()) {
            // 15: end element node
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), rootName))
                break;
            unknownElement = false;
            // 1: element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A snd child is assigned directly, so a later snd child replaces an
                        // earlier one instead of raising the error that createSoundElement gives.
                        soundElement = new EmbeddedReference(reader);
                        break;
                    case 1:
                        extListElement = new ExtensionList(reader);
                        break;
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }
    }

    @Override
    protected void finish() {
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 2:
                    // The value is stored verbatim; it is matched under the name r:id as returned
                    // by getAttributeName.
                    relationshipId = reader.getValue();
                    break;
                case 3:
                    invalidUrl = reader.getValue();
                    break;
                case 4:
                    action = reader.getValue();
                    break;
                case 5:
                    targetFrame = reader.getValue();
                    break;
                case 6:
                    tooltip = reader.getValue();
                    break;
                case 7:
                    // The text is converted by NumberParser.toBoolean, overwriting the default set
                    // in reset.
                    history = NumberParser.toBoolean(reader.getValue());
                    break;
                case 8:
                    highlightClick = NumberParser.toBoolean(reader.getValue());
                    break;
                case 9:
                    endSound = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves back from the last attribute to the element node, so readElement's empty-element
        // check and child loop begin at the element.
        reader.moveToElement();
    }

    public HyperlinkElement(XmlReader reader) {
        super(reader);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Attributes are written before the child elements, while the start tag is still open.
        if (relationshipId != null)
            writer.writeAttributeString("r:id", relationshipId);
        // String attributes are written only when they differ from the empty default, so an empty
        // value and a missing attribute read back the same.
        if (!DEFAULT_INVALID_URL.equals(invalidUrl))
            writer.writeAttributeString("invalidUrl", invalidUrl);
        if (!DEFAULT_ACTION.equals(action))
            writer.writeAttributeString("action", action);
        if (!DEFAULT_TARGET_FRAME.equals(targetFrame))
            writer.writeAttributeString("tgtFrame", targetFrame);
        if (!DEFAULT_TOOLTIP.equals(tooltip))
            writer.writeAttributeString("tooltip", tooltip);
        // Booleans are written only when they differ from their defaults, so history is only ever
        // written as 0 and the other two only as 1.
        if (!history)
            writer.writeAttributeString("history", history ? "1" : "0");
        if (highlightClick)
            writer.writeAttributeString("highlightClick", highlightClick ? "1" : "0");
        if (endSound)
            writer.writeAttributeString("endSnd", endSound ? "1" : "0");
        // Children are written under the prefix a with local names snd, then extLst, whatever
        // prefix was given for this element.
        if (soundElement != null)
            soundElement.writeElement("a", writer, "snd");
        if (extListElement != null)
            extListElement.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    public HyperlinkElement() {
    }

    /**
     * Returns the callback made in initCallbacks, or null if that has not yet run.
     */
    public EmbeddedReference.EmbeddedReferenceFactory getSoundFactory() {
        return soundFactory;
    }

    public EmbeddedReference.EmbeddedReferenceConsumer getSoundConsumer() {
        return soundConsumer;
    }

    /**
     * Throws SystemException if a sound child already exists; otherwise creates an empty one,
     * stores it as the child and returns it for the caller to fill.
     */
    private EmbeddedReference createSoundElement() {
        if (soundElement != null)
            throw new SystemException("Only one <snd> element can be added.");
        soundElement = new EmbeddedReference();
        return soundElement;
    }

    private void setSoundElement(EmbeddedReference value) {
        soundElement = value;
    }

    public ExtensionBase.ExtensionFactory getExtListFactory() {
        return extListFactory;
    }

    public ExtensionBase.ExtensionSetter getExtListConsumer() {
        return extListConsumer;
    }

    /**
     * Same single-child rule as createSoundElement: a second call throws, and the first stores and
     * returns a new empty ExtensionList.
     */
    private ExtensionBase createExtListElement() {
        if (extListElement != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extListElement = new ExtensionList();
        return extListElement;
    }

    private void setExtListElement(ExtensionBase value) {
        // The cast means only an ExtensionList may be passed; any other ExtensionBase raises
        // ClassCastException, while null is stored as is.
        extListElement = (ExtensionList) value;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String value) {
        relationshipId = value;
    }

    public String getInvalidUrl() {
        return invalidUrl;
    }

    public void setInvalidUrl(String value) {
        invalidUrl = value;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        action = value;
    }

    public String getTargetFrame() {
        return targetFrame;
    }

    public void setTargetFrame(String value) {
        targetFrame = value;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String value) {
        tooltip = value;
    }

    public boolean getHistory() {
        return history;
    }

    public void setHistory(boolean value) {
        history = value;
    }

    public boolean getHighlightClick() {
        return highlightClick;
    }

    public void setHighlightClick(boolean value) {
        highlightClick = value;
    }

    public boolean getEndSound() {
        return endSound;
    }

    public void setEndSound(boolean value) {
        endSound = value;
    }

    public EmbeddedReference getSoundElement() {
        return soundElement;
    }

    /**
     * Declared as ExtensionBase, though the field only ever holds an ExtensionList or null.
     */
    public ExtensionBase getExtListElement() {
        return extListElement;
    }

    public static abstract class HyperlinkConsumer extends MulticastDelegate {
        public abstract void accept(HyperlinkElement value);

        /**
         * Wraps accept(value) in an AsyncCall started through AsyncInvoker; hand the returned task
         * to complete to end it.
         */
        public final AsyncResult createTask(final HyperlinkElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    HyperlinkConsumer.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class HyperlinkAction extends MulticastDelegate {
        public abstract void accept(HyperlinkElement value);

        public final AsyncResult createTask(final HyperlinkElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    HyperlinkAction.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class HyperlinkFactory extends MulticastDelegate {
        public abstract HyperlinkElement produce();

        public final AsyncResult createTask(final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    HyperlinkFactory.this.pushResult(HyperlinkFactory.this.produce());
                }
            });
        }

        /**
         * Ends the call begun by createTask, then returns the element that invoke pushed, read
         * back with peekResult.
         */
        public final HyperlinkElement complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (HyperlinkElement) peekResult();
        }
    }
}

/*
 * Reads and writes a background-properties XML element. readElement takes the shadeToTitle
 * attribute and then walks the children, keeping at most one fill, one effect and one extension
 * list; writeElement emits them back in the fixed order fill, effect, extLst. One lookup table,
 * CHILD_NAMES, drives every switch: indexes 0–5 are fills, 6–7 are effects, 8 is extLst and 9 is
 * the attribute. The factory and setter callbacks built in initCallbacks let outside code create
 * or attach those same parts, and they share the fields the reader fills. Three nested delegate
 * types wrap creating or handing over a BackgroundProperties in an asynchronous start/await pair.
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
import com.aspose.slides.odf.ExtensionBase.ExtensionFactory;
import com.aspose.slides.odf.ExtensionBase.ExtensionSetter;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;

/**
 * Background properties element: an optional fill, an optional effect element, an optional extension list and the
 * shadeToTitle attribute.
 */
public class BackgroundProperties extends ElementBase2 {
    /**
     * Written only when true, and reset() puts it back to false, so an element without the
     * attribute reads back as false.
     */
    private boolean shadeToTitle;
    /**
     * Holds the single fill as a name/value pair; the name, one of CHILD_NAMES 0–5, decides which
     * class writeElement casts the value to.
     */
    private StyleAttribute fillProperties;
    /**
     * Same scheme as fillProperties, for the effect, with names at CHILD_NAMES indexes 6 and 7.
     */
    private StyleAttribute effectProperties;
    private ExtensionList3 extensionList;
    /**
     * Callback objects created in initCallbacks and handed out by the getters; each forwards to a
     * private create or set method, so all of them act on this instance's fields.
     */
    private StyleAttributeSource fillFactory;
    private StyleAttributeSource effectFactory;
    private ExtensionFactory extListFactory;
    private ExtensionSetter extListSetter;
    public static final boolean DEBUG = false;
    private static final StringSwitchMap CHILD_NAMES;

    static
    {
        // Shared by the child-element and attribute lookups; a name's position here is the case
        // number every switch in the class uses, so inserting or reordering names would remap
        // those cases.
        CHILD_NAMES = new StringSwitchMap("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "extLst", "shadeToTitle"
        );
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at the end tag that matches this element and not at a nested one
        // with a different name.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, and entering the loop would read on into nodes
        // that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set when the current child is not recognised, so the next loop test calls reader.skip()
        // on it and its content is not visited node by node.
        boolean unk = false;
        // Reads child nodes until the end tag of this element; node type 1 is an element start, 15 an element end.
        ignoredElement:
        while ((unk && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            unk = false;
            // Text, whitespace and end tags of children fall through without action.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each known child replaces the field for its group. For example, with solidFill
                // followed by gradFill in the input, only the gradFill pair is kept.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
                        continue ignoredElement;
                    }
                    case 1: {
                        fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
                        continue ignoredElement;
                    }
                    case 2: {
                        fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
                        continue ignoredElement;
                    }
                    case 3: {
                        fillProperties = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
                        continue ignoredElement;
                    }
                    case 4: {
                        fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
                        continue ignoredElement;
                    }
                    case 5: {
                        // grpFill is stored with a Picture value, and writeElement casts it back
                        // to Picture under the same name.
                        fillProperties = StyleAttribute.ofElement("grpFill", new Picture(reader));
                        continue ignoredElement;
                    }
                    case 6: {
                        effectProperties = StyleAttribute.ofElement("effectLst", new EffectListProperties(reader));
                        continue ignoredElement;
                    }
                    case 7: {
                        effectProperties = StyleAttribute.ofElement("effectDag", new EffectContainer(reader));
                        continue ignoredElement;
                    }
                    case 8: {
                        // A repeated extLst child here replaces the earlier one, whereas
                        // createExtList throws on a second list.
                        extensionList = new ExtensionList3(reader);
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
        // Attributes are looked up in CHILD_NAMES but only index 9, shadeToTitle, is used. An
        // attribute that shares a child's name, such as noFill at index 0, is ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over before the lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 9: {
                    shadeToTitle = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns the reader from the attribute list to the element node, so readElement's
        // isEmptyElement check and child loop start from the element itself.
        reader.moveToElement();
    }

    public BackgroundProperties(XmlReader reader) {
        super(reader);
    }

    public BackgroundProperties() {

    }

    @Override
    protected void reset() {
        // Only shadeToTitle is reset; the fill, effect and extension fields are left as they are.
        shadeToTitle = false;
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous class calls back into this instance, so a caller holding the fill or
        // effect factory can only fill a slot that is still empty.
        fillFactory = new StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createFill(name);
            }
        };
        effectFactory = new StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createEffect(name);
            }
        };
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
        // Children are written in a fixed order, fill then effect then extLst, whatever order they
        // were read in.
        writer.writeStartElement(namespace, localName, null);
        // Because the attribute is written only when true, the conditional yields "1"; false is
        // expressed by leaving the attribute out.
        if (shadeToTitle) {
            writer.writeAttributeString("shadeToTitle", (shadeToTitle ? "1" : "0"));
        }

        if (this.fillProperties != null) {
            // The stored name picks the cast and the element name. A name outside indexes 0–5
            // matches no case, so the fill is not written.
            switch (CHILD_NAMES.indexOf(this.fillProperties.getName())) {
                case 0:
                    ((EmptyEffect) this.fillProperties.readValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 1:
                    ((ColorChoice4) this.fillProperties.readValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 2:
                    ((GradientFill) this.fillProperties.readValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 3:
                    ((BlipFill) this.fillProperties.readValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill) this.fillProperties.readValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
                case 5:
                    ((Picture) this.fillProperties.readValue()).writeElement("a", writer, this.fillProperties.getName());
                    break;
            }
        }
        if (this.effectProperties != null) {
            // Only names at indexes 6 and 7 are written; any other name leaves the effect out.
            switch (CHILD_NAMES.indexOf(this.effectProperties.getName())) {
                case 6:
                    ((EffectListProperties) this.effectProperties.readValue()).writeElement("a", writer, this.effectProperties.getName());
                    break;
                case 7:
                    ((EffectContainer) this.effectProperties.readValue()).writeElement("a", writer, this.effectProperties.getName());
                    break;
            }
        }
        if (this.extensionList != null) {
            // Fill and effect children are written with the "a" prefix, but the extension list
            // uses "p".
            this.extensionList.writeElement("p", writer, "extLst");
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
        // Allows one extension list per element; a second call throws instead of replacing the
        // first.
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");
        return (extensionList = new ExtensionList3());
    }

    private void setExtList(ExtensionBase extension) {
        // Replaces the list without createExtList's single-instance check. The cast throws
        // ClassCastException for any extension that is not an ExtensionList3.
        this.extensionList = (ExtensionList3) extension;
    }

    public StyleAttributeSource getEffectFactory() {
        return effectFactory;
    }

    private StyleAttribute createEffect(String name) {
        // For example, calling createEffect("effectLst") when an effect is already present throws
        // here, before the name is checked.
        if (effectProperties != null)
            throw new SystemException("EffectProperties already is initialized.");
        // Only indexes 6 and 7 are accepted; createEffect("solidFill") maps to 1 and lands in the
        // default case.
        switch (CHILD_NAMES.indexOf(name)) {
            case 6: {
                effectProperties = StyleAttribute.ofElement("effectLst", new EffectListProperties());
                break;
            }
            case 7: {
                effectProperties = StyleAttribute.ofElement("effectDag", new EffectContainer());
                break;
            }
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        // Returns the pair just stored, so the caller can populate the new, empty value object.
        return effectProperties;
    }

    public StyleAttributeSource getFillFactory() {
        return fillFactory;
    }

    private StyleAttribute createFill(String name) {
        // Same one-fill rule as createEffect: a second call throws even if the name differs.
        if (fillProperties != null)
            throw new SystemException("FillProperties already is initialized.");
        // Only indexes 0–5 are accepted; createFill("effectLst") maps to 6 and throws "Wrong
        // element: effectLst".
        switch (CHILD_NAMES.indexOf(name)) {
            case 0: {
                fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect());
                break;
            }
            case 1: {
                fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4());
                break;
            }
            case 2: {
                fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill());
                break;
            }
            case 3: {
                fillProperties = StyleAttribute.ofElement("blipFill", new BlipFill());
                break;
            }
            case 4: {
                fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill());
                break;
            }
            case 5: {
                fillProperties = StyleAttribute.ofElement("grpFill", new Picture());
                break;
            }
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return fillProperties;
    }

    public boolean isShadeToTitle() {
        return shadeToTitle;
    }

    public void setShadeToTitle(boolean value) {
        this.shadeToTitle = value;
    }

    public StyleAttribute getFill() {
        return fillProperties;
    }

    public void setFill(StyleAttribute value) {
        // Unlike createFill, this overwrites any existing fill and does not check the name;
        // writeElement emits it only if the name is one of the six fill names.
        this.fillProperties = value;
    }

    public StyleAttribute getEffect() {
        return effectProperties;
    }

    public void setEffect(StyleAttribute value) {
        // Overwrites without the check in createEffect; only effectLst or effectDag names are
        // written out.
        this.effectProperties = value;
    }

    public ExtensionBase getExtList() {
        return extensionList;
    }

    /**
     * start runs create() through AsyncInvoker and stores its result with pushResult. await ends
     * that call and returns the result via peekResult, so it needs the AsyncResult that start
     * returned.
     */
    public static abstract class BackgroundFactory extends MulticastDelegate {

        public abstract BackgroundProperties create();

        public final AsyncResult start(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    BackgroundFactory.this.pushResult(BackgroundFactory.this.create());
                }
            });
        }

        public final BackgroundProperties await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            return (BackgroundProperties) peekResult();
        }
    }

    /**
     * start invokes apply with the given value asynchronously; await only completes the call,
     * since apply returns nothing.
     */
    public static abstract class BackgroundCallback extends MulticastDelegate {

        public abstract void apply(BackgroundProperties value);

        public final AsyncResult start(final BackgroundProperties value, final StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    BackgroundCallback.this.apply(value);
                }
            });
        }

        public final void await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Follows the same start/await pattern as BackgroundCallback, as a separate delegate type with
     * the same signature.
     */
    public static abstract class BackgroundAction extends MulticastDelegate {

        public abstract void apply(BackgroundProperties value);

        public final AsyncResult start(final BackgroundProperties value, final StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    BackgroundAction.this.apply(value);
                }
            });
        }

        public final void await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }
}

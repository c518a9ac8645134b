/*
 * Holds the children of one styles container as an ordered list of named entries, reads them from
 * XML and writes them back. readElement walks the children of the current element, builds a typed
 * object for each of twenty-three known names and appends it under that name, and skips other
 * children. writeElement replays the list in order and picks each child's namespace prefix from
 * its name. createElement, reached through the factory set up in initCallbacks, and addElement
 * append to the same list. Because entries are identified only by name, a name decides both the
 * cast and the prefix used when writing.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

public class StyleElements extends ElementBase2 {

    /**
     * The one piece of state shared by reading, building and writing. It is assigned only in
     * reset, so reset must have run before any other method touches it.
     */
    private List<StyleAttribute> elements;

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so that only the end tag with this same name ends the loop; end tags of nested
        // children with other names pass through.
        final String endName = reader.getName();

        readPrelude(reader);

        // A self-closing container has no child nodes and no end tag to stop at, so reading on
        // would run into the nodes after it.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip the reader already sits on the next node. This flag makes the loop test only
        // for end of input rather than call read, which would lose that node.
        boolean readNext = false;

        // node type 1 is an element start, 15 an element end
        while ((readNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.areEqual(reader.getName(), endName))) {
            readNext = false;
            if (reader.getNodeType() == XmlNodeType.Element) {

                // Case numbers follow elementNames; for example, "presentation-page-layout" is
                // index 22 and builds a PlaceholderStyle.
                switch (elementNames.indexOf(reader.getName())) {
                    case 0:

                    {
                        // Each case pairs a name with one type. The same pairing must hold in
                        // writeElement's cast and in createElement, or an entry built here fails
                        // the cast when written.
                        Style style = new Style(reader);
                        elements.addItem(StyleAttribute.ofElement("style", style));
                    }

                    break;
                    case 1:

                    {
                        ListStyle2 listStyle = new ListStyle2(reader);
                        elements.addItem(StyleAttribute.ofElement("list-style", listStyle));
                    }

                    break;
                    case 2:

                    {
                        NumberStyle2 numberStyle = new NumberStyle2(reader);
                        elements.addItem(StyleAttribute.ofElement("number-style", numberStyle));
                    }

                    break;
                    case 3:

                    {
                        CurrencyStyle currencyStyle = new CurrencyStyle(reader);
                        elements.addItem(StyleAttribute.ofElement("currency-style", currencyStyle));
                    }

                    break;
                    case 4:

                    {
                        PercentageStyle percentageStyle = new PercentageStyle(reader);
                        elements.addItem(StyleAttribute.ofElement("percentage-style", percentageStyle));
                    }

                    break;
                    case 5:

                    {
                        // Both "date-style" and "time-style" build a NumberTextStyleElement, and
                        // only the stored name tells them apart later.
                        NumberTextStyleElement dateStyle = new NumberTextStyleElement(reader);
                        elements.addItem(StyleAttribute.ofElement("date-style", dateStyle));
                    }

                    break;
                    case 6:

                    {
                        NumberTextStyleElement timeStyle = new NumberTextStyleElement(reader);
                        elements.addItem(StyleAttribute.ofElement("time-style", timeStyle));
                    }

                    break;
                    case 7:

                    {
                        BooleanStyle booleanStyle = new BooleanStyle(reader);
                        elements.addItem(StyleAttribute.ofElement("boolean-style", booleanStyle));
                    }

                    break;
                    case 8:

                    {
                        TextStyle textStyle = new TextStyle(reader);
                        elements.addItem(StyleAttribute.ofElement("text-style", textStyle));
                    }

                    break;
                    case 9:

                    {
                        StyleProperties2 defaultStyle = new StyleProperties2(reader);
                        elements.addItem(StyleAttribute.ofElement("default-style", defaultStyle));
                    }

                    break;
                    case 10:

                    {
                        OutlineLevelStyleList outlineStyle = new OutlineLevelStyleList(reader);
                        elements.addItem(StyleAttribute.ofElement("outline-style", outlineStyle));
                    }

                    break;
                    case 11:

                    {
                        NotesConfigurationElement notesConfiguration = new NotesConfigurationElement(reader);
                        elements.addItem(StyleAttribute.ofElement("notes-configuration", notesConfiguration));
                    }

                    break;
                    case 12:

                    {
                        // "bibliography-configuration" is read into an AlphabeticalIndexSource2,
                        // and writeElement and createElement use the same type for this name.
                        AlphabeticalIndexSource2 bibliographyConfiguration = new AlphabeticalIndexSource2(reader);
                        elements.addItem(StyleAttribute.ofElement("bibliography-configuration",
                                bibliographyConfiguration));
                    }

                    break;
                    case 13:

                    {
                        LineNumberingConfigurationElement lineNumberingConfiguration =
                                new LineNumberingConfigurationElement(reader);
                        elements.addItem(StyleAttribute.ofElement("linenumbering-configuration",
                                lineNumberingConfiguration));
                    }

                    break;
                    case 14:

                    {
                        GradientElement gradient = new GradientElement(reader);
                        elements.addItem(StyleAttribute.ofElement("gradient", gradient));
                    }

                    break;
                    case 15:

                    {
                        LinearGradient linearGradient = new LinearGradient(reader);
                        elements.addItem(StyleAttribute.ofElement("linearGradient", linearGradient));
                    }

                    break;
                    case 16:

                    {
                        RadialGradient radialGradient = new RadialGradient(reader);
                        elements.addItem(StyleAttribute.ofElement("radialGradient", radialGradient));
                    }

                    break;
                    case 17:

                    {
                        // "hatch" maps to DrawStyle and "opacity" to DrawGeometry; these pairings
                        // are kept the same in all three switches.
                        DrawStyle hatch = new DrawStyle(reader);
                        elements.addItem(StyleAttribute.ofElement("hatch", hatch));
                    }

                    break;
                    case 18:

                    {
                        DrawObjectElement fillImage = new DrawObjectElement(reader);
                        elements.addItem(StyleAttribute.ofElement("fill-image", fillImage));
                    }

                    break;
                    case 19:

                    {
                        MarkerElement2 marker = new MarkerElement2(reader);
                        elements.addItem(StyleAttribute.ofElement("marker", marker));
                    }

                    break;
                    case 20:

                    {
                        StrokeDash strokeDash = new StrokeDash(reader);
                        elements.addItem(StyleAttribute.ofElement("stroke-dash", strokeDash));
                    }

                    break;
                    case 21:

                    {
                        DrawGeometry opacity = new DrawGeometry(reader);
                        elements.addItem(StyleAttribute.ofElement("opacity", opacity));
                    }

                    break;
                    case 22:

                    {
                        PlaceholderStyle pageLayout = new PlaceholderStyle(reader);
                        elements.addItem(StyleAttribute.ofElement("presentation-page-layout", pageLayout));
                    }

                    break;

                    // A child with any other name is dropped along with its subtree and never
                    // reaches the list or the output.
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }

    }

    private void readPrelude(XmlReader reader) {

    }

    /**
     * The positions here are the case numbers in readElement, writeElement and createElement; for
     * example, "gradient" is 14 and "opacity" is 21. Inserting a name anywhere but at the end
     * shifts every later index.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap("style", "list-style", "number-style", "currency-style", "percentage-style", "date-style", "time-style", "boolean-style", "text-style", "default-style", "outline-style", "notes-configuration", "bibliography-configuration", "linenumbering-configuration", "gradient", "linearGradient", "radialGradient", "hatch", "fill-image", "marker", "stroke-dash", "opacity", "presentation-page-layout");

    public StyleElements(XmlReader reader) {
        super(reader);
    }

    public StyleElements() {
    }

    @Override
    protected void reset() {
        // Clears the entries by replacing the list, so anything read or added earlier is lost.
        this.elements = new List<StyleAttribute>();
    }

    /**
     * Null until initCallbacks runs; getFactory returns whatever is here at the time.
     */
    private StyleAttribute.StyleAttributeSource factory;

    @Override
    protected void initCallbacks() {

        factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                // Each call appends the new entry to elements as well as returning it, so two
                // calls with one name give two entries.
                return createElement(name);
            }
        };

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        Iterator<StyleAttribute> iterator = elements.iterator();
        while (iterator.hasNext()) {
            StyleAttribute elem = iterator.next();

            // An entry whose name is not in elementNames matches no case and writes nothing. A
            // matching name whose value has another type throws on the cast.
            switch (elementNames.indexOf(elem.getName())) {
                // The prefix "style" is used for style, default-style and
                // presentation-page-layout, cases 0, 9 and 22.
                case 0:
                    (((Style) (elem.readValue()))).writeElement("style", writer, elem.getName());
                    break;
                // The prefix "text" is used for list-style and for cases 10 to 13: outline-style
                // and the three configuration entries.
                case 1:
                    (((ListStyle2) (elem.readValue()))).writeElement("text", writer, elem.getName());
                    break;
                // The prefix "number" is used for cases 2 through 8, so even "text-style" is
                // written as number:text-style.
                case 2:
                    (((NumberStyle2) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                case 3:
                    (((CurrencyStyle) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                case 4:
                    (((PercentageStyle) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                // Cases 5 and 6 cast to the same type; the stored name alone sets the written tag,
                // date-style or time-style.
                case 5:
                    (((NumberTextStyleElement) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                case 6:
                    (((NumberTextStyleElement) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                case 7:
                    (((BooleanStyle) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                case 8:
                    (((TextStyle) (elem.readValue()))).writeElement("number", writer, elem.getName());
                    break;
                case 9:
                    (((StyleProperties2) (elem.readValue()))).writeElement("style", writer, elem.getName());
                    break;
                case 10:
                    (((OutlineLevelStyleList) (elem.readValue()))).writeElement("text", writer, elem.getName());
                    break;
                case 11:
                    (((NotesConfigurationElement) (elem.readValue()))).writeElement("text", writer,
                            elem.getName());
                    break;
                case 12:
                    (((AlphabeticalIndexSource2) (elem.readValue()))).writeElement("text", writer,
                            elem.getName());
                    break;
                case 13:
                    (((LineNumberingConfigurationElement) (elem.readValue())))
                            .writeElement("text", writer, elem.getName());
                    break;
                // The prefix "draw" is used for gradient and for cases 17 to 21: hatch,
                // fill-image, marker, stroke-dash and opacity.
                case 14:
                    (((GradientElement) (elem.readValue()))).writeElement("draw", writer, elem.getName());
                    break;
                // The prefix "svg" is used only for the two camel-case names, linearGradient and
                // radialGradient.
                case 15:
                    (((LinearGradient) (elem.readValue()))).writeElement("svg", writer, elem.getName());
                    break;
                case 16:
                    (((RadialGradient) (elem.readValue()))).writeElement("svg", writer, elem.getName());
                    break;
                case 17:
                    (((DrawStyle) (elem.readValue()))).writeElement("draw", writer, elem.getName());
                    break;
                case 18:
                    (((DrawObjectElement) (elem.readValue()))).writeElement("draw", writer, elem.getName());
                    break;
                case 19:
                    (((MarkerElement2) (elem.readValue()))).writeElement("draw", writer, elem.getName());
                    break;
                case 20:
                    (((StrokeDash) (elem.readValue()))).writeElement("draw", writer, elem.getName());
                    break;
                case 21:
                    (((DrawGeometry) (elem.readValue()))).writeElement("draw", writer, elem.getName());
                    break;
                case 22:
                    (((PlaceholderStyle) (elem.readValue()))).writeElement("style", writer, elem.getName());
                    break;
            }
        }

        // Runs even when the list is empty, which leaves just the container element with no
        // children.
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getFactory() {
        return factory;
    }

    /**
     * Builds an empty child of the type tied to name, appends it to elements and returns it. An
     * unknown name throws SystemException with "Wrong element: " plus the name, and nothing is
     * appended.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute attr;
        switch (elementNames.indexOf(name)) {
            case 0:
                attr = StyleAttribute.ofElement("style", new Style());
                break;
            case 1:
                attr = StyleAttribute.ofElement("list-style", new ListStyle2());
                break;
            case 2:
                attr = StyleAttribute.ofElement("number-style", new NumberStyle2());
                break;
            case 3:
                attr = StyleAttribute.ofElement("currency-style", new CurrencyStyle());
                break;
            case 4:
                attr = StyleAttribute.ofElement("percentage-style", new PercentageStyle());
                break;
            case 5:
                attr = StyleAttribute.ofElement("date-style", new NumberTextStyleElement());
                break;
            case 6:
                attr = StyleAttribute.ofElement("time-style", new NumberTextStyleElement());
                break;
            case 7:
                attr = StyleAttribute.ofElement("boolean-style", new BooleanStyle());
                break;
            case 8:
                attr = StyleAttribute.ofElement("text-style", new TextStyle());
                break;
            case 9:
                attr = StyleAttribute.ofElement("default-style", new StyleProperties2());
                break;
            case 10:
                attr = StyleAttribute.ofElement("outline-style", new OutlineLevelStyleList());
                break;
            case 11:
                attr = StyleAttribute.ofElement("notes-configuration", new NotesConfigurationElement());
                break;
            case 12:
                attr = StyleAttribute.ofElement("bibliography-configuration", new AlphabeticalIndexSource2());
                break;
            case 13:
                attr = StyleAttribute.ofElement("linenumbering-configuration",
                        new LineNumberingConfigurationElement());
                break;
            case 14:
                attr = StyleAttribute.ofElement("gradient", new GradientElement());
                break;
            case 15:
                attr = StyleAttribute.ofElement("linearGradient", new LinearGradient());
                break;
            case 16:
                attr = StyleAttribute.ofElement("radialGradient", new RadialGradient());
                break;
            case 17:
                attr = StyleAttribute.ofElement("hatch", new DrawStyle());
                break;
            case 18:
                attr = StyleAttribute.ofElement("fill-image", new DrawObjectElement());
                break;
            case 19:
                attr = StyleAttribute.ofElement("marker", new MarkerElement2());
                break;
            case 20:
                attr = StyleAttribute.ofElement("stroke-dash", new StrokeDash());
                break;
            case 21:
                attr = StyleAttribute.ofElement("opacity", new DrawGeometry());
                break;
            case 22:
                attr = StyleAttribute.ofElement("presentation-page-layout", new PlaceholderStyle());
                break;

            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        elements.addItem(attr);
        return attr;
    }

    /**
     * Stored as given, with no check. writeElement casts by the entry's name, so the name must be
     * one of the twenty-three and the value must have the type paired with it.
     */
    public void addElement(StyleAttribute elem) {
        elements.addItem(elem);
    }

    /**
     * Returns the entries as an array in list order.
     */
    public StyleAttribute[] getElements() {
        return elements.toArray(new StyleAttribute[0]);
    }

    /**
     * apply runs with the captured gen inside the invoked call; gen is final so the anonymous
     * AsyncCall can use it. await ends the call through endInvoke.
     */
    public static abstract class StyleAction extends MulticastDelegate {
        public abstract void apply(StyleElements gen);

        public final AsyncResult applyAsync(final StyleElements gen, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StyleAction.this.apply(gen);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as StyleAction: apply runs with the captured gen inside the invoked call, and
     * await ends it.
     */
    public static abstract class StyleVisitor extends MulticastDelegate {
        public abstract void apply(StyleElements gen);

        public final AsyncResult applyAsync(final StyleElements gen, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StyleVisitor.this.apply(gen);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * compute runs inside the invoked call and its result is stored with pushResult. awaitResult
     * ends the call through endInvoke, then returns that stored value through peekResult, cast to
     * StyleElements.
     */
    public static abstract class StyleResultOp extends MulticastDelegate {
        public abstract StyleElements compute();

        public final AsyncResult computeAsync(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StyleResultOp.this.pushResult(StyleResultOp.this.compute());
                }
            });
        }

        public final StyleElements awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (StyleElements) peekResult();
        }
    }

    /**
     * Makes a new StyleElements for its owner.
     */
    public abstract static class StyleElementsFactory extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Only the signature is declared here, with no async wrapper like StyleResultOp has, so
         * callers invoke compute directly.
         */
        public abstract StyleElements compute();
    }

    /**
     * Hands a value to its owner.
     */
    public abstract static class StyleElementsCallback extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Takes the StyleElements being handed over and returns nothing; no async wrapper is
         * declared.
         */
        public abstract void execute(StyleElements value);
    }

    /**
     * Makes a new StyleElements for its owner.
     */
    public abstract static class ElementFactory extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Has the same shape as StyleElementsFactory.compute under the method name create.
         */
        public abstract StyleElements create();
    }

    /**
     * Hands a value to its owner.
     */
    public abstract static class ElementSetter extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Has the same shape as StyleElementsCallback.execute under the method name apply.
         */
        public abstract void apply(StyleElements arg);
    }
}

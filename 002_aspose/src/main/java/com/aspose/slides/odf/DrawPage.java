/*
 * Reads and writes a drawing-page XML element with five string attributes, an optional forms child
 * and an ordered list of shape children, each shape kept in a StyleAttribute wrapper under its
 * element name. One lookup table, ELEMENT_NAMES, drives every path: indexes 0 to 17 select child
 * elements and 18 to 22 select attributes, so readElement, writeElement and createShape must keep
 * the same index-to-type pairing. readElement fills the fields from an XmlReader and writeElement
 * emits them in a fixed order. Pages built in code go through the factory and setter objects made
 * in initCallbacks or through addShape, all sharing the shapes list that reset creates. The nested
 * delegate classes run apply or produce through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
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

public class DrawPage extends ElementBase2
{
    /**
     * Each of the five name fields stays null until it is set or read, and writeElement writes an
     * attribute only for a non-null field.
     */
    private String headerName;
    private String footerName;
    private String dateTimeName;
    private String pageLayoutName;
    private String styleName;
    /**
     * Holds at most one forms child and is null when there is none; a second forms element met
     * while reading replaces the first, while createForms refuses a second one.
     */
    private OfficeForms forms;
    /**
     * Keeps shapes in the order they were read or added, which is the order writeElement emits
     * them; each wrapper's name selects the cast used on write.
     */
    private List<StyleAttribute> shapes;
    /**
     * These three adapters are built in initCallbacks and stay null until it runs.
     */
    private OfficeForms.Factory formsFactory;
    private OfficeForms.Writer formsSetter;
    private StyleAttribute.StyleAttributeSource shapeFactory;
    /**
     * Child entries are bare local names because children are matched on getLocalName, while the
     * attribute entries carry prefixes and are matched through getAttributeName; for example
     * "circle" gives 7 and "draw:style-name" gives 22.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("forms",
            "rect", "line", "polyline", "polygon", "regular-polygon", "path",
            "circle", "ellipse", "g", "page-thumbnail",
            "frame", "measure", "caption", "connector", "control", "scene", "custom-shape",
            "presentation:use-header-name", "presentation:use-footer-name",
            "presentation:use-date-time-name", "style:page-layout-name", "draw:style-name");

    @Override
    protected void readElement(XmlReader formulaParser)
    {
        // The page's own name is taken before parseAttributes moves the reader onto attributes;
        // parseAttributes ends with moveToElement, so isEmptyElement below is asked of the element
        // itself.
        String endTag = formulaParser.getLocalName();
        parseAttributes(formulaParser);
        // A self-closing page has no children and no end tag, so waiting for one would read past
        // it.
        if (formulaParser.isEmptyElement())
            return;

        // The flag is true right after skip(), which has already left the reader on the next node;
        // the loop condition then tests that node without calling read(), so the node is not lost.
        boolean unknownElementContext = false;
        // node type 1 starts an element, 15 ends one
        while ((unknownElementContext && !formulaParser.isEof()) || formulaParser.read())
        {
            // The loop ends at an end tag whose local name matches the page's own name.
            if (formulaParser.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(formulaParser.getLocalName(), endTag))
                break;
            // Clearing the flag makes the next pass call read() again, unless another skip sets
            // it.
            unknownElementContext = false;
            if (formulaParser.getNodeType() == XmlNodeType.Element)
            {
                // Only the local name is compared, so the prefix of a child is not checked; index
                // 0 is forms, 1 to 17 are shapes, and everything else, including the attribute
                // entries 18 to 22, falls to default.
                switch (ELEMENT_NAMES.indexOf(formulaParser.getLocalName()))
                {
                    // Plain assignment, so a later forms element overwrites an earlier one rather
                    // than raising the error createForms would.
                    case 0: forms = new OfficeForms(formulaParser); break;
                    // Each shape case builds its typed object from the reader and wraps it under
                    // the same name that writeElement looks up, so the name-to-type pairs here
                    // must match the casts in writeElement and the cases in createShape.
                    case 1: ShapeElement3 element_1 = new ShapeElement3(formulaParser); shapes.addItem(StyleAttribute.ofElement("rect", element_1)); break;
                    case 2: LineShape element_2 = new LineShape(formulaParser); shapes.addItem(StyleAttribute.ofElement("line", element_2)); break;
                    case 3: Polyline element_3 = new Polyline(formulaParser); shapes.addItem(StyleAttribute.ofElement("polyline", element_3)); break;
                    case 4: OdfPolyShape element_4 = new OdfPolyShape(formulaParser); shapes.addItem(StyleAttribute.ofElement("polygon", element_4)); break;
                    case 5: CustomShape element_5 = new CustomShape(formulaParser); shapes.addItem(StyleAttribute.ofElement("regular-polygon", element_5)); break;
                    case 6: PathElement element_6 = new PathElement(formulaParser); shapes.addItem(StyleAttribute.ofElement("path", element_6)); break;
                    case 7: CircleShape element_7 = new CircleShape(formulaParser); shapes.addItem(StyleAttribute.ofElement("circle", element_7)); break;
                    case 8: DrawShape2 element_8 = new DrawShape2(formulaParser); shapes.addItem(StyleAttribute.ofElement("ellipse", element_8)); break;
                    case 9: GroupShape3 element_9 = new GroupShape3(formulaParser); shapes.addItem(StyleAttribute.ofElement("g", element_9)); break;
                    case 10: ShapeAttributes element_10 = new ShapeAttributes(formulaParser); shapes.addItem(StyleAttribute.ofElement("page-thumbnail", element_10)); break;
                    case 11: DrawFrame3 element_11 = new DrawFrame3(formulaParser); shapes.addItem(StyleAttribute.ofElement("frame", element_11)); break;
                    case 12: DrawShape3 element_12 = new DrawShape3(formulaParser); shapes.addItem(StyleAttribute.ofElement("measure", element_12)); break;
                    case 13: CaptionShape element_13 = new CaptionShape(formulaParser); shapes.addItem(StyleAttribute.ofElement("caption", element_13)); break;
                    case 14: ShapeElement2 element_14 = new ShapeElement2(formulaParser); shapes.addItem(StyleAttribute.ofElement("connector", element_14)); break;
                    case 15: ControlElement element_15 = new ControlElement(formulaParser); shapes.addItem(StyleAttribute.ofElement("control", element_15)); break;
                    case 16: Scene3D2 element_16 = new Scene3D2(formulaParser); shapes.addItem(StyleAttribute.ofElement("scene", element_16)); break;
                    case 17: DrawFrame2 element_17 = new DrawFrame2(formulaParser); shapes.addItem(StyleAttribute.ofElement("custom-shape", element_17)); break;
                    // skip() moves past the whole unknown subtree, and the flag stops the loop
                    // from reading once more.
                    default: formulaParser.skip(); unknownElementContext = true; break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader formulaParser)
    {
        // Walks every attribute of the page element; names that match no entry from 18 to 22 are
        // ignored.
        while (formulaParser.moveToNextAttribute())
        {
            // Namespace declarations are not page data and would otherwise be looked up as names.
            if ("xmlns".equals(formulaParser.getPrefix()))
                continue;
            switch (ELEMENT_NAMES.indexOf(getAttributeName(formulaParser)))
            {
                case 18: headerName = formulaParser.getValue(); break;
                case 19: footerName = formulaParser.getValue(); break;
                case 20: dateTimeName = formulaParser.getValue(); break;
                case 21: pageLayoutName = formulaParser.getValue(); break;
                case 22: styleName = formulaParser.getValue(); break;
            }
        }
        // Returns the reader from the last attribute to the element, which the empty-element test
        // and the child loop rely on.
        formulaParser.moveToElement();
    }

    public DrawPage(XmlReader formulaParser)
    {
        super(formulaParser);
    }

    public DrawPage()
    {
    }

    @Override
    protected void reset()
    {
        // A new empty list drops any shapes held before; shapes is created only here, so reset
        // must run before readElement, addShape, createShape or writeElement touch it.
        shapes = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The forms factory goes through createForms, so it throws once this page already has
        // forms.
        formsFactory = new OfficeForms.Factory()
        {
            @Override
            public OfficeForms create() {
                return DrawPage.this.createForms();
            }
        };
        // The setter goes through setForms, which replaces forms without the one-forms check.
        formsSetter = new OfficeForms.Writer()
        {
            @Override
            public void apply(OfficeForms value) {
                DrawPage.this.setForms(value);
            }
        };
        // The shape factory goes through createShape, so each shape it makes is also appended to
        // this page.
        shapeFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String qName) {
                return DrawPage.this.createShape(qName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsUri, XmlWriter formulaWriter, String qName)
    {
        // The first argument fills the same slot of writeStartElement that the children below
        // receive as "office", "draw" or "dr3d".
        formulaWriter.writeStartElement(nsUri, qName, null);

        // Attributes come out in this fixed order whatever order they were read in.
        if (headerName != null)
            formulaWriter.writeAttributeString("presentation:use-header-name", headerName);
        if (footerName != null)
            formulaWriter.writeAttributeString("presentation:use-footer-name", footerName);
        if (dateTimeName != null)
            formulaWriter.writeAttributeString("presentation:use-date-time-name", dateTimeName);
        if (pageLayoutName != null)
            formulaWriter.writeAttributeString("style:page-layout-name", pageLayoutName);
        if (styleName != null)
            formulaWriter.writeAttributeString("draw:style-name", styleName);

        // forms is written before every shape, so a page read with forms after its shapes is
        // written back with forms first.
        if (forms != null)
            forms.writeElement("office", formulaWriter, "forms");
        for (Iterator<StyleAttribute> iterator = shapes.iterator(); iterator.hasNext();)
        {
            StyleAttribute element = iterator.next();
            // A wrapper whose name is outside 1 to 17, such as one passed to addShape under
            // "forms", matches no case and is written as nothing; the cast in each case must match
            // the type stored for that name, or a ClassCastException follows.
            switch (ELEMENT_NAMES.indexOf(element.getName()))
            {
                case 1: ((ShapeElement3)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 2: ((LineShape)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 3: ((Polyline)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 4: ((OdfPolyShape)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 5: ((CustomShape)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 6: ((PathElement)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 7: ((CircleShape)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 8: ((DrawShape2)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 9: ((GroupShape3)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 10: ((ShapeAttributes)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 11: ((DrawFrame3)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 12: ((DrawShape3)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 13: ((CaptionShape)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 14: ((ShapeElement2)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                case 15: ((ControlElement)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
                // scene is the only child written with the dr3d prefix; every other shape uses
                // draw.
                case 16: ((Scene3D2)element.readValue()).writeElement("dr3d", formulaWriter, element.getName()); break;
                case 17: ((DrawFrame2)element.readValue()).writeElement("draw", formulaWriter, element.getName()); break;
            }
        }

        formulaWriter.writeEndElement();
    }

    /**
     * Returns the factory made in initCallbacks, or null before that runs.
     */
    public OfficeForms.Factory getFormsFactory() {
        return formsFactory;
    }

    public OfficeForms.Writer getFormsSetter() {
        return formsSetter;
    }

    /**
     * The first call creates an empty OfficeForms, stores it and returns it; a second call finds
     * forms set and throws SystemException.
     */
    private OfficeForms createForms()
    {
        if (forms != null)
            throw new SystemException("Only one <forms> element can be added.");
        return forms = new OfficeForms();
    }

    /**
     * Passing null clears forms, after which writeElement writes no forms child.
     */
    private void setForms(OfficeForms value) {
        forms = value;
    }

    public StyleAttribute.StyleAttributeSource getShapeFactory()
    {
        return shapeFactory;
    }

    /**
     * Maps an element name to a new empty shape, for example "circle" gives index 7 and a
     * CircleShape wrapped under "circle", appends it to shapes, and returns the wrapper so the
     * caller can fill in the shape.
     */
    private StyleAttribute createShape(String qName)
    {
        StyleAttribute element;
        switch (ELEMENT_NAMES.indexOf(qName))
        {
            case 1:
        	element = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;
            case 2:
        	element = StyleAttribute.ofElement("line", new LineShape());
                break;
            case 3:
        	element = StyleAttribute.ofElement("polyline", new Polyline());
                break;
            case 4:
        	element = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;
            case 5:
        	element = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;
            case 6:
        	element = StyleAttribute.ofElement("path", new PathElement());
                break;
            case 7:
        	element = StyleAttribute.ofElement("circle", new CircleShape());
                break;
            case 8:
        	element = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;
            case 9:
        	element = StyleAttribute.ofElement("g", new GroupShape3());
                break;
            case 10:
        	element = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;
            case 11:
        	element = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;
            case 12:
        	element = StyleAttribute.ofElement("measure", new DrawShape3());
                break;
            case 13:
        	element = StyleAttribute.ofElement("caption", new CaptionShape());
                break;
            case 14:
        	element = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;
            case 15:
        	element = StyleAttribute.ofElement("control", new ControlElement());
                break;
            case 16:
        	element = StyleAttribute.ofElement("scene", new Scene3D2());
                break;
            case 17:
        	element = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;
            // Reached for "forms" at index 0, for the attribute names at 18 to 22 and for any
            // unknown name; each throws, naming the rejected value.
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", qName));
        }
        shapes.addItem(element);
        return element;
    }

    /**
     * Unlike createShape, no name check is made here, so a wrapper whose name is not one of
     * entries 1 to 17 is kept but never written.
     */
    public void addShape(StyleAttribute shape)
    {
        shapes.addItem(shape);
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String value) {
        headerName = value;
    }

    public String getFooterName() {
        return footerName;
    }

    public void setFooterName(String value) {
        footerName = value;
    }

    public String getDateTimeName() {
        return dateTimeName;
    }

    public void setDateTimeName(String value) {
        dateTimeName = value;
    }

    public String getPageLayoutName() {
        return pageLayoutName;
    }

    public void setPageLayoutName(String value) {
        pageLayoutName = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public OfficeForms getForms() {
        return forms;
    }

    /**
     * Gives the current shapes as an array built by toArray, in list order.
     */
    public StyleAttribute[] getShapes() {
        return shapes.toArray(new StyleAttribute[0]);
    }

    /**
     * beginApply wraps apply in an AsyncCall and hands it to AsyncInvoker; element is final so the
     * anonymous call can capture it.
     */
    public abstract static class DrawPageAction extends MulticastDelegate {
        public abstract void apply(DrawPage element);

        public final AsyncResult beginApply(final DrawPage element, StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            DrawPageAction.this.apply(element);
                        }
                    });
        }

        /**
         * Passes this delegate and the handle from beginApply to endInvoke to finish that
         * asynchronous call.
         */
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Has the same apply, beginApply and endApply as DrawPageAction, as a separate type.
     */
    public abstract static class DrawPageCallback extends MulticastDelegate {
        public abstract void apply(DrawPage element);

        public final AsyncResult beginApply(final DrawPage element, StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            DrawPageCallback.this.apply(element);
                        }
                    });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class DrawPageProducer extends MulticastDelegate {
        public abstract DrawPage produce();

        public final AsyncResult beginProduce(StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            // The produced page is stored on the delegate with pushResult so that
                            // endProduce can read it back.
                            DrawPageProducer.this.pushResult(DrawPageProducer.this.produce());
                        }
                    });
        }

        /**
         * After endInvoke finishes the call, the value stored by pushResult is read back with
         * peekResult and cast to DrawPage, so endProduce must follow beginProduce on the same
         * producer.
         */
        public final DrawPage endProduce(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return ((DrawPage)peekResult());
        }
    }
}

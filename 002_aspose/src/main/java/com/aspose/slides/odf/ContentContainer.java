/*
 * Keeps an ordered list of child elements of many kinds, reads them from XML and writes them back.
 * Each child is stored as a StyleAttribute that pairs a tag name with the object parsed for it.
 * elementNames gives the case number that readElement, writeElement and createElement all switch
 * on, so the three switches must stay in step with that list. Children come in three ways: parsed
 * by readElement, built empty by createElement (exposed through the factory that initCallbacks
 * installs), or added as given by addElement. writeElement then emits them in list order under one
 * root tag.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

/**
 * A Container For Standard Elements.
 */
public class ContentContainer extends ElementBase2 {
    /**
     * The list is created only in reset, so reset must have run before readElement, createElement,
     * addElement, getElements or writeElement touch it. Order here is document order, and both
     * reading and writing keep it.
     */
    private List<StyleAttribute> elements;
    /**
     * Set by initCallbacks. Each call to createStyle on it both builds a child and appends it to
     * this container.
     */
    private StyleAttribute.StyleAttributeSource elementFactory;

    /**
     * Each name's index is its case number in all three switches. Example: "table" is index 4, so
     * readElement builds a TableElement2 for it, and writeElement writes that object under the
     * "table" prefix.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(
            "h",
            "p",
            "list",
            "numbered-paragraph",
            "table",
            "a",
            "section",
            "soft-page-break",
            "table-of-content",
            "illustration-index",
            "table-index",
            "object-index",
            "user-index",
            "alphabetical-index",
            "bibliography",
            "rect",
            "line",
            "polyline",
            "polygon",
            "regular-polygon",
            "path",
            "circle",
            "ellipse",
            "g",
            "page-thumbnail",
            "frame",
            "measure",
            "caption",
            "connector",
            "control",
            "scene",
            "custom-shape",
            "change",
            "change-start",
            "change-end",
            "index-title"
    );
    @Override
    protected void readElement(final XmlReader r) {
        // Saved before readAttributes could move the reader, so the loop below can recognise this
        // element's own end tag.
        final String endTag = r.getName();
        readAttributes(r);
        // A self-closing container has no children and no end tag, so the list stays as reset left
        // it.
        if (r.isEmptyElement()) {
            return;
        }
        // When set, the next pass skips the unrecognised element's subtree before reading on. read
        // is called only if skip returned true. Recognised children are handed to their
        // constructor, which takes the reader from the child's start onward.
        boolean unknownElement = false;
        // node type 1 is an element, 15 an end element
        while (((unknownElement && !r.skip()) || r.read())
                && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(r.getName(), endTag))) {
            unknownElement = false;
            if (r.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // The name the reader reports is matched as-is against elementNames. Anything with no
            // entry goes to the default branch and is skipped without being stored.
            switch (elementNames.indexOf(r.getName())) {
                case 0: {
                    // Every branch follows one pattern: build the element's class from the reader,
                    // then append it under the same tag name that was matched. That stored name is
                    // what writeElement later switches on.
                    final HeadingElement item = new HeadingElement(r);
                    elements.addItem(StyleAttribute.ofElement("h", item));
                    break;
                }
                case 1: {
                    final ParagraphElement item2 = new ParagraphElement(r);
                    elements.addItem(StyleAttribute.ofElement("p", item2));
                    break;
                }
                case 2: {
                    final ListElement item3 = new ListElement(r);
                    elements.addItem(StyleAttribute.ofElement("list", item3));
                    break;
                }
                case 3: {
                    // The tag and the class are paired by position in this switch, not by the
                    // class's name, and createElement and writeElement use the same pairing.
                    final ListLevelStyle2 item4 = new ListLevelStyle2(r);
                    elements.addItem(StyleAttribute.ofElement("numbered-paragraph", item4));
                    break;
                }
                case 4: {
                    final TableElement2 item5 = new TableElement2(r);
                    elements.addItem(StyleAttribute.ofElement("table", item5));
                    break;
                }
                case 5: {
                    final DrawFrame item6 = new DrawFrame(r);
                    elements.addItem(StyleAttribute.ofElement("a", item6));
                    break;
                }
                case 6: {
                    final SectionElement item7 = new SectionElement(r);
                    elements.addItem(StyleAttribute.ofElement("section", item7));
                    break;
                }
                case 7: {
                    final SortKeys item8 = new SortKeys(r);
                    elements.addItem(StyleAttribute.ofElement("soft-page-break", item8));
                    break;
                }
                case 8: {
                    final TableOfContentElement item9 = new TableOfContentElement(r);
                    elements.addItem(StyleAttribute.ofElement("table-of-content", item9));
                    break;
                }
                case 9: {
                    final IllustrationIndexElement item10 = new IllustrationIndexElement(r);
                    elements.addItem(StyleAttribute.ofElement("illustration-index", item10));
                    break;
                }
                case 10: {
                    final TableIndexElement item11 = new TableIndexElement(r);
                    elements.addItem(StyleAttribute.ofElement("table-index", item11));
                    break;
                }
                case 11: {
                    final AlphabeticalIndex2 item12 = new AlphabeticalIndex2(r);
                    elements.addItem(StyleAttribute.ofElement("object-index", item12));
                    break;
                }
                case 12: {
                    final UserIndexSource item13 = new UserIndexSource(r);
                    elements.addItem(StyleAttribute.ofElement("user-index", item13));
                    break;
                }
                case 13: {
                    final AlphabeticalIndexSource item14 = new AlphabeticalIndexSource(r);
                    elements.addItem(StyleAttribute.ofElement("alphabetical-index", item14));
                    break;
                }
                case 14: {
                    final BibliographyIndex item15 = new BibliographyIndex(r);
                    elements.addItem(StyleAttribute.ofElement("bibliography", item15));
                    break;
                }
                case 15: {
                    final ShapeElement3 item16 = new ShapeElement3(r);
                    elements.addItem(StyleAttribute.ofElement("rect", item16));
                    break;
                }
                case 16: {
                    final LineShape item17 = new LineShape(r);
                    elements.addItem(StyleAttribute.ofElement("line", item17));
                    break;
                }
                case 17: {
                    final Polyline item18 = new Polyline(r);
                    elements.addItem(StyleAttribute.ofElement("polyline", item18));
                    break;
                }
                case 18: {
                    final OdfPolyShape item19 = new OdfPolyShape(r);
                    elements.addItem(StyleAttribute.ofElement("polygon", item19));
                    break;
                }
                case 19: {
                    final CustomShape item20 = new CustomShape(r);
                    elements.addItem(StyleAttribute.ofElement("regular-polygon", item20));
                    break;
                }
                case 20: {
                    final PathElement item21 = new PathElement(r);
                    elements.addItem(StyleAttribute.ofElement("path", item21));
                    break;
                }
                case 21: {
                    final CircleShape item22 = new CircleShape(r);
                    elements.addItem(StyleAttribute.ofElement("circle", item22));
                    break;
                }
                case 22: {
                    final DrawShape2 item23 = new DrawShape2(r);
                    elements.addItem(StyleAttribute.ofElement("ellipse", item23));
                    break;
                }
                case 23: {
                    final GroupShape3 item24 = new GroupShape3(r);
                    elements.addItem(StyleAttribute.ofElement("g", item24));
                    break;
                }
                case 24: {
                    final ShapeAttributes item25 = new ShapeAttributes(r);
                    elements.addItem(StyleAttribute.ofElement("page-thumbnail", item25));
                    break;
                }
                case 25: {
                    final DrawFrame3 item26 = new DrawFrame3(r);
                    elements.addItem(StyleAttribute.ofElement("frame", item26));
                    break;
                }
                case 26: {
                    final DrawShape3 item27 = new DrawShape3(r);
                    elements.addItem(StyleAttribute.ofElement("measure", item27));
                    break;
                }
                case 27: {
                    final CaptionShape item28 = new CaptionShape(r);
                    elements.addItem(StyleAttribute.ofElement("caption", item28));
                    break;
                }
                case 28: {
                    final ShapeElement2 item29 = new ShapeElement2(r);
                    elements.addItem(StyleAttribute.ofElement("connector", item29));
                    break;
                }
                case 29: {
                    final ControlElement item30 = new ControlElement(r);
                    elements.addItem(StyleAttribute.ofElement("control", item30));
                    break;
                }
                case 30: {
                    final Scene3D2 item31 = new Scene3D2(r);
                    elements.addItem(StyleAttribute.ofElement("scene", item31));
                    break;
                }
                case 31: {
                    final DrawFrame2 item32 = new DrawFrame2(r);
                    elements.addItem(StyleAttribute.ofElement("custom-shape", item32));
                    break;
                }
                case 32: {
                    // The three change tags share the ChangeRef class. The tag name stored beside
                    // each object is the only thing that keeps them apart when they are written.
                    final ChangeRef item33 = new ChangeRef(r);
                    elements.addItem(StyleAttribute.ofElement("change", item33));
                    break;
                }
                case 33: {
                    final ChangeRef item34 = new ChangeRef(r);
                    elements.addItem(StyleAttribute.ofElement("change-start", item34));
                    break;
                }
                case 34: {
                    final ChangeRef item35 = new ChangeRef(r);
                    elements.addItem(StyleAttribute.ofElement("change-end", item35));
                    break;
                }
                case 35: {
                    final IndexTitleElement item36 = new IndexTitleElement(r);
                    elements.addItem(StyleAttribute.ofElement("index-title", item36));
                    break;
                }
                // The flag makes the next loop test call skip, so this element's subtree is passed
                // over instead of read node by node.
                default: {
                    unknownElement = true;
                    break;
                }
            }
        }
    }

    /**
     * The container itself carries no attributes, so nothing is read here. Unlike the other
     * element class, this one never calls moveToElement.
     */
    private void readAttributes(final XmlReader r) {
    }

    public ContentContainer(final XmlReader r) {
        super(r);
    }

    public ContentContainer() {
    }

    @Override
    protected void reset() {
        // Each reset replaces the list with an empty one and drops any children held before.
        elements = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The anonymous source calls the private createElement. Outside code reaches that method
        // only through getElementFactory, and only after initCallbacks has run.
        elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String tagName) {
                return ContentContainer.this.createElement(tagName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter w, final String rootTag) {
        // The root tag comes from the caller, so the same children can be written under whatever
        // name the parent needs.
        w.writeStartElement(prefix, rootTag, null);
        // Goes through the children in insertion order. Each child is written by its own
        // writeElement, nested inside this container's start and end tags.
        for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
            final StyleAttribute element = (StyleAttribute) iterator.next();
            // A child whose stored name is not in elementNames matches no case and has no default
            // branch, so it is written as nothing.
            switch (elementNames.indexOf(element.getName())) {
                case 0: {
                    // Each branch casts readValue to the class readElement and createElement pair
                    // with this tag. An object of another class stored under that name would fail
                    // this cast.
                    final HeadingElement item = (HeadingElement) element.readValue();
                    // The first argument is the namespace prefix for the child. Text-flow items
                    // get "text", tables get "table", shapes and frames get "draw", and the scene
                    // gets "dr3d". The child's stored name becomes its local tag.
                    item.writeElement("text", w, element.getName());
                    break;
                }
                case 1: {
                    final ParagraphElement item2 = (ParagraphElement) element.readValue();
                    item2.writeElement("text", w, element.getName());
                    break;
                }
                case 2: {
                    final ListElement item3 = (ListElement) element.readValue();
                    item3.writeElement("text", w, element.getName());
                    break;
                }
                case 3: {
                    final ListLevelStyle2 item4 = (ListLevelStyle2) element.readValue();
                    item4.writeElement("text", w, element.getName());
                    break;
                }
                case 4: {
                    final TableElement2 item5 = (TableElement2) element.readValue();
                    // Only the table entry is written with the "table" prefix; the other text-flow
                    // and index entries use "text".
                    item5.writeElement("table", w, element.getName());
                    break;
                }
                case 5: {
                    final DrawFrame item6 = (DrawFrame) element.readValue();
                    // The "a" entry is written under the "draw" prefix, like the shape entries,
                    // not under "text".
                    item6.writeElement("draw", w, element.getName());
                    break;
                }
                case 6: {
                    final SectionElement item7 = (SectionElement) element.readValue();
                    item7.writeElement("text", w, element.getName());
                    break;
                }
                case 7: {
                    final SortKeys item8 = (SortKeys) element.readValue();
                    item8.writeElement("text", w, element.getName());
                    break;
                }
                case 8: {
                    final TableOfContentElement item9 = (TableOfContentElement) element.readValue();
                    item9.writeElement("text", w, element.getName());
                    break;
                }
                case 9: {
                    final IllustrationIndexElement item10 = (IllustrationIndexElement) element.readValue();
                    item10.writeElement("text", w, element.getName());
                    break;
                }
                case 10: {
                    final TableIndexElement item11 = (TableIndexElement) element.readValue();
                    item11.writeElement("text", w, element.getName());
                    break;
                }
                case 11: {
                    final AlphabeticalIndex2 item12 = (AlphabeticalIndex2) element.readValue();
                    item12.writeElement("text", w, element.getName());
                    break;
                }
                case 12: {
                    final UserIndexSource item13 = (UserIndexSource) element.readValue();
                    item13.writeElement("text", w, element.getName());
                    break;
                }
                case 13: {
                    final AlphabeticalIndexSource item14 = (AlphabeticalIndexSource) element.readValue();
                    item14.writeElement("text", w, element.getName());
                    break;
                }
                case 14: {
                    final BibliographyIndex item15 = (BibliographyIndex) element.readValue();
                    item15.writeElement("text", w, element.getName());
                    break;
                }
                case 15: {
                    final ShapeElement3 item16 = (ShapeElement3) element.readValue();
                    item16.writeElement("draw", w, element.getName());
                    break;
                }
                case 16: {
                    final LineShape item17 = (LineShape) element.readValue();
                    item17.writeElement("draw", w, element.getName());
                    break;
                }
                case 17: {
                    final Polyline item18 = (Polyline) element.readValue();
                    item18.writeElement("draw", w, element.getName());
                    break;
                }
                case 18: {
                    final OdfPolyShape item19 = (OdfPolyShape) element.readValue();
                    item19.writeElement("draw", w, element.getName());
                    break;
                }
                case 19: {
                    final CustomShape item20 = (CustomShape) element.readValue();
                    item20.writeElement("draw", w, element.getName());
                    break;
                }
                case 20: {
                    final PathElement item21 = (PathElement) element.readValue();
                    item21.writeElement("draw", w, element.getName());
                    break;
                }
                case 21: {
                    final CircleShape item22 = (CircleShape) element.readValue();
                    item22.writeElement("draw", w, element.getName());
                    break;
                }
                case 22: {
                    final DrawShape2 item23 = (DrawShape2) element.readValue();
                    item23.writeElement("draw", w, element.getName());
                    break;
                }
                case 23: {
                    final GroupShape3 item24 = (GroupShape3) element.readValue();
                    item24.writeElement("draw", w, element.getName());
                    break;
                }
                case 24: {
                    final ShapeAttributes item25 = (ShapeAttributes) element.readValue();
                    item25.writeElement("draw", w, element.getName());
                    break;
                }
                case 25: {
                    final DrawFrame3 item26 = (DrawFrame3) element.readValue();
                    item26.writeElement("draw", w, element.getName());
                    break;
                }
                case 26: {
                    final DrawShape3 item27 = (DrawShape3) element.readValue();
                    item27.writeElement("draw", w, element.getName());
                    break;
                }
                case 27: {
                    final CaptionShape item28 = (CaptionShape) element.readValue();
                    item28.writeElement("draw", w, element.getName());
                    break;
                }
                case 28: {
                    final ShapeElement2 item29 = (ShapeElement2) element.readValue();
                    item29.writeElement("draw", w, element.getName());
                    break;
                }
                case 29: {
                    final ControlElement item30 = (ControlElement) element.readValue();
                    item30.writeElement("draw", w, element.getName());
                    break;
                }
                case 30: {
                    final Scene3D2 item31 = (Scene3D2) element.readValue();
                    // "scene" is the only entry written with the "dr3d" prefix.
                    item31.writeElement("dr3d", w, element.getName());
                    break;
                }
                case 31: {
                    final DrawFrame2 item32 = (DrawFrame2) element.readValue();
                    item32.writeElement("draw", w, element.getName());
                    break;
                }
                case 32: {
                    final ChangeRef item33 = (ChangeRef) element.readValue();
                    // All three change tags go through the same ChangeRef writer under "text". The
                    // stored name, passed as the tag, keeps change, change-start and change-end
                    // distinct in the output.
                    item33.writeElement("text", w, element.getName());
                    break;
                }
                case 33: {
                    final ChangeRef item34 = (ChangeRef) element.readValue();
                    item34.writeElement("text", w, element.getName());
                    break;
                }
                case 34: {
                    final ChangeRef item35 = (ChangeRef) element.readValue();
                    item35.writeElement("text", w, element.getName());
                    break;
                }
                case 35: {
                    final IndexTitleElement item36 = (IndexTitleElement) element.readValue();
                    item36.writeElement("text", w, element.getName());
                    break;
                }
            }
        }
        // Closes the root tag even when the list is empty, so an empty container still writes a
        // start and an end tag.
        w.writeEndElement();
    }

    /**
     * Null until initCallbacks has run.
     */
    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return elementFactory;
    }

    /**
     * Builds an empty element for a tag, with no reader, and appends it to this container. The
     * caller gets back the same StyleAttribute, so it can fill in the child after it is added.
     * Calling it twice with one tag adds two separate children.
     */
    private StyleAttribute createElement(final String tagName) {
        StyleAttribute attribute = null;
        // Uses the same name-to-class pairing as readElement, so a child built here and one parsed
        // from XML are written the same way. Example: "polygon" is index 18 and gets a new
        // OdfPolyShape.
        switch (elementNames.indexOf(tagName)) {
            case 0: {
                attribute = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            }
            case 1: {
                attribute = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            }
            case 2: {
                attribute = StyleAttribute.ofElement("list", new ListElement());
                break;
            }
            case 3: {
                attribute = StyleAttribute.ofElement("numbered-paragraph", new ListLevelStyle2());
                break;
            }
            case 4: {
                attribute = StyleAttribute.ofElement("table", new TableElement2());
                break;
            }
            case 5: {
                attribute = StyleAttribute.ofElement("a", new DrawFrame());
                break;
            }
            case 6: {
                attribute = StyleAttribute.ofElement("section", new SectionElement());
                break;
            }
            case 7: {
                attribute = StyleAttribute.ofElement("soft-page-break", new SortKeys());
                break;
            }
            case 8: {
                attribute = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
                break;
            }
            case 9: {
                attribute = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
                break;
            }
            case 10: {
                attribute = StyleAttribute.ofElement("table-index", new TableIndexElement());
                break;
            }
            case 11: {
                attribute = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
                break;
            }
            case 12: {
                attribute = StyleAttribute.ofElement("user-index", new UserIndexSource());
                break;
            }
            case 13: {
                attribute = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
                break;
            }
            case 14: {
                attribute = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
                break;
            }
            case 15: {
                attribute = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;
            }
            case 16: {
                attribute = StyleAttribute.ofElement("line", new LineShape());
                break;
            }
            case 17: {
                attribute = StyleAttribute.ofElement("polyline", new Polyline());
                break;
            }
            case 18: {
                attribute = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;
            }
            case 19: {
                attribute = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;
            }
            case 20: {
                attribute = StyleAttribute.ofElement("path", new PathElement());
                break;
            }
            case 21: {
                attribute = StyleAttribute.ofElement("circle", new CircleShape());
                break;
            }
            case 22: {
                attribute = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;
            }
            case 23: {
                attribute = StyleAttribute.ofElement("g", new GroupShape3());
                break;
            }
            case 24: {
                attribute = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;
            }
            case 25: {
                attribute = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;
            }
            case 26: {
                attribute = StyleAttribute.ofElement("measure", new DrawShape3());
                break;
            }
            case 27: {
                attribute = StyleAttribute.ofElement("caption", new CaptionShape());
                break;
            }
            case 28: {
                attribute = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;
            }
            case 29: {
                attribute = StyleAttribute.ofElement("control", new ControlElement());
                break;
            }
            case 30: {
                attribute = StyleAttribute.ofElement("scene", new Scene3D2());
                break;
            }
            case 31: {
                attribute = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;
            }
            case 32: {
                attribute = StyleAttribute.ofElement("change", new ChangeRef());
                break;
            }
            case 33: {
                attribute = StyleAttribute.ofElement("change-start", new ChangeRef());
                break;
            }
            case 34: {
                attribute = StyleAttribute.ofElement("change-end", new ChangeRef());
                break;
            }
            case 35: {
                attribute = StyleAttribute.ofElement("index-title", new IndexTitleElement());
                break;
            }
            // An unknown tag throws a SystemException whose message is "Wrong element: " plus the
            // tag. Nothing is added to the list in that case.
            default: {
                throw new com.aspose.slides.ms.convert.SystemException(StringHelper.concat("Wrong element: ", tagName));
            }
        }
        // Reached only on a known tag, so the appended attribute is never null.
        elements.addItem(attribute);
        return attribute;
    }

    /**
     * Appends without checking the name or the value's class. An entry whose name is not in
     * elementNames is kept in the list but skipped by writeElement.
     */
    public void addElement(final StyleAttribute element) {
        elements.addItem(element);
    }

    /**
     * Returns the children as an array in list order; an empty list gives an empty array.
     */
    public StyleAttribute[] getElements() {
        return elements.toArray(new StyleAttribute[0]);
    }

    /**
     * begin wraps execute on the given container in an AsyncCall, passes it to
     * AsyncInvoker.beginInvoke and returns the AsyncResult. end gives that result back to
     * endInvoke.
     */
    public static abstract class ElementAction extends MulticastDelegate {

        public abstract void execute(final ContentContainer container);

        public final AsyncResult begin(final ContentContainer target, final StreamContext streamContext, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    ElementAction.this.execute(target);
                }
            });
        }

        public final void end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Has the same begin and end wiring as ElementAction, around its own abstract execute.
     */
    public static abstract class ElementStep extends MulticastDelegate {

        public abstract void execute(final ContentContainer container);

        public final AsyncResult begin(final ContentContainer target, final StreamContext streamContext, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    ElementStep.this.execute(target);
                }
            });
        }

        public final void end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The AsyncCall's invoke stores the container from produce with pushResult, so end has a value
     * to read back.
     */
    public static abstract class ElementProducer extends MulticastDelegate {

        public abstract ContentContainer produce();

        public final AsyncResult begin(final StreamContext streamContext, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    ElementProducer.this.pushResult(ElementProducer.this.produce());
                }
            });
        }

        /**
         * endInvoke is called before peekResult, and the stored result is then cast back to
         * ContentContainer.
         */
        public final ContentContainer end(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ContentContainer) peekResult();
        }
    }
}

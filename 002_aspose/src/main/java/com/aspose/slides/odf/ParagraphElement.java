/*
 * Reads and writes one ODF text-content XML element, which holds up to four text: attributes and
 * an ordered mix of child objects and text runs. Children sit in one list of named entries, each
 * holding either a parsed object or a plain string. The static elementNames table maps each
 * qualified name to a fixed index, and readElement, writeElement and createElement all switch on
 * those same indexes. As a result, an entry stored under a name on reading is later cast and
 * written under that same name. Three nested delegate types run a step on an element, or a step
 * that produces one, through AsyncInvoker and wait for it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * Holds the element's attributes and its ordered children between parsing and writing, and hands
 * out a factory that appends new, empty children. Reading happens through the XmlReader
 * constructor and the readElement override. Output happens through writeElement, which replays
 * children in the same order they were read or added.
 */
public class ParagraphElement extends ElementBase2 {
    /**
     * Value of the text:style-name attribute. It stays null when the attribute was absent, and
     * writeElement writes the attribute only when it is non-null, so null and absent round-trip
     * the same way.
     */
    private String styleName;
    /**
     * Value of text:class-names, filled from attribute index 124. Null means the attribute is
     * omitted on output.
     */
    private String classNames;
    /**
     * Value of text:cond-style-name, filled from attribute index 125. Null means the attribute is
     * omitted on output.
     */
    private String condStyleName;
    /**
     * Value of text:id, filled from attribute index 126. Null means the attribute is omitted on
     * output.
     */
    private String id;

    /**
     * Children in document order. Each entry is named with an elementNames string and holds either
     * an element object (indexes 0 to 122 except 58) or a String (index 58 and the "_TEXT" runs at
     * 127). This field is assigned only in reset(), so nothing may add to it before reset has run.
     */
    private List<StyleAttribute> children;
    /**
     * Callback handed out by getFactory. It is assigned only in initCallbacks, and getFactory
     * returns null until that has run.
     */
    private StyleAttribute.StyleAttributeSource factory;

    // Indexes 0..122 are child elements, 123..126 attributes, 127 text content
    private static final StringSwitchMap elementNames = new StringSwitchMap("text:s", "text:tab", "text:line-break", "text:soft-page-break",
            "text:span", "text:a", "text:bookmark", "text:bookmark-start", "text:bookmark-end",
            "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end",
            "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect",
            "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path",
            "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame",
            "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene",
            "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number",
            "text:page-continuation", "text:sender-firstname", "text:sender-lastname",
            "text:sender-initials", "text:sender-title", "text:sender-position", "text:sender-email",
            "text:sender-phone-private", "text:sender-fax", "text:sender-company",
            "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code",
            "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials",
            "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set",
            "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input",
            "text:sequence", "text:expression", "text:text-input", "text:initial-creator",
            "text:creation-date", "text:creation-time", "text:description", "text:user-defined",
            "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject",
            "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time",
            "text:modification-date", "text:creator", "text:page-count", "text:paragraph-count",
            "text:word-count", "text:character-count", "text:table-count", "text:image-count",
            "text:object-count", "text:database-display", "text:database-next", "text:database-row-select",
            "text:database-row-number", "text:database-name", "text:page-variable-set",
            "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text",
            "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script",
            "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure",
            "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark",
            "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark",
            "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end",
            "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header",
            "presentation:footer", "presentation:date-time",
            "text:style-name", "text:class-names", "text:cond-style-name", "text:id", "_TEXT");

    /**
     * Fills the attributes and the children list from the reader, which must be positioned on this
     * element's start tag. On return, the reader rests on the matching end tag, or at end of
     * input. For an empty tag, only the attributes are taken.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The local name is captured before the attributes are walked, because the loop below
        // stops at the end tag with this local name. Only the local name is compared, so the
        // prefix of the closing tag plays no part.
        String elementName = reader.getLocalName();

        // Attributes are read first, and readAttributes moves the reader back onto the element.
        // This lets isEmptyElement below ask about the element itself rather than about its last
        // attribute.
        readAttributes(reader);

        // An empty element has no children to read
        if (reader.isEmptyElement())
            return;

        // Node types: 1 = element, 15 = end element, 3/13/14 = text and whitespace
        boolean done = false;
        // The condition groups as (done && !isEof) || read(). After the default branch has called
        // skip(), the reader already sits on the next node, so done is true and read() is not
        // called again, which keeps a node from being lost. If the skip left the reader at end of
        // input, read() is tried instead, and its false result ends the loop. The second half
        // stops the loop on the first EndElement whose local name matches this element's.
        while ((done && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            // The flag is cleared right after the loop test, so that only a skip in the current
            // pass can stop the next pass from calling read().
            done = false;

            // Only element, text, whitespace and significant-whitespace nodes are handled. Any
            // other node type, including end tags of children with a different local name, passes
            // through with no effect.
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // The lookup key is the literal prefix, a colon and the local name. For
                    // example, prefix "draw" and local name "a" give "draw:a", which is index 33,
                    // while "text:a" is index 5. Matching therefore depends on the prefix spelled
                    // in the document and not on the namespace URI, so a child written with
                    // another prefix falls to the default branch and is skipped.
                    switch (elementNames.indexOf(StringHelper.concat(reader.getPrefix(), ":", reader.getLocalName()))) {
                        // Index 0 is the first entry of elementNames. Each case from here to 122
                        // builds a child object from the reader at the child's start tag and
                        // appends it under the same qualified name the table holds.
                        case 0: {
                            SpaceElement element = new SpaceElement(reader);
                            // The stored name, "text:" joined to "s", equals table entry 0. That
                            // equality is what lets writeElement find index 0 again and cast the
                            // value back to SpaceElement.
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "s"), element));
                            break;
                        }
                        case 1: {
                            TabElement element = new TabElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "tab"), element));
                            break;
                        }
                        // The name text:line-break, index 2, is paired with TextGroupElement. The
                        // same pairing is repeated in writeElement and createElement, and the
                        // three must agree or the cast on output fails.
                        case 2: {
                            TextGroupElement element = new TextGroupElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "line-break"), element));
                            break;
                        }
                        case 3: {
                            SortKeys element = new SortKeys(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "soft-page-break"), element));
                            break;
                        }
                        case 4: {
                            SpanElement element = new SpanElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "span"), element));
                            break;
                        }
                        case 5: {
                            LinkElement element = new LinkElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "a"), element));
                            break;
                        }
                        case 6: {
                            NameHandler element = new NameHandler(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark"), element));
                            break;
                        }
                        case 7: {
                            NamedRef element = new NamedRef(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-start"), element));
                            break;
                        }
                        case 8: {
                            NameContentHandler element = new NameContentHandler(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-end"), element));
                            break;
                        }
                        case 9: {
                            NameField element = new NameField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark"), element));
                            break;
                        }
                        case 10: {
                            NameRefField element = new NameRefField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-start"), element));
                            break;
                        }
                        case 11: {
                            NameValueField element = new NameValueField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-end"), element));
                            break;
                        }
                        case 12: {
                            NoteElement element = new NoteElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "note"), element));
                            break;
                        }
                        case 13: {
                            RubyElement element = new RubyElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "ruby"), element));
                            break;
                        }
                        // Index 14 is the only table entry in the office namespace, so both the
                        // stored name and the output prefix here are "office".
                        case 14: {
                            Annotation2 element = new Annotation2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("office:", "annotation"), element));
                            break;
                        }
                        case 15: {
                            ChangeRef element = new ChangeRef(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "change-marks"), element));
                            break;
                        }
                        // Indexes 16 to 33 are the draw entries, except index 31, which uses the
                        // dr3d prefix. Each stored name carries its own prefix, so writeElement
                        // restores the right namespace prefix for each shape.
                        case 16: {
                            ShapeElement3 element = new ShapeElement3(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "rect"), element));
                            break;
                        }
                        case 17: {
                            LineShape element = new LineShape(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "line"), element));
                            break;
                        }
                        case 18: {
                            Polyline element = new Polyline(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "polyline"), element));
                            break;
                        }
                        case 19: {
                            OdfPolyShape element = new OdfPolyShape(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "polygon"), element));
                            break;
                        }
                        case 20: {
                            CustomShape element = new CustomShape(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "regular-polygon"), element));
                            break;
                        }
                        case 21: {
                            PathElement element = new PathElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "path"), element));
                            break;
                        }
                        case 22: {
                            CircleShape element = new CircleShape(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "circle"), element));
                            break;
                        }
                        case 23: {
                            DrawShape2 element = new DrawShape2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "ellipse"), element));
                            break;
                        }
                        case 24: {
                            GroupShape3 element = new GroupShape3(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "g"), element));
                            break;
                        }
                        case 25: {
                            ShapeAttributes element = new ShapeAttributes(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "page-thumbnail"), element));
                            break;
                        }
                        case 26: {
                            DrawFrame3 element = new DrawFrame3(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "frame"), element));
                            break;
                        }
                        // draw:measure is index 27 and text:measure is index 108. The two share a
                        // local name, but the prefix in the lookup key keeps them apart, and each
                        // maps to a different class.
                        case 27: {
                            DrawShape3 element = new DrawShape3(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "measure"), element));
                            break;
                        }
                        case 28: {
                            CaptionShape element = new CaptionShape(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "caption"), element));
                            break;
                        }
                        case 29: {
                            ShapeElement2 element = new ShapeElement2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "connector"), element));
                            break;
                        }
                        case 30: {
                            ControlElement element = new ControlElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "control"), element));
                            break;
                        }
                        // Index 31 is the single dr3d entry, and its name is built from "dr3d:"
                        // and "scene".
                        case 31: {
                            Scene3D2 element = new Scene3D2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("dr3d:", "scene"), element));
                            break;
                        }
                        case 32: {
                            DrawFrame2 element = new DrawFrame2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "custom-shape"), element));
                            break;
                        }
                        // draw:a (index 33) and text:a (index 5) differ only by prefix. The first
                        // becomes a DrawFrame and the second a LinkElement.
                        case 33: {
                            DrawFrame element = new DrawFrame(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "a"), element));
                            break;
                        }
                        case 34: {
                            DateElement2 element = new DateElement2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "date"), element));
                            break;
                        }
                        case 35: {
                            TimeElement2 element = new TimeElement2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "time"), element));
                            break;
                        }
                        case 36: {
                            NumberFormatStyleExtended element = new NumberFormatStyleExtended(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-number"), element));
                            break;
                        }
                        case 37: {
                            SelectPageElement element = new SelectPageElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-continuation"), element));
                            break;
                        }
                        case 38: {
                            OdfFixedTextFieldB element = new OdfFixedTextFieldB(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-firstname"), element));
                            break;
                        }
                        case 39: {
                            OdfFixedTextFieldD element = new OdfFixedTextFieldD(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-lastname"), element));
                            break;
                        }
                        case 40: {
                            OdfFixedTextFieldC element = new OdfFixedTextFieldC(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-initials"), element));
                            break;
                        }
                        case 41: {
                            FixedField element = new FixedField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-title"), element));
                            break;
                        }
                        case 42: {
                            FixedTextValue element = new FixedTextValue(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-position"), element));
                            break;
                        }
                        case 43: {
                            FixedTextItem element = new FixedTextItem(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-email"), element));
                            break;
                        }
                        case 44: {
                            OdfFixedTextFieldE element = new OdfFixedTextFieldE(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-private"), element));
                            break;
                        }
                        case 45: {
                            OdfFixedTextFieldA element = new OdfFixedTextFieldA(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-fax"), element));
                            break;
                        }
                        case 46: {
                            FixedTextSpan element = new FixedTextSpan(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-company"), element));
                            break;
                        }
                        case 47: {
                            FixedTextField3 element = new FixedTextField3(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-work"), element));
                            break;
                        }
                        case 48: {
                            FixedTextEntry element = new FixedTextEntry(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-street"), element));
                            break;
                        }
                        case 49: {
                            FixedTextField2 element = new FixedTextField2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-city"), element));
                            break;
                        }
                        case 50: {
                            FixedTextItem2 element = new FixedTextItem2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-postal-code"), element));
                            break;
                        }
                        case 51: {
                            FixedTextNote element = new FixedTextNote(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-country"), element));
                            break;
                        }
                        case 52: {
                            FixedTextNode element = new FixedTextNode(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-state-or-province"), element));
                            break;
                        }
                        case 53: {
                            FixedTimeField element = new FixedTimeField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "author-name"), element));
                            break;
                        }
                        case 54: {
                            FixedDateField element = new FixedDateField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "author-initials"), element));
                            break;
                        }
                        case 55: {
                            OutlineEntry element = new OutlineEntry(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "chapter"), element));
                            break;
                        }
                        case 56: {
                            FileNameElement element = new FileNameElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "file-name"), element));
                            break;
                        }
                        case 57: {
                            IndexDisplay element = new IndexDisplay(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "template-name"), element));
                            break;
                        }
                        // Index 58, text:sheet-name, is the one child kept as a plain String
                        // rather than an object. Its text is taken from the next node instead of
                        // being parsed by a child class.
                        case 58: {
                            // This advances one node, onto the text inside <text:sheet-name>. On
                            // the next pass, read() reaches </text:sheet-name>, an EndElement
                            // whose local name differs from this element's, so the outer switch
                            // ignores it and reading goes on.
                            reader.read();
                            String text = reader.getValue();
                            // The string is stored under "text:sheet-name" so that writeElement
                            // takes index 58 and writes it back through writeTextElement.
                            children.addItem(StyleAttribute.ofString(StringHelper.concat("text:", "sheet-name"), text));
                            break;
                        }
                        case 59: {
                            CellValue3 element = new CellValue3(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "variable-set"), element));
                            break;
                        }
                        case 60: {
                            DataStyleReference2 element = new DataStyleReference2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "variable-get"), element));
                            break;
                        }
                        case 61: {
                            NamedValueField element = new NamedValueField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "variable-input"), element));
                            break;
                        }
                        case 62: {
                            DataStyleReference element = new DataStyleReference(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-get"), element));
                            break;
                        }
                        case 63: {
                            IndexTemplate element = new IndexTemplate(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-input"), element));
                            break;
                        }
                        case 64: {
                            SequenceField element = new SequenceField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sequence"), element));
                            break;
                        }
                        case 65: {
                            CellValue2 element = new CellValue2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "expression"), element));
                            break;
                        }
                        case 66: {
                            TextInputElement element = new TextInputElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "text-input"), element));
                            break;
                        }
                        case 67: {
                            TextFixedElement element = new TextFixedElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "initial-creator"), element));
                            break;
                        }
                        case 68: {
                            DateElement element = new DateElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "creation-date"), element));
                            break;
                        }
                        case 69: {
                            TimeElement element = new TimeElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "creation-time"), element));
                            break;
                        }
                        case 70: {
                            DescriptionElement element = new DescriptionElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "description"), element));
                            break;
                        }
                        case 71: {
                            DataStyleValue element = new DataStyleValue(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-defined"), element));
                            break;
                        }
                        case 72: {
                            DateField2 element = new DateField2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "print-time"), element));
                            break;
                        }
                        case 73: {
                            PrintDateElement element = new PrintDateElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "print-date"), element));
                            break;
                        }
                        case 74: {
                            FixedTextField element = new FixedTextField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "printed-by"), element));
                            break;
                        }
                        case 75: {
                            FixedTextElement element = new FixedTextElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "title"), element));
                            break;
                        }
                        case 76: {
                            FixedTextProperties element = new FixedTextProperties(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "subject"), element));
                            break;
                        }
                        case 77: {
                            TextFixedAltElement element = new TextFixedAltElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "keywords"), element));
                            break;
                        }
                        case 78: {
                            FixedText element = new FixedText(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "editing-cycles"), element));
                            break;
                        }
                        case 79: {
                            DataStyleDuration element = new DataStyleDuration(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "editing-duration"), element));
                            break;
                        }
                        case 80: {
                            TimeField element = new TimeField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "modification-time"), element));
                            break;
                        }
                        case 81: {
                            DateField element = new DateField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "modification-date"), element));
                            break;
                        }
                        case 82: {
                            CreatorElement element = new CreatorElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "creator"), element));
                            break;
                        }
                        case 83: {
                            NumberFormatStyle element = new NumberFormatStyle(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-count"), element));
                            break;
                        }
                        case 84: {
                            ParagraphCountElement element = new ParagraphCountElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "paragraph-count"), element));
                            break;
                        }
                        case 85: {
                            NumberStyle7 element = new NumberStyle7(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "word-count"), element));
                            break;
                        }
                        case 86: {
                            NumberStyle4 element = new NumberStyle4(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "character-count"), element));
                            break;
                        }
                        case 87: {
                            TableCountElement element = new TableCountElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "table-count"), element));
                            break;
                        }
                        case 88: {
                            NumberStyle5 element = new NumberStyle5(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "image-count"), element));
                            break;
                        }
                        case 89: {
                            NumberStyle6 element = new NumberStyle6(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "object-count"), element));
                            break;
                        }
                        case 90: {
                            DatabaseDisplayElement element = new DatabaseDisplayElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-display"), element));
                            break;
                        }
                        case 91: {
                            DatabaseNextElement element = new DatabaseNextElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-next"), element));
                            break;
                        }
                        case 92: {
                            DatabaseRowSelectElement element = new DatabaseRowSelectElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-select"), element));
                            break;
                        }
                        case 93: {
                            DatabaseRowNumberElement element = new DatabaseRowNumberElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-number"), element));
                            break;
                        }
                        case 94: {
                            DatabaseNameElement element = new DatabaseNameElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-name"), element));
                            break;
                        }
                        case 95: {
                            PageVariableSetElement element = new PageVariableSetElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-set"), element));
                            break;
                        }
                        case 96: {
                            PageVariableGetElement element = new PageVariableGetElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-get"), element));
                            break;
                        }
                        case 97: {
                            PlaceholderElement2 element = new PlaceholderElement2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "placeholder"), element));
                            break;
                        }
                        case 98: {
                            ConditionalValue element = new ConditionalValue(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "conditional-text"), element));
                            break;
                        }
                        case 99: {
                            HiddenTextElement element = new HiddenTextElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-text"), element));
                            break;
                        }
                        case 100: {
                            ReferenceRefElement element = new ReferenceRefElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-ref"), element));
                            break;
                        }
                        case 101: {
                            ReferenceRef element = new ReferenceRef(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-ref"), element));
                            break;
                        }
                        case 102: {
                            ReferenceElement element = new ReferenceElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "note-ref"), element));
                            break;
                        }
                        case 103: {
                            ReferenceField element = new ReferenceField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sequence-ref"), element));
                            break;
                        }
                        case 104: {
                            ScriptElement element = new ScriptElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "script"), element));
                            break;
                        }
                        case 105: {
                            EventListeners2 element = new EventListeners2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "execute-macro"), element));
                            break;
                        }
                        case 106: {
                            HiddenParagraphElement element = new HiddenParagraphElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-paragraph"), element));
                            break;
                        }
                        case 107: {
                            DdeConnectionElement element = new DdeConnectionElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "dde-connection"), element));
                            break;
                        }
                        // Index 108 is text:measure, kept apart from draw:measure at index 27 by
                        // its prefix.
                        case 108: {
                            TextKindField element = new TextKindField(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "measure"), element));
                            break;
                        }
                        case 109: {
                            TableFormulaElement element = new TableFormulaElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "table-formula"), element));
                            break;
                        }
                        case 110: {
                            TextIdLevelElement element = new TextIdLevelElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-start"), element));
                            break;
                        }
                        case 111: {
                            TextIdElement element = new TextIdElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-end"), element));
                            break;
                        }
                        case 112: {
                            StringValueLevelElement element = new StringValueLevelElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark"), element));
                            break;
                        }
                        case 113: {
                            IndexMark2 element = new IndexMark2(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-start"), element));
                            break;
                        }
                        case 114: {
                            Heading element = new Heading(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-end"), element));
                            break;
                        }
                        case 115: {
                            IndexMark element = new IndexMark(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark"), element));
                            break;
                        }
                        case 116: {
                            IndexEntryWithIdStrings element = new IndexEntryWithIdStrings(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-start"), element));
                            break;
                        }
                        case 117: {
                            IndexEntryIdElement element = new IndexEntryIdElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-end"), element));
                            break;
                        }
                        case 118: {
                            IndexEntryStrings element = new IndexEntryStrings(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark"), element));
                            break;
                        }
                        case 119: {
                            BibliographyHandler element = new BibliographyHandler(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bibliography-mark"), element));
                            break;
                        }
                        // Indexes 120 to 122 are the presentation entries. They are stored and
                        // written with the presentation prefix, like any other child.
                        case 120: {
                            IgnoredTextElement element = new IgnoredTextElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "header"), element));
                            break;
                        }
                        case 121: {
                            IgnoredElement element = new IgnoredElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "footer"), element));
                            break;
                        }
                        case 122: {
                            PassThroughElement element = new PassThroughElement(reader);
                            children.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "date-time"), element));
                            break;
                        }
                        // Names outside 0 to 122 are not stored. That covers unknown children and
                        // also any child whose key happens to equal an attribute name or "_TEXT"
                        // (indexes 123 to 127).
                        default:
                            // skip() consumes the whole unknown subtree and leaves the reader on
                            // the node after it. Setting done stops the loop head from calling
                            // read() and passing over that node.
                            reader.skip();
                            done = true;
                            break;
                    }

                    break;

                // Text and whitespace nodes become "_TEXT" entries in the same list as elements.
                // This keeps their position among the children, which writeElement replays through
                // index 127.
                case XmlNodeType.Text:
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                    // Whitespace is kept as well as text. For example, "a <text:s/> b" yields
                    // three entries in order: text "a ", the space element, and text " b".
                    String text = reader.getValue();
                    children.addItem(StyleAttribute.ofString("_TEXT", text));
                    break;
            }
        }
    }

    /**
     * Copies the four known text: attributes into their fields. Any other attribute is ignored,
     * and the reader is left back on the element.
     */
    private void readAttributes(XmlReader reader) {
        // moveToNextAttribute returns false after the last attribute, which ends the walk. An
        // element without attributes never enters the body.
        while (reader.moveToNextAttribute()) {
            // Attributes whose prefix is xmlns are namespace declarations, not data, so they are
            // passed over without a lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The attribute name from getAttributeName is looked up in the same table as children.
            // Only indexes 123 to 126 are stored, and if an attribute repeats, the later value
            // overwrites the earlier one.
            switch (elementNames.indexOf(getAttributeName(reader))) {
                case 123:
                    styleName = reader.getValue();
                    break;
                case 124:
                    classNames = reader.getValue();
                    break;
                case 125:
                    condStyleName = reader.getValue();
                    break;
                case 126:
                    id = reader.getValue();
                    break;
            }
        }

        // This returns the reader from its last attribute to the element node, which readElement
        // needs before calling isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Builds the element from a reader positioned on its start tag. All the work is in the base
     * constructor, which receives the reader.
     */
    public ParagraphElement(XmlReader reader) {
        super(reader);
    }

    /**
     * Builds an element with no reader. The attributes stay null, and children and factory stay
     * unset until reset and initCallbacks run.
     */
    public ParagraphElement() {
    }

    /**
     * Gives the element a new, empty child list. Every method that adds or reads children depends
     * on this having run first.
     */
    @Override
    protected void reset() {
        children = new List<StyleAttribute>();
    }

    /**
     * Creates the factory, whose createStyle forwards to the private createElement. Outside code
     * can then add typed children through getFactory without access to createElement.
     */
    @Override
    protected void initCallbacks() {
        factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                // The qualified this refers to the enclosing element, so each factory adds
                // children only to the element that created it.
                return ParagraphElement.this.createElement(name);
            }
        };
    }

    /**
     * Empty: nothing is done for this element once reading is over.
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag, the non-null attributes, each child in list order, and then the end
     * tag. The prefix and local name come from the caller, but the attribute names are always
     * text:style-name, text:class-names, text:cond-style-name and text:id.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The namespace argument is null, so the writer has to resolve the given prefix from
        // declarations already in scope.
        writer.writeStartElement(prefix, localName, null);

        // Attributes must be written before any child content, which is why all four come ahead of
        // the child loop.
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);

        if (classNames != null)
            writer.writeAttributeString("text:class-names", classNames);

        if (condStyleName != null)
            writer.writeAttributeString("text:cond-style-name", condStyleName);

        if (id != null)
            writer.writeAttributeString("text:id", id);

        // Children are emitted in the order they sit in the list, so text runs and elements
        // interleave exactly as they were read or added.
        for (StyleAttribute child : children) {
            // Each child name is mapped back to its index, and the value is cast to the class
            // paired with that index. A value of another type under a known name raises a
            // ClassCastException. Names that match no case here, such as the attribute indexes 123
            // to 126 or unknown names added through addChild, are passed over without output.
            switch (elementNames.indexOf(child.getName())) {
                // Each case writes the child under its own prefix and local name. For example,
                // index 0 writes <text:s> through SpaceElement.writeElement("text", writer, "s").
                case 0:
                    ((SpaceElement) child.readValue()).writeElement("text", writer, "s");
                    break;
                case 1:
                    ((TabElement) child.readValue()).writeElement("text", writer, "tab");
                    break;
                case 2:
                    ((TextGroupElement) child.readValue()).writeElement("text", writer, "line-break");
                    break;
                case 3:
                    ((SortKeys) child.readValue()).writeElement("text", writer, "soft-page-break");
                    break;
                case 4:
                    ((SpanElement) child.readValue()).writeElement("text", writer, "span");
                    break;
                case 5:
                    ((LinkElement) child.readValue()).writeElement("text", writer, "a");
                    break;
                case 6:
                    ((NameHandler) child.readValue()).writeElement("text", writer, "bookmark");
                    break;
                case 7:
                    ((NamedRef) child.readValue()).writeElement("text", writer, "bookmark-start");
                    break;
                case 8:
                    ((NameContentHandler) child.readValue()).writeElement("text", writer, "bookmark-end");
                    break;
                case 9:
                    ((NameField) child.readValue()).writeElement("text", writer, "reference-mark");
                    break;
                case 10:
                    ((NameRefField) child.readValue()).writeElement("text", writer, "reference-mark-start");
                    break;
                case 11:
                    ((NameValueField) child.readValue()).writeElement("text", writer, "reference-mark-end");
                    break;
                case 12:
                    ((NoteElement) child.readValue()).writeElement("text", writer, "note");
                    break;
                case 13:
                    ((RubyElement) child.readValue()).writeElement("text", writer, "ruby");
                    break;
                // Index 14 writes with the office prefix, matching the name it was stored under on
                // reading.
                case 14:
                    ((Annotation2) child.readValue()).writeElement("office", writer, "annotation");
                    break;
                case 15:
                    ((ChangeRef) child.readValue()).writeElement("text", writer, "change-marks");
                    break;
                case 16:
                    ((ShapeElement3) child.readValue()).writeElement("draw", writer, "rect");
                    break;
                case 17:
                    ((LineShape) child.readValue()).writeElement("draw", writer, "line");
                    break;
                case 18:
                    ((Polyline) child.readValue()).writeElement("draw", writer, "polyline");
                    break;
                case 19:
                    ((OdfPolyShape) child.readValue()).writeElement("draw", writer, "polygon");
                    break;
                case 20:
                    ((CustomShape) child.readValue()).writeElement("draw", writer, "regular-polygon");
                    break;
                case 21:
                    ((PathElement) child.readValue()).writeElement("draw", writer, "path");
                    break;
                case 22:
                    ((CircleShape) child.readValue()).writeElement("draw", writer, "circle");
                    break;
                case 23:
                    ((DrawShape2) child.readValue()).writeElement("draw", writer, "ellipse");
                    break;
                case 24:
                    ((GroupShape3) child.readValue()).writeElement("draw", writer, "g");
                    break;
                case 25:
                    ((ShapeAttributes) child.readValue()).writeElement("draw", writer, "page-thumbnail");
                    break;
                case 26:
                    ((DrawFrame3) child.readValue()).writeElement("draw", writer, "frame");
                    break;
                case 27:
                    ((DrawShape3) child.readValue()).writeElement("draw", writer, "measure");
                    break;
                case 28:
                    ((CaptionShape) child.readValue()).writeElement("draw", writer, "caption");
                    break;
                case 29:
                    ((ShapeElement2) child.readValue()).writeElement("draw", writer, "connector");
                    break;
                case 30:
                    ((ControlElement) child.readValue()).writeElement("draw", writer, "control");
                    break;
                // Index 31 writes with the dr3d prefix rather than draw.
                case 31:
                    ((Scene3D2) child.readValue()).writeElement("dr3d", writer, "scene");
                    break;
                case 32:
                    ((DrawFrame2) child.readValue()).writeElement("draw", writer, "custom-shape");
                    break;
                case 33:
                    ((DrawFrame) child.readValue()).writeElement("draw", writer, "a");
                    break;
                case 34:
                    ((DateElement2) child.readValue()).writeElement("text", writer, "date");
                    break;
                case 35:
                    ((TimeElement2) child.readValue()).writeElement("text", writer, "time");
                    break;
                case 36:
                    ((NumberFormatStyleExtended) child.readValue()).writeElement("text", writer, "page-number");
                    break;
                case 37:
                    ((SelectPageElement) child.readValue()).writeElement("text", writer, "page-continuation");
                    break;
                case 38:
                    ((OdfFixedTextFieldB) child.readValue()).writeElement("text", writer, "sender-firstname");
                    break;
                case 39:
                    ((OdfFixedTextFieldD) child.readValue()).writeElement("text", writer, "sender-lastname");
                    break;
                case 40:
                    ((OdfFixedTextFieldC) child.readValue()).writeElement("text", writer, "sender-initials");
                    break;
                case 41:
                    ((FixedField) child.readValue()).writeElement("text", writer, "sender-title");
                    break;
                case 42:
                    ((FixedTextValue) child.readValue()).writeElement("text", writer, "sender-position");
                    break;
                case 43:
                    ((FixedTextItem) child.readValue()).writeElement("text", writer, "sender-email");
                    break;
                case 44:
                    ((OdfFixedTextFieldE) child.readValue()).writeElement("text", writer, "sender-phone-private");
                    break;
                case 45:
                    ((OdfFixedTextFieldA) child.readValue()).writeElement("text", writer, "sender-fax");
                    break;
                case 46:
                    ((FixedTextSpan) child.readValue()).writeElement("text", writer, "sender-company");
                    break;
                case 47:
                    ((FixedTextField3) child.readValue()).writeElement("text", writer, "sender-phone-work");
                    break;
                case 48:
                    ((FixedTextEntry) child.readValue()).writeElement("text", writer, "sender-street");
                    break;
                case 49:
                    ((FixedTextField2) child.readValue()).writeElement("text", writer, "sender-city");
                    break;
                case 50:
                    ((FixedTextItem2) child.readValue()).writeElement("text", writer, "sender-postal-code");
                    break;
                case 51:
                    ((FixedTextNote) child.readValue()).writeElement("text", writer, "sender-country");
                    break;
                case 52:
                    ((FixedTextNode) child.readValue()).writeElement("text", writer, "sender-state-or-province");
                    break;
                case 53:
                    ((FixedTimeField) child.readValue()).writeElement("text", writer, "author-name");
                    break;
                case 54:
                    ((FixedDateField) child.readValue()).writeElement("text", writer, "author-initials");
                    break;
                case 55:
                    ((OutlineEntry) child.readValue()).writeElement("text", writer, "chapter");
                    break;
                case 56:
                    ((FileNameElement) child.readValue()).writeElement("text", writer, "file-name");
                    break;
                case 57:
                    ((IndexDisplay) child.readValue()).writeElement("text", writer, "template-name");
                    break;
                // Index 58 holds a String, not an element object, so it goes through
                // writeTextElement with the sheet-name local name.
                case 58:
                    writeTextElement("text", writer, "sheet-name", (String) child.readValue(), false);
                    break;
                case 59:
                    ((CellValue3) child.readValue()).writeElement("text", writer, "variable-set");
                    break;
                case 60:
                    ((DataStyleReference2) child.readValue()).writeElement("text", writer, "variable-get");
                    break;
                case 61:
                    ((NamedValueField) child.readValue()).writeElement("text", writer, "variable-input");
                    break;
                case 62:
                    ((DataStyleReference) child.readValue()).writeElement("text", writer, "user-field-get");
                    break;
                case 63:
                    ((IndexTemplate) child.readValue()).writeElement("text", writer, "user-field-input");
                    break;
                case 64:
                    ((SequenceField) child.readValue()).writeElement("text", writer, "sequence");
                    break;
                case 65:
                    ((CellValue2) child.readValue()).writeElement("text", writer, "expression");
                    break;
                case 66:
                    ((TextInputElement) child.readValue()).writeElement("text", writer, "text-input");
                    break;
                case 67:
                    ((TextFixedElement) child.readValue()).writeElement("text", writer, "initial-creator");
                    break;
                case 68:
                    ((DateElement) child.readValue()).writeElement("text", writer, "creation-date");
                    break;
                case 69:
                    ((TimeElement) child.readValue()).writeElement("text", writer, "creation-time");
                    break;
                case 70:
                    ((DescriptionElement) child.readValue()).writeElement("text", writer, "description");
                    break;
                case 71:
                    ((DataStyleValue) child.readValue()).writeElement("text", writer, "user-defined");
                    break;
                case 72:
                    ((DateField2) child.readValue()).writeElement("text", writer, "print-time");
                    break;
                case 73:
                    ((PrintDateElement) child.readValue()).writeElement("text", writer, "print-date");
                    break;
                case 74:
                    ((FixedTextField) child.readValue()).writeElement("text", writer, "printed-by");
                    break;
                case 75:
                    ((FixedTextElement) child.readValue()).writeElement("text", writer, "title");
                    break;
                case 76:
                    ((FixedTextProperties) child.readValue()).writeElement("text", writer, "subject");
                    break;
                case 77:
                    ((TextFixedAltElement) child.readValue()).writeElement("text", writer, "keywords");
                    break;
                case 78:
                    ((FixedText) child.readValue()).writeElement("text", writer, "editing-cycles");
                    break;
                case 79:
                    ((DataStyleDuration) child.readValue()).writeElement("text", writer, "editing-duration");
                    break;
                case 80:
                    ((TimeField) child.readValue()).writeElement("text", writer, "modification-time");
                    break;
                case 81:
                    ((DateField) child.readValue()).writeElement("text", writer, "modification-date");
                    break;
                case 82:
                    ((CreatorElement) child.readValue()).writeElement("text", writer, "creator");
                    break;
                case 83:
                    ((NumberFormatStyle) child.readValue()).writeElement("text", writer, "page-count");
                    break;
                case 84:
                    ((ParagraphCountElement) child.readValue()).writeElement("text", writer, "paragraph-count");
                    break;
                case 85:
                    ((NumberStyle7) child.readValue()).writeElement("text", writer, "word-count");
                    break;
                case 86:
                    ((NumberStyle4) child.readValue()).writeElement("text", writer, "character-count");
                    break;
                case 87:
                    ((TableCountElement) child.readValue()).writeElement("text", writer, "table-count");
                    break;
                case 88:
                    ((NumberStyle5) child.readValue()).writeElement("text", writer, "image-count");
                    break;
                case 89:
                    ((NumberStyle6) child.readValue()).writeElement("text", writer, "object-count");
                    break;
                case 90:
                    ((DatabaseDisplayElement) child.readValue()).writeElement("text", writer, "database-display");
                    break;
                case 91:
                    ((DatabaseNextElement) child.readValue()).writeElement("text", writer, "database-next");
                    break;
                case 92:
                    ((DatabaseRowSelectElement) child.readValue()).writeElement("text", writer, "database-row-select");
                    break;
                case 93:
                    ((DatabaseRowNumberElement) child.readValue()).writeElement("text", writer, "database-row-number");
                    break;
                case 94:
                    ((DatabaseNameElement) child.readValue()).writeElement("text", writer, "database-name");
                    break;
                case 95:
                    ((PageVariableSetElement) child.readValue()).writeElement("text", writer, "page-variable-set");
                    break;
                case 96:
                    ((PageVariableGetElement) child.readValue()).writeElement("text", writer, "page-variable-get");
                    break;
                case 97:
                    ((PlaceholderElement2) child.readValue()).writeElement("text", writer, "placeholder");
                    break;
                case 98:
                    ((ConditionalValue) child.readValue()).writeElement("text", writer, "conditional-text");
                    break;
                case 99:
                    ((HiddenTextElement) child.readValue()).writeElement("text", writer, "hidden-text");
                    break;
                case 100:
                    ((ReferenceRefElement) child.readValue()).writeElement("text", writer, "reference-ref");
                    break;
                case 101:
                    ((ReferenceRef) child.readValue()).writeElement("text", writer, "bookmark-ref");
                    break;
                case 102:
                    ((ReferenceElement) child.readValue()).writeElement("text", writer, "note-ref");
                    break;
                case 103:
                    ((ReferenceField) child.readValue()).writeElement("text", writer, "sequence-ref");
                    break;
                case 104:
                    ((ScriptElement) child.readValue()).writeElement("text", writer, "script");
                    break;
                case 105:
                    ((EventListeners2) child.readValue()).writeElement("text", writer, "execute-macro");
                    break;
                case 106:
                    ((HiddenParagraphElement) child.readValue()).writeElement("text", writer, "hidden-paragraph");
                    break;
                case 107:
                    ((DdeConnectionElement) child.readValue()).writeElement("text", writer, "dde-connection");
                    break;
                case 108:
                    ((TextKindField) child.readValue()).writeElement("text", writer, "measure");
                    break;
                case 109:
                    ((TableFormulaElement) child.readValue()).writeElement("text", writer, "table-formula");
                    break;
                case 110:
                    ((TextIdLevelElement) child.readValue()).writeElement("text", writer, "toc-mark-start");
                    break;
                case 111:
                    ((TextIdElement) child.readValue()).writeElement("text", writer, "toc-mark-end");
                    break;
                case 112:
                    ((StringValueLevelElement) child.readValue()).writeElement("text", writer, "toc-mark");
                    break;
                case 113:
                    ((IndexMark2) child.readValue()).writeElement("text", writer, "user-index-mark-start");
                    break;
                case 114:
                    ((Heading) child.readValue()).writeElement("text", writer, "user-index-mark-end");
                    break;
                case 115:
                    ((IndexMark) child.readValue()).writeElement("text", writer, "user-index-mark");
                    break;
                case 116:
                    ((IndexEntryWithIdStrings) child.readValue()).writeElement("text", writer, "alphabetical-index-mark-start");
                    break;
                case 117:
                    ((IndexEntryIdElement) child.readValue()).writeElement("text", writer, "alphabetical-index-mark-end");
                    break;
                case 118:
                    ((IndexEntryStrings) child.readValue()).writeElement("text", writer, "alphabetical-index-mark");
                    break;
                case 119:
                    ((BibliographyHandler) child.readValue()).writeElement("text", writer, "bibliography-mark");
                    break;
                // Indexes 120 to 122 write with the presentation prefix.
                case 120:
                    ((IgnoredTextElement) child.readValue()).writeElement("presentation", writer, "header");
                    break;
                case 121:
                    ((IgnoredElement) child.readValue()).writeElement("presentation", writer, "footer");
                    break;
                case 122:
                    ((PassThroughElement) child.readValue()).writeElement("presentation", writer, "date-time");
                    break;
                // "_TEXT" entries are written as character content at their place among the child
                // elements.
                case 127:
                    writer.writeString((String) child.readValue());
                    break;
            }
        }

        // This closes the tag opened at the top. Children that wrote their own tags must have
        // closed them, or this end tag closes the wrong element.
        writer.writeEndElement();
    }

    /**
     * Returns the callback set up by initCallbacks, or null if it has not run. Each createStyle
     * call through it appends a new child to this element.
     */
    public StyleAttribute.StyleAttributeSource getFactory() {
        return factory;
    }

    /**
     * Makes an empty child for a qualified name, appends it to children, and returns it for the
     * caller to fill. For example, "text:span" gives index 4, so a new SpanElement is stored under
     * "text:span" at the end of the list.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute element;

        // The same table and indexes as reading and writing are used here, so an entry made here
        // can be written back by writeElement.
        switch (elementNames.indexOf(name)) {
            case 0:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "s"), new SpaceElement());
                break;
            case 1:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "tab"), new TabElement());
                break;
            case 2:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "line-break"), new TextGroupElement());
                break;
            case 3:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "soft-page-break"), new SortKeys());
                break;
            case 4:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "span"), new SpanElement());
                break;
            case 5:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "a"), new LinkElement());
                break;
            case 6:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark"), new NameHandler());
                break;
            case 7:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-start"), new NamedRef());
                break;
            case 8:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-end"), new NameContentHandler());
                break;
            case 9:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark"), new NameField());
                break;
            case 10:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-start"), new NameRefField());
                break;
            case 11:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-end"), new NameValueField());
                break;
            case 12:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "note"), new NoteElement());
                break;
            case 13:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "ruby"), new RubyElement());
                break;
            case 14:
                element = StyleAttribute.ofElement(StringHelper.concat("office:", "annotation"), new Annotation2());
                break;
            case 15:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "change-marks"), new ChangeRef());
                break;
            case 16:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "rect"), new ShapeElement3());
                break;
            case 17:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "line"), new LineShape());
                break;
            case 18:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "polyline"), new Polyline());
                break;
            case 19:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "polygon"), new OdfPolyShape());
                break;
            case 20:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "regular-polygon"), new CustomShape());
                break;
            case 21:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "path"), new PathElement());
                break;
            case 22:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "circle"), new CircleShape());
                break;
            case 23:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "ellipse"), new DrawShape2());
                break;
            case 24:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "g"), new GroupShape3());
                break;
            case 25:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "page-thumbnail"), new ShapeAttributes());
                break;
            case 26:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "frame"), new DrawFrame3());
                break;
            case 27:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "measure"), new DrawShape3());
                break;
            case 28:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "caption"), new CaptionShape());
                break;
            case 29:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "connector"), new ShapeElement2());
                break;
            case 30:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "control"), new ControlElement());
                break;
            case 31:
                element = StyleAttribute.ofElement(StringHelper.concat("dr3d:", "scene"), new Scene3D2());
                break;
            case 32:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "custom-shape"), new DrawFrame2());
                break;
            case 33:
                element = StyleAttribute.ofElement(StringHelper.concat("draw:", "a"), new DrawFrame());
                break;
            case 34:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "date"), new DateElement2());
                break;
            case 35:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "time"), new TimeElement2());
                break;
            case 36:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-number"), new NumberFormatStyleExtended());
                break;
            case 37:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-continuation"), new SelectPageElement());
                break;
            case 38:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-firstname"), new OdfFixedTextFieldB());
                break;
            case 39:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-lastname"), new OdfFixedTextFieldD());
                break;
            case 40:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-initials"), new OdfFixedTextFieldC());
                break;
            case 41:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-title"), new FixedField());
                break;
            case 42:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-position"), new FixedTextValue());
                break;
            case 43:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-email"), new FixedTextItem());
                break;
            case 44:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-private"), new OdfFixedTextFieldE());
                break;
            case 45:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-fax"), new OdfFixedTextFieldA());
                break;
            case 46:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-company"), new FixedTextSpan());
                break;
            case 47:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-work"), new FixedTextField3());
                break;
            case 48:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-street"), new FixedTextEntry());
                break;
            case 49:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-city"), new FixedTextField2());
                break;
            case 50:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-postal-code"), new FixedTextItem2());
                break;
            case 51:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-country"), new FixedTextNote());
                break;
            case 52:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-state-or-province"), new FixedTextNode());
                break;
            case 53:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "author-name"), new FixedTimeField());
                break;
            case 54:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "author-initials"), new FixedDateField());
                break;
            case 55:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "chapter"), new OutlineEntry());
                break;
            case 56:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "file-name"), new FileNameElement());
                break;
            case 57:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "template-name"), new IndexDisplay());
                break;
            // sheet-name starts as an empty String, because writeElement casts index 58 to String
            // rather than to an element class.
            case 58:
                element = StyleAttribute.ofString(StringHelper.concat("text:", "sheet-name"), "");
                break;
            case 59:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "variable-set"), new CellValue3());
                break;
            case 60:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "variable-get"), new DataStyleReference2());
                break;
            case 61:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "variable-input"), new NamedValueField());
                break;
            case 62:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-get"), new DataStyleReference());
                break;
            case 63:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-input"), new IndexTemplate());
                break;
            case 64:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sequence"), new SequenceField());
                break;
            case 65:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "expression"), new CellValue2());
                break;
            case 66:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "text-input"), new TextInputElement());
                break;
            case 67:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "initial-creator"), new TextFixedElement());
                break;
            case 68:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "creation-date"), new DateElement());
                break;
            case 69:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "creation-time"), new TimeElement());
                break;
            case 70:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "description"), new DescriptionElement());
                break;
            case 71:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-defined"), new DataStyleValue());
                break;
            case 72:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "print-time"), new DateField2());
                break;
            case 73:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "print-date"), new PrintDateElement());
                break;
            case 74:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "printed-by"), new FixedTextField());
                break;
            case 75:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "title"), new FixedTextElement());
                break;
            case 76:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "subject"), new FixedTextProperties());
                break;
            case 77:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "keywords"), new TextFixedAltElement());
                break;
            case 78:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "editing-cycles"), new FixedText());
                break;
            case 79:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "editing-duration"), new DataStyleDuration());
                break;
            case 80:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "modification-time"), new TimeField());
                break;
            case 81:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "modification-date"), new DateField());
                break;
            case 82:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "creator"), new CreatorElement());
                break;
            case 83:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-count"), new NumberFormatStyle());
                break;
            case 84:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "paragraph-count"), new ParagraphCountElement());
                break;
            case 85:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "word-count"), new NumberStyle7());
                break;
            case 86:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "character-count"), new NumberStyle4());
                break;
            case 87:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "table-count"), new TableCountElement());
                break;
            case 88:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "image-count"), new NumberStyle5());
                break;
            case 89:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "object-count"), new NumberStyle6());
                break;
            case 90:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-display"), new DatabaseDisplayElement());
                break;
            case 91:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-next"), new DatabaseNextElement());
                break;
            case 92:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-select"), new DatabaseRowSelectElement());
                break;
            case 93:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-number"), new DatabaseRowNumberElement());
                break;
            case 94:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-name"), new DatabaseNameElement());
                break;
            case 95:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-set"), new PageVariableSetElement());
                break;
            case 96:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-get"), new PageVariableGetElement());
                break;
            case 97:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "placeholder"), new PlaceholderElement2());
                break;
            case 98:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "conditional-text"), new ConditionalValue());
                break;
            case 99:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-text"), new HiddenTextElement());
                break;
            case 100:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-ref"), new ReferenceRefElement());
                break;
            case 101:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-ref"), new ReferenceRef());
                break;
            case 102:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "note-ref"), new ReferenceElement());
                break;
            case 103:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "sequence-ref"), new ReferenceField());
                break;
            case 104:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "script"), new ScriptElement());
                break;
            case 105:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "execute-macro"), new EventListeners2());
                break;
            case 106:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-paragraph"), new HiddenParagraphElement());
                break;
            case 107:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "dde-connection"), new DdeConnectionElement());
                break;
            case 108:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "measure"), new TextKindField());
                break;
            case 109:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "table-formula"), new TableFormulaElement());
                break;
            case 110:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-start"), new TextIdLevelElement());
                break;
            case 111:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-end"), new TextIdElement());
                break;
            case 112:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark"), new StringValueLevelElement());
                break;
            case 113:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-start"), new IndexMark2());
                break;
            case 114:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-end"), new Heading());
                break;
            case 115:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark"), new IndexMark());
                break;
            case 116:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-start"), new IndexEntryWithIdStrings());
                break;
            case 117:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-end"), new IndexEntryIdElement());
                break;
            case 118:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark"), new IndexEntryStrings());
                break;
            case 119:
                element = StyleAttribute.ofElement(StringHelper.concat("text:", "bibliography-mark"), new BibliographyHandler());
                break;
            case 120:
                element = StyleAttribute.ofElement(StringHelper.concat("presentation:", "header"), new IgnoredTextElement());
                break;
            case 121:
                element = StyleAttribute.ofElement(StringHelper.concat("presentation:", "footer"), new IgnoredElement());
                break;
            case 122:
                element = StyleAttribute.ofElement(StringHelper.concat("presentation:", "date-time"), new PassThroughElement());
                break;
            // A text run starts empty, and because it is appended now, it takes its place in
            // output order at the end of the current children.
            case 127:
                element = StyleAttribute.ofString("_TEXT", StringHelper.EMPTY);
                break;
            // Any name outside 0 to 122 and 127 throws, including the attribute names at 123 to
            // 126. In that case nothing is appended.
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // The new child is registered here, so callers must not also pass it to addChild, or it
        // would appear twice in the list and be written twice.
        children.addItem(element);

        // The returned entry is the one now held in children, so filling it in after the call
        // changes what writeElement will output.
        return element;
    }

    /**
     * Appends an entry at the end of the children without checking it. Its name must be a table
     * entry with a value of the paired type, or writeElement either passes over it or fails the
     * cast.
     */
    public void addChild(StyleAttribute element) {
        children.addItem(element);
    }

    /**
     * Returns null when the element has no text:style-name.
     */
    public String getStyleName() {
        return styleName;
    }

    /**
     * Setting null drops the attribute from the next writeElement call.
     */
    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getClassNames() {
        return classNames;
    }

    /**
     * Setting null drops text:class-names from output.
     */
    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getCondStyleName() {
        return condStyleName;
    }

    /**
     * Setting null drops text:cond-style-name from output.
     */
    public void setCondStyleName(String condStyleName) {
        this.condStyleName = condStyleName;
    }

    public String getId() {
        return id;
    }

    /**
     * Setting null drops text:id from output.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gives the children as an array in the order writeElement would emit them. An element with no
     * children yields a zero-length array.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate for a step that acts on a ParagraphElement and returns nothing. Subclasses give
     * apply, and schedule hands it to AsyncInvoker, with waitFor used afterwards to collect the
     * outcome.
     */
    public static abstract class StartStep extends MulticastDelegate {
        public abstract void apply(ParagraphElement element);

        /**
         * Wraps apply in an AsyncCall bound to this delegate, the given context and the given
         * state, and starts it through AsyncInvoker.beginInvoke. The returned AsyncResult is what
         * waitFor needs later.
         */
        public final AsyncResult schedule(final ParagraphElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The element is captured through the final parameter, so the call runs apply
                    // on the same object that was passed to schedule.
                    StartStep.this.apply(element);
                }
            });
        }

        /**
         * Pass the AsyncResult from this delegate's own schedule call. endInvoke is given this
         * delegate together with that result.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as StartStep: apply acts on an element, schedule starts it through AsyncInvoker,
     * and waitFor takes the result returned by schedule.
     */
    public static abstract class EndStep extends MulticastDelegate {
        public abstract void apply(ParagraphElement element);

        /**
         * Starts apply for the given element through beginInvoke, with the context and state
         * passed into the AsyncCall.
         */
        public final AsyncResult schedule(final ParagraphElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    EndStep.this.apply(element);
                }
            });
        }

        /**
         * Completes a call begun by this delegate's schedule, through AsyncInvoker.endInvoke.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Delegate for a step that produces a ParagraphElement. The value is pushed when the call runs
     * and read back by waitFor, so schedule must come before waitFor.
     */
    public static abstract class ResultStep extends MulticastDelegate {
        public abstract ParagraphElement compute();

        /**
         * No element is passed in, since compute makes the result itself. Only the context and
         * state go into the AsyncCall.
         */
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // compute's result is stored through pushResult on this delegate, which is
                    // where waitFor later reads it with peekResult.
                    ResultStep.this.pushResult(ResultStep.this.compute());
                }
            });
        }

        /**
         * Completes the call through endInvoke first, and only then reads the stored value, so the
         * result pushed by the call can be read back.
         */
        public final ParagraphElement waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // The stored value is cast to ParagraphElement. It is whatever compute returned, null
            // included.
            return (ParagraphElement) peekResult();
        }
    }
}

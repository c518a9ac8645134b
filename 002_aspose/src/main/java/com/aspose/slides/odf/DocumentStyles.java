/*
 * Reads and writes an OpenDocument root element in the office namespace, whose local name the
 * caller passes in. It holds an office:version attribute and up to four children: font face
 * declarations, styles, automatic styles and master styles. Reading handles attributes first, then
 * sends each child element, by its local name, through the shared elementNames table to that
 * child's own reader constructor, and skips unknown elements. Writing emits the element, declares
 * any standard namespace prefix the writer lacks, then the version and each non-null child in a
 * fixed order. Factories and callbacks built in initCallbacks let outside code create or replace
 * each child, and creation refuses a second instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DocumentStyles extends ElementBase2 {

    /**
     * Holds the office:version attribute text as read, or as set through setOfficeVersion; when
     * null, writeElement leaves the attribute out.
     */
    private String officeVersion;
    /**
     * Each of the four child fields is null until it is read, created by its add method or set
     * through its callback, and writeElement skips a null child.
     */
    private FontFaceDecls fontFaceDecls;
    private StyleElements styles;
    private StyleCollection automaticStyles;
    private MasterStyles masterStyles;
    /**
     * These eight delegates stay null until initCallbacks runs, so their getters return null
     * before then. Each one forwards to an add method or a private setter on this instance.
     */
    private FontFaceDecls.Factory fontFaceDeclsFactory;
    private FontFaceDecls.Writer fontFaceDeclsCallback;
    private StyleElements.StyleElementsFactory stylesFactory;
    private StyleElements.StyleElementsCallback stylesCallback;
    private StyleCollection.StyleCollectionFactory automaticStylesFactory;
    private StyleCollection.StyleCollectionCallback automaticStylesCallback;
    private MasterStyles.MasterStylesFactory masterStylesFactory;
    private MasterStyles.MasterStylesCallback masterStylesCallback;

    /**
     * Leaves the reader after the closing tag of the element it started on, or at the end of input
     * if read() returns false first.
     */
    @Override protected void readElement(XmlReader reader) {
        // The parent's local name is saved before attributes are visited, because the loop stops
        // only at an end element with this same local name.
        String parentName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for, so the loop would
        // otherwise read past it into sibling content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set to 1 only when an unrecognised element was just seen. It makes the loop condition
        // call reader.skip() first, and with the flag at 0 only reader.read() moves the reader on.
        int nextElementIsExpected = 0;
        // Node type 15 is an end element, 1 is an element.
        while ((nextElementIsExpected != 0 && !reader.skip() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), parentName))) {
            // The flag is cleared on every pass so that a skip applies only to the element that
            // set it.
            nextElementIsExpected = 0;

            // Text, whitespace, comments and end tags of nested elements fall through here without
            // effect, and the loop reads on.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The case numbers are positions in elementNames: 0 is font-face-decls and 3 is
                // master-styles, so changing the order of that list changes which field a child
                // fills. A second child with the same name replaces the earlier one without any
                // check.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        fontFaceDecls = new FontFaceDecls(reader);
                        break;
                    case 1:
                        styles = new StyleElements(reader);
                        break;
                    case 2:
                        automaticStyles = new StyleCollection(reader);
                        break;
                    case 3:
                        masterStyles = new MasterStyles(reader);
                        break;
                    default:
                        // Just skip.
                        nextElementIsExpected = 1;
                        break;
                }
            }
        }
    }

    /**
     * Uses the same name table as the element switch, where only index 4 (office:version) is acted
     * on. Any other attribute is read past and dropped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:style are not data of this element, and
            // writeElement declares them again as needed.
            if ("xmlns".equals(reader.getPrefix())) {
                // Just skip.
                continue;
            }
            // The lookup key comes from getAttributeName, so it must match the table's entries in
            // their prefixed form, as "office:version".
            switch (elementNames.getIndex(getAttributeName(reader))) {
                case 4:
                    officeVersion = reader.getValue();
                    break;
                default:
                    break;
            }
        }

        // Returns the reader from its last attribute to the element node, so that the
        // isEmptyElement check and the following read() in readElement act on the element itself.
        reader.moveToElement();
    }

    /**
     * Passes the reader to the base constructor. The no-argument constructor below leaves every
     * child null until it is filled through the factories, callbacks or setters.
     */
    public DocumentStyles(XmlReader reader) {
        super(reader);
    }

    public DocumentStyles() {
    }

    @Override protected void reset() {
    }

    /**
     * Each anonymous class captures DocumentStyles.this, so a delegate handed out by a getter
     * always works on the instance that built it.
     */
    @Override protected void initCallbacks() {
        fontFaceDeclsFactory = new FontFaceDecls.Factory() {
            @Override public FontFaceDecls create() {
                return DocumentStyles.this.addFontFaceDecls();
            }
        };
        fontFaceDeclsCallback = new FontFaceDecls.Writer() {
            @Override public void apply(FontFaceDecls value) {
                DocumentStyles.this.setFontFaceDecls(value);
            }
        };
        stylesFactory = new StyleElements.StyleElementsFactory() {
            @Override public StyleElements compute() {
                return DocumentStyles.this.addStyles();
            }
        };
        stylesCallback = new StyleElements.StyleElementsCallback() {
            @Override public void execute(StyleElements value) {
                DocumentStyles.this.setStyles(value);
            }
        };
        automaticStylesFactory = new StyleCollection.StyleCollectionFactory() {
            @Override public StyleCollection compute() {
                return DocumentStyles.this.addAutomaticStyles();
            }
        };
        automaticStylesCallback = new StyleCollection.StyleCollectionCallback() {
            @Override public void execute(StyleCollection value) {
                DocumentStyles.this.setAutomaticStyles(value);
            }
        };
        masterStylesFactory = new MasterStyles.MasterStylesFactory() {
            @Override public MasterStyles compute() {
                return DocumentStyles.this.addMasterStyles();
            }
        };
        masterStylesCallback = new MasterStyles.MasterStylesCallback() {
            @Override public void execute(MasterStyles value) {
                DocumentStyles.this.setMasterStyles(value);
            }
        };
    }

    @Override protected void finish() {
    }

    /**
     * Attributes must all be written right after the start element and before any child, which is
     * why the namespace declarations and the version come first.
     */
    @Override public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement("office", name, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");

        // A prefix is declared only when the writer has no prefix for that URI in scope yet. This
        // avoids declaring it twice when an outer element already did, and an outer declaration
        // keeps its own prefix.
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null) {
            writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null) {
            writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        }
        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) {
            writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null) {
            writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
            writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null) {
            writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null) {
            writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null) {
            writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null) {
            writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null) {
            writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null) {
            writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
            writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        }
        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) {
            writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null) {
            writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) {
            writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null) {
            writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        }
        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null) {
            writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) {
            writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null) {
            writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        }

        // The version is written under the office prefix, which this element's own start tag has
        // already bound.
        if (officeVersion != null) {
            writer.writeAttribute("office:version", officeVersion);
        }

        // Children are written in this fixed order (font faces, styles, automatic styles, master
        // styles) whatever order they were read or created in, each under the office prefix with
        // its element name.
        if (fontFaceDecls != null) {
            fontFaceDecls.writeElement("office", writer, "font-face-decls");
        }
        if (styles != null) {
            styles.writeElement("office", writer, "styles");
        }
        if (automaticStyles != null) {
            automaticStyles.writeElement("office", writer, "automatic-styles");
        }
        if (masterStyles != null) {
            masterStyles.writeElement("office", writer, "master-styles");
        }

        writer.writeEndElement();
    }

    /**
     * Factory and callback getters come in pairs for each child: the factory creates a fresh child
     * once, and the callback replaces the child with any value, null included.
     */
    public FontFaceDecls.Factory getFontFaceDeclsFactory() {
        return fontFaceDeclsFactory;
    }

    public FontFaceDecls.Writer getFontFaceDeclsCallback() {
        return fontFaceDeclsCallback;
    }

    /**
     * Reached through fontFaceDeclsFactory. When a child already exists from reading, an earlier
     * create or a callback, it throws InvalidOperationException, so at most one can be created per
     * instance.
     */
    private FontFaceDecls addFontFaceDecls() {
        if (fontFaceDecls != null) {
            throw new InvalidOperationException("Only one <font_face_decls> element can be added.");
        }
        fontFaceDecls = new FontFaceDecls();
        return fontFaceDecls;
    }

    public StyleElements.StyleElementsFactory getStylesFactory() {
        return stylesFactory;
    }

    public StyleElements.StyleElementsCallback getStylesCallback() {
        return stylesCallback;
    }

    /**
     * Same rule as addFontFaceDecls, for the styles child behind stylesFactory.
     */
    private StyleElements addStyles() {
        if (styles != null) {
            throw new InvalidOperationException("Only one <styles> element can be added.");
        }
        styles = new StyleElements();
        return styles;
    }

    public StyleCollection.StyleCollectionFactory getAutomaticStylesFactory() {
        return automaticStylesFactory;
    }

    public StyleCollection.StyleCollectionCallback getAutomaticStylesCallback() {
        return automaticStylesCallback;
    }

    /**
     * Same rule, for the automatic-styles child behind automaticStylesFactory.
     */
    private StyleCollection addAutomaticStyles() {
        if (automaticStyles != null) {
            throw new InvalidOperationException("Only one <automatic_styles> element can be added.");
        }
        automaticStyles = new StyleCollection();
        return automaticStyles;
    }

    public MasterStyles.MasterStylesFactory getMasterStylesFactory() {
        return masterStylesFactory;
    }

    public MasterStyles.MasterStylesCallback getMasterStylesCallback() {
        return masterStylesCallback;
    }

    /**
     * Same rule, for the master-styles child behind masterStylesFactory.
     */
    private MasterStyles addMasterStyles() {
        if (masterStyles != null) {
            throw new InvalidOperationException("Only one <master_styles> element can be added.");
        }
        masterStyles = new MasterStyles();
        return masterStyles;
    }

    public String getOfficeVersion() {
        return officeVersion;
    }

    public void setOfficeVersion(String officeVersion) {
        this.officeVersion = officeVersion;
    }

    public FontFaceDecls getFontFaceDecls() {
        return fontFaceDecls;
    }

    /**
     * Private, so it is reached only through the matching callback. Unlike the add methods it
     * overwrites an existing child with no check, and a null value removes the child from output.
     */
    private void setFontFaceDecls(FontFaceDecls fontFaceDecls) {
        this.fontFaceDecls = fontFaceDecls;
    }

    public StyleElements getStyles() {
        return styles;
    }

    private void setStyles(StyleElements styles) {
        this.styles = styles;
    }

    public StyleCollection getAutomaticStyles() {
        return automaticStyles;
    }

    private void setAutomaticStyles(StyleCollection automaticStyles) {
        this.automaticStyles = automaticStyles;
    }

    public MasterStyles getMasterStyles() {
        return masterStyles;
    }

    private void setMasterStyles(MasterStyles masterStyles) {
        this.masterStyles = masterStyles;
    }

    /**
     * Delegate type that supplies a DocumentStyles from compute(), with a begin/end pair that runs
     * it through AsyncInvoker.
     */
    public abstract static class DocumentStylesFactory extends MulticastDelegate {
        public abstract DocumentStyles compute();

        /**
         * The wrapped call stores compute()'s return value with pushResult, so that endCompute can
         * read it back later.
         */
        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DocumentStylesFactory.this.pushResult(DocumentStylesFactory.this.compute());
                }
            });
        }

        /**
         * It must be given the AsyncResult from beginCompute. It calls endInvoke and then reads
         * the stored value with peekResult and casts it to DocumentStyles.
         */
        public final DocumentStyles endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (DocumentStyles)peekResult();
        }
    }

    /**
     * Delegate type that receives a DocumentStyles. beginExecute wraps execute(value) in an
     * AsyncCall and endExecute finishes it, and no result is stored.
     */
    public abstract static class DocumentStylesCallback extends MulticastDelegate {
        public abstract void execute(DocumentStyles value);

        public final AsyncResult beginExecute(DocumentStyles value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DocumentStylesCallback.this.execute(value);
                }
            });
        }

        public final void endExecute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Has the same shape and begin/end pair as DocumentStylesCallback: execute takes the value and
     * returns nothing.
     */
    public abstract static class DocumentStylesAction extends MulticastDelegate {
        public abstract void execute(DocumentStyles value);

        public final AsyncResult beginExecute(DocumentStyles value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    DocumentStylesAction.this.execute(value);
                }
            });
        }

        public final void endExecute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Shared, read-only lookup from element and attribute names to switch indexes, used by both
     * readElement and readAttributes.
     */
    private static final StringSwitchMap elementNames;
    static {
        // The first four entries are child element names matched against local names (cases 0 to
        // 3), and the fifth is the prefixed attribute name matched in readAttributes (case 4).
        // Inserting an entry shifts every later index.
        elementNames = new StringSwitchMap(
                // ATTENTION: the sequence is important!
                "font-face-decls",
                "styles",
                "automatic-styles",
                "master-styles",

                "office:version"
        );
    }
}

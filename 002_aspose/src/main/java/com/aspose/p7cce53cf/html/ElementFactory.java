/*
 * Maps a qualified name to a new element object for a document: the local name is upper-cased,
 * looked up by position in a fixed name table, and that position selects the constructor. Invalid
 * names and names the switch does not cover become unrecognized elements. Several table names
 * share one class, and a whole block of inline and grouping names falls to the generic
 * HtmlElement. hasIdAttribute separately tests whether an attribute name is the id attribute.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.markup.html.elements.AddressElement;
import com.aspose.html.elements.AnchorElement;
import com.aspose.html.elements.AppletElement;
import com.aspose.html.elements.AreaElement;
import com.aspose.html.elements.BaseElement;
import com.aspose.markup.html.elements.BaseFontElement;
import com.aspose.html.elements.BodyElement;
import com.aspose.html.elements.BrElement;
import com.aspose.html.elements.ButtonElement;
import com.aspose.html.elements.DefinitionListElement;
import com.aspose.markup.html.elements.DirElement;
import com.aspose.html.elements.DivElement;
import com.aspose.markup.html.elements.FieldSetElement;
import com.aspose.html.elements.FontElement;
import com.aspose.markup.html.elements.HeadingElement;
import com.aspose.html.elements.HtmlCaptionElement;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.HtmlFrameElement;
import com.aspose.html.elements.HtmlFrameSetElement;
import com.aspose.html.elements.HtmlHRElement;
import com.aspose.html.elements.HtmlHeadElement;
import com.aspose.html.elements.HtmlHtmlElement;
import com.aspose.html.elements.HtmlIFrameElement;
import com.aspose.html.elements.HtmlObjectElement;
import com.aspose.html.elements.HtmlOptGroupElement;
import com.aspose.html.elements.HtmlOptionElement;
import com.aspose.html.elements.HtmlParamElement;
import com.aspose.html.elements.HtmlQuoteElement;
import com.aspose.html.elements.HtmlScriptElement;
import com.aspose.html.elements.HtmlSelectElement;
import com.aspose.html.elements.HtmlStyleElement;
import com.aspose.html.elements.HtmlTableCellElement;
import com.aspose.html.elements.ImgElement;
import com.aspose.html.elements.InputElement;
import com.aspose.html.elements.IsIndexElement;
import com.aspose.html.elements.LabelElement;
import com.aspose.html.elements.LegendElement;
import com.aspose.markup.html.elements.LiElement;
import com.aspose.markup.html.elements.LinkElement;
import com.aspose.html.elements.MapElement;
import com.aspose.html.elements.MenuElement;
import com.aspose.html.elements.MetaElement;
import com.aspose.html.elements.ModElement;
import com.aspose.html.elements.OListElement;
import com.aspose.markup.html.elements.ParagraphElement;
import com.aspose.html.elements.PlainElement;
import com.aspose.markup.html.elements.PreElement;
import com.aspose.html.elements.Table;
import com.aspose.html.elements.TableCol;
import com.aspose.html.elements.TableRow;
import com.aspose.html.elements.TableSection;
import com.aspose.markup.html.elements.TemplateElement;
import com.aspose.html.elements.TextAreaElement;
import com.aspose.markup.html.elements.TitleElement;
import com.aspose.html.elements.UnorderedListElement;
import com.aspose.markup.html.elements.UnrecognizedElement;
import com.aspose.markup.html.elements.embedded.AudioElement;
import com.aspose.markup.html.elements.embedded.EmbedElement;
import com.aspose.markup.html.elements.embedded.SvgElement;
import com.aspose.markup.html.elements.embedded.VideoElement;
import com.aspose.markup.html.elements.text.TimeElement;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ElementFactory {
    /**
     * The case numbers in createElement are positions in this table, so its order is a contract:
     * inserting or removing a name shifts every later index and maps tags to the wrong class.
     * Entries are upper case because lookups use the upper-cased local name; the 88 names occupy
     * positions 0 to 87.
     */
    private static final StringSwitchMap BLOCK_ELEMENT_NAMES = new StringSwitchMap("A", "ADDRESS", "APPLET", "AREA", "BASE", "BASEFONT", "BODY", "BR", "BUTTON", "DIR", "DIV", "DL", "FIELDSET", "FONT", "FORM", "FRAME", "FRAMESET", "HEAD", "H1", "H2", "H3", "H4", "H5", "H6", "HR", "HTML", "IFRAME", "IMG", "INPUT", "ISINDEX", "LABEL", "LEGEND", "LI", "LINK", "MAP", "MENU", "META", "INS", "DEL", "OBJECT", "OL", "OPTGROUP", "OPTION", "P", "PARAM", "PRE", "Q", "SCRIPT", "NOSCRIPT", "SELECT", "STYLE", "CAPTION", "TH", "TD", "COL", "TABLE", "TR", "TBODY", "THEAD", "TFOOT", "TEXTAREA", "UL", "TIME", "AUDIO", "VIDEO", "SVG", "EMBED", "TITLE", "TEMPLATE", "EM", "STRONG", "DFN", "CODE", "SAMP", "KBD", "VAR", "CITE", "ABBR", "ACRONYM", "WBR", "DD", "DT", "NOFRAMESET", "SPAN", "B", "I", "U", "BLOCKQUOTE");

    /**
     * Every call returns a new element bound to the given document; no path returns null, because
     * the default branch covers every unmatched index.
     */
    public XmlElement createElement(QualifiedName qualifiedName, DocumentImpl documentImpl) {
        // An invalid qualified name is not looked up at all and yields an unrecognized element.
        if (!qualifiedName.isValid()) {
            return new UnrecognizedElement(qualifiedName, documentImpl);
        }
        // Upper-casing makes the lookup case-insensitive: "div", "Div" and "DIV" all become "DIV"
        // at position 10 and produce a DivElement.
        String str = StringHelper.toUpper(qualifiedName.getLocalName());
        // The position returned here is what the switch below treats as the tag's identity.
        int index = BLOCK_ELEMENT_NAMES.indexOf(str);
        switch (index) {
            case 0:
                return new AnchorElement(qualifiedName, documentImpl);
            case 1:
                return new AddressElement(qualifiedName, documentImpl);
            case 2:
                return new AppletElement(qualifiedName, documentImpl);
            case 3:
                return new AreaElement(qualifiedName, documentImpl);
            case 4:
                return new BaseElement(qualifiedName, documentImpl);
            case 5:
                return new BaseFontElement(qualifiedName, documentImpl);
            case 6:
                return new BodyElement(qualifiedName, documentImpl);
            // BR, like the other void tags in the table, is created the same way as container
            // tags; this factory does not track whether an element may have children.
            case 7:
                return new BrElement(qualifiedName, documentImpl);
            case 8:
                return new ButtonElement(qualifiedName, documentImpl);
            case 9:
                return new DirElement(qualifiedName, documentImpl);
            case 10:
                return new DivElement(qualifiedName, documentImpl);
            // DL at 11 gets the definition-list class, while its item tags DD and DT fall into the
            // generic group further down.
            case 11:
                return new DefinitionListElement(qualifiedName, documentImpl);
            case 12:
                return new FieldSetElement(qualifiedName, documentImpl);
            case 13:
                return new FontElement(qualifiedName, documentImpl);
            // FORM, FRAME, FRAMESET and HEAD at 14 to 17 map to their Html-prefixed classes.
            case 14:
                return new HtmlFormElement(qualifiedName, documentImpl);
            case 15:
                return new HtmlFrameElement(qualifiedName, documentImpl);
            case 16:
                return new HtmlFrameSetElement(qualifiedName, documentImpl);
            // HEAD at 17 directly precedes the heading group, so a miscount here would misassign
            // all six heading levels.
            case 17:
                return new HtmlHeadElement(qualifiedName, documentImpl);
            // Positions 18 to 23 are H1 through H6 and share one heading class; for example "h3"
            // upper-cases to "H3" at position 20.
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                return new HeadingElement(qualifiedName, documentImpl);
            case 24:
                return new HtmlHRElement(qualifiedName, documentImpl);
            case 25:
                return new HtmlHtmlElement(qualifiedName, documentImpl);
            case 26:
                return new HtmlIFrameElement(qualifiedName, documentImpl);
            case 27:
                return new ImgElement(qualifiedName, documentImpl);
            case 28:
                return new InputElement(qualifiedName, documentImpl);
            case 29:
                return new IsIndexElement(qualifiedName, documentImpl);
            case 30:
                return new LabelElement(qualifiedName, documentImpl);
            case 31:
                return new LegendElement(qualifiedName, documentImpl);
            case 32:
                return new LiElement(qualifiedName, documentImpl);
            case 33:
                return new LinkElement(qualifiedName, documentImpl);
            case 34:
                return new MapElement(qualifiedName, documentImpl);
            case 35:
                return new MenuElement(qualifiedName, documentImpl);
            case 36:
                return new MetaElement(qualifiedName, documentImpl);
            // INS at 37 and DEL at 38 both build a ModElement.
            case 37:
            case 38:
                return new ModElement(qualifiedName, documentImpl);
            case 39:
                return new HtmlObjectElement(qualifiedName, documentImpl);
            case 40:
                return new OListElement(qualifiedName, documentImpl);
            case 41:
                return new HtmlOptGroupElement(qualifiedName, documentImpl);
            case 42:
                return new HtmlOptionElement(qualifiedName, documentImpl);
            case 43:
                return new ParagraphElement(qualifiedName, documentImpl);
            case 44:
                return new HtmlParamElement(qualifiedName, documentImpl);
            case 45:
                return new PreElement(qualifiedName, documentImpl);
            // Q at 46 gets the quote class; BLOCKQUOTE, at the end of the table, does not and
            // falls into the generic group.
            case 46:
                return new HtmlQuoteElement(qualifiedName, documentImpl);
            case 47:
                return new HtmlScriptElement(qualifiedName, documentImpl);
            // NOSCRIPT, at 48, gets a PlainElement rather than a class of its own.
            case 48:
                return new PlainElement(qualifiedName, documentImpl);
            case 49:
                return new HtmlSelectElement(qualifiedName, documentImpl);
            case 50:
                return new HtmlStyleElement(qualifiedName, documentImpl);
            case 51:
                return new HtmlCaptionElement(qualifiedName, documentImpl);
            // TH at 52 and TD at 53 share the table-cell class.
            case 52:
            case 53:
                return new HtmlTableCellElement(qualifiedName, documentImpl);
            case 54:
                return new TableCol(qualifiedName, documentImpl);
            case 55:
                return new Table(qualifiedName, documentImpl);
            case 56:
                return new TableRow(qualifiedName, documentImpl);
            // TBODY, THEAD and TFOOT at 57 to 59 all map to one table-section class.
            case 57:
            case 58:
            case 59:
                return new TableSection(qualifiedName, documentImpl);
            case 60:
                return new TextAreaElement(qualifiedName, documentImpl);
            case 61:
                return new UnorderedListElement(qualifiedName, documentImpl);
            case 62:
                return new TimeElement(qualifiedName, documentImpl);
            // AUDIO, VIDEO, SVG and EMBED at 63 to 66 build the embedded-content classes.
            case 63:
                return new AudioElement(qualifiedName, documentImpl);
            case 64:
                return new VideoElement(qualifiedName, documentImpl);
            case 65:
                return new SvgElement(qualifiedName, documentImpl);
            case 66:
                return new EmbedElement(qualifiedName, documentImpl);
            // TITLE at 67 and TEMPLATE at 68 are the last positions with dedicated classes; every
            // position after 68 is generic.
            case 67:
                return new TitleElement(qualifiedName, documentImpl);
            case 68:
                return new TemplateElement(qualifiedName, documentImpl);
            // Positions 69 to 87, from EM through BLOCKQUOTE and including SPAN, B, I, U, DD and
            // DT, get the generic HtmlElement with no tag-specific subclass.
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
                return new HtmlElement(qualifiedName, documentImpl);
            // Any other index, as for a valid name absent from the table such as "article", yields
            // an unrecognized element.
            default:
                return new UnrecognizedElement(qualifiedName, documentImpl);
        }
    }

    /**
     * True when the local name matches "id" under the comparison mode StringHelper receives as 5;
     * prefix and namespace are not consulted, and the answer is the same for every element type.
     */
    public boolean hasIdAttribute(QualifiedName qualifiedName) {
        return StringHelper.equalsWithComparison(qualifiedName.getLocalName(), "id", (short) 5);
    }
}

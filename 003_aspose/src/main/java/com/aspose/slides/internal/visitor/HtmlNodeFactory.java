/*
 * Turns parsed source nodes into DOM element objects chosen by tag name. createNode narrows its
 * interface arguments to SourceNode and DomDocument and hands off to createHtmlNode. That method
 * upper-cases the element name, finds its position in tagNames and constructs the class bound to
 * that position. Several positions share one class, such as the six heading levels or the three
 * table sections, and a run of text-level tags falls back to the generic HtmlElement. Non-element
 * nodes and names not in the list become HtmlUnknownElement, while isIdAttribute separately tells
 * whether an attribute is named id.
 */
package com.aspose.slides.internal.visitor;

import com.aspose.slides.internal.dom2.DomDocument;
import com.aspose.slides.internal.dom2.SourceNode;
import com.aspose.slides.internal.domapi.DocumentPasswordInfo;
import com.aspose.slides.internal.domapi.IDomNode;
import com.aspose.slides.internal.domapi.ISourceNode;
import com.aspose.slides.internal.elements.ArgumentInfo;
import com.aspose.slides.internal.elements.ByteSource;
import com.aspose.slides.internal.elements.ElementReader;
import com.aspose.slides.internal.elements.EncryptedSummary;
import com.aspose.slides.internal.elements.EncryptionRecord;
import com.aspose.slides.internal.elements.HtmlAddressElement;
import com.aspose.slides.internal.elements.HtmlAnchorElement;
import com.aspose.slides.internal.elements.HtmlAppletElement;
import com.aspose.slides.internal.elements.HtmlAreaElement;
import com.aspose.slides.internal.elements.HtmlBaseElement;
import com.aspose.slides.internal.elements.HtmlBaseFontElement;
import com.aspose.slides.internal.elements.HtmlBodyElement;
import com.aspose.slides.internal.elements.HtmlBrElement;
import com.aspose.slides.internal.elements.HtmlButtonElement;
import com.aspose.slides.internal.elements.HtmlDivElement;
import com.aspose.slides.internal.elements.HtmlFontElement;
import com.aspose.slides.internal.elements.HtmlFormElement;
import com.aspose.slides.internal.elements.HtmlFrameElement;
import com.aspose.slides.internal.elements.HtmlFrameSetElement;
import com.aspose.slides.internal.elements.HtmlHeadElement;
import com.aspose.slides.internal.elements.HtmlHeadingElement;
import com.aspose.slides.internal.elements.HtmlHrElement;
import com.aspose.slides.internal.elements.HtmlHtmlElement;
import com.aspose.slides.internal.elements.HtmlIFrameElement;
import com.aspose.slides.internal.elements.HtmlImageElement;
import com.aspose.slides.internal.elements.HtmlLabelElement;
import com.aspose.slides.internal.elements.HtmlLegendElement;
import com.aspose.slides.internal.elements.HtmlLinkElement;
import com.aspose.slides.internal.elements.HtmlMapElement;
import com.aspose.slides.internal.elements.HtmlMenuElement;
import com.aspose.slides.internal.elements.HtmlMetaElement;
import com.aspose.slides.internal.elements.HtmlModElement;
import com.aspose.slides.internal.elements.HtmlNoScriptElement;
import com.aspose.slides.internal.elements.HtmlObjectElement;
import com.aspose.slides.internal.elements.HtmlOptGroupElement;
import com.aspose.slides.internal.elements.HtmlOptionElement;
import com.aspose.slides.internal.elements.HtmlParagraphElement;
import com.aspose.slides.internal.elements.HtmlParamElement;
import com.aspose.slides.internal.elements.HtmlPreElement;
import com.aspose.slides.internal.elements.HtmlQuoteElement;
import com.aspose.slides.internal.elements.HtmlStyleElement;
import com.aspose.slides.internal.elements.HtmlTableCaptionElement;
import com.aspose.slides.internal.elements.HtmlTableElement;
import com.aspose.slides.internal.elements.HtmlTableRowElement;
import com.aspose.slides.internal.elements.HtmlTableSectionElement;
import com.aspose.slides.internal.elements.HtmlTemplateElement;
import com.aspose.slides.internal.elements.HtmlTextAreaElement;
import com.aspose.slides.internal.elements.HtmlTitleElement;
import com.aspose.slides.internal.elements.HtmlUListElement;
import com.aspose.slides.internal.elements.HtmlUnknownElement;
import com.aspose.slides.internal.elements.OpcPackage;
import com.aspose.slides.internal.elements.ParamHelper;
import com.aspose.slides.internal.elements.PartContext;
import com.aspose.slides.internal.elements.PropertyEntry;
import com.aspose.slides.internal.elements.ResultInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Has no instance fields; its only field is the static, shared name table, so its methods depend
 * only on their arguments.
 */
public class HtmlNodeFactory
{
    /**
     * The switch in createHtmlNode keys on each name's position, from A at 0 to BLOCKQUOTE at 87,
     * so this list and the case labels must change together. Appending at the end is the only edit
     * that leaves the existing cases intact. Names are stored in upper case because lookups use
     * the upper-cased tag.
     */
    final private static NameIndex tagNames 
        = new NameIndex(
        new String[]
        {
            "A",
            "ADDRESS",
            "APPLET",
            "AREA",
            "BASE",
            "BASEFONT",
            "BODY",
            "BR",
            "BUTTON",
            "DIR",
            "DIV",
            "DL",
            "FIELDSET",
            "FONT",
            "FORM",
            "FRAME",
            "FRAMESET",
            "HEAD",
            "H1",
            "H2",
            "H3",
            "H4",
            "H5",
            "H6",
            "HR",
            "HTML",
            "IFRAME",
            "IMG",
            "INPUT",
            "ISINDEX",
            "LABEL",
            "LEGEND",
            "LI",
            "LINK",
            "MAP",
            "MENU",
            "META",
            "INS",
            "DEL",
            "OBJECT",
            "OL",
            "OPTGROUP",
            "OPTION",
            "P",
            "PARAM",
            "PRE",
            "Q",
            "SCRIPT",
            "NOSCRIPT",
            "SELECT",
            "STYLE",
            "CAPTION",
            "TH",
            "TD",
            "COL",
            "TABLE",
            "TR",
            "TBODY",
            "THEAD",
            "TFOOT",
            "TEXTAREA",
            "UL",
            "TIME",
            "AUDIO",
            "VIDEO",
            "SVG",
            "EMBED",
            "TITLE",
            "TEMPLATE",
            "EM",
            "STRONG",
            "DFN",
            "CODE",
            "SAMP",
            "KBD",
            "VAR",
            "CITE",
            "ABBR",
            "ACRONYM",
            "WBR",
            "DD",
            "DT",
            "NOFRAMESET",
            "SPAN",
            "B",
            "I",
            "U",
            "BLOCKQUOTE"
        }
    );

    /**
     * Precondition: node must be a SourceNode and document a DomDocument, otherwise the casts
     * throw ClassCastException before any lookup.
     */
    public final IDomNode createNode(ISourceNode node, DocumentPasswordInfo document)
    {
        return createHtmlNode((SourceNode)node, (DomDocument)document);
    }

    /**
     * Every path constructs and returns a new node object, never null. An unrecognised tag and any
     * non-element node both come back as HtmlUnknownElement.
     */
    public final IDomNode createHtmlNode(SourceNode node, DomDocument document)
    {
        if (node.isElement())
        {
            // Upper-casing with the invariant culture makes the lookup case-insensitive regardless
            // of the default locale. So "iframe", "IFrame" and "IFRAME" all reach index 26, and a
            // lowercase i always becomes I.
            String nodeName = StringExtensions.toUpperInvariant(node.getName());
            // Example: a "td" element becomes "TD", found at index 53, which shares the TH case
            // and yields an OpcPackage. "custom-widget" is absent from tagNames, matches no case
            // and takes the default branch.
            switch(tagNames.indexOf(nodeName))
            {
                case 0://"A":
                    return new HtmlAnchorElement(node, document);
                case 1://"ADDRESS":
                    return new HtmlAddressElement(node, document);
                case 2://"APPLET":
                    return new HtmlAppletElement(node, document);
                case 3://"AREA":
                    return new HtmlAreaElement(node, document);
                case 4://"BASE":
                    return new HtmlBaseElement(node, document);
                case 5://"BASEFONT":
                    return new HtmlBaseFontElement(node, document);
                case 6://"BODY":
                    return new HtmlBodyElement(node, document);
                case 7://"BR":
                    return new HtmlBrElement(node, document);
                case 8://"BUTTON":
                    return new HtmlButtonElement(node, document);
                case 9://"DIR":
                    // The class built for a tag can carry a name unrelated to the tag, as here for
                    // DIR. Code that needs a node's kind should test the returned type rather than
                    // infer it from the tag.
                    return new PartContext(node, document);
                case 10://"DIV":
                    return new HtmlDivElement(node, document);
                case 11://"DL":
                    return new ByteSource(node, document);
                case 12://"FIELDSET":
                    // This class, like those for TIME, AUDIO, VIDEO, SVG and EMBED below, is not
                    // imported and so is written with its full package path.
                    return new com.aspose.slides.internal.elements.HtmlFieldSetElement(node, document);
                case 13://"FONT":
                    return new HtmlFontElement(node, document);
                case 14://"FORM":
                    return new HtmlFormElement(node, document);
                case 15://"FRAME":
                    return new HtmlFrameElement(node, document);
                case 16://"FRAMESET":
                    return new HtmlFrameSetElement(node, document);
                case 17://"HEAD":
                    return new HtmlHeadElement(node, document);
    
                // All six heading levels build the same class. Only the source node is passed, and
                // it still carries the tag name that tells the levels apart.
                case 18://"H1":
                case 19://"H2":
                case 20://"H3":
                case 21://"H4":
                case 22://"H5":
                case 23://"H6":
                    return new HtmlHeadingElement(node, document);
    
                case 24://"HR":
                    return new HtmlHrElement(node, document);
                case 25://"HTML":
                    return new HtmlHtmlElement(node, document);
                case 26://"IFRAME":
                    return new HtmlIFrameElement(node, document);
                case 27://"IMG":
                    return new HtmlImageElement(node, document);
                case 28://"INPUT":
                    return new EncryptionRecord(node, document);
                case 29://"ISINDEX":
                    return new ArgumentInfo(node, document);
                case 30://"LABEL":
                    return new HtmlLabelElement(node, document);
                case 31://"LEGEND":
                    return new HtmlLegendElement(node, document);
                case 32://"LI":
                    return new ResultInfo(node, document);
                case 33://"LINK":
                    return new HtmlLinkElement(node, document);
                case 34://"MAP":
                    return new HtmlMapElement(node, document);
                case 35://"MENU":
                    return new HtmlMenuElement(node, document);
                case 36://"META":
                    return new HtmlMetaElement(node, document);
    
                // Insertions and deletions share one class; each instance keeps its own source
                // node.
                case 37://"INS":
                case 38://"DEL":
                    return new HtmlModElement(node, document);
    
                case 39://"OBJECT":
                    return new HtmlObjectElement(node, document);
                case 40://"OL":
                    return new ElementReader(node, document);
                case 41://"OPTGROUP":
                    return new HtmlOptGroupElement(node, document);
                case 42://"OPTION":
                    return new HtmlOptionElement(node, document);
                case 43://"P":
                    return new HtmlParagraphElement(node, document);
                case 44://"PARAM":
                    return new HtmlParamElement(node, document);
                case 45://"PRE":
                    return new HtmlPreElement(node, document);
                case 46://"Q":
                    return new HtmlQuoteElement(node, document);
                case 47://"SCRIPT":
                    return new PropertyEntry(node, document);
                case 48://"NOSCRIPT":
                    return new HtmlNoScriptElement(node, document);
                case 49://"SELECT":
                    return new EncryptedSummary(node, document);
                case 50://"STYLE":
                    return new HtmlStyleElement(node, document);
                case 51://"CAPTION":
                    return new HtmlTableCaptionElement(node, document);
    
                // Header and data cells are built alike. As with the headings, the source node is
                // the only thing that differs between them.
                case 52://"TH":
                case 53://"TD":
                    return new OpcPackage(node, document);
    
                case 54://"COL":
                    return new ParamHelper(node, document);
                case 55://"TABLE":
                    return new HtmlTableElement(node, document);
                case 56://"TR":
                    return new HtmlTableRowElement(node, document);
    
                // The three row-group sections share one class.
                case 57://"TBODY":
                case 58://"THEAD":
                case 59://"TFOOT":
                    return new HtmlTableSectionElement(node, document);
    
                case 60://"TEXTAREA":
                    return new HtmlTextAreaElement(node, document);
                case 61://"UL":
                    return new HtmlUListElement(node, document);
                case 62://"TIME":
                    return new com.aspose.slides.internal.semantics.HtmlTimeElement(node, document);
                case 63://"AUDIO":
                    return new com.aspose.slides.internal.media.HtmlAudioElement(node, document);
                case 64://"VIDEO":
                    return new com.aspose.slides.internal.media.HtmlVideoElement(node, document);
                case 65://"SVG":
                    return new com.aspose.slides.internal.media.HtmlSvgElement(node, document);
                case 66://"EMBED":
                    return new com.aspose.slides.internal.media.HtmlEmbedElement(node, document);
                case 67://"TITLE":
                    return new HtmlTitleElement(node, document);
                case 68://"TEMPLATE":
                    return new HtmlTemplateElement(node, document);
    
                // Positions 69 to 87, the text-level tags plus DD, DT, NOFRAMESET, SPAN and
                // BLOCKQUOTE, get no dedicated class and become the generic HtmlElement of this
                // package.
                case 69://"EM":
                case 70://"STRONG":
                case 71://"DFN":
                case 72://"CODE":
                case 73://"SAMP":
                case 74://"KBD":
                case 75://"VAR":
                case 76://"CITE":
                case 77://"ABBR":
                case 78://"ACRONYM":
                case 79://"WBR":
                case 80://"DD":
                case 81://"DT":
                case 82://"NOFRAMESET":
                case 83://"SPAN":
                case 84://"B":
                case 85://"I":
                case 86://"U":
                case 87://"BLOCKQUOTE":
                    // This two-argument HtmlElement constructor sets isRoot to true. During a
                    // visit, such elements therefore go through visitByteStatement and
                    // visitCaseStatement instead of visitFor and endVisitFor.
                    return new HtmlElement(node, document);
                // Reached for any element name not in tagNames, such as a custom element or a
                // misspelled tag.
                default:
                    return new HtmlUnknownElement(node, document);

            }
        }
        // Any node for which isElement is false also becomes HtmlUnknownElement, and its name is
        // never looked up.
        return new HtmlUnknownElement(node, document);
    }

    /**
     * Decides by name alone whether an attribute is an id attribute; the attribute's value and
     * owner are not examined.
     */
    public final boolean isIdAttribute(ISourceNode attribute)
    {
        // The name is compared against "id" using comparison mode 5 of StringExtensions.areEqual,
        // so whether "ID" also matches depends on that mode.
        return StringExtensions.areEqual(attribute.getName(), "id", (short) 5);
    }
}

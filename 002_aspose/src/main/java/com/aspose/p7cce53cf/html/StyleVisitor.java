package com.aspose.p7cce53cf.html;

import com.aspose.layout.drawing.images.ImageData;
import com.aspose.layout.html.elements.AnchorElement;
import com.aspose.html.elements.BaseElement;
import com.aspose.html.elements.BodyElement;
import com.aspose.html.elements.BrElement;
import com.aspose.html.elements.ButtonElement;
import com.aspose.html.elements.ContainerElement;
import com.aspose.html.elements.DefinitionListElement;
import com.aspose.layout.html.elements.HeadElement;
import com.aspose.html.elements.HtmlCaptionElement;
import com.aspose.html.elements.HtmlFrameSetElement;
import com.aspose.html.elements.HtmlHrElement;
import com.aspose.html.elements.HtmlHtmlElement;
import com.aspose.html.elements.HtmlObjectElement;
import com.aspose.html.elements.HtmlOptionElement;
import com.aspose.html.elements.HtmlQuoteElement;
import com.aspose.html.elements.HtmlScriptElement;
import com.aspose.html.elements.HtmlSelectElement;
import com.aspose.html.elements.InputElement;
import com.aspose.layout.html.elements.LinkElement;
import com.aspose.html.elements.MenuElement;
import com.aspose.layout.html.elements.MenuItemElement;
import com.aspose.layout.html.elements.MetaElement;
import com.aspose.html.elements.OListElement;
import com.aspose.html.elements.ParamElement;
import com.aspose.svg.model.styles.StyleElement;
import com.aspose.html.elements.TableCol;
import com.aspose.html.elements.TextAreaElement;
import com.aspose.html.elements.UnorderedListElement;
import com.aspose.layout.html.elements.styles.StyleSheet;
import com.aspose.svg.model.elements.ImageElement;
import com.aspose.svg.model.elements.SvgImageElement;
import com.aspose.svg.model.elements.SvgRootElement;
import com.aspose.svg.model.elements.SvgViewportElement;

/**
 Interface to the element visitor pattern.
*/
public interface StyleVisitor
{
    /**
     * Most element kinds come as a visit and a leave pair. Enter methods return a value, where
     * leave methods return nothing.
     */
    void visitHtmlHtmlElement(HtmlHtmlElement it);

    void leaveHtmlHtmlElement(HtmlHtmlElement it);

    void visitHeadElement(HeadElement it);

    /**
     * In StyleVisitorAdapter this routes on the font kind code of the computed style to one of the
     * specific visit or enter hooks.
     */
    void visitElement(HtmlElement it);

    /**
     * In StyleVisitorAdapter this routes on the same codes as visitElement, mostly to the matching
     * leave hooks.
     */
    void visitElementContent(HtmlElement it);

    void visitTextElement(HtmlElement it);

    void leaveTextElement(HtmlElement it);

    void visitDefaultElement(HtmlElement it);

    /**
     Processes the inline flow element.
     
     @param it the element.
    */
    void visitInlineElement(HtmlElement it);

    void visitBodyElement(BodyElement it);

    void leaveBodyElement(BodyElement it);

    /**
     Processes the block-level flow element.
     
     @param it the element.
    */
    void visitBlockElement(HtmlElement it);

    void leaveBlockElement(HtmlElement it);

    void visitBrElement(BrElement el);

    void visitHtmlHrElement(HtmlHrElement it);

    void visitListElement(HtmlElement it);

    void visitStyleSheet(StyleSheet styleSheet);

    void visitOListElement(OListElement it);

    void leaveOListElement(OListElement it);

    void visitImageData(ImageData image);

    void visitUnorderedListElement(UnorderedListElement it);

    void leaveUnorderedListElement(UnorderedListElement it);

    void visitParamElement(ParamElement it);

    void leaveParamElement(ParamElement it);

    void visitDefinitionListElement(DefinitionListElement it);

    void leaveDefinitionListElement(DefinitionListElement it);

    /**
     * Returns the visitor to use for the element. StyleVisitorAdapter returns itself.
     */
    StyleVisitor enterElement(HtmlElement it);

    void leaveElement(HtmlElement it);

    /**
     Processes the table element.
     
     @param it the element.
    */
    void visitTableElement(HtmlElement it);

    void leaveTableElement(HtmlElement it);

    /**
     Processes the form element.
     
     @param it the element.
    */
    void visitFormElement(HtmlElement it);

    void leaveFormElement(HtmlElement it);

    /**
     Processes the table row element.
     
     @param it the element.
    */
    void visitTableRowElement(HtmlElement it);

    /**
     Processes the table cell element.
     
     @param it the element.
    */
    void visitTableCellElement(HtmlElement it);

    void visitCaptionElement(HtmlElement caption);

    void visitFrameElement(HtmlElement it);

    void visitFloatingElement(HtmlElement floating);

    void visitShortElement(HtmlElement it);

    void visitSuperElement(HtmlElement it);

    void visitThrowElement(HtmlElement value);

    void visitHtmlObjectElement(HtmlObjectElement object);

    void leaveHtmlObjectElement(HtmlObjectElement object);

    void visitHtmlQuoteElement(HtmlQuoteElement it);

    void leaveHtmlQuoteElement(HtmlQuoteElement it);

    void visitBaseElement(BaseElement base);

    void visitSvgImageElement(SvgImageElement it);

    void visitImageElement(ImageElement imageElement);

    void visitSvgViewportElement(SvgViewportElement value);

    void visitSvgRootElement(SvgRootElement element);

    void visitAnchorElement(AnchorElement anchor);

    /**
     * Returns a boolean rather than a visitor. StyleVisitorAdapter answers false.
     */
    boolean enterAnchorElement(AnchorElement anchor);

    void leaveAnchorElement(AnchorElement anchor);

    void visitMetaElement(MetaElement it);

    void visitLinkElement(LinkElement link);

    void visitHtmlScriptElement(HtmlScriptElement element);

    void leaveHtmlScriptElement(HtmlScriptElement element);

    void visitStyleElement(StyleElement element);

    /**
     * Takes the StyleSheet itself, while visitStyleElement and leaveStyleElement take the
     * StyleElement.
     */
    void enterStyleSheetContent(StyleSheet styleSheet);

    void leaveStyleElement(StyleElement element);

    void leaveStyleSheetContent(StyleSheet styleSheet);

    void visitHtmlFrameSetElement(HtmlFrameSetElement value);

    /**
     * Returns a visitor, like enterElement and enterTextAreaElement.
     */
    StyleVisitor enterHtmlSelectElement(HtmlSelectElement value);

    /**
     * The visitor comes as a separate argument, so the children may be handled by a visitor other
     * than the receiver.
     */
    void visitHtmlSelectChildren(HtmlSelectElement element, StyleVisitor visitor);

    void visitContainerElement(ContainerElement element);

    void leaveContainerElement(ContainerElement element);

    void visitHtmlOptionElement(HtmlOptionElement value);

    void leaveHtmlOptionElement(HtmlOptionElement value);

    void visitButtonElement(ButtonElement element);

    void visitInputElement(InputElement element);

    void leaveInputElement(InputElement element);

    /**
     * One method per input kind, all taking the same InputElement type. The method chosen carries
     * the kind.
     */
    void visitTextInput(InputElement element);

    void visitPasswordInput(InputElement element);

    void visitRadioInput(InputElement element);

    void visitCheckInput(InputElement element);

    void visitHiddenInput(InputElement element);

    void visitSubmitInput(InputElement element);

    void visitResetInput(InputElement element);

    void visitImageInput(InputElement element);

    void visitButtonInput(InputElement element);

    void visitFileInput(InputElement element);

    void visitDateInput(InputElement element);

    void visitNumberInput(InputElement element);

    void visitRangeInput(InputElement element);

    void visitColorInput(InputElement element);

    void visitEmailInput(InputElement element);

    void visitUrlInput(InputElement element);

    void visitSearchInput(InputElement element);

    StyleVisitor enterTextAreaElement(TextAreaElement element);

    /**
     * Like visitHtmlSelectChildren, the visitor for the children is passed in explicitly.
     */
    void visitTextAreaChildren(TextAreaElement element, StyleVisitor visitor);

    void visitMenuElement(MenuElement menu);

    void leaveMenuElement(MenuElement menu);

    void visitWhileElement(HtmlElement it);

    void visitDoubleElement(HtmlElement it);

    void visitImportElement(HtmlElement it);

    void visitNativeElement(HtmlElement it);

    void visitMenuItemElement(MenuItemElement menuItem);

    void leaveMenuItemElement(MenuItemElement menuItem);

    void visitTableCol(TableCol value);

    void leaveTableCol(TableCol value);

    void visitHtmlCaptionElement(HtmlCaptionElement value);

    /**
     * The return type is Object, so callers cast to what the concrete visitor produces.
     */
    Object getResult();
}

/*
 * Callbacks for each kind of HTML, SVG, style-sheet, form and table element, many of them in
 * visit/leave or begin/end pairs. StyleVisitorAdapter gives empty defaults and routes enter and
 * exit by the element's computed display index to more specific hooks. Four methods (enterElement,
 * enterSelect, prepareTextArea, beginTable) return a StyleVisitor, which the adapter answers with
 * itself. The two boolean queries, isVisited and enterAnchorElement, answer false there. The
 * outcome is read from getResult, which the adapter leaves abstract.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.html.elements.ImgElement;
import com.aspose.html.elements.AnchorElement2;
import com.aspose.html.elements.TableRow;
import com.aspose.html.elements.HtmlTableCellElement;
import com.aspose.html.elements.FontElement;
import com.aspose.html.elements.FontElement2;
import com.aspose.html.elements.HtmlGenericElement;
import com.aspose.html.elements.HtmlHRElement;
import com.aspose.html.elements.HtmlIFrameElement;
import com.aspose.html.elements.HtmlImageElement;
import com.aspose.html.elements.HtmlLegendElement;
import com.aspose.html.elements.LabelElement;
import com.aspose.html.elements.ModElement;
import com.aspose.html.elements.Table;
import com.aspose.html.elements.TableSection;
import com.aspose.p7cce53cf.dom.XmlTextNode;
import com.aspose.html.elements.BaseElement;
import com.aspose.html.elements.BodyElement;
import com.aspose.html.elements.BrElement;
import com.aspose.html.elements.ButtonElement;
import com.aspose.html.elements.ContainerElement;
import com.aspose.html.elements.DefinitionListElement;
import com.aspose.html.elements.HtmlHeadElement;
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
import com.aspose.markup.html.elements.LinkElement;
import com.aspose.html.elements.MenuElement;
import com.aspose.html.elements.HtmlFrameElement;
import com.aspose.html.elements.MetaElement;
import com.aspose.html.elements.OListElement;
import com.aspose.html.elements.ParamElement;
import com.aspose.svg.model.styles.StyleElement;
import com.aspose.html.elements.TableCol;
import com.aspose.html.elements.TextAreaElement;
import com.aspose.html.elements.UnorderedListElement;
import com.aspose.pf4dd765c.css.StyleSheet;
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
     * enter and exit in StyleVisitorAdapter do not call visitHtml or leaveHtml, so the root html
     * element reaches a subclass only through this pair.
     */
    void visitHtml(HtmlHtmlElement it);

    void leaveHtml(HtmlHtmlElement it);

    void visitHeadElement(HtmlHeadElement it);

    /**
     * StyleVisitorAdapter switches on getComputedStyle().getDisplay().getValue().getIndex(). Codes
     * 0 and 3 go to visitDefaultElement, 1 to visitTextElement, and 2 to beginBlock(ParamElement)
     * or visitDefaultElement. Code 6 goes to enterElement, 11 to visitTableElement, 14 to
     * visitFormElement, and any other code to visitDefaultElement.
     */
    void enter(HtmlElement it);

    /**
     * In StyleVisitorAdapter this routes on the same codes as enter, mostly to the matching
     * leave hooks.
     */
    void exit(HtmlElement it);

    /**
     * Reached from the adapter's enter for display code 1; exit closes the same code with
     * leaveTextElement.
     */
    void visitTextElement(HtmlElement it);

    void leaveTextElement(HtmlElement it);

    /**
     * The fallback of the adapter's enter: codes 0 and 3, code 2 whose font name is not
     * HtmlAttributes.INHERIT, and any code without a case. Its exit counterpart is
     * visitInlineElement, not a leave method.
     */
    void visitDefaultElement(HtmlElement it);

    /**
     Processes the inline flow element.
     
     @param it the element.
    */
    void visitInlineElement(HtmlElement it);

    void visitBodyStart(BodyElement it);

    void visitBodyEnd(BodyElement it);

    /**
     Processes the block-level flow element.
     
     @param it the element.
    */
    void visitBlockStart(HtmlElement it);

    void visitBlockEnd(HtmlElement it);

    void visitBreak(BrElement el);

    void enterHr(HtmlHrElement it);

    void visitListElement(HtmlElement it);

    /**
     * Takes a StyleSheet object rather than an element, as enterStyleSheetContent and
     * leaveStyleSheetContent do.
     */
    void visitStyleSheet(StyleSheet styleSheet);

    /**
     * OListElement has two pairs, beginOutsideList/endOutsideList and
     * beginInsideList/endInsideList, and the adapter leaves both empty.
     */
    void beginOutsideList(OListElement it);

    void endOutsideList(OListElement it);

    /**
     * Overloaded with visitImage(HtmlImageElement). The argument's compile-time type picks the one
     * called, so overriding one does not catch calls to the other.
     */
    void visitImage(ImgElement image);

    void visitListStart(UnorderedListElement it);

    void visitListEnd(UnorderedListElement it);

    /**
     * The adapter's enter calls this for display code 2 when the font name equals
     * HtmlAttributes.INHERIT, after converting the element with TypeConverter.
     * beginBlock(ModElement) is a separate overload that enter does not reach.
     */
    void beginBlock(ParamElement it);

    void endBlock(ParamElement it);

    void visitDefinitionListStart(DefinitionListElement it);

    void visitDefinitionListEnd(DefinitionListElement it);

    /**
     * The adapter returns this, and its enter discards the returned value when it routes display
     * code 6 here.
     */
    StyleVisitor enterElement(HtmlElement it);

    /**
     * Closes display code 6 in the adapter's exit.
     */
    void leaveElement(HtmlElement it);

    /**
     Processes the table element.
     
     @param it the element.
    */
    void visitTableElement(HtmlElement it);

    /**
     * The adapter's exit counterpart to visitTableElement for display code 11.
     */
    void leaveTableElement(HtmlElement it);

    /**
     Processes the form element.
     
     @param it the element.
    */
    void visitFormElement(HtmlElement it);

    /**
     * The adapter's exit counterpart to visitFormElement for display code 14.
     */
    void leaveFormElement(HtmlElement it);

    /**
     Processes the table row element.
     
     @param it the element.
    */
    void beginRow(TableRow it);

    /**
     Processes the table cell element.
     
     @param it the element.
    */
    void enterTd(HtmlTableCellElement it);

    void visitCaptionElement(HtmlElement caption);

    void visitFrame(HtmlFrameElement it);

    void visitFloatingElement(HtmlElement floating);

    void visitShortElement(HtmlElement it);

    void visitSuperElement(HtmlElement it);

    void visitThrowElement(HtmlElement value);

    /**
     * The adapter answers false here and in enterAnchorElement; no other method in the interface
     * returns a boolean.
     */
    boolean isVisited(HtmlObjectElement object);

    void leaveHtmlObjectElement(HtmlObjectElement object);

    void enterQuote(HtmlQuoteElement it);

    void leaveQuote(HtmlQuoteElement it);

    void visitBase(BaseElement base);

    void visitSvgImageElement(SvgImageElement it);

    void visitImageElement(ImageElement imageElement);

    void visitSvgViewportElement(SvgViewportElement value);

    void visitSvgRootElement(SvgRootElement element);

    void visitAnchorStart(AnchorElement2 anchor);

    boolean enterAnchorElement(AnchorElement2 anchor);

    void visitAnchorEnd(AnchorElement2 anchor);

    void visitMetaElement(MetaElement it);

    void visitLinkElement(LinkElement link);

    void visitScript(HtmlScriptElement element);

    void leaveHtmlScriptElement(HtmlScriptElement element);

    /**
     * StyleElement here is the type imported from com.aspose.svg.model.styles.
     */
    void enterStyleElement(StyleElement element);

    /**
     * Takes the StyleSheet itself, while enterStyleElement and leaveStyleElement take the
     * StyleElement.
     */
    void enterStyleSheetContent(StyleSheet styleSheet);

    void leaveStyleElement(StyleElement element);

    void leaveStyleSheetContent(StyleSheet styleSheet);

    void visitFrameSet(HtmlFrameSetElement value);

    /**
     * Returns a visitor, like enterElement, beginTable and prepareTextArea.
     */
    StyleVisitor enterSelect(HtmlSelectElement value);

    /**
     * Receives a visitor beside the element; the adapter's default ignores both.
     */
    void leaveSelect(HtmlSelectElement element, StyleVisitor visitor);

    void visitContainerElement(ContainerElement element);

    void leaveContainerElement(ContainerElement element);

    void enterOption(HtmlOptionElement value);

    void leaveOption(HtmlOptionElement value);

    void visitButton(ButtonElement element);

    void visitInputElement(InputElement element);

    void leaveInputElement(InputElement element);

    void visitTextInput(InputElement element);

    void visitPassword(InputElement element);

    void visitRadio(InputElement element);

    void visitCheckbox(InputElement element);

    void visitHiddenInput(InputElement element);

    void visitSubmitInput(InputElement element);

    void visitResetInput(InputElement element);

    void visitImageInput(InputElement element);

    /**
     * Overloads visitButton(ButtonElement): an InputElement and a ButtonElement reach different
     * methods, chosen by the argument's static type.
     */
    void visitButton(InputElement element);

    void visitFileInput(InputElement element);

    void visitDate(InputElement element);

    void visitNumber(InputElement element);

    void visitRange(InputElement element);

    void visitColor(InputElement element);

    void visitEmail(InputElement element);

    void visitUrl(InputElement element);

    void visitSearch(InputElement element);

    /**
     * The adapter returns this. visitTextArea later takes both the element and a visitor.
     */
    StyleVisitor prepareTextArea(TextAreaElement element);

    /**
     * Like leaveSelect, the visitor for the children is passed in explicitly.
     */
    void visitTextArea(TextAreaElement element, StyleVisitor visitor);

    void beginMenu(MenuElement menu);

    void endMenu(MenuElement menu);

    void visitWhileElement(HtmlElement it);

    void visitDoubleElement(HtmlElement it);

    void visitImportElement(HtmlElement it);

    void visitNativeElement(HtmlElement it);

    void visitMenuItemElement(HtmlElement menuItem);

    void leaveMenuItemElement(HtmlElement menuItem);

    void beginCol(TableCol value);

    void endCol(TableCol value);

    void enterCaption(HtmlCaptionElement value);

    void enterStandalone(HtmlElement it);

    void exitStandalone(HtmlElement it);

    void visitText(XmlTextNode text);

    /**
     * FontElement and FontElement2 have separate pairs, visitFontStart/visitFontEnd and
     * visitFontElement/leaveFontElement.
     */
    void visitFontStart(FontElement it);

    void visitFontEnd(FontElement it);

    void visitFontElement(FontElement2 it);

    void leaveFontElement(FontElement2 it);

    void leaveCaption(HtmlCaptionElement value);

    void leaveFrameSet(HtmlFrameSetElement value);

    void enterGeneric(HtmlGenericElement it);

    void leaveGeneric(HtmlGenericElement it);

    /**
     * Takes HtmlHRElement, whereas enterHr and leaveHr take HtmlHrElement; the two imports are
     * distinct types.
     */
    void visitHr(HtmlHRElement it);

    void leaveHr(HtmlHrElement it);

    void visitIFrame(HtmlIFrameElement it);

    void visitImage(HtmlImageElement it);

    void leaveImage(HtmlImageElement it);

    void enterLegend(HtmlLegendElement it);

    void leaveLegend(HtmlLegendElement it);

    void beginLabel(LabelElement it);

    void endLabel(LabelElement it);

    void beginBlock(ModElement it);

    void endBlock(ModElement it);

    void beginInline(ParamElement it);

    void endInline(ParamElement it);

    void leaveTd(HtmlTableCellElement it);

    void enterTh(HtmlTableCellElement it);

    void leaveTh(HtmlTableCellElement it);

    /**
     * The adapter returns this.
     */
    StyleVisitor beginTable(Table table);

    void endTable(Table table);

    void endRow(TableRow it);

    void beginTbody(TableSection it);

    void endTbody(TableSection it);

    void beginThead(TableSection it);

    void endThead(TableSection it);

    void beginTfoot(TableSection it);

    void endTfoot(TableSection it);

    void beginInsideList(OListElement it);

    void endInsideList(OListElement it);

    void visitDateTime(InputElement element);

    void visitDateTimeLocal(InputElement element);

    void visitMonth(InputElement element);

    void visitTel(InputElement element);

    void visitTime(InputElement element);

    void visitWeek(InputElement element);

    /**
     * Left abstract in StyleVisitorAdapter, so each concrete visitor must supply its outcome as an
     * Object.
     */
    Object getResult();
}

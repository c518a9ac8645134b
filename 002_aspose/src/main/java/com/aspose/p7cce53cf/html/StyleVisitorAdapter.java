/*
 * Supplies defaults for the StyleVisitor callbacks, so a concrete visitor overrides only the hooks
 * it needs plus getResult, which stays abstract. The void hooks do nothing, except enter and exit.
 * These two read the element's computed display index and route it: enter to a visit or begin
 * hook, exit to the matching leave or end hook, or to visitInlineElement. Methods that return a
 * StyleVisitor hand back this, so a caller that switches to the returned visitor keeps using the
 * same instance. The two boolean queries answer false. The class declares no fields, so it carries
 * no state of its own between calls.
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
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlAttributes;

/**
 An adapter that simplifies creating {@code StyleVisitor}
 objects.
*/
public abstract class StyleVisitorAdapter implements StyleVisitor
{
    @Override
    public void visitHtml(HtmlHtmlElement it)
    {
    }

    @Override
    public void leaveHtml(HtmlHtmlElement it)
    {
    }

    @Override
    public void visitHeadElement(HtmlHeadElement it)
    {
    }

    /**
     Dispatches the {@link com.aspose.p7cce53cf.html.HtmlElement} by the kind code of its computed style.
     
     @param it a {@link com.aspose.p7cce53cf.html.HtmlElement}-instance.
    */
    @Override
    public void enter(HtmlElement it)
    {
        // Routing keys on the kind code of the computed style's font info. exit
        // switches on the same codes, so a case added or changed here needs its counterpart there,
        // or the visit and leave calls stop pairing up.
        switch (it.getComputedStyle().getDisplay().getValue().getIndex())
        {
            // Codes 0 and 3 share one branch; exit sends both to visitInlineElement.
            case 0:
            case 3:
                visitDefaultElement(it);
                break;

            // Code 1 pairs with leaveTextElement in exit.
            case 1:
                visitTextElement(it);
                break;

            case 2:
                // Code 2 is treated as a parameter element only when the font name equals
                // HtmlAttributes.INHERIT. Otherwise it is handled like code 0. A null font name makes
                // equals throw NullPointerException.
                if (it.getComputedStyle().getFontName().equals(HtmlAttributes.INHERIT))
                {
                    // The same test is repeated in exit, so beginBlock and
                    // endBlock are reached for the same elements.
                    ParamElement param = TypeConverter.convertTo(it, ParamElement.class);
                    beginBlock(param);
                }
                else
                    visitDefaultElement(it);
                break;

            case 6:
            {
                // Code 6 opens with enterElement and is closed by leaveElement in
                // exit.
                enterElement(it);
            }
            break;

            // Code 11 pairs with leaveTableElement in exit.
            case 11:
                visitTableElement(it);
                break;

            // Code 14 pairs with leaveFormElement in exit.
            case 14:
                visitFormElement(it);
                break;

            // Codes such as 4, 5, 7 to 10, 12, 13 or above 14 land here. For example, a code of 5
            // calls visitDefaultElement now and visitInlineElement in exit.
            default:
                visitDefaultElement(it);
                break;
        }
    }

    /**
     * Mirror of enter. A code that opened with a visit or enter call here reaches the
     * matching leave method. Codes 0 and 3, the non-inherit code 2, and unknown codes reach
     * visitInlineElement instead.
     */
    @Override
    public void exit(HtmlElement aThis)
    {
        // The display index is read fresh, not remembered from enter. If the style changes in
        // between, the element can be closed by a hook other than the one that opened it.
        switch (aThis.getComputedStyle().getDisplay().getValue().getIndex())
        {
            // Example: an element with code 3 got visitDefaultElement in enter and gets
            // visitInlineElement here.
            case 0:
            case 3:
                visitInlineElement(aThis);
                break;

            case 1:
                leaveTextElement(aThis);
                break;

            case 2:
                // The computed style is read again rather than reused from enter. The font
                // name must compare the same on both passes to keep the parameter visit and leave
                // in step.
                if (aThis.getComputedStyle().getFontName().equals(HtmlAttributes.INHERIT))
                {
                    // Converted the same way as in enter, so endBlock receives the same kind of
                    // argument that beginBlock did.
                    ParamElement param =
                            TypeConverter.convertTo(aThis, ParamElement.class);
                    endBlock(param);
                }
                else
                    visitInlineElement(aThis);
                break;

            // Closes the enterElement call made for code 6; nothing from that call's returned
            // visitor is used.
            case 6:
                leaveElement(aThis);
                break;

            case 11:
                leaveTableElement(aThis);
                break;

            case 14:
                leaveFormElement(aThis);
                break;

            // Matches enter's default, so unlisted codes open with visitDefaultElement and close
            // here.
            default:
                visitInlineElement(aThis);
                break;
        }
    }

    /**
     * Empty; enter calls it for display code 1.
     */
    @Override
    public void visitTextElement(HtmlElement it)
    {
    }

    @Override
    public void leaveTextElement(HtmlElement it)
    {
    }

    /**
     * Empty, yet the most common target of enter: codes 0, 3, non-inherit 2 and all codes without
     * a case end here.
     */
    @Override
    public void visitDefaultElement(HtmlElement it)
    {
    }

    /**
     * Empty. exit sends here the same codes that enter sent to visitDefaultElement, so an override
     * sees those elements only on the way out.
     */
    @Override
    public void visitInlineElement(HtmlElement it)
    {
    }

    @Override
    public void visitBodyStart(BodyElement it)
    {
    }

    @Override
    public void visitBodyEnd(BodyElement it)
    {
    }

    @Override
    public void visitBlockStart(HtmlElement it)
    {
    }

    @Override
    public void visitBlockEnd(HtmlElement it)
    {
    }

    @Override
    public void visitBreak(BrElement it)
    {
    }

    @Override
    public void enterHr(HtmlHrElement it)
    {
    }

    @Override
    public void visitListElement(HtmlElement it)
    {
    }

    @Override
    public void visitStyleSheet(StyleSheet styleSheet)
    {
    }

    @Override
    public void beginOutsideList(OListElement it)
    {
    }

    @Override
    public void endOutsideList(OListElement it)
    {
    }

    @Override
    public void visitImage(ImgElement image)
    {
    }

    @Override
    public void visitListStart(UnorderedListElement it)
    {
    }

    @Override
    public void visitListEnd(UnorderedListElement it)
    {
    }

    /**
     * Empty; enter calls it only for display code 2 with an HtmlAttributes.INHERIT font name,
     * passing the converted ParamElement.
     */
    @Override
    public void beginBlock(ParamElement it)
    {
    }

    /**
     * Empty; exit calls it under the same font-name test as beginBlock.
     */
    @Override
    public void endBlock(ParamElement it)
    {
    }

    @Override
    public void visitDefinitionListStart(DefinitionListElement it)
    {
    }

    @Override
    public void visitDefinitionListEnd(DefinitionListElement it)
    {
    }

    /**
     * Returns this without reading the element; enter calls it for code 6 and ignores the result.
     */
    @Override
    public StyleVisitor enterElement(HtmlElement it)
    {
        return this;
    }

    /**
     * Empty; exit calls it for display code 6.
     */
    @Override
    public void leaveElement(HtmlElement it)
    {
    }

    /**
     * Empty; enter calls it for display code 11.
     */
    @Override
    public void visitTableElement(HtmlElement it)
    {
    }

    /**
     * Empty; exit calls it for display code 11.
     */
    @Override
    public void leaveTableElement(HtmlElement it)
    {
    }

    /**
     * Empty; enter calls it for display code 14.
     */
    @Override
    public void visitFormElement(HtmlElement it)
    {
    }

    /**
     * Empty; exit calls it for display code 14.
     */
    @Override
    public void leaveFormElement(HtmlElement it)
    {
    }

    @Override
    public void beginRow(TableRow it)
    {
    }

    @Override
    public void enterTd(HtmlTableCellElement it)
    {
    }

    @Override
    public void visitCaptionElement(HtmlElement caption)
    {
    }

    @Override
    public void visitFrame(HtmlFrameElement frame)
    {
    }

    @Override
    public void visitFloatingElement(HtmlElement floating)
    {
    }

    @Override
    public void visitShortElement(HtmlElement it)
    {
    }

    @Override
    public void visitSuperElement(HtmlElement it)
    {
    }

    @Override
    public void visitThrowElement(HtmlElement value)
    {
    }

    @Override
    public boolean isVisited(HtmlObjectElement object)
    {
        // Like enterAnchorElement, the default answers false, so the children are visited.
        return false;
    }

    @Override
    public void leaveHtmlObjectElement(HtmlObjectElement object)
    {
    }

    @Override
    public void enterQuote(HtmlQuoteElement it)
    {
    }

    @Override
    public void leaveQuote(HtmlQuoteElement it)
    {
    }

    @Override
    public void visitBase(BaseElement base)
    {
    }

    @Override
    public void visitSvgImageElement(SvgImageElement it)
    {
    }

    @Override
    public void visitImageElement(ImageElement imageElement)
    {
    }

    @Override
    public void visitSvgViewportElement(SvgViewportElement value)
    {
    }

    @Override
    public void visitSvgRootElement(SvgRootElement element)
    {
    }

    @Override
    public void visitAnchorStart(AnchorElement2 anchor)
    {
    }

    /**
     * Returns false like isVisited; these are the only two boolean hooks in the class.
     */
    @Override
    public boolean enterAnchorElement(AnchorElement2 anchor)
    {
        return false;
    }

    @Override
    public void visitAnchorEnd(AnchorElement2 anchor)
    {
    }

    @Override
    public void visitMetaElement(MetaElement it)
    {
    }

    @Override
    public void visitLinkElement(LinkElement link)
    {
    }

    @Override
    public void visitScript(HtmlScriptElement htmlScriptElement)
    {
    }

    @Override
    public void leaveHtmlScriptElement(HtmlScriptElement htmlScriptElement)
    {
    }

    @Override
    public void enterStyleElement(StyleElement element)
    {
    }

    @Override
    public void enterStyleSheetContent(StyleSheet styleSheet)
    {
    }

    @Override
    public void leaveStyleElement(StyleElement element)
    {
    }

    @Override
    public void leaveStyleSheetContent(StyleSheet styleSheet)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlFrameSetElement}.
     
     @param value an implementation of the {@link com.aspose.html.elements.HtmlFrameSetElement} interface.
    */
    @Override
    public void visitFrameSet(HtmlFrameSetElement value)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlSelectElement}.
     
     @param value an implementation of the {@link com.aspose.html.elements.HtmlSelectElement} interface.
     
     @return this visitor.
    */
    @Override
    public StyleVisitor enterSelect(HtmlSelectElement value)
    {
        // Same default as enterElement, prepareTextArea and beginTable.
        return this;
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlSelectElement}.
     
     @param element an implementation of the {@link com.aspose.html.elements.HtmlSelectElement} interface.
     @param visitor an implementation of the {@link com.aspose.p7cce53cf.html.StyleVisitor} interface.
    */
    @Override
    public void leaveSelect(HtmlSelectElement element, StyleVisitor visitor)
    {
    }

    @Override
    public void visitContainerElement(ContainerElement element)
    {
    }

    @Override
    public void leaveContainerElement(ContainerElement element)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlOptionElement}.
     
     @param value an implementation of the {@link com.aspose.html.elements.HtmlOptionElement} interface.
    */
    @Override
    public void enterOption(HtmlOptionElement value)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlOptionElement}.
     
     @param value an implementation of the {@link com.aspose.html.elements.HtmlOptionElement} interface.
    */
    @Override
    public void leaveOption(HtmlOptionElement value)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.ButtonElement}.
     
     @param element an implementation of the {@link com.aspose.html.elements.ButtonElement} interface.
    */
    @Override
    public void visitButton(ButtonElement element)
    {
    }

    /**
     * Empty. The typed input hooks below are separate methods, so overriding this one does not
     * catch calls made to them.
     */
    @Override
    public void visitInputElement(InputElement element)
    {
    }

    @Override
    public void leaveInputElement(InputElement element)
    {
    }

    @Override
    public void visitTextInput(InputElement element)
    {
    }

    @Override
    public void visitPassword(InputElement element)
    {
    }

    @Override
    public void visitRadio(InputElement element)
    {
    }

    @Override
    public void visitCheckbox(InputElement element)
    {
    }

    @Override
    public void visitHiddenInput(InputElement element)
    {
    }

    @Override
    public void visitSubmitInput(InputElement element)
    {
    }

    @Override
    public void visitResetInput(InputElement element)
    {
    }

    @Override
    public void visitImageInput(InputElement element)
    {
    }

    /**
     * Overload distinct from visitButton(ButtonElement) above; the argument's static type decides
     * which runs.
     */
    @Override
    public void visitButton(InputElement element)
    {
    }

    @Override
    public void visitFileInput(InputElement element)
    {
    }

    @Override
    public void visitDate(InputElement element)
    {
    }

    @Override
    public void visitNumber(InputElement element)
    {
    }

    @Override
    public void visitRange(InputElement element)
    {
    }

    @Override
    public void visitColor(InputElement element)
    {
    }

    @Override
    public void visitEmail(InputElement element)
    {
    }

    @Override
    public void visitUrl(InputElement element)
    {
    }

    @Override
    public void visitSearch(InputElement element)
    {
    }

    @Override
    public StyleVisitor prepareTextArea(TextAreaElement element)
    {
        // Returns this. visitTextArea later receives a visitor argument, which its default
        // ignores.
        return this;
    }

    /**
     Processes the {@link com.aspose.html.elements.TextAreaElement}.
     
     @param element an implementation of the {@link com.aspose.html.elements.TextAreaElement} interface.
     @param visitor an implementation of the {@link com.aspose.p7cce53cf.html.StyleVisitor} interface.
    */
    @Override
    public void visitTextArea(TextAreaElement element, StyleVisitor visitor)
    {
    }

    @Override
    public void beginMenu(MenuElement menu)
    {
    }

    @Override
    public void endMenu(MenuElement menu)
    {
    }

    @Override
    public void visitWhileElement(HtmlElement it)
    {
    }

    @Override
    public void visitDoubleElement(HtmlElement it)
    {
    }

    @Override
    public void visitImportElement(HtmlElement it)
    {
    }

    @Override
    public void visitNativeElement(HtmlElement it)
    {
    }

    @Override
    public void visitMenuItemElement(HtmlElement menuItem)
    {
    }

    @Override
    public void leaveMenuItemElement(HtmlElement menuItem)
    {
    }

    @Override
    public void beginCol(TableCol value)
    {
    }

    @Override
    public void endCol(TableCol value)
    {
    }

    @Override
    public void enterCaption(HtmlCaptionElement value)
    {
    }

    /**
     * Empty, as is exitStandalone; enter and exit here do not route to either.
     */
    @Override
    public void enterStandalone(HtmlElement it)
    {
    }

    @Override
    public void exitStandalone(HtmlElement it)
    {
    }

    @Override
    public void visitText(XmlTextNode text)
    {
    }

    @Override
    public void visitFontStart(FontElement it)
    {
    }

    @Override
    public void visitFontEnd(FontElement it)
    {
    }

    @Override
    public void visitFontElement(FontElement2 it)
    {
    }

    @Override
    public void leaveFontElement(FontElement2 it)
    {
    }

    @Override
    public void leaveCaption(HtmlCaptionElement value)
    {
    }

    @Override
    public void leaveFrameSet(HtmlFrameSetElement value)
    {
    }

    @Override
    public void enterGeneric(HtmlGenericElement it)
    {
    }

    @Override
    public void leaveGeneric(HtmlGenericElement it)
    {
    }

    @Override
    public void visitHr(HtmlHRElement it)
    {
    }

    @Override
    public void leaveHr(HtmlHrElement it)
    {
    }

    @Override
    public void visitIFrame(HtmlIFrameElement it)
    {
    }

    /**
     * Overload of visitImage(ImgElement); each receives only its own argument type.
     */
    @Override
    public void visitImage(HtmlImageElement it)
    {
    }

    @Override
    public void leaveImage(HtmlImageElement it)
    {
    }

    @Override
    public void enterLegend(HtmlLegendElement it)
    {
    }

    @Override
    public void leaveLegend(HtmlLegendElement it)
    {
    }

    @Override
    public void beginLabel(LabelElement it)
    {
    }

    @Override
    public void endLabel(LabelElement it)
    {
    }

    /**
     * Separate from beginBlock(ParamElement): enter's call passes a ParamElement, so it does not
     * land here.
     */
    @Override
    public void beginBlock(ModElement it)
    {
    }

    @Override
    public void endBlock(ModElement it)
    {
    }

    @Override
    public void beginInline(ParamElement it)
    {
    }

    @Override
    public void endInline(ParamElement it)
    {
    }

    @Override
    public void leaveTd(HtmlTableCellElement it)
    {
    }

    @Override
    public void enterTh(HtmlTableCellElement it)
    {
    }

    @Override
    public void leaveTh(HtmlTableCellElement it)
    {
    }

    @Override
    public StyleVisitor beginTable(Table table)
    {
        // Returning this means the table's sections go to the same visitor.
        return this;
    }

    @Override
    public void endTable(Table table)
    {
    }

    @Override
    public void endRow(TableRow it)
    {
    }

    @Override
    public void beginTbody(TableSection it)
    {
    }

    @Override
    public void endTbody(TableSection it)
    {
    }

    @Override
    public void beginThead(TableSection it)
    {
    }

    @Override
    public void endThead(TableSection it)
    {
    }

    @Override
    public void beginTfoot(TableSection it)
    {
    }

    @Override
    public void endTfoot(TableSection it)
    {
    }

    /**
     * Empty, like beginOutsideList; the inside and outside pairs share no default behaviour.
     */
    @Override
    public void beginInsideList(OListElement it)
    {
    }

    @Override
    public void endInsideList(OListElement it)
    {
    }

    /**
     * Empty; visitDateTime and visitDateTimeLocal are separate hooks with no shared default.
     */
    @Override
    public void visitDateTime(InputElement element)
    {
    }

    @Override
    public void visitDateTimeLocal(InputElement element)
    {
    }

    @Override
    public void visitMonth(InputElement element)
    {
    }

    @Override
    public void visitTel(InputElement element)
    {
    }

    @Override
    public void visitTime(InputElement element)
    {
    }

    @Override
    public void visitWeek(InputElement element)
    {
    }

    /**
     * Left abstract because the adapter collects nothing itself, so a subclass has to produce the
     * result of the walk.
     */
    @Override
    public abstract Object getResult();
}

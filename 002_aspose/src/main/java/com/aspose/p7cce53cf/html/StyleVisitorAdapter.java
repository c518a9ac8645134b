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
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.styles.css.CssKeywords;

/**
 An adapter that simplifies creating {@code StyleVisitor}
 objects.
*/
public abstract class StyleVisitorAdapter implements StyleVisitor
{
    /**
     * Every hook is an empty body or a fixed default, so a subclass overrides only the events it
     * needs. getResult is the one member left abstract.
     */
    @Override
    public void visitHtmlHtmlElement(HtmlHtmlElement it)
    {
    }

    @Override
    public void leaveHtmlHtmlElement(HtmlHtmlElement it)
    {
    }

    @Override
    public void visitHeadElement(HeadElement it)
    {
    }

    /**
     Dispatches the {@link com.aspose.p7cce53cf.html.HtmlElement} by the kind code of its computed style.
     
     @param it a {@link com.aspose.p7cce53cf.html.HtmlElement}-instance.
    */
    @Override
    public void visitElement(HtmlElement it)
    {
        // Routing keys on the kind code of the computed style's font info. visitElementContent
        // switches on the same codes, so a case added or changed here needs its counterpart there,
        // or the visit and leave calls stop pairing up.
        switch (it.getComputedStyle().getDisplay().getValue().getIndex())
        {
            // Codes 0 and 3 end up in the same call as the default branch.
            case 0:
            case 3:
                visitDefaultElement(it);
                break;

            case 1:
                visitTextElement(it);
                break;

            case 2:
                // Code 2 is treated as a parameter element only when the font name equals
                // CssKeywords.INHERIT. Otherwise it is handled like code 0. A null font name makes
                // equals throw NullPointerException.
                if (it.getComputedStyle().getFontName().equals(CssKeywords.INHERIT))
                {
                    // The same test is repeated in visitElementContent, so visitParamElement and
                    // leaveParamElement are reached for the same elements.
                    ParamElement param = TypeConverter.convertTo(it, ParamElement.class);
                    visitParamElement(param);
                }
                else
                    visitDefaultElement(it);
                break;

            case 6:
            {
                // Code 6 opens with enterElement and is closed by leaveElement in
                // visitElementContent.
                enterElement(it);
            }
            break;

            // Tables and forms pair with leaveTableElement and leaveFormElement on the content
            // pass.
            case 11:
                visitTableElement(it);
                break;

            case 14:
                visitFormElement(it);
                break;

            default:
                visitDefaultElement(it);
                break;
        }
    }

    /**
     * Mirror of visitElement. A code that opened with a visit or enter call here reaches the
     * matching leave method. Codes 0 and 3, the non-inherit code 2, and unknown codes reach
     * visitInlineElement instead.
     */
    @Override
    public void visitElementContent(HtmlElement aThis)
    {
        switch (aThis.getComputedStyle().getDisplay().getValue().getIndex())
        {
            case 0:
            case 3:
                visitInlineElement(aThis);
                break;

            case 1:
                leaveTextElement(aThis);
                break;

            case 2:
                // The computed style is read again rather than reused from visitElement. The font
                // name must compare the same on both passes to keep the parameter visit and leave
                // in step.
                if (aThis.getComputedStyle().getFontName().equals(CssKeywords.INHERIT))
                {
                    ParamElement param =
                            TypeConverter.convertTo(aThis, ParamElement.class);
                    leaveParamElement(param);
                }
                else
                    visitInlineElement(aThis);
                break;

            case 6:
                leaveElement(aThis);
                break;

            case 11:
                leaveTableElement(aThis);
                break;

            case 14:
                leaveFormElement(aThis);
                break;

            default:
                visitInlineElement(aThis);
                break;
        }
    }

    @Override
    public void visitTextElement(HtmlElement it)
    {
    }

    @Override
    public void leaveTextElement(HtmlElement it)
    {
    }

    @Override
    public void visitDefaultElement(HtmlElement it)
    {
    }

    @Override
    public void visitInlineElement(HtmlElement it)
    {
    }

    @Override
    public void visitBodyElement(BodyElement it)
    {
    }

    @Override
    public void leaveBodyElement(BodyElement it)
    {
    }

    @Override
    public void visitBlockElement(HtmlElement it)
    {
    }

    @Override
    public void leaveBlockElement(HtmlElement it)
    {
    }

    @Override
    public void visitBrElement(BrElement it)
    {
    }

    @Override
    public void visitHtmlHrElement(HtmlHrElement it)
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
    public void visitOListElement(OListElement it)
    {
    }

    @Override
    public void leaveOListElement(OListElement it)
    {
    }

    @Override
    public void visitImageData(ImageData image)
    {
    }

    @Override
    public void visitUnorderedListElement(UnorderedListElement it)
    {
    }

    @Override
    public void leaveUnorderedListElement(UnorderedListElement it)
    {
    }

    @Override
    public void visitParamElement(ParamElement it)
    {
    }

    @Override
    public void leaveParamElement(ParamElement it)
    {
    }

    @Override
    public void visitDefinitionListElement(DefinitionListElement it)
    {
    }

    @Override
    public void leaveDefinitionListElement(DefinitionListElement it)
    {
    }

    @Override
    public StyleVisitor enterElement(HtmlElement it)
    {
        // Returning this means the element's content goes to the same visitor.
        return this;
    }

    @Override
    public void leaveElement(HtmlElement it)
    {
    }

    @Override
    public void visitTableElement(HtmlElement it)
    {
    }

    @Override
    public void leaveTableElement(HtmlElement it)
    {
    }

    @Override
    public void visitFormElement(HtmlElement it)
    {
    }

    @Override
    public void leaveFormElement(HtmlElement it)
    {
    }

    @Override
    public void visitTableRowElement(HtmlElement it)
    {
    }

    @Override
    public void visitTableCellElement(HtmlElement it)
    {
    }

    @Override
    public void visitCaptionElement(HtmlElement caption)
    {
    }

    @Override
    public void visitFrameElement(HtmlElement frame)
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
    public void visitHtmlObjectElement(HtmlObjectElement object)
    {
    }

    @Override
    public void leaveHtmlObjectElement(HtmlObjectElement object)
    {
    }

    @Override
    public void visitHtmlQuoteElement(HtmlQuoteElement it)
    {
    }

    @Override
    public void leaveHtmlQuoteElement(HtmlQuoteElement it)
    {
    }

    @Override
    public void visitBaseElement(BaseElement base)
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
    public void visitAnchorElement(AnchorElement anchor)
    {
    }

    @Override
    public boolean enterAnchorElement(AnchorElement anchor)
    {
        // Unlike the void hooks, this default returns an answer: false. A subclass needing true
        // must override it.
        return false;
    }

    @Override
    public void leaveAnchorElement(AnchorElement anchor)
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
    public void visitHtmlScriptElement(HtmlScriptElement htmlScriptElement)
    {
    }

    @Override
    public void leaveHtmlScriptElement(HtmlScriptElement htmlScriptElement)
    {
    }

    @Override
    public void visitStyleElement(StyleElement element)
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
    public void visitHtmlFrameSetElement(HtmlFrameSetElement value)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlSelectElement}.
     
     @param value an implementation of the {@link com.aspose.html.elements.HtmlSelectElement} interface.
     
     @return this visitor.
    */
    @Override
    public StyleVisitor enterHtmlSelectElement(HtmlSelectElement value)
    {
        // Returning this means the select element's content goes to the same visitor.
        return this;
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlSelectElement}.
     
     @param element an implementation of the {@link com.aspose.html.elements.HtmlSelectElement} interface.
     @param visitor an implementation of the {@link com.aspose.p7cce53cf.html.StyleVisitor} interface.
    */
    @Override
    public void visitHtmlSelectChildren(HtmlSelectElement element, StyleVisitor visitor)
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
    public void visitHtmlOptionElement(HtmlOptionElement value)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.HtmlOptionElement}.
     
     @param value an implementation of the {@link com.aspose.html.elements.HtmlOptionElement} interface.
    */
    @Override
    public void leaveHtmlOptionElement(HtmlOptionElement value)
    {
    }

    /**
     Processes the {@link com.aspose.html.elements.ButtonElement}.
     
     @param element an implementation of the {@link com.aspose.html.elements.ButtonElement} interface.
    */
    @Override
    public void visitButtonElement(ButtonElement element)
    {
    }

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
    public void visitPasswordInput(InputElement element)
    {
    }

    @Override
    public void visitRadioInput(InputElement element)
    {
    }

    @Override
    public void visitCheckInput(InputElement element)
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

    @Override
    public void visitButtonInput(InputElement element)
    {
    }

    @Override
    public void visitFileInput(InputElement element)
    {
    }

    @Override
    public void visitDateInput(InputElement element)
    {
    }

    @Override
    public void visitNumberInput(InputElement element)
    {
    }

    @Override
    public void visitRangeInput(InputElement element)
    {
    }

    @Override
    public void visitColorInput(InputElement element)
    {
    }

    @Override
    public void visitEmailInput(InputElement element)
    {
    }

    @Override
    public void visitUrlInput(InputElement element)
    {
    }

    @Override
    public void visitSearchInput(InputElement element)
    {
    }

    @Override
    public StyleVisitor enterTextAreaElement(TextAreaElement element)
    {
        // Returning this means the text area's content goes to the same visitor.
        return this;
    }

    /**
     Processes the {@link com.aspose.html.elements.TextAreaElement}.
     
     @param element an implementation of the {@link com.aspose.html.elements.TextAreaElement} interface.
     @param visitor an implementation of the {@link com.aspose.p7cce53cf.html.StyleVisitor} interface.
    */
    @Override
    public void visitTextAreaChildren(TextAreaElement element, StyleVisitor visitor)
    {
    }

    @Override
    public void visitMenuElement(MenuElement menu)
    {
    }

    @Override
    public void leaveMenuElement(MenuElement menu)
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
    public void visitMenuItemElement(MenuItemElement menuItem)
    {
    }

    @Override
    public void leaveMenuItemElement(MenuItemElement menuItem)
    {
    }

    @Override
    public void visitTableCol(TableCol value)
    {
    }

    @Override
    public void leaveTableCol(TableCol value)
    {
    }

    @Override
    public void visitHtmlCaptionElement(HtmlCaptionElement value)
    {
    }

    /**
     * Kept abstract so every concrete visitor must define its own result. The return type is
     * Object, so callers must cast it.
     */
    @Override
    public abstract Object getResult();
}

/*
 * Builds the registry's set of script proxies by constructing proxy instances and passing each to
 * the inherited register method. registerProxies runs through three runs of calls: DOM-level
 * proxies from this package, element bindings imported from the html binding package, and bindings
 * imported from the css scripting package, with two classes from another scripting package written
 * by full name in between. Each instance is created inline and handed over at once, so this class
 * keeps no reference to any of them.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.html.scripting.dom.css.CharsetRuleBinding;
import com.aspose.html.scripting.dom.css.CounterProxy;
import com.aspose.html.scripting.dom.css.DomImplementationProxy;
import com.aspose.html.scripting.dom.css.CssRuleBinding;
import com.aspose.html.scripting.dom.css.CssRuleListBinding;
import com.aspose.html.scripting.dom.css.CssRuleListProxy;
import com.aspose.html.scripting.dom.css.CssStyleDeclarationBinding;
import com.aspose.html.scripting.dom.css.CssStyleFunctions;
import com.aspose.html.scripting.dom.css.CssValueProxy;
import com.aspose.html.scripting.dom.css.CssValueProxy;
import com.aspose.html.scripting.dom.css.DocumentStyleSheetsProxy;
import com.aspose.html.scripting.dom.css.RuleStyleProxy;
import com.aspose.html.scripting.dom.css.EmptyProxy;
import com.aspose.html.scripting.dom.css.ImportRuleBinding;
import com.aspose.html.scripting.dom.css.MediaRuleBinding;
import com.aspose.html.scripting.dom.css.OverrideStyleProxy;
import com.aspose.html.scripting.dom.css.RectProxy;
import com.aspose.html.scripting.dom.css.RgbColorProxy;
import com.aspose.html.scripting.dom.css.RuleStyleProxy;
import com.aspose.html.scripting.dom.css.StyleRuleProxy;
import com.aspose.html.scripting.dom.css.StyleRuleProxy;
import com.aspose.html.scripting.dom.css.StyleSheetListProxy;
import com.aspose.html.scripting.dom.css.StyleSheetProxy;
import com.aspose.html.scripting.dom.css.WindowProxy;
import com.aspose.html.scripting.dom.events.EventWrapper;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.AnchorBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.AreaBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.BreakBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.CaptionProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ColElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.DListElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.DivElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.FontBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlBodyElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlCollectionProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlDListElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlDivElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlDivElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlDocumentPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlFontElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlFormElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlFrameElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlFrameSetElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlHeadElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlHrElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlHtmlElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlIFrameElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlImageElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlInputElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlInputElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlLabelElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.HtmlUListElementPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.IsIndexElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.LabelElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.LegendElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.LinkBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.LinkElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ListBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.MapElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.MetaElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ModElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.NamedItemCollectionPrototype;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.OListElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ObjectBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ObjectElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.OptGroupElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.OptionElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ParamElement;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ParamElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.PlainElementBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.QuoteElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.ScriptElementProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.SelectProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.StyleProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.TableCellProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.TableColProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.TableProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.TableRowProxy;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.TableSectionBinding;
import com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html.TextAreaBinding;

public class ProxyRegistry extends com.aspose.javascript.propertybridge.ProxyRegistryBase {

    /**
     * Does all its work through register calls and holds no state of its own.
     */
    @Override
    public void registerProxies() {
        // EventWrapper is the only proxy taken from the events scripting package. The calls from
        // here down to PlaceholderProxy cover the DOM-level proxies, among them ElementProxy
        // serving XmlElement and DocumentInfoProxy serving DocumentType.
        register(new EventWrapper());
        // NodeWrapper, DocumentScriptable and the other unqualified names without an import
        // resolve to classes in this same package, because no import supplies them.
        register(new NodeWrapper());
        register(new ElementProxy());
        register(new DocumentScriptable());
        register(new NodeListWrapper());
        register(new CharacterDataFunctions());
        register(new DocumentFunctions());
        register(new DocumentFunctions());
        register(new AttrFunctions());
        register(new ElementFunctions());
        register(new NodeScriptable());
        register(new AttrFunctions());
        register(new DomFunctions());
        register(new EntityWrapper());
        register(new DocumentTypeScriptable());
        register(new NamedNodeMapWrapper());
        // DocumentInfoProxy answers six string properties on DocumentType host objects.
        register(new DocumentInfoProxy());
        register(new TypeInfoFunctions());
        register(new TextFunctions());
        register(new ElementFunctions());
        register(new TextFunctions());
        register(new EntityWrapper());
        register(new NameListWrapper());
        register(new ElementProxy());
        register(new PiFunctions());
        // NoOpProxy contributes only a TextNode type binding with no properties.
        register(new NoOpProxy());
        register(new UserDataFunctions());
        register(new HtmlElementWrapper());
        // PlaceholderProxy binds the host HtmlElement type with an empty property set.
        register(new PlaceholderProxy());
        // Written with its full package name because no import covers that package.
        register(new com.aspose.xml.scripting.ExpressionFunction());
        // From here through ListBinding, each proxy class is imported from the html binding
        // package.
        register(new HtmlFormElementPrototype());
        register(new HtmlLabelElementPrototype());
        register(new FontBinding());
        register(new LinkBinding());
        register(new AreaBinding());
        register(new BreakBinding());
        register(new HtmlDocumentPrototype());
        register(new NamedItemCollectionPrototype());
        register(new AnchorBinding());
        register(new HtmlFrameElementProxy());
        register(new HtmlFontElementPrototype());
        register(new HtmlDListElementPrototype());
        register(new HtmlDivElementPrototype());
        register(new ObjectBinding());
        // This HtmlElement is the class imported from the html binding package, not the host
        // HtmlElement type that PlaceholderProxy reports. The two share only their simple name.
        register(new HtmlElement());
        register(new HtmlUListElementPrototype());
        register(new HtmlInputElementPrototype());
        register(new HtmlBodyElementPrototype());
        register(new TableRowProxy());
        register(new TableCellProxy());
        register(new OListElement());
        register(new HtmlInputElementProxy());
        register(new DivElementProxy());
        register(new ModElement());
        register(new HtmlIFrameElementProxy());
        register(new ParamElementProxy());
        register(new DListElement());
        register(new MapElement());
        register(new LabelElement());
        register(new HtmlDivElementProxy());
        register(new CaptionProxy());
        register(new SelectProxy());
        register(new MetaElement());
        register(new TableProxy());
        register(new OptGroupElementProxy());
        register(new TableColProxy());
        register(new StyleProxy());
        register(new QuoteElementProxy());
        register(new TableSectionBinding());
        register(new ScriptElementProxy());
        register(new ColElementProxy());
        register(new HtmlFrameSetElementProxy());
        register(new HtmlCollectionProxy());
        register(new HtmlHtmlElementProxy());
        register(new PlainElementBinding());
        register(new LinkElement());
        register(new LegendElement());
        register(new OptionElementProxy());
        register(new ObjectElementProxy());
        register(new ParamElement());
        register(new IsIndexElement());
        register(new HtmlHrElementProxy());
        register(new TextAreaBinding());
        register(new HtmlImageElementProxy());
        register(new HtmlHeadElementProxy());
        register(new ListBinding());

        // Also written with its full package name because that package has no import. It sits
        // between the html and css runs.
        register(new com.aspose.xml.scripting.HtmlTagFormatter());

        // From here to the end, every proxy is imported from the css scripting package.
        register(new WindowProxy());
        register(new CounterProxy());
        register(new CssRuleBinding());
        register(new CssRuleListBinding());
        register(new CssValueProxy());
        register(new CssRuleListProxy());
        register(new RectProxy());
        register(new RgbColorProxy());
        register(new CharsetRuleBinding());
        register(new RuleStyleProxy());
        register(new ImportRuleBinding());
        register(new MediaRuleBinding());
        register(new StyleRuleProxy());
        register(new CssValueProxy());
        register(new CssStyleDeclarationBinding());
        register(new StyleRuleProxy());
        register(new StyleSheetProxy());
        register(new StyleSheetListProxy());
        register(new EmptyProxy());
        register(new OverrideStyleProxy());
        register(new DocumentStyleSheetsProxy());
        register(new RuleStyleProxy());
        register(new CssStyleFunctions());
        // DomImplementationProxy closes the list and, like the rest of this run, comes from the
        // css scripting package.
        register(new DomImplementationProxy());
    }
}

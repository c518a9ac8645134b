/*
 * Builds a StyleSheet from parse callbacks, keeping the rules that are still open on a stack.
 * beginStylesheet must run first, because every later callback uses the stylesheet it creates.
 * Each rule-opening callback asks the factory's options for a rule, using the current top of the
 * stack as the parent, and pushes it. endRule pops that rule and attaches it. Style, font-face and
 * page rules also make their declaration block current, and setProperty resolves each declaration
 * through the StyleResolver and writes it into that block.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.AtRule;
import com.aspose.css.CssComputedStyleResolver;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssRule;
import com.aspose.css.CssStyle;
import com.aspose.css.DeclarationNode;
import com.aspose.css.NamedNode;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.CounterStyleRule;
import com.aspose.pf4dd765c.css.CssDeclarationBlock;
import com.aspose.pf4dd765c.css.FontFaceRule;
import com.aspose.pf4dd765c.css.ImportRule;
import com.aspose.pf4dd765c.css.MediaRule;
import com.aspose.pf4dd765c.css.NamedValueList;
import com.aspose.pf4dd765c.css.PageRule;
import com.aspose.pf4dd765c.css.RuleList;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.pf4dd765c.css.StyleRule;
import com.aspose.pf4dd765c.css.StyleSheet;
import com.aspose.css.css.media.Condition;
import com.aspose.cssengine.css.parsers.SelectorReaderBase;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.css.selectors.Selector;
import com.aspose.css.selectors.Selector2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class CssTreeBuilder implements CssParseHandler {
    /**
     * Open rules, innermost on top. The top is the parent for every newly created rule.
     */
    private Stack<CssRule> nodeStack;
    private StyleSheet stylesheet;
    /**
     * The block that setProperty writes into. It is null until a style, font-face or page rule is
     * opened.
     */
    private CssDeclarationBlock currentRule;
    private StyleResolver context;
    private CssFactory factory;
    /**
     * When null, beginStylesheet builds a fresh StyleSheet instead of taking one from the node's
     * document.
     */
    private Node2 source;

    public CssTreeBuilder(CssFactory factory, StyleResolver context, Node2 source) {
        this.factory = factory;
        this.context = context;
        this.source = source;
        this.nodeStack = new Stack<CssRule>();
    }

    public CssEvaluator getStylesheet() {
        return this.stylesheet;
    }

    public CssRule peekNode() {
        // Returns null on an empty stack, so rules created at top level get a null parent.
        return (this.nodeStack.size() == 0) ? null : this.nodeStack.peek();
    }

    public void pushNode(CssRule node) {
        this.nodeStack.push(node);
    }

    @Override
    public void beginStylesheet() {
        if (this.source != null) {
            // The owner document is cast to CssComputedStyleResolver, and its getComputedStyle("",
            // "all") result is taken as the stylesheet to fill.
            this.stylesheet = (StyleSheet) ((CssComputedStyleResolver) this.source.getOwnerDocument()).getComputedStyle("", "all");
        } else {
            this.stylesheet = new StyleSheet();
        }

        this.stylesheet.init(this.context, this.source);
    }

    @Override
    public void endStylesheet() {
    }

    @Override
    public void beginRule() {
        // The push must happen before peekNode on the next line, so that the line reads the new
        // style rule's value list.
        this.pushNode(this.factory.getOptions().createRule(AtRule.STYLE_RULE, this.stylesheet, this.peekNode()));
        this.currentRule = (CssDeclarationBlock) ((StyleRule) this.peekNode()).getValueList();
    }

    @Override
    public void endRule() {
        CssRule node = this.nodeStack.pop();
        // A finished top-level rule goes to the stylesheet, a nested one to its enclosing media rule.
        if (this.nodeStack.size() == 0) {
            ((RuleList) this.stylesheet.getParser()).add(node);
        } else {
            CssRule node2 = this.peekNode();
            if (node2.getKind() == AtRule.MEDIA_RULE) {
                (((MediaRule) node2).getCounterList()).add(node);
            }
        }

        // Only closing a style rule clears currentRule. After a font-face or page rule ends, its
        // block stays current.
        if (node.getKind() == AtRule.STYLE_RULE) {
            this.currentRule = null;
        }

    }

    @Override
    public void onSelectorList(IGenericList<Condition> selectors) {
        // Creates a media rule, copies each condition into its media-query list in order, and
        // pushes the rule, so the rules that follow nest inside it until endRule.
        MediaRule media = (MediaRule) this.factory.getOptions().createRule(AtRule.MEDIA_RULE, this.stylesheet, this.peekNode());
        NamedValueList mediaList = media.getMediaQueries();
        Iterator iterator = selectors.iterator();

        while (iterator.hasNext()) {
            Condition item = (Condition) iterator.next();
            mediaList.addValue(item);
        }

        this.pushNode(media);
    }

    @Override
    public void beginBlock() {
        // currentRule is switched to the font-face rule's block, so the declarations that follow
        // land there.
        CssRule rule = this.factory.getOptions().createRule(AtRule.FONT_FACE_RULE, this.stylesheet, this.peekNode());
        this.currentRule = (CssDeclarationBlock) ((FontFaceRule) rule).getRule();
        this.pushNode(rule);
    }

    @Override
    public void onProperty(String name, String expression) {
        // Goes straight to the stylesheet's parent; it neither reads nor changes currentRule or
        // the stack.
        this.stylesheet.getParent().setProperty(name, expression);
    }

    @Override
    public void onElementSelector(String name) {
        // The counter-style rule is named and pushed; it stays open until a matching endRule.
        CounterStyleRule r = (CounterStyleRule) this.factory.getOptions().createRule(AtRule.COUNTER_STYLE_RULE, this.stylesheet, this.peekNode());
        r.setName(name);
        this.pushNode(r);
    }

    @Override
    public void onAtRule(String name) {
        // Creates a charset rule that carries the given name as its title.
        NamedNode node = (NamedNode) this.factory.getOptions().createRule(AtRule.CHARSET_RULE, this.stylesheet, this.peekNode());
        node.setTitle(name);
        this.pushNode(node);
    }

    @Override
    public void onFunction(String name, IGenericList<Condition> conditions) {
        // The name becomes the import URL, and each condition is appended to the rule's own value
        // list.
        ImportRule d = (ImportRule) this.factory.getOptions().createRule(AtRule.IMPORT_RULE, this.stylesheet, this.peekNode());
        d.setUrl(name);
        NamedValueList args = d.getStyleSheetData();
        Iterator iterator = conditions.iterator();

        while (iterator.hasNext()) {
            Condition item = (Condition) iterator.next();
            args.addValue(item);
        }

        this.pushNode(d);
    }

    @Override
    public void beginCompound() {
        // Creates a page rule and makes its declaration block current.
        DeclarationNode mr = (DeclarationNode) this.factory.getOptions().createRule(AtRule.PAGE_RULE, this.stylesheet, this.peekNode());
        this.currentRule = (CssDeclarationBlock) mr.getPropertyValue();
        this.pushNode(mr);
    }

    @Override
    public void onString(String expression) {
        CssStyle style = (CssStyle) this.factory.getOptions().createRule(AtRule.TEXT_RULE, this.stylesheet, this.peekNode());
        style.setText(expression);
        this.pushNode(style);
    }

    @Override
    public void onEmbeddedSheet(CssEvaluator stylesheet) {
        ImportRule node = TypeConverter.cast(this.peekNode(), ImportRule.class);
        ((StyleSheet) stylesheet).setParent(this.stylesheet);
        // A null result from the cast means the top rule is not an import. In that case a warning
        // naming the top rule's kind is raised instead of setting the owner and the media list.
        if (node == null) {
            this.context.getOptions().onWarning(new CssException(StringHelper.format("CSS Rule '{0}' is not supported embedded stylesheets.", new Object[]{TypeConverter.boxValue(Short.valueOf(this.peekNode().getKind()))})));
        } else {
            ((StyleSheet) stylesheet).setOwnerRule(this.peekNode());
            node.setMediaList(stylesheet);
        }
    }

    @Override
    public void addRuleItems(Selector[] selectors) {
        CssRule rule = this.peekNode();
        Selector[] items = selectors;
        int length = items.length;

        for (int i = 0; i < length; ++i) {
            Selector2 selector = (Selector2) items[i];
            // Each selector is cast to Selector2 and added only when the top rule is a style or
            // page rule; for any other rule kind the selectors are dropped.
            if (rule.getKind() == AtRule.STYLE_RULE) {
                ((StyleRule) rule).getSelectors().add(selector);
            } else if (rule.getKind() == AtRule.PAGE_RULE) {
                ((PageRule) rule).getSelectors().add(selector);
            }
        }

    }

    @Override
    public void setProperty(String name, CssToken token, boolean important) {
        // The lowercased name is looked up in the resolver; -1 means the property is unknown and
        // only raises a warning.
        int idx = this.context.getPropertyIndexByName(StringHelper.toLowerCase(name));
        if (idx != -1) {
            SelectorReaderBase property = this.context.getPropertyAt(idx);
            // Ordinary properties are read into a single value here. The others are handed,
            // together with this builder and the whole token chain, to their SpecialValueParser.
            if (!this.context.isImportantAt(idx)) {
                Token value = property.readSelector(token, this.context);
                // A value of kind 2 may span several tokens. Any other kind must come from a
                // single token, so a kind-1 value read from a two-token chain throws.
                if (value.getKind() != 2 && token.getNext() != null) {
                    throw CssErrors.invalidPropertyValues(name);
                }

                // The entry is stored by property index with the important flag, which requires a
                // rule with a current block to be open.
                this.currentRule.addEntryById(idx, value, important);
            } else {
                SpecialValueParser averageValue = TypeConverter.cast(property, SpecialValueParser.class);
                averageValue.applyValue(this.context, this, token, important);
            }
        } else {
            this.context.getOptions().onWarning(new CssException(StringHelper.format("Invalid property name '{0}'.", new Object[]{name})));
        }

    }
}

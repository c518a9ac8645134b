/*
 * Turns CSS text, a byte stream or a single expression into stylesheet or value-list objects. It
 * tokenizes the input with CssTokenParser and walks the resulting tree of typed nodes. Each
 * top-level node is dispatched by its type to a rule method, which reports begin/end event pairs
 * to the CssParseHandler, while declarations go through parseDeclarations to currentHandler as
 * setProperty calls. Selectors are folded part by part through two selector factories, and
 * property values are built as chains of CssToken units through LexicalUnit. Exceptions raised
 * inside one rule are caught per rule and sent to the error listener, so later rules still parse.
 * Several methods cast handler back to CssTreeBuilder, so stylesheet creation expects that type to
 * stay installed.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.AtRule;
import com.aspose.css.CssComputedStyleResolver;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssRule;
import com.aspose.css.CssValueList2;
import com.aspose.css.EncodedBytes;
import com.aspose.css.TextToken;
import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;
import com.aspose.pf4dd765c.css.CounterStyleRule;
import com.aspose.pf4dd765c.css.DeferredStyleContext;
import com.aspose.pf4dd765c.css.RuleFactory;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.pf4dd765c.css.StyleSheet;
import com.aspose.css.css.media.Condition;
import com.aspose.css.selectors.CombinedSelector;
import com.aspose.css.selectors.NotSelector;
import com.aspose.css.selectors.Selector;
import com.aspose.css.selectors.SelectorFactory;
import com.aspose.css.selectors.SelectorFactory2;
import com.aspose.css.selectors.Selector2;
import com.aspose.css.selectors.SimpleSelector;
import com.aspose.css.parser.AtRuleParser;
import com.aspose.css.parser.CssTokenParser;
import com.aspose.css.parser.ParsedToken;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.parsing.runtime.StreamCharStream;
import com.aspose.parsing.runtime.StringCharStream;
import com.aspose.parsing.runtime.Token;
import com.aspose.parsing.runtime.TokenStream;
import com.aspose.parser.tree.css.CharSource;
import com.aspose.parsing.runtime.tree.TokenTreeNode;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.conversion.TypeOperators;

/**
 * Holds two handler slots: handler receives rule-level events, and currentHandler receives
 * property declarations and is swapped out temporarily while a value list or a counter block is
 * parsed.
 */
public class CssParser implements CssFactory {
    /**
     * Starts as the CssTreeBuilder made in the constructor, and setHandler can replace it.
     * parseTokens, parseNamespaceRule and parseImportRule all cast it to CssTreeBuilder.
     */
    private CssParseHandler handler;
    /**
     * Receives every setProperty call made by parseDeclaration. parseNotRule and
     * parseNamespaceRule replace it for the length of one call and restore it in a finally block.
     */
    private CssPropertyHandler currentHandler;
    /**
     * Taken from the resolver's options. All reporting helpers below send warnings or info through
     * it.
     */
    private CssErrorListener errorHandler;
    /**
     * Builds Selector2 values and their combinations (and, descendant, child, sibling, or,
     * complex).
     */
    private SelectorFactory2 valueParser = SelectorFactory2.getInstance();
    /**
     * Builds SimpleSelector values such as pseudo-classes, ids and attribute tests.
     * appendSelectorPart wraps them into Selector2 through createComplex.
     */
    private SelectorFactory colorParser = SelectorFactory.getInstance();
    /**
     * Returned by getOptions and not otherwise read in this class.
     */
    private RuleFactory defaultSettings = RuleFactory.create();
    private StyleResolver stylesheet;
    private Node2 resourceLoader;
    /**
     * The position of each entry is the case label used in appendSelectorPart. For example,
     * "nth-child(" sits at index 7 and "not(" at 12, so inserting or reordering an entry shifts
     * the meaning of every later case. Entries ending in "(" match pseudo names whose node text
     * includes the parenthesis.
     */
    private static final StringSwitchMap pseudoClasses = new StringSwitchMap("first-child", "last-child", "only-child", "first-of-type", "last-of-type", "only-of-type", "root", "nth-child(", "nth-last-child(", "nth-of-type(", "nth-last-of-type(", "lang(", "not(", "enabled", "disabled", "checked", "indeterminate", "valid", "invalid", "required", "optional", "in-range", "out-of-range", "read-only", "read-write", "dir(", "empty", "link", "target", "selection", "hover", "focus", "first-line", "first-letter", "before", "after");

    /**
     * Passes a null resource loader, so the error fallbacks in createStylesheet build a plain new
     * StyleSheet.
     */
    public CssParser(StyleResolver stylesheet) {
        this(stylesheet, null);
    }

    public CssParser(StyleResolver stylesheet, Node2 resourceLoader) {
        // The resolver must be non-null, because its options are read before anything else is
        // stored.
        this.errorHandler = stylesheet.getOptions();
        this.stylesheet = stylesheet;
        this.resourceLoader = resourceLoader;
        // One builder serves as both handler and currentHandler, so rule events and property
        // declarations land in the same tree until either slot is replaced.
        CssTreeBuilder builder = new CssTreeBuilder(this, stylesheet, resourceLoader);
        this.handler = builder;
        this.currentHandler = builder;
    }

    @Override
    public void setHandler(CssParseHandler handler) {
        // Only the rule-event slot changes here; currentHandler keeps whatever it held.
        this.handler = handler;
    }

    @Override
    public CssEvaluator createStylesheet(String cssSource) {
        // The chain runs StringCharStream, AtRuleParser, TokenStream, then
        // CssTokenParser.parseStylesheet. It yields the root node whose children parseTokens
        // dispatches one by one.
        try {
            return parseTokens(new CssTokenParser(new TokenStream(new AtRuleParser(new StringCharStream(cssSource)))).parseStylesheet());
        } catch (RuntimeException ex) {
            // Any RuntimeException that escapes tokenizing or the per-rule catches discards the
            // whole parse. It is reported at info level with its cause attached.
            reportError(ex);
            // The fallback is an empty sheet. Without a loader it is a new StyleSheet. With a
            // loader it is the sheet from the owner document's getComputedStyle("", "all"), which
            // requires the owner document to be a CssComputedStyleResolver.
            StyleSheet sheet = resourceLoader == null ? new StyleSheet() : (StyleSheet) ((CssComputedStyleResolver) resourceLoader.getOwnerDocument()).getComputedStyle("", "all");
            // Bound to the same resolver and loader, so callers receive an initialised sheet
            // instead of null.
            sheet.init(stylesheet, resourceLoader);
            return sheet;
        }
    }

    @Override
    public CssEvaluator createStylesheetFromStream(FontSource fontSource) {
        try {
            // Same pipeline as createStylesheet but read from a stream. parseImportRule uses it to
            // parse imported sheets.
            return parseTokens(new CssTokenParser(new TokenStream(new AtRuleParser(new StreamCharStream(fontSource)))).parseStylesheet());
        } catch (RuntimeException ex) {
            reportError(ex);
            StyleSheet sheet = resourceLoader == null ? new StyleSheet() : (StyleSheet) ((CssComputedStyleResolver) resourceLoader.getOwnerDocument()).getComputedStyle("", "all");
            sheet.init(stylesheet, resourceLoader);
            return sheet;
        }
    }

    @Override
    public CssValueList2 createValue(String cssExpr) {
        try {
            // Uses parseExpression instead of parseStylesheet. parseNotRule then walks only the
            // type-102 children of the result.
            return parseNotRule(new CssTokenParser(new TokenStream(new AtRuleParser(new StringCharStream(cssExpr)))).parseExpression());
        } catch (RuntimeException ex) {
            reportError(ex);
            // On failure the caller gets a DeferredStyleContext tied to the resolver rather than
            // an exception.
            return new DeferredStyleContext(stylesheet);
        }
    }

    @Override
    public RuleFactory getOptions() {
        return this.defaultSettings;
    }

    /**
     * The only helper that reports at info level and keeps the original exception as the cause.
     * The others send warnings carrying just a message.
     */
    private void reportError(Throwable e) {
        errorHandler.onInfo(new CssException(e.getMessage(), e));
    }

    private void reportParseError(SystemException e) {
        errorHandler.onWarning(new CssException(e.getMessage()));
    }

    private void addError(String s) {
        errorHandler.onWarning(new CssException(s));
    }

    private void addInvalidCharError(String c) {
        // For example, the text "@" produces "The character '@' is not valid in the current
        // state."
        errorHandler.onWarning(new CssException(StringHelper.format("The character '{0}' is not valid in the current state.", c)));
    }

    private void addErrorMessage(String s) {
        errorHandler.onWarning(new CssException(s));
    }

    /**
     * Brackets the walk with beginStylesheet and endStylesheet, which are sent even when the root
     * is rejected as an invalid-character node.
     */
    private CssEvaluator parseTokens(CharSource charSource) {
        handler.beginStylesheet();
        // A type-57 root yields a single warning, and none of its children are dispatched.
        if (!isErrorToken(charSource)) {
            int count = charSource.getChildCount();
            for (int i = 0; i < count; i++) {
                // MediaQueryException and CssSyntaxException are caught per child, so one bad rule
                // is reported as a warning and the next rule still runs. Other runtime exceptions
                // propagate to createStylesheet's fallback.
                try {
                    parseRule(charSource.getChild(i));
                } catch (MediaQueryException e) {
                    reportParseError(e);
                } catch (CssSyntaxException ex) {
                    reportParseError(ex);
                }
            }
        }
        handler.endStylesheet();
        // Reads the finished sheet from the builder, which is why handler must still be a
        // CssTreeBuilder at this point.
        return ((CssTreeBuilder) handler).getStylesheet();
    }

    /**
     * Collects properties into a fresh ValueListHandler instead of the tree builder. It does this
     * by temporarily installing that handler as currentHandler, which parseDeclaration writes to.
     */
    private CssValueList2 parseNotRule(CharSource charSource) {
        CssPropertyHandler currentHandler = this.currentHandler;
        try {
            ValueListHandler valueListHandler = new ValueListHandler(stylesheet, resourceLoader);
            this.currentHandler = valueListHandler;
            for (int i = 0; i < charSource.getChildCount(); i++) {
                CharSource charSource2 = charSource.getChild(i);
                // Only children of type 102 are parsed as declaration blocks. Every other child of
                // the expression is skipped without a warning.
                if (102 == charSource2.getType())
                    parseDeclarations(charSource2);
            }
            return valueListHandler.getValues();
        } finally {
            // Runs even when parsing throws, so the previous handler is always back in place
            // afterwards.
            if (!TypeUtil.referenceEquals(this.currentHandler, currentHandler))
                this.currentHandler = currentHandler;
        }
    }

    /**
     * Dispatches on the node type. Types 0, 53 and 56 only produce a warning with the node text.
     * Types not listed are skipped silently. parseMediaRule calls back into this method for its
     * nested children.
     */
    private void parseRule(CharSource charSource) {
        switch (charSource.getType()) {
            case 0:
                addError(charSource.getText());
                break;
            case 53:
            case 56:
                addError(charSource.getText());
                break;
            case 10:
                parseSelectorRule(charSource);
                break;
            case 41:
                parsePageRule(charSource);
                break;
            case 47:
                parseImportRule(charSource);
                break;
            case 75:
                parseCharsetRule(charSource);
                break;
            case 98:
                parseStyleRule(charSource);
                break;
            case 18:
                parseCommentRule(charSource);
                break;
            case 85:
                parseFontFaceRule(charSource);
                break;
            case 68:
                parseMediaRule(charSource);
                break;
            case 25:
                parseNamespaceRule(charSource);
                break;
        }
    }

    /**
     * Has two passes. The first gathers conditions from type-69 children until the first type-98
     * child. The second dispatches that child and every later type-98 child as nested rules
     * between onSelectorList and endRule.
     */
    private void parseMediaRule(CharSource charSource) {
        try {
            List<Condition> list = new List();
            int i = 0;
            while (i < charSource.getChildCount()) {
                CharSource charSource2 = charSource.getChild(i++);
                if (charSource2.getType() == 69) {
                    Condition parse = new MediaQueryParser().parse(charSource2);
                    // A condition the MediaQueryParser returns as null is dropped rather than
                    // added to the list.
                    if (parse == null)
                        continue;
                    list.addItem(parse);
                    continue;
                }
                // i has already been advanced past this child when the loop breaks here.
                if (charSource2.getType() == 98)
                    break;
            }
            handler.onSelectorList(list);
            // Steps back onto the first type-98 child. For children [69, 69, 98, 98] the first
            // loop stops with i = 3, so i2 = 2, and children 2 and 3 are parsed as nested rules.
            int i2 = i - 1;
            while (i2 < charSource.getChildCount()) {
                CharSource charSource3 = charSource.getChild(i2++);
                if (charSource3.getType() == 98) {
                    // Errors inside one nested rule are reported, and the remaining nested rules
                    // still run.
                    try {
                        parseRule(charSource3);
                    } catch (MediaQueryException e) {
                        reportParseError(e);
                    } catch (CssSyntaxException ex) {
                        reportParseError(ex);
                    }
                }
            }
            handler.endRule();
        } catch (CssException e) {
            reportParseError(e);
        }
    }

    private void parseNamespaceRule(CharSource charSource) {
        // An empty node produces no events at all.
        if (charSource.getChildCount() == 0)
            return;
        CharSource charSource2 = charSource.getChild(0);
        // A type mismatch here only warns. Processing continues with whatever child is present.
        if (charSource2.getType() != 45)
            addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource.getType()]));
        String str = charSource2.toTreeString();
        charSource2 = charSource.getChild(1);
        if (charSource2.getType() != 102)
            addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource.getType()]));
        try {
            // After onElementSelector, the builder's top node is cast to CounterStyleRule, so the
            // builder must have pushed that kind of node in response.
            handler.onElementSelector(str);
            // Declarations in this block go to a CounterPropertyHandler bound to that node,
            // instead of to the builder.
            this.currentHandler = new CounterPropertyHandler((CounterStyleRule) ((CssTreeBuilder) handler).peekNode());
            parseDeclarations(charSource2);
            handler.endRule();
        } finally {
            // Resets currentHandler to handler, not to the value it held before this call.
            if (!TypeUtil.referenceEquals(this.currentHandler, handler))
                this.currentHandler = handler;
        }
    }

    /**
     * beginBlock and endRule are always sent as a pair, even when the node has no children. Only
     * child 0 is read as declarations.
     */
    private void parsePageRule(CharSource charSource) {
        handler.beginBlock();
        if (charSource.getChildCount() != 0) {
            CharSource charSource2 = charSource.getChild(0);
            if (charSource2.getType() != 102)
                addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource.getType()]));
            parseDeclarations(charSource2);
        }
        handler.endRule();
    }

    private void parseCharsetRule(CharSource charSource) {
        String name = "";
        String name2;
        // With one child, the name stays empty and that child is the value. Otherwise child 0's
        // text is the name and child 1 is the value, and any further children are ignored.
        if (charSource.getChildCount() == 1) {
            CharSource charSource2 = charSource.getChild(0);
            // A type-114 child is built as a URI unit from the node. Other children are built as
            // string units from their text. In both cases only getName of the unit is kept.
            if (charSource2.getType() == 114)
                name2 = LexicalUnit.createUriUnit(null, charSource2).getName();
            else
                name2 = LexicalUnit.createStringUnit(null, charSource2.getText()).getName();
        } else {
            String firstText = charSource.getChild(0).getText();
            CharSource charSource3 = charSource.getChild(1);
            if (charSource3.getType() == 114)
                name2 = LexicalUnit.createUriUnit(null, charSource3).getName();
            else
                name2 = LexicalUnit.createStringUnit(null, charSource3.getText()).getName();
            name = firstText;
        }
        handler.onProperty(name, name2);
    }

    private void parseCommentRule(CharSource charSource) {
        // Passes offset 10 and the text length minus 12 to StringHelper.substring, so the text
        // must be at least 12 characters long for the second argument to stay non-negative.
        String substring = StringHelper.substring(charSource.getText(), 10, charSource.getText().length() - 12);
        // Sent as onAtRule followed immediately by endRule, so the rule has no body.
        handler.onAtRule(substring);
        handler.endRule();
    }

    private void parseImportRule(CharSource charSource) {
        String str = null;
        List<Condition> list = new List<>();
        // The enumerator is built with types 22, 99 and 101 as its filter, and the switch below
        // acts only on types 0, 69, 106 and 114.
        FilteredTokenEnumerator filteredTokenEnumerator = new FilteredTokenEnumerator(charSource, TokenTypeFilter.ofTypes(22, 99, 101));

        while (filteredTokenEnumerator.hasNext()) {

            switch (filteredTokenEnumerator.getCurrent().getType()) {

                // An error child abandons the import before any handler event is sent.
                case 0:
                    reportParseError(CssErrors.newCssException(charSource.getText()));
                    return;
                case 69:
                    // Every type-69 child adds one media condition, in source order.
                    list.addItem(new MediaQueryParser().parse(filteredTokenEnumerator.getCurrent()));
                    break;
                case 106:
                    // When both a string and a URI appear, the later one wins, because each case
                    // overwrites str.
                    str = LexicalUnit.createStringUnit(null, filteredTokenEnumerator.getCurrent().getText()).getName();
                    break;
                case 114:
                    str = LexicalUnit.createUriUnit(null, filteredTokenEnumerator.getCurrent()).getName();
                    break;
            }
        }
        StyleSheet styleSheet = (StyleSheet) ((CssTreeBuilder) handler).getStylesheet();
        // Enforces ordering. If the sheet already holds any rule other than import or charset, the
        // import is reported with its line number and dropped without events. For example, an
        // @import after a style rule is rejected.
        if (styleSheet.getParser().getCount() != 0) {
            for (CssRule rule : styleSheet.getParser()) {
                if (AtRule.IMPORT_RULE != rule.getKind() && AtRule.CHARSET_RULE != rule.getKind()) {
                    reportParseError(CssErrors.newCssException(StringHelper.format("Invalid @import position at line {0}.", charSource.getLine())));
                    return;
                }
            }
        }
        // Opens the import rule. The matching endRule is sent after any embedded sheet has been
        // attached.
        handler.onFunction(str, list);
        // Resolves the import target through the document type's evaluate, using str wrapped in a
        // TextToken.
        EncodedBytes encodedBytes = stylesheet.getDocument().getType().evaluate(stylesheet, new TextToken(str));
        // An embedded sheet is parsed only when data came back and is non-empty. Otherwise the
        // rule is closed with no sheet attached.
        if (encodedBytes.getData() != null && ArrayBase.wrap(encodedBytes.getData()).getLength() != 0) {
            ByteStream byteStream = new ByteStream(encodedBytes.getData());
            try {
                // A separate parser with no resource loader parses the bytes, so a failure inside
                // it falls back to a plain empty StyleSheet. The media type is then set to the
                // same string used for the import target.
                StyleSheet styleSheet2 = (StyleSheet) new CssParser(stylesheet).createStylesheetFromStream(byteStream);
                styleSheet2.setMediaType(str);
                handler.onEmbeddedSheet(styleSheet2);
            } finally {
                // Disposed in finally, so the stream is released even when parsing or attaching
                // the sheet throws.
                if (byteStream != null)
                    byteStream.dispose();
            }
        }
        handler.endRule();
    }

    /**
     * Brackets the node with beginCompound and endRule. Type-45 and type-91 children are folded
     * into a single selector, type-102 children are parsed as declarations, and any other child
     * only warns.
     */
    private void parseFontFaceRule(CharSource charSource) {
        handler.beginCompound();
        int i = 0;
        Selector2 selectorFactory2 = null;
        while (i < charSource.getChildCount()) {
            CharSource charSource2 = charSource.getChild(i++);
            switch (charSource2.getType())  {
                case 45:
                case 91:
                    selectorFactory2 = appendSelectorPart(charSource2, selectorFactory2);
                    break;
                case 102:
                    parseDeclarations(charSource2);
                    break;
                default:
                    addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource.getType()]));
                    break;
            }
        }
        // The selector is passed to the handler only when at least one part was built.
        if (selectorFactory2 != null)
            handler.addRuleItems(new Selector[]{selectorFactory2});
        handler.endRule();
    }


    /**
     * Forwards the source text rather than a parsed form. A leaf node contributes its own tree
     * string, and otherwise the tree strings of its children are concatenated in order.
     */
    private void parseSelectorRule(CharSource charSource) {
        StringBuilder stringBuilder = new StringBuilder();
        if (charSource.getChildCount() == 0)
            stringBuilder.append(charSource.toTreeString());
        else {
            int i = 0;
            while (i < charSource.getChildCount())
                stringBuilder.append(charSource.getChild(i++).toTreeString());
        }
        handler.onString(stringBuilder.toString());
        handler.endRule();
    }

    /**
     * Child 0 is the first selector. Combinator children of types 5, 19, 30 and 90 consume the
     * next child as the right operand, so i advances twice for them. Type 100 closes the current
     * selector into the list and starts a new one, and type 102 holds the declarations and ends
     * the scan. beginRule is only sent after every selector built, and endRule is sent even when
     * the declarations throw, so no rule is left open.
     */
    private void parseStyleRule(CharSource charSource) {
        List<Selector2> list = new List<>();
        // Child 0 is always treated as the first selector, so the loop starts at index 1.
        Selector2 buildSelector = buildSelector(charSource.getChild(0));
        int i = 1;
        // Set once the declaration block is found, which ends the loop even when children remain
        // after it.
        boolean z = false;
        CharSource charSource2 = null;
        do {
            CharSource charSource3 = charSource.getChild(i);
            switch (charSource3.getType()) {

                case 0:
                case 56:
                    // Thrown before beginRule, so an invalid child abandons the rule without
                    // leaving it open. The exception is caught per rule by the caller.
                    throw new MediaQueryException(charSource3.getText());
                case 5:
                    // For children [sel, 30, sel, 102]: at i = 1 the combinator advances i to 2
                    // and joins both selectors with createChild, then the shared increment moves i
                    // to 3, where the block ends the loop.
                    i++;
                    charSource3 = charSource.getChild(i);
                    buildSelector = valueParser.createDescendant(buildSelector, buildSelector(charSource3));
                    break;
                case 19:
                    i++;
                    charSource3 = charSource.getChild(i);
                    buildSelector = valueParser.createOr(buildSelector, buildSelector(charSource3));
                    break;
                case 30:
                    i++;
                    charSource3 = charSource.getChild(i);
                    buildSelector = valueParser.createChild(buildSelector, buildSelector(charSource3));
                    break;
                case 90:
                    i++;
                    charSource3 = charSource.getChild(i);
                    buildSelector = valueParser.createSibling(buildSelector, buildSelector(charSource3));
                    break;
                case 100:
                    list.addItem(buildSelector);
                    // The type-100 node itself is passed to buildSelector, so that node carries
                    // the parts of the next selector.
                    buildSelector = buildSelector(charSource3);
                    break;
                case 102:
                    charSource2 = charSource3;
                    z = true;
                    break;
            }
            i++;
        } while (i < charSource.getChildCount() && !z);
        handler.beginRule();
        try {
            // The last selector built is never added inside the loop, so it is appended here. The
            // list then keeps source order.
            list.addItem(buildSelector);
            handler.addRuleItems(list.toArray(new Selector[0]));
            if (charSource2 != null)
                parseDeclarations(charSource2);
        } finally {
            handler.endRule();
        }
    }

    /**
     * A type-0 child warns and abandons the remaining declarations in the block. Any other child
     * that is not type 29 warns and is skipped.
     */
    private void parseDeclarations(CharSource charSource) {
        int count = charSource.getChildCount();
        for (int i = 0; i < count; i++) {
            CharSource charSource2 = charSource.getChild(i);
            if (charSource2.getType() == 0) {
                addError(StringHelper.format("Unexpected token type '{0}'.", charSource2.getText()));
                return;
            }
            if (charSource2.getType() != 29) {
                addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource2.getType()]));
            } else {
                parseDeclaration(charSource2);
            }
        }
    }

    /**
     * Reads an optional type-118 child, then an optional type-39 child that must say "important",
     * then a type-45 name and a type-117 value. For children [39 "important", 45, 117], important
     * becomes true and i ends at 2.
     */
    private void parseDeclaration(CharSource charSource) {
        // A declaration needs at least two children, so a lone name is rejected before any index
        // is read.
        if (charSource.getChildCount() <= 1) {
            addError("Invalid property declaration.");
            return;
        }
        CssToken value = null;
        boolean important = false;
        int i = 0;
        CharSource charSource2 = charSource.getChild(i);
        if (charSource2.getType() == 118) {
            i++;
            charSource2 = charSource.getChild(i);
        }
        if (charSource2.getType() == 39) {
            // Any word after the marker other than "important" rejects the whole declaration with
            // a warning.
            if (!"important".equals(charSource2.getChild(0).getText())) {
                addError(StringHelper.format("Undefined rule !'{0}'", charSource2.getChild(0).getText()));
                return;
            }
            important = true;
            i++;
            charSource2 = charSource.getChild(i);
        }
        if (charSource2.getType() == 45) {
            // The property name is the ParsedToken value, not the raw node text.
            String value2 = ((ParsedToken) ((TokenTreeNode) charSource2).getToken()).getValue();
            i++;
            charSource2 = charSource.getChild(i);
            if (charSource2.getType() == 117) {
                try {
                    // Each call receives the previous unit and returns the new one, so value ends
                    // on the last unit built.
                    for (int i2 = 0; i2 < charSource2.getChildCount(); i2++)
                        value = buildValue(charSource2.getChild(i2), value);
                    // When the last unit has a parent, the handler is given its getFirstChild
                    // instead of the unit itself.
                    if (value != null && value.getParent() != null)
                        value = value.getFirstChild();
                    currentHandler.setProperty(value2, value, important);
                    return;
                } catch (MediaQueryException e) {
                    throw e;
                } catch (CssException ex) {
                    reportParseError(ex);
                    return;
                }
            }
            // A name followed by anything other than a type-117 value warns, and no property is
            // set.
            addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource.getType()]));
            return;
        }
        addError(StringHelper.format("Unexpected token type '{0}'.", CssTokenParser.TYPE_NAMES[charSource2.getType()]));
    }

    /**
     * Maps one value node to a LexicalUnit and links it after cssToken. The text comes from the
     * ParsedToken value when the token is one, and from the raw token text otherwise. A node
     * without a token is rejected.
     */
    private CssToken buildValue(CharSource charSource, CssToken cssToken) {
        Token parsedToken = ((TokenTreeNode) charSource).getToken();
        if (parsedToken == null)
            throw CssErrors.invalidToken(charSource.getType(), charSource.getText());
        ParsedToken parsedToken2 = TypeOperators.as(parsedToken, ParsedToken.class);
        String value = parsedToken2 != null ? parsedToken2.getValue() : parsedToken.getText();
        CssToken cssToken2 = null;
        switch (charSource.getType()) {

            case 22:
                // A type-22 node becomes a "," value unit with kind 0.
                cssToken2 = LexicalUnit.createStringValueUnit(cssToken, (short) 0, ",");
                break;
            case 31:
            case 80:
            case 88:
                cssToken2 = LexicalUnit.createNumericUnit(cssToken, charSource);
                break;
            case 42:
                cssToken2 = buildFunctionValue(charSource, cssToken);
                break;

            case 45:
                // Needs both the raw text to be 7 characters long and the value to equal
                // "inherit". Input whose raw text is longer but unescapes to "inherit" therefore
                // stays a plain literal.
                if (charSource.getText().length() == 7 && "inherit".equals(value))
                    cssToken2 = LexicalUnit.createStringValueUnit(cssToken, (short) 12, "inherit");
                else
                    cssToken2 = LexicalUnit.createLiteralUnit(cssToken, value);
                break;
            case 64:
                cssToken2 = LexicalUnit.createListUnit(cssToken, charSource);
                break;
            case 70:
                cssToken2 = LexicalUnit.createStringValueUnit(cssToken, (short) 2, value);
                break;
            case 89:
                cssToken2 = LexicalUnit.createStringValueUnit(cssToken, (short) 1, value);
                break;
            case 106:
                cssToken2 = LexicalUnit.createStringUnit(cssToken, value);
                break;
            case 114:
                cssToken2 = LexicalUnit.createUriUnit(cssToken, charSource);
                break;
            case 44:
                cssToken2 = LexicalUnit.createHexColorUnit(cssToken, charSource);
                break;
            case 104:
                cssToken2 = LexicalUnit.createStringValueUnit(cssToken, (short) 4, value);
                break;

            case 0:
                // Error nodes raise MediaQueryException, which parseDeclaration rethrows so the
                // whole rule is abandoned.
                throw new MediaQueryException(charSource.getText());
            default:
                throw CssErrors.invalidToken(charSource.getType(), charSource.getText());
        }
        return cssToken2;
    }

    /**
     * Builds the argument chain from child 0 first. It then checks the first two characters of the
     * name and confirms a full match with StringHelper.equals in mode 3. For "rgb(" that gives a
     * function unit of kind 27, for "rect(" kind 38, and anything else becomes an ident unit
     * carrying the name and arguments.
     */
    private CssToken buildFunctionValue(CharSource charSource, CssToken cssToken) {
        String functionName = charSource.getText();
        CssToken cssToken2 = null;
        if (charSource.getChildCount() != 0) {
            cssToken2 = buildArguments(charSource.getChild(0));
        }
        switch (functionName.charAt(0)) {
            case 'R':
            case 'r':
                switch (functionName.charAt(1)) {
                    case 'e':
                    case 'E':
                        return !StringHelper.equals(functionName, "rect(", (short) 3) ? LexicalUnit.createIdentUnit(cssToken, functionName, cssToken2) : LexicalUnit.createFunctionUnit(cssToken, (short) 38, cssToken2);
                    case 'g':
                    case 'G':
                        return !StringHelper.equals(functionName, "rgb(", (short) 3) ? LexicalUnit.createIdentUnit(cssToken, functionName, cssToken2) : LexicalUnit.createFunctionUnit(cssToken, (short) 27, cssToken2);
                }
                return LexicalUnit.createIdentUnit(cssToken, functionName, cssToken2);
        }
        return LexicalUnit.createIdentUnit(cssToken, functionName, cssToken2);
    }

    /**
     * Arguments must come as a type-117 node. The units are linked in order, and getFirstChild of
     * the last unit is returned, or null when there are no children.
     */
    private CssToken buildArguments(CharSource charSource) {
        if (charSource.getType() != 117)
            throw CssErrors.invalidToken(charSource.getType(), charSource.getText());
        int i = 0;
        CssToken cssToken = null;
        while (i < charSource.getChildCount())
            cssToken = buildValue(charSource.getChild(i++), cssToken);
        if (cssToken != null)
            return cssToken.getFirstChild();
        return null;
    }

    /**
     * Folds the children from index i onward. The :not branch uses it to skip the pseudo name
     * child.
     */
    private Selector2 buildSelectorFrom(CharSource charSource, int i) {
        Selector2 appendSelectorPart = appendSelectorPart(charSource.getChild(i++), null);
        while (i < charSource.getChildCount())
            appendSelectorPart = appendSelectorPart(charSource.getChild(i++), appendSelectorPart);
        return appendSelectorPart;
    }

    private Selector2 buildSelector(CharSource charSource) {
        // An error node fails with CssSyntaxException, which the per-rule catches in parseTokens
        // and parseMediaRule handle.
        if (charSource.getType() == 0)
            throw new CssSyntaxException(charSource.getText());
        Selector2 appendSelectorPart = appendSelectorPart(charSource.getChild(0), null);
        // Returns early for a single part. The loop below would produce the same result.
        if (charSource.getChildCount() == 1)
            return appendSelectorPart;
        int i = 1;
        while (i < charSource.getChildCount())
            appendSelectorPart = appendSelectorPart(charSource.getChild(i++), appendSelectorPart);
        return appendSelectorPart;
    }

    /**
     * Adds one part to the selector built so far. Parts built as Selector2 are joined to it
     * with createAnd. Parts built as SimpleSelector are wrapped by createComplex, with an empty
     * base when nothing precedes them. Node types that are not listed leave the selector
     * unchanged.
     */
    private Selector2 appendSelectorPart(CharSource charSource, Selector2 selectorFactory2) {
        Selector2 selectorFactory22 = null;
        SimpleSelector simpleSelector = null;
        switch (charSource.getType()) {
            case 11:
                simpleSelector = buildSimpleSelector(charSource);
                break;
            case 20:
                // A type-20 node becomes an exact attribute test with a null namespace and the
                // node's text.
                simpleSelector = colorParser.newAttributeExact(null, ParsedToken.textOf(charSource));
                break;
            case 33:
                CharSource charSource2 = charSource.getChild(0);
                String str = null;
                // A type-79 first child supplies a namespace prefix, which is empty when that
                // child has no children. The name is then read from child 1.
                if (charSource2.getType() == 79) {
                    str = charSource2.getChildCount() == 0 ? "" : ParsedToken.unescapedTextOf(charSource2.getChild(0));
                    charSource2 = charSource.getChild(1);
                }
                // A type-8 node yields a pseudo-class built only from the prefix. Any other node
                // yields an attribute selector from the prefix and the unescaped text.
                if (charSource2.getType() == 8) {
                    selectorFactory22 = valueParser.createPseudoClass(str);
                } else {
                    selectorFactory22 = valueParser.createAttribute(str, ParsedToken.unescapedTextOf(charSource2));
                }
                break;
            case 44:
                // Ids use the raw text, while the other branches use unescaped text.
                simpleSelector = colorParser.newId(null, ParsedToken.rawTextOf(charSource));
                break;
            case 45:
                selectorFactory22 = valueParser.createAttribute(null, ParsedToken.unescapedTextOf(charSource));
                break;
            case 91:
                // A pseudo node without children takes over its following siblings.
                if (charSource.getChildCount() == 0) {
                    // Each removal shifts the next sibling down into the same index, so index
                    // stays put while the parent's count shrinks until no siblings remain. This
                    // mutates the tree, and callers that loop over the parent's children see the
                    // shorter count.
                    int index = charSource.getChildIndex() + 1;
                    CharSource charSource3 = charSource.getParent();
                    while (index < charSource3.getChildCount()) {
                        CharSource charSource4 = charSource3.getChild(index);
                        charSource3.deleteChild(index);
                        charSource.addChild(charSource4);
                    }
                }
                int i = 0;
                // A leading type-118 child is skipped. After the name is read, i points at the
                // first argument child.
                if (charSource.getChild(i).getType() == 118) {
                    i++;
                }
                String pseudoName = charSource.getChild(i).getText();
                i++;
                // Derived from the token span and forced into 1 or 2. A span of 2 takes the
                // double-colon branch, and a span of 0 or 3 is treated as 1.
                int colonCount = charSource.getTokenStopIndex() - charSource.getTokenStartIndex();
                if (colonCount > 2 || colonCount <= 0) {
                    colonCount = 1;
                }
                switch (colonCount) {
                    case 1:
                        // The name is lowercased invariantly before lookup, so "FIRST-CHILD"
                        // selects index 0.
                        switch (pseudoClasses.indexOf(StringHelper.toLowerInvariant(pseudoName))) {
                            case 0:
                                simpleSelector = colorParser.newFirstChild();
                                break;
                            case 1:
                                simpleSelector = colorParser.newLastChild();
                                break;
                            case 2:
                                simpleSelector = colorParser.newOnlyChild();
                                break;
                            case 3:
                                simpleSelector = colorParser.newFirstOfType();
                                break;
                            case 4:
                                simpleSelector = colorParser.newLastOfType();
                                break;
                            case 5:
                                simpleSelector = colorParser.newOnlyOfType();
                                break;
                            case 6:
                                simpleSelector = colorParser.newRoot();
                                break;
                            case 7:
                                // The nth variants parse their argument with buildConstant from
                                // the children after the name.
                                simpleSelector = colorParser.newNthChild(buildConstant(charSource));
                                break;
                            case 8:
                                simpleSelector = colorParser.newNthLastChild(buildConstant(charSource));
                                break;
                            case 9:
                                simpleSelector = colorParser.newNthOfType(buildConstant(charSource));
                                break;
                            case 10:
                                simpleSelector = colorParser.newNthLastOfType(buildConstant(charSource));
                                break;
                            case 11:
                                IGenericList list = new List();
                                // Starts at child 1 regardless of i, and skips type-22 children.
                                // For children [name, "en", 22, "fr"] the list is ["en", "fr"].
                                int i2 = 1;
                                while (i2 < charSource.getChildCount()) {
                                    CharSource charSource5 = charSource.getChild(i2++);
                                    if (charSource5.getType() == 22) {
                                        continue;
                                    }
                                    list.addItem(charSource5.getText());
                                }
                                simpleSelector = colorParser.newLanguage(list);
                                break;
                            case 12:
                                // The negated selector is built first. It is rejected when its
                                // kind is 9, or when it is a kind-0 combined selector whose right
                                // side is a NotSelector. The error text is the negation's CSS
                                // string.
                                Selector2 buildSelectorFrom = buildSelectorFrom(charSource, i);
                                simpleSelector = colorParser.newNegation(buildSelectorFrom);
                                if (buildSelectorFrom.getSelectorKind() == 9) {
                                    throw new CssSyntaxException(simpleSelector.toCssString());
                                }
                                if (buildSelectorFrom.getSelectorKind() == 0 && TypeOperators.is(((CombinedSelector) buildSelectorFrom).getRight(), NotSelector.class)) {
                                    throw new CssSyntaxException(simpleSelector.toCssString());
                                }
                                break;
                            case 13:
                                simpleSelector = colorParser.newEnabled();
                                break;
                            case 14:
                                simpleSelector = colorParser.newDisabled();
                                break;
                            case 15:
                                simpleSelector = colorParser.newChecked();
                                break;
                            case 16:
                                simpleSelector = colorParser.newIndeterminate();
                                break;
                            case 17:
                                simpleSelector = colorParser.newValid();
                                break;
                            case 18:
                                simpleSelector = colorParser.newInvalid();
                                break;
                            case 19:
                                simpleSelector = colorParser.newRequired();
                                break;
                            case 20:
                                simpleSelector = colorParser.newOptional();
                                break;
                            case 21:
                                simpleSelector = colorParser.newInRange();
                                break;
                            case 22:
                                simpleSelector = colorParser.newOutOfRange();
                                break;
                            case 23:
                                simpleSelector = colorParser.newReadOnly();
                                break;
                            case 24:
                                simpleSelector = colorParser.newReadWrite();
                                break;
                            case 25:
                                // Reads the single argument at i as the direction text.
                                simpleSelector = colorParser.newDir(charSource.getChild(i).getText());
                                break;
                            case 26:
                                simpleSelector = colorParser.newEmpty();
                                break;
                            case 27:
                                // Index 27 in the list, "link", yields a universal selector.
                                selectorFactory22 = valueParser.createUniversal();
                                break;
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                                // These indexes and any unknown name produce an attribute match on
                                // the pseudo name, with a null namespace.
                                selectorFactory22 = valueParser.createAttributeMatch(null, pseudoName);
                                break;
                            default:
                                selectorFactory22 = valueParser.createAttributeMatch(null, pseudoName);
                                break;
                        }
                        break;
                    case 2:
                        switch (pseudoClasses.indexOf(StringHelper.toLowerInvariant(pseudoName))) {
                            case 11:
                                // With two colons, the "lang(" entry is rejected. Every other name
                                // becomes an attribute match on the pseudo name.
                                throw new CssSyntaxException(pseudoName);
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                                selectorFactory22 = valueParser.createAttributeMatch(null, pseudoName);
                                break;
                            default:
                                selectorFactory22 = valueParser.createAttributeMatch(null, pseudoName);
                                break;
                        }
                        break;
                }
                break;
        }
        // A Selector2 part is joined with createAnd, and becomes the result on its own when
        // nothing was built before it.
        if (null != selectorFactory22) {
            return null == selectorFactory2 ? selectorFactory22 : valueParser.createAnd(selectorFactory2, selectorFactory22);
        }
        if (null != simpleSelector) {
            return valueParser.createComplex(null == selectorFactory2 ? valueParser.createEmpty() : selectorFactory2, simpleSelector);
        }
        return selectorFactory2;
    }

    /**
     * Reads an optional type-79 namespace child, then an attribute name. Either the name is the
     * last child, or exactly an operator and a value follow it. Any other count throws
     * MediaQueryException with the node's tree string.
     */
    private SimpleSelector buildSimpleSelector(CharSource charSource) {
        String str = null;
        int i = 0;
        if (charSource.getChild(i).getType() == 79) {
            str = charSource.getChild(i).getChildCount() == 0 ? StringHelper.EMPTY : charSource.getChild(i).getChild(0).getText();
            i++;
        }
        String attributeName = charSource.getChild(i).getText();
        if (i == charSource.getChildCount() - 1) {
            // A name with no operator becomes newAttributePrefix with the optional namespace.
            return colorParser.newAttributePrefix(str, attributeName);
        }
        if (i != charSource.getChildCount() - 3) {
            throw new MediaQueryException(charSource.toTreeString());
        }
        // The value passes through a string unit, and only getName is kept.
        String name = LexicalUnit.createStringUnit(null, charSource.getChild(i + 2).getText()).getName();
        // The operator node's type picks the factory. For children [name, 35, value] the result is
        // newNamespacedExact. An unlisted operator type is rejected at that child.
        switch (charSource.getChild(i + 1).getType()) {
            case 24:
                return colorParser.newNamespacedSubstring(str, attributeName, name);
            case 28:
                return colorParser.newNamespacedPrefix(str, attributeName, name);
            case 34:
                return colorParser.newNamespacedDash(str, attributeName, name);
            case 35:
                return colorParser.newNamespacedExact(str, attributeName, name);
            case 49:
                return colorParser.newNamespacedWord(str, attributeName, name);
            case 105:
                return colorParser.newNamespacedSuffix(str, attributeName, name);
            default:
                throw CssErrors.invalidTokenAt(charSource.getChild(i + 1));
        }
    }

    /**
     * With exactly two children, child 1's text is parsed directly, so [name, "2n+1"] parses
     * "2n+1". Otherwise the string form of every child from index 1 is concatenated and then
     * parsed.
     */
    private static NthExpression buildConstant(CharSource charSource) {
        if (charSource.getChildCount() == 2) {
            return NthExpression.parse(charSource.getChild(1).getText());
        }
        int i = 1;
        StringBuilder stringBuilder = new StringBuilder();
        while (i < charSource.getChildCount()) {
            stringBuilder.append(charSource.getChild(i++));
        }
        return NthExpression.parse(stringBuilder.toString());
    }

    /**
     * Only a type-57 node counts as an error here. It is reported with its text before true is
     * returned.
     */
    private boolean isErrorToken(CharSource charSource) {
        if (charSource.getType() == 57) {
            addInvalidCharError(charSource.getText());
            return true;
        }
        return false;
    }


}

/*
 * Turns CSS source, given as a string or a byte stream, into a style-sheet object or a single
 * declaration block. It lexes the source, syntax-parses it into a tree of numerically typed nodes,
 * and walks that tree. Each top-level node is dispatched by its type to a handler that drives the
 * builder through paired start and end calls. Declarations inside a block go to the handler
 * currently held in nestedState, which at-rules and nested declaration lists swap out and then
 * restore. Selectors and conditions come from two shared factories. Errors in one node become
 * warnings so parsing continues, while a failure of the whole parse yields an empty result.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.enums.DocumentContainer;
import com.aspose.slides.internal.enums.ResourceRequest;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.selectors.Condition;
import com.aspose.slides.internal.selectors.SelectorFactory;
import com.aspose.slides.internal.selectors.Selector;
import com.aspose.slides.internal.selectors.ElementReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

/**
 * Builds rule objects only through the builder callbacks, and exposes the part context that
 * IBuilderProvider requires.
 */
public class CssParser implements IBuilderProvider {

    /**
     * Receives the structural events: start and end of the document, rules, selectors, imports and
     * namespaces. Both constructors install a SheetBuilder here, and several methods cast it back
     * to SheetBuilder, so any other StyleSheetHandler would fail those casts.
     */
    private StyleSheetHandler documentBuilder;
    /**
     * Target of every property() call made by parseDeclaration. It starts as the same SheetBuilder
     * as documentBuilder. parseAtRule and parseNestedSheet replace it for the length of one block
     * and restore it afterwards.
     */
    private DeclarationHandler nestedState;
    /**
     * Taken from the cascade at construction. reportThrowable sends error() to it, and every other
     * report method sends warning().
     */
    private DocumentPasswordInfo errorHandler;
    /**
     * Shared factory for selector objects: element, universal, combinator, conditional and
     * pseudo-element selectors.
     */
    private SelectorFactory parserContext = SelectorFactory.getInstance();
    /**
     * Shared factory for the conditions that parseSimpleSelector and parseAttributeSelector attach
     * to selectors, such as class, id, attribute and structural pseudo-class conditions.
     */
    private com.aspose.slides.internal.selectors.EncryptionRecord valueFactory = com.aspose.slides.internal.selectors.EncryptionRecord.getInstance();
    /**
     * Read only by getPartContext; the parsing methods never use it.
     */
    private com.aspose.slides.internal.cascade.PartContext styleSheet = com.aspose.slides.internal.cascade.PartContext.getInstance();
    /**
     * Owning cascade. It is handed to the builders, to fallback sheets and declarations, to the
     * resource loader for imports, and to the nested parser that reads imported sheets.
     */
    private com.aspose.slides.internal.cascade.CssCascade parentSheet;
    /**
     * Null when the one-argument constructor is used. It is passed on to every builder and nested
     * parser unchanged.
     */
    private com.aspose.slides.internal.dom.StyleResolver resolver;
    
    /**
     * The position of each name in this list is the case label that parseSimpleSelector switches
     * on. For example, "root" is at index 6 and selects createRootCondition. Inserting or
     * reordering an entry shifts every later index and silently changes which condition is built.
     * Entries ending in "(" are matched against name text that still carries its opening
     * parenthesis.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex pseudoClassNames = new com.aspose.slides.internal.conversion.NameIndex(
            "first-child", "last-child", "only-child",
            "first-of-type", "last-of-type", "only-of-type",
            "root",
            "nth-child(", "nth-last-child(",
            "nth-of-type(", "nth-last-of-type(",
            "lang(", "not(",
            "enabled", "disabled", "checked", "indeterminate",
            "valid", "invalid", "required", "optional", "in-range",
            "out-of-range", "read-only", "read-write",
            "dir(", "empty", "link", "target", "selection",
            "hover", "focus",
            "first-line", "first-letter", "before", "after"
    );
    
    /**
     * Same as the two-argument form with no resolver, so fallback sheets and imported sheets are
     * also created without one.
     */
    public CssParser(com.aspose.slides.internal.cascade.CssCascade cascade) {
        this(cascade, null);
    }
    
    /**
     * One SheetBuilder serves as both the structural builder and the initial declaration handler.
     * Declarations of ordinary rules therefore land in the rule that the same builder just
     * started.
     */
    public CssParser(com.aspose.slides.internal.cascade.CssCascade cascade, com.aspose.slides.internal.dom.StyleResolver resolver) {
        this.errorHandler = cascade.getValues();
        this.parentSheet = cascade;
        this.resolver = resolver;
        SheetBuilder sheetBuilder = new SheetBuilder(this, cascade, resolver);
        this.documentBuilder = sheetBuilder;
        this.nestedState = sheetBuilder;
    }
    
    /**
     * Chains a string source, the lexer, a token stream and the syntax parser, then walks the
     * resulting tree with parseNodeList. Any Throwable is caught, including Errors, and the caller
     * gets a fresh empty sheet instead of an exception.
     */
    public final com.aspose.slides.internal.enums.StyleSheet parseString(String text) {
        try {
            return parseNodeList(new com.aspose.slides.internal.parsing.CssSyntaxParser(new com.aspose.slides.internal.lexing.TokenStream(new com.aspose.slides.internal.parsing.CssLexer(new com.aspose.slides.internal.lexing.StringCharSource(text)))).parseStyleSheet());
        } catch (Throwable error) {
            reportThrowable(error);
            // The fallback sheet is made through the resolver's style-sheet factory with empty
            // text and media "all". It is then initialised with the same parent and resolver, so
            // it is attached like a normally parsed sheet.
            com.aspose.slides.internal.cascade.CssStyleSheet result = (com.aspose.slides.internal.cascade.CssStyleSheet)((com.aspose.slides.internal.enums.ArgumentInfo)resolver.getImplementation().getStyleSheetFactory()).createStyleSheet(StringExtensions.EMPTY, "all");
            result.initialize(parentSheet, resolver);
            return result;
        }
    }
    
    /**
     * Decodes the whole stream with the default encoding, then re-encodes the text as UTF-8 bytes
     * for the lexer. The lexer therefore always reads UTF-8 bytes, whatever encoding the stream
     * actually used. Failures are handled as in parseString.
     */
    public final com.aspose.slides.internal.enums.StyleSheet parseResource(com.aspose.slides.internal.io.SeekableStream stream) {
        try {
            com.aspose.slides.internal.io.CharReader charReader = new com.aspose.slides.internal.io.CharReader(stream, com.aspose.slides.internal.text.Encodings.getDefault());
            String text = charReader.readToEnd();
            charReader.close();
            com.aspose.slides.internal.lexing.StreamCharSource reader = new com.aspose.slides.internal.lexing.StreamCharSource(new ByteArrayInputStream(text.getBytes("UTF-8")));
            return parseNodeList(new com.aspose.slides.internal.parsing.CssSyntaxParser(new com.aspose.slides.internal.lexing.TokenStream(new com.aspose.slides.internal.parsing.CssLexer(reader))).parseStyleSheet());
        } catch (Throwable error) {
            reportThrowable(error);
            com.aspose.slides.internal.cascade.CssStyleSheet result = (com.aspose.slides.internal.cascade.CssStyleSheet)((com.aspose.slides.internal.enums.ArgumentInfo)resolver.getImplementation().getStyleSheetFactory()).createStyleSheet(StringExtensions.EMPTY, "all");
            result.initialize(parentSheet, resolver);
            return result;
        }
    }
    
    /**
     * Despite its name, this asks the syntax parser for a declaration list rather than a selector,
     * and returns the collected declaration. On any failure it returns an empty
     * CssStyleDeclaration bound to the parent cascade.
     */
    public final com.aspose.slides.internal.enums.StyleDeclaration parseSelectorText(String text) {
        try {
            return parseNestedSheet(new com.aspose.slides.internal.parsing.CssSyntaxParser(new com.aspose.slides.internal.lexing.TokenStream(new com.aspose.slides.internal.parsing.CssLexer(new com.aspose.slides.internal.lexing.StringCharSource(text)))).parseDeclarationList());
        } catch (Throwable error) {
            reportThrowable(error);
            // The error has already gone to the handler as an error, so callers see an empty
            // declaration rather than an exception.
            return new com.aspose.slides.internal.cascade.CssStyleDeclaration(parentSheet);
        }
    }
    
    @Override
    public final com.aspose.slides.internal.cascade.PartContext getPartContext() {
        return this.styleSheet;
    }
    
    /**
     * The only report that keeps the original throwable as cause and uses error severity. It is
     * reserved for failures that abandon a whole parse.
     */
    private void reportThrowable(Throwable error) {
        this.errorHandler.error(new CssParseException(error.getMessage(), error));
    }
    
    /**
     * Keeps only the message, not the exception object. Per-node and per-declaration failures
     * become warnings through this method.
     */
    private void reportException(com.aspose.slides.exceptions.Exception error) {
        this.errorHandler.warning(new CssParseException(error.getMessage()));
    }
    
    private void reportMessage(String message) {
        this.errorHandler.warning(new CssParseException(message));
    }
    
    /**
     * Used when the root node has the type checked in isCharsetToken.
     */
    private void reportInvalidCharacter(String character) {
        this.errorHandler.warning(new CssParseException(StringExtensions.format("The character '{0}' is not valid in the current state.", character)));
    }
    
    /**
     * Brackets the walk with startDocument and endDocument. Those two calls happen even when the
     * root node is rejected, so a sheet is still returned. A syntax or unsupported-feature
     * exception from one child is reported and the loop moves on to the next child, so one bad
     * rule drops only itself. Any other exception escapes to the caller's catch-all, which
     * discards the whole sheet.
     */
    private com.aspose.slides.internal.enums.StyleSheet parseNodeList(com.aspose.slides.internal.syntax.SyntaxNode token) {
        this.documentBuilder.startDocument();
        if (!isCharsetToken(token)) {
            int count = token.getChildCount();
            for (int i = 0; i < count; i++) {
                try {
                    dispatchNode(token.getChild(i));
                } catch (CssSyntaxException syntaxError) {
                    reportException(syntaxError);
                } catch (CssUnsupportedException unsupported) {
                    reportException(unsupported);
                }
            }
        }
        this.documentBuilder.endDocument();
        // The cast depends on the constructor having installed a SheetBuilder.
        return ((SheetBuilder)this.documentBuilder).getStyleSheet();
    }
    
    /**
     * Swaps in a fresh SubSheetBuilder so property() calls collect into its declaration instead of
     * the sheet. Children of any type other than 19 are skipped without a warning.
     */
    private com.aspose.slides.internal.enums.StyleDeclaration parseNestedSheet(com.aspose.slides.internal.syntax.SyntaxNode token) {
        DeclarationHandler previous = this.nestedState;
        try {
            SubSheetBuilder subSheet = new SubSheetBuilder(this.parentSheet, this.resolver);
            this.nestedState = subSheet;
            int i = 0;
            while (i < token.getChildCount()) {
                com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(i++);
                if (19 == child.getType()) {
                    parseDeclarations(child);
                }
            }
            // Only the declaration is returned; the SubSheetBuilder itself is dropped once
            // nestedState is restored.
            return subSheet.getDeclaration();
        } finally {
            // The finally block puts back whatever handler was active before, even when a
            // declaration throws. That matters because the field is shared state.
            if (!ObjectEquality.referenceEquals(this.nestedState, previous)) {
                this.nestedState = previous;
            }
        }
    }
    
    /**
     * Routes a top-level node to its handler by numeric type. Types 0, 24 and 25 only produce a
     * warning carrying the node text. Any type without a case is ignored silently.
     */
    private void dispatchNode(com.aspose.slides.internal.syntax.SyntaxNode token) {
        switch (token.getType()) {
            case 0:
                reportMessage(token.getText());
                return;
            case 10:
                parseComplexSelector(token);
                break;
            case 24:
            case 25:
                reportMessage(token.getText());
                break;
            case 30:
                parseAtRule(token);
                break;
            case 32:
                parseSetting(token);
                break;
            case 39:
                parseImport(token);
                break;
            case 43:
                parseSimpleRule(token);
                break;
            case 45:
                parseSelectorList(token);
                break;
            case 46:
                parseRawText(token);
                break;
            case 49:
                parseSelectorChain(token);
                break;
            case 52:
                parseRuleBlock(token);
                break;
        }
    }
    
    /**
     * Collects each type-27 child, parsed by SelectorParser, into the media list until the first
     * type-10 child; null results are dropped. It then opens the media rule and dispatches every
     * remaining type-10 child, so those nested style rules are built inside it. Children of other
     * types after the first type-10 child are ignored.
     */
    private void parseSelectorList(com.aspose.slides.internal.syntax.SyntaxNode token) {
        try {
            List list = new List();
            int i;
            for (i = 0; i < token.getChildCount(); i++) {
                com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(i);
                if (child.getType() == 27) {
                    com.aspose.slides.internal.media.MediaQuery selector = new SelectorParser().parse(child);
                    if (selector != null) {
                        list.addItem(selector);
                    }
                } else if (child.getType() == 10) {
                    break;
                }
            }
            this.documentBuilder.startMedia(list);
            // Continues from the index where the first loop stopped, so the type-10 child that
            // ended it is also dispatched.
            for (; i < token.getChildCount(); i++) {
                com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(i);
                if (child.getType() == 10) {
                    dispatchNode(child);
                }
            }
            this.documentBuilder.endRule();
        } catch (CssParseException error) {
            reportException(error);
        }
    }
    
    /**
     * Expects the name at child 0 and a declaration block at child 1. A mismatch in either
     * position only produces a warning, and parsing carries on with the node that is there. A node
     * with no children is ignored.
     */
    private void parseAtRule(com.aspose.slides.internal.syntax.SyntaxNode token) {
        if (token.getChildCount() == 0) return;
        com.aspose.slides.internal.syntax.SyntaxNode nameToken = token.getChild(0);
        if (nameToken.getType() != 44)
            reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[token.getType()]));
        String name = nameToken.getRawText();
        com.aspose.slides.internal.syntax.SyntaxNode valueToken = token.getChild(1);
        if (valueToken.getType() != 19)
            reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[token.getType()]));
        try {
            this.documentBuilder.startNamedRule(name);
            // The cast relies on startNamedRule having made a CssNamedRule the current rule.
            com.aspose.slides.internal.cascade.CssNamedRule ruleSet = (com.aspose.slides.internal.cascade.CssNamedRule)((SheetBuilder)this.documentBuilder).getCurrentRule();
            // From here on, declarations are stored in the named rule itself rather than passed
            // through the sheet builder.
            this.nestedState = new AtRuleBuilder(ruleSet);
            parseDeclarations(valueToken);
            this.documentBuilder.endRule();
        } finally {
            // Resets nestedState to the sheet builder, not to the value it held before the call. A
            // nested at-rule therefore leaves the sheet builder as the declaration handler.
            if (!ObjectEquality.referenceEquals(this.nestedState, this.documentBuilder))
                this.nestedState = this.documentBuilder;
        }
    }
    
    /**
     * Opens a rule with no selector and parses the first child as its declarations through the
     * current handler. A node with no children still produces an empty rule, because endRule
     * always follows.
     */
    private void parseSimpleRule(com.aspose.slides.internal.syntax.SyntaxNode token) {
        this.documentBuilder.startUnnamedRule();
        if (token.getChildCount() != 0) {
            com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(0);
            if (child.getType() != 19)
                reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[token.getType()]));
            parseDeclarations(child);
        }
        this.documentBuilder.endRule();
    }
    
    /**
     * With one child, the prefix is empty and that child supplies the value. With two children,
     * child 0's text is the prefix and child 1 the value. For example, children ("p", a string
     * node) give declareNamespace("p", the string's value).
     */
    private void parseSetting(com.aspose.slides.internal.syntax.SyntaxNode token) {
        String property;
        String value;
        if (token.getChildCount() == 1) {
            property = StringExtensions.EMPTY;
            com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(0);
            // A type-54 child is read as a string unit. Any other child has its text passed
            // through the URI unit, and both yield the unit's string value.
            if (child.getType() == 54) {
                value = CssLexicalUnit.createString(null, child).getStringValue();
            } else {
                value = CssLexicalUnit.createUri(null, child.getText()).getStringValue();
            }
        } else {
            property = token.getChild(0).getText();
            com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(1);
            if (child.getType() == 54) {
                value = CssLexicalUnit.createString(null, child).getStringValue();
            } else {
                value = CssLexicalUnit.createUri(null, child.getText()).getStringValue();
            }
        }
        this.documentBuilder.declareNamespace(property, value);
    }
    
    /**
     * Takes a slice of the node text, starting at offset 10, with a bound of the text length minus
     * 12. The text must be long enough for those offsets, or the substring call fails. The slice
     * is passed to setCharset, and the rule is closed at once.
     */
    private void parseImport(com.aspose.slides.internal.syntax.SyntaxNode token) {
        String url = StringExtensions.substring(token.getText(), 10, token.getText().length() - 12);
        this.documentBuilder.setCharset(url);
        this.documentBuilder.endRule();
    }
    
    /**
     * Collects media entries from type-27 tokens and a location from URI (53) or string (54)
     * tokens. If there are several, the last one wins. The import is then registered, the resource
     * is loaded, and any non-empty result is parsed as a child sheet. A type-0 token reports a
     * warning and abandons the node before anything is registered.
     */
    private void parseRuleBlock(com.aspose.slides.internal.syntax.SyntaxNode token) {
        String value = null;
        List list = new List();
        // The iterator is built with types 51, 36 and 48, and the switch below has no cases for
        // them.
        TokenIterator tokens = new TokenIterator(token, TokenTypeSet.of(51, 36, 48));
        while (tokens.hasNext()) {
            switch (tokens.current().getType()) {
                case 0:
                    reportException(CssErrors.createError(token.getText()));
                    return;
                case 27:
                    list.addItem(new SelectorParser().parse(tokens.current()));
                    break;
                case 53:
                    value = CssLexicalUnit.createUri(null, tokens.current().getText()).getStringValue();
                    break;
                case 54:
                    value = CssLexicalUnit.createString(null, tokens.current()).getStringValue();
                    break;
            }
        }
        com.aspose.slides.internal.cascade.CssStyleSheet result = (com.aspose.slides.internal.cascade.CssStyleSheet)((SheetBuilder)this.documentBuilder).getStyleSheet();
        // Only rules of type 2 or 3 may precede this one.
        if (result.getRules().getCount() != 0) {
            // Every existing rule is checked, and the first one of another type ends the method
            // with a warning, so nothing is imported. The iterator is disposed in finally when it
            // supports IDisposable.
            Iterator iterator = result.getRules().iterator();
            try {
                while (iterator.hasNext()) {
                    com.aspose.slides.internal.enums.CssRule candidate = (com.aspose.slides.internal.enums.CssRule)iterator.next();
                    if (3 != candidate.getType() && 2 != candidate.getType()) {
                        reportException(CssErrors.createError(StringExtensions.format("Invalid @import position at line {0}.", token.getLine())));
                        return;
                    }
                }
            } finally {
                if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
        // The import is registered before loading, so the import rule exists even when the
        // resource turns out to be empty.
        this.documentBuilder.importStyleSheet(value, list);
        // The location is resolved through the root node's resource loader, with the parent
        // cascade passed as context.
        DocumentContainer container = this.parentSheet.getRootNode().getResourceLoader().load(this.parentSheet, new ResourceRequest(value));
        // Null or zero-length data skips parsing, but the rule is still closed below.
        if (container.getData() != null && container.getData().length != 0) {
            com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(container.getData());
            try {
                // A separate parser, with its own builder and handler, reads the bytes through
                // parseResource. Failures inside the imported sheet therefore become an error
                // report and an empty sheet, rather than an exception here.
                com.aspose.slides.internal.cascade.CssStyleSheet sheet = (com.aspose.slides.internal.cascade.CssStyleSheet)new CssParser(this.parentSheet, this.resolver).parseResource(stream);
                sheet.setHref(value);
                this.documentBuilder.addImportedSheet(sheet);
            } finally {
                // The memory stream is disposed even when parsing or attaching the sheet throws.
                if (stream != null) stream.dispose();
            }
        }
        this.documentBuilder.endRule();
    }
    
    /**
     * Opens a page rule. Type-13 and type-44 children are folded left to right into one selector,
     * type-19 children are parsed as declarations, and any other child produces a warning.
     * Declarations are parsed as they are met, so the builder can receive properties before
     * setSelectors is called after the loop.
     */
    private void parseSelectorChain(com.aspose.slides.internal.syntax.SyntaxNode token) {
        this.documentBuilder.startPage();
        int i = 0;
        Selector selector = null;
        // The child count is re-read on each pass, because parseSimpleSelector can move later
        // siblings into a type-13 node.
        while (i < token.getChildCount()) {
            com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(i++);
            switch (child.getType()) {
                case 13:
                case 44:
                    selector = parseSimpleSelector(child, selector);
                    continue;
                case 19:
                    parseDeclarations(child);
                    continue;
                default:
                    reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[token.getType()]));
                    continue;
            }
        }
        // With no selector child, setSelectors is skipped and the page rule keeps whatever
        // selectors the builder defaults to.
        if (selector != null) {
            this.documentBuilder.setSelectors(new ElementReader[] { selector });
        }
        this.documentBuilder.endRule();
    }
    
    /**
     * Keeps the node's source text verbatim as a raw rule. For a leaf node that is its own raw
     * text; otherwise the raw texts of its children are concatenated in order, with nothing
     * between them.
     */
    private void parseRawText(com.aspose.slides.internal.syntax.SyntaxNode token) {
        StringAccumulator accumulator = new StringAccumulator();
        if (token.getChildCount() == 0) {
            accumulator.append(token.getRawText());
        } else {
            int i = 0;
            while (i < token.getChildCount()) {
                accumulator.append(token.getChild(i++).getRawText());
            }
        }
        this.documentBuilder.addRawRule(accumulator.toString());
        this.documentBuilder.endRule();
    }
    
    /**
     * Builds a comma-separated selector list from child 0 onward. A type-11 child closes the
     * current selector into the list and starts a new one from its own contents. Types 14 to 17
     * combine the current selector with the next child's compound selector, as child, descendant,
     * adjacent sibling or general sibling. A type-19 child supplies the declarations and ends the
     * loop.
     */
    private void parseComplexSelector(com.aspose.slides.internal.syntax.SyntaxNode token) {
        List list = new List();
        Selector selector = parseCompoundSelector(token.getChild(0));
        int i = 1;
        com.aspose.slides.internal.syntax.SyntaxNode declarations = null;
        int done = 0;
        do {
            // For example, children [A, 14, B, 11(C), 19] give the list [child(A, B), C], followed
            // by the declarations. Unknown types are stepped over.
            com.aspose.slides.internal.syntax.SyntaxNode part = token.getChild(i);
            switch (part.getType()) {
                case 0:
                case 25:
                    // Thrown before startStyleRule is called, so parseNodeList drops the whole
                    // rule and leaves no half-open rule in the builder.
                    throw new CssSyntaxException(part.getText());
                case 11:
                    list.addItem(selector);
                    selector = parseCompoundSelector(part);
                    break;
                case 14:
                    // The combinator consumes the next child as its right-hand operand. The
                    // increment at the bottom of the loop then steps past that operand.
                    i++;
                    com.aspose.slides.internal.syntax.SyntaxNode operand = token.getChild(i);
                    selector = this.parserContext.createChildSelector(selector, parseCompoundSelector(operand));
                    break;
                case 15:
                    i++;
                    operand = token.getChild(i);
                    selector = this.parserContext.createDescendantSelector(selector, parseCompoundSelector(operand));
                    break;
                case 16:
                    i++;
                    operand = token.getChild(i);
                    selector = this.parserContext.createDirectAdjacentSelector(selector, parseCompoundSelector(operand));
                    break;
                case 17:
                    i++;
                    operand = token.getChild(i);
                    selector = this.parserContext.createGeneralSiblingSelector(selector, parseCompoundSelector(operand));
                    break;
                case 19:
                    declarations = part;
                    done = 1;
                    break;
            }
            i++;
        } while (i < token.getChildCount() && done == 0);
        // The rule is opened only after all selectors are built. The final selector, which is
        // never followed by a type-11 child, is added here.
        this.documentBuilder.startStyleRule();
        list.addItem(selector);
        this.documentBuilder.setSelectors((ElementReader[])list.toArray(new ElementReader[0]));
        if (declarations != null) {
            parseDeclarations(declarations);
        }
        this.documentBuilder.endRule();
    }
    
    /**
     * Child nodes of type 20 each become one declaration. Any other type produces a warning and is
     * skipped. A type-0 child produces a warning and stops the loop, so the declarations after it
     * in this block are lost.
     */
    private void parseDeclarations(com.aspose.slides.internal.syntax.SyntaxNode token) {
        int count = token.getChildCount();
        for (int i = 0; i < count; i++) {
            com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(i);
            if (child.getType() == 0) {
                reportMessage(StringExtensions.format("Unexpected token type '{0}'.", child.getText()));
                return;
            }
            if (child.getType() != 20) {
                reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[child.getType()]));
            } else {
                parseDeclaration(child);
            }
        }
    }
    
    /**
     * The node must hold, in order: an optional type-59 child, an optional type-22 marker whose
     * first child reads "important", a type-44 property name and a type-21 value group. Fewer than
     * two children, or any other marker word, drops the declaration with a warning.
     */
    private void parseDeclaration(com.aspose.slides.internal.syntax.SyntaxNode token) {
        if (token.getChildCount() <= 1) {
            reportMessage("Invalid property declaration.");
            return;
        }
        CssValue value = null;
        boolean important = false;
        int i = 0;
        com.aspose.slides.internal.syntax.SyntaxNode current = token.getChild(i);
        if (current.getType() == 59) {
            ++i;
            current = token.getChild(i);
        }
        if (current.getType() == 22) {
            // The comparison is case-sensitive, so "!IMPORTANT" is rejected.
            if (!"important".equals(current.getChild(0).getText())) {
                reportMessage(StringExtensions.format("Undefined rule !'{0}'", current.getChild(0).getText()));
                return;
            }
            important = true;
            ++i;
            current = token.getChild(i);
        }
        if (current.getType() == 44) {
            String property = ((com.aspose.slides.internal.parsing.CssIdentifier)((com.aspose.slides.internal.syntax.ValueNode)current).getValue()).getName();
            ++i;
            com.aspose.slides.internal.syntax.SyntaxNode valueGroup = token.getChild(i);
            if (valueGroup.getType() == 21) {
                try {
                    // Each unit is created with the previous one, which links them into a chain.
                    // If the chain holds more than one unit, it is rewound to its first unit
                    // before being stored. For example, two value children give a second unit
                    // whose previous is the first, and getFirst returns that first unit.
                    for (int j = 0; j < valueGroup.getChildCount(); j++) {
                        value = parseValue(valueGroup.getChild(j), value);
                    }
                    if (value != null && value.getPrevious() != null)
                        value = value.getFirst();
                    // Goes to whichever handler is current: the sheet builder, an at-rule builder
                    // or a sub-sheet builder.
                    this.nestedState.property(property, value, important);
                } catch (CssSyntaxException syntaxError) {
                    // Syntax errors are rethrown so they abandon the enclosing top-level node.
                    // Other parse errors only drop this declaration, with a warning.
                    throw syntaxError;
                } catch (CssParseException error) {
                    reportException(error);
                }
            } else {
                reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[token.getType()]));
            }
        } else {
            reportMessage(StringExtensions.format("Unexpected token type '{0}'.", com.aspose.slides.internal.parsing.CssSyntaxParser.tokenNames[current.getType()]));
        }
    }
    
    /**
     * The node must be a ValueNode with a non-null value. The name comes from the identifier's
     * name when the value is a CssIdentifier, and from its text otherwise. Each supported node
     * type maps to one unit factory, linked after previous. Type 0 raises a syntax exception, and
     * any other unhandled type raises the unexpected-token error.
     */
    private CssValue parseValue(com.aspose.slides.internal.syntax.SyntaxNode token, CssValue previous) {
        com.aspose.slides.internal.lexing.TokenValue argument = ((com.aspose.slides.internal.syntax.ValueNode)token).getValue();
        if (argument == null) {
            throw CssErrors.unexpectedToken(token.getType(), token.getText());
        }
        com.aspose.slides.internal.parsing.CssIdentifier typed = ValueConverter.asType(argument, com.aspose.slides.internal.parsing.CssIdentifier.class);
        String name;
        if (typed != null) {
            name = typed.getName();
        } else {
            name = argument.getText();
        }
        Object o = null;
        switch (token.getType()) {
            case 44:
                // "inherit" is recognised only when both the source text length and the identifier
                // name match. An identifier whose source text differs in length from its name
                // becomes a plain identifier.
                if (token.getText().length() == 7 && "inherit".equals(name)) {
                    return CssLexicalUnit.createUnit(previous, (short)12, "inherit");
                }
                return CssLexicalUnit.createIdentifier(previous, name);
            case 51:
                // Commas stay in the value chain as separator units, so a multi-part value keeps
                // its grouping.
                return CssLexicalUnit.createUnit(previous, (short)0, ",");
            case 53:
                return CssLexicalUnit.createUri(previous, name);
            case 54:
                return CssLexicalUnit.createString(previous, token);
            case 61:
                return CssLexicalUnit.createUnit(previous, (short)4, name);
            case 64:
                return CssLexicalUnit.createUnit(previous, (short)2, name);
            case 65:
                return parseFunction(token, previous);
            case 67:
            case 68:
            case 69:
                return CssLexicalUnit.createNumber(previous, token);
            case 70:
                return CssLexicalUnit.createHash(previous, token);
            case 76:
                return CssLexicalUnit.createUnicodeRange(previous, token);
            case 79:
                return CssLexicalUnit.createUnit(previous, (short)1, name);
            default:
                if (token.getType() == 0) {
                    throw new CssSyntaxException(token.getText());
                }
                throw CssErrors.unexpectedToken(token.getType(), token.getText());
        }
    }
    
    /**
     * The function name is the node text, including its opening parenthesis, and the arguments
     * come from child 0 when present. Only names that start with r or R and match "rect(" or
     * "rgb(" get the typed function codes 38 and 27. Every other name becomes a generic function
     * carrying its name and argument chain.
     */
    private CssValue parseFunction(com.aspose.slides.internal.syntax.SyntaxNode token, CssValue previous) {
        String name = token.getText();
        CssValue args = null;
        if (token.getChildCount() != 0) {
            args = parseFunctionArgs(token.getChild(0));
        }
        switch (name.charAt(0)){
            case 'R':
            case 'r':
                switch (name.charAt(1)){
                    case 'E':
                    case 'e':
                        // The comparison is made with option 3, not an exact ordinal match. A name
                        // that passes the first-two-letter test but differs still falls back to a
                        // generic function.
                        if (!StringExtensions.equals(name, "rect(", (short)3)) {
                            return CssLexicalUnit.createFunction(previous, name, args);
                        }
                        return CssLexicalUnit.createTypedFunction(previous, (short)38, args);
                    case 'G':
                    case 'g':
                        if (!StringExtensions.equals(name, "rgb(", (short)3)) {
                            return CssLexicalUnit.createFunction(previous, name, args);
                        }
                        return CssLexicalUnit.createTypedFunction(previous, (short)27, args);
                }
        }
        return CssLexicalUnit.createFunction(previous, name, args);
    }
    
    /**
     * The argument node must be type 21, or the unexpected-token error is thrown. Its children are
     * chained like a declaration value and the first unit is returned. An empty group returns
     * null, so the function is built with no arguments.
     */
    private CssValue parseFunctionArgs(com.aspose.slides.internal.syntax.SyntaxNode token) {
        if (token.getType() != 21) {
            throw CssErrors.unexpectedToken(token.getType(), token.getText());
        }
        int i = 0;
        CssValue value = null;
        while (i < token.getChildCount()) {
            value = parseValue(token.getChild(i++), value);
        }
        if (value != null) {
            return value.getFirst();
        }
        return null;
    }
    
    /**
     * Folds the children from index i to the end into one selector. Each simple selector is
     * combined with the ones before it. This is used for the argument of the negation
     * pseudo-class.
     */
    private Selector parseSelectorSequence(com.aspose.slides.internal.syntax.SyntaxNode token, int i) {
        Selector selector = parseSimpleSelector(token.getChild(i++), null);
        while (i < token.getChildCount()) {
            selector = parseSimpleSelector(token.getChild(i++), selector);
        }
        return selector;
    }
    
    /**
     * A type-0 node raises an unsupported-feature exception, which parseNodeList turns into a
     * warning. Otherwise the children are folded left to right, so "div.a" becomes a conditional
     * selector of div with a class condition.
     */
    private Selector parseCompoundSelector(com.aspose.slides.internal.syntax.SyntaxNode token) {
        if (token.getType() == 0) {
            throw new CssUnsupportedException(token.getText());
        }
        Selector selector = parseSimpleSelector(token.getChild(0), null);
        if (token.getChildCount() == 1) {
            return selector;
        }
        int i = 1;
        while (i < token.getChildCount()) {
            selector = parseSimpleSelector(token.getChild(i++), selector);
        }
        return selector;
    }
    
    /**
     * Extends the accumulated selector with one simple component. A component that yields a
     * selector is combined with it through combineSelectors. A component that yields a condition
     * wraps it in a conditional selector, over a universal selector when nothing has been
     * accumulated. A node of any other type returns the accumulated selector unchanged.
     */
    private Selector parseSimpleSelector(com.aspose.slides.internal.syntax.SyntaxNode token, Selector selector) {
        Selector result = null;
        Condition builder = null;
        switch (token.getType()) {
            case 12:
                com.aspose.slides.internal.syntax.SyntaxNode first = token.getChild(0);
                String prefix = null;
                // An optional type-31 child carries the namespace prefix. When that child has no
                // children, the prefix is the empty string, which is kept distinct from null,
                // meaning no prefix.
                if (first.getType() == 31) {
                    prefix = first.getChildCount() == 0 ? StringExtensions.EMPTY : com.aspose.slides.internal.parsing.CssIdentifier.identifierOf(first.getChild(0));
                    first = token.getChild(1);
                }
                if (first.getType() == 80) {
                    result = this.parserContext.createAnyElementSelector(prefix);
                    break;
                }
                result = this.parserContext.createElementSelector(prefix, com.aspose.slides.internal.parsing.CssIdentifier.identifierOf(first));
                break;
            case 13:
                // An empty node takes over the siblings that follow it.
                if (token.getChildCount() == 0) {
                    // Each following sibling is removed at the same index and appended to this
                    // node, so i never needs to advance while the parent shrinks. Callers that
                    // re-read the parent's child count then stop after this node instead of
                    // visiting the moved siblings again.
                    int i = token.getIndexInParent() + 1;
                    com.aspose.slides.internal.syntax.SyntaxNode inner = token.getParent();
                    while (i < inner.getChildCount()) {
                        com.aspose.slides.internal.syntax.SyntaxNode item = inner.getChild(i);
                        inner.removeChild(i);
                        token.addChild(item);
                    }
                }
                // A leading type-59 child is skipped. The next child's text is the pseudo name,
                // and i is left pointing at the first argument child.
                int i = 0;
                if (token.getChild(i).getType() == 59) {
                    i++;
                }
                String name = token.getChild(i).getText();
                i++;
                // The span between the node's start and end indexes picks the table used below. A
                // span above 2, or of 0 or less, is forced to 1: a span of 5 is handled like a
                // span of 1, and a span of 2 uses the second table.
                int variants = token.getEndIndex() - token.getStartIndex();
                if (variants > 2 || variants <= 0) {
                    variants = 1;
                }
                switch (variants) {
                    case 1:
                        // The name is lowercased only for the lookup. The pseudo-element branches
                        // below still pass it on as written.
                        switch (pseudoClassNames.indexOf(StringExtensions.toLower(name))) {
                            case 0:
                                builder = valueFactory.createFirstChildCondition();
                                break;
                            case 1:
                                builder = valueFactory.createLastChildCondition();
                                break;
                            case 2:
                                builder = valueFactory.createOnlyChildCondition();
                                break;
                            case 3:
                                builder = valueFactory.createFirstOfTypeCondition();
                                break;
                            case 4:
                                builder = valueFactory.createLastOfTypeCondition();
                                break;
                            case 5:
                                builder = valueFactory.createOnlyOfTypeCondition();
                                break;
                            case 6:
                                builder = valueFactory.createRootCondition();
                                break;
                            case 7:
                                // All four nth forms parse their argument children through
                                // joinTokenText into an NthExpression.
                                builder = valueFactory.createNthChildCondition(joinTokenText(token));
                                break;
                            case 8:
                                builder = valueFactory.createNthLastChildCondition(joinTokenText(token));
                                break;
                            case 9:
                                builder = valueFactory.createNthOfTypeCondition(joinTokenText(token));
                                break;
                            case 10:
                                builder = valueFactory.createNthLastOfTypeCondition(joinTokenText(token));
                                break;
                            case 11:
                                // Every child from index 1 onward, except type-51 children, is
                                // added as one language entry, whether or not a type-59 child came
                                // first.
                                IGenericList list = new List();
                                int i2 = 1;
                                while (i2 < token.getChildCount()) {
                                    com.aspose.slides.internal.syntax.SyntaxNode child = token.getChild(i2++);
                                    if (child.getType() == 51) continue;
                                    list.addItem(child.getText());
                                }
                                builder = valueFactory.createLangCondition(list);
                                break;
                            case 12:
                                // The argument children are parsed as one selector sequence. The
                                // negation is built first so its CSS text can be used in the
                                // exception message. It is rejected when the inner selector has
                                // type 9, or when it is a conditional selector whose simple
                                // selector is a pseudo-element.
                                Selector sub = parseSelectorSequence(token, i);
                                builder = valueFactory.createNegationCondition(sub);
                                if (sub.getSelectorType() == 9)
                                    throw new CssUnsupportedException(builder.getCssText());
                                if (sub.getSelectorType() == 0 && ValueConverter.isInstanceOf(((com.aspose.slides.internal.selectors.ConditionalSelector)sub).getSimpleSelector(), com.aspose.slides.internal.selectors.PseudoElementSelector.class))
                                    throw new CssUnsupportedException(builder.getCssText());
                                break;
                            case 13:
                                builder = valueFactory.createEnabledCondition();
                                break;
                            case 14:
                                builder = valueFactory.createDisabledCondition();
                                break;
                            case 15:
                                builder = valueFactory.createCheckedCondition();
                                break;
                            case 16:
                                builder = valueFactory.createIndeterminateCondition();
                                break;
                            case 17:
                                builder = valueFactory.createValidCondition();
                                break;
                            case 18:
                                builder = valueFactory.createInvalidCondition();
                                break;
                            case 19:
                                builder = valueFactory.createRequiredCondition();
                                break;
                            case 20:
                                builder = valueFactory.createOptionalCondition();
                                break;
                            case 21:
                                builder = valueFactory.createInRangeCondition();
                                break;
                            case 22:
                                builder = valueFactory.createOutOfRangeCondition();
                                break;
                            case 23:
                                builder = valueFactory.createReadOnlyCondition();
                                break;
                            case 24:
                                builder = valueFactory.createReadWriteCondition();
                                break;
                            case 25:
                                // The direction argument is the text of the child right after the
                                // name.
                                builder = valueFactory.createDirCondition(token.getChild(i).getText());
                                break;
                            case 26:
                                builder = valueFactory.createEmptyCondition();
                                break;
                            case 27:
                                // The link name produces a selector, not a condition, so it is
                                // combined with the accumulated selector rather than attached to
                                // it.
                                result = this.parserContext.createLinkSelector();
                                break;
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                                // These names, and any name that has no case in this table, become
                                // a pseudo-element selector carrying the name as written.
                                result = this.parserContext.createPseudoElementSelector(null, name);
                                break;
                            default:
                                result = this.parserContext.createPseudoElementSelector(null, name);
                                break;
                        }
                        break;
                    // In the second table, the language form is rejected as unsupported. Every
                    // other name becomes a pseudo-element selector.
                    case 2:
                        switch (pseudoClassNames.indexOf(StringExtensions.toLower(name))) {
                            case 11:
                                throw new CssUnsupportedException(name);
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                                result = this.parserContext.createPseudoElementSelector(null, name);
                                break;
                            default:
                                result = this.parserContext.createPseudoElementSelector(null, name);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 18:
                // Attribute nodes contribute a condition, which is wrapped in a conditional
                // selector at the end of the method.
                builder = parseAttributeSelector(token);
                break;
            case 44:
                // A bare identifier becomes an element selector with no namespace prefix.
                result = this.parserContext.createElementSelector(null, com.aspose.slides.internal.parsing.CssIdentifier.identifierOf(token));
                break;
            case 66:
                builder = valueFactory.createClassCondition(null, com.aspose.slides.internal.parsing.CssIdentifier.classNameOf(token));
                break;
            case 70:
                builder = valueFactory.createIdCondition(null, com.aspose.slides.internal.parsing.CssIdentifier.hashOf(token));
                break;
        }
        // For example, an accumulated element selector followed by a pseudo-element gives
        // combineSelectors(element, pseudo-element). A class node with nothing accumulated gives a
        // conditional selector over a universal selector.
        if (result != null) {
            if (selector == null)
                return result;
            return this.parserContext.combineSelectors(selector, result);
        }
        if (builder != null) {
            if (selector == null)
                selector = this.parserContext.createUniversalSelector();
            return this.parserContext.createConditionalSelector(selector, builder);
        }
        return selector;
    }
    
    /**
     * An optional type-31 prefix child comes first, and then the attribute name. If the name is
     * the last child, only the attribute's presence is tested. Otherwise exactly two children must
     * follow it, an operator and a value, or a syntax exception carrying the raw text is thrown.
     */
    private com.aspose.slides.internal.selectors.Condition parseAttributeSelector(com.aspose.slides.internal.syntax.SyntaxNode token) {
        String prefix = null;
        int i = 0;
        if (token.getChild(i).getType() == 31) {
            prefix = token.getChild(i).getChildCount() == 0 ? StringExtensions.EMPTY : token.getChild(i).getChild(0).getText();
            i++;
        }
        String name = token.getChild(i).getText();
        if (i == token.getChildCount() - 1) {
            return this.valueFactory.createAttributeCondition(prefix, name);
        }
        if (i != token.getChildCount() - 3) {
            throw new CssSyntaxException(token.getRawText());
        }
        // The value text is always read through the URI unit, whichever node type holds it. With
        // children [name, 72, value], i is 0 and the count is 3, so this path is taken.
        String value = CssLexicalUnit.createUri(null, token.getChild(i + 2).getText()).getStringValue();
        // Each operator type selects one factory method: equals, one-of, hyphen-prefix, prefix,
        // suffix or substring. Any other operator type raises the unexpected-token error.
        switch (token.getChild(i + 1).getType()) {
            case 72:
                return this.valueFactory.createAttributeValueCondition(prefix, name, value);
            case 78:
                return this.valueFactory.createOneOfCondition(prefix, name, value);
            case 81:
                return this.valueFactory.createBeginHyphenCondition(prefix, name, value);
            case 85:
                return this.valueFactory.createPrefixCondition(prefix, name, value);
            case 86:
                return this.valueFactory.createSuffixCondition(prefix, name, value);
            case 87:
                return this.valueFactory.createSubstringCondition(prefix, name, value);
            default:
                throw CssErrors.unexpectedToken(token.getChild(i + 1));
        }
    }
    
    /**
     * With exactly two children, child 1's text is parsed directly, so a name followed by "2n+1"
     * gives parse("2n+1"). Otherwise every child node from index 1 onward is appended to one
     * accumulator, and the combined string is parsed.
     */
    private static com.aspose.slides.internal.expressions.NthExpression joinTokenText(com.aspose.slides.internal.syntax.SyntaxNode token) {
        if (token.getChildCount() == 2) {
            return com.aspose.slides.internal.expressions.NthExpression.parse(token.getChild(1).getText());
        }
        int i = 1;
        StringAccumulator accumulator = new StringAccumulator();
        while (i < token.getChildCount()) {
            accumulator.append(token.getChild(i++));
        }
        return com.aspose.slides.internal.expressions.NthExpression.parse(accumulator.toString());
    }
    
    /**
     * A root node of type 90 is reported as an invalid character. Returning true makes
     * parseNodeList skip every child while still ending the document.
     */
    private boolean isCharsetToken(com.aspose.slides.internal.syntax.SyntaxNode token) {
        if (token.getType() == 90) {
            reportInvalidCharacter(token.getText());
            return true;
        }
        return false;
    }
}

/*
 * Recursive-descent parser that turns the tokens of a TokenStream into a tree of CharSource nodes.
 * Each parse method notes the current stream index, consumes the tokens it accepts and passes
 * their index range to node(), which joins their texts into the node's text, so a span is fixed
 * only after its tokens are consumed. The methods share only the stream position: a method that
 * returns null may already have consumed tokens, and its caller recovers by skipping forward with
 * skipRule or skipDeclaration instead of rewinding. parseStylesheet and parseExpression are the
 * entry points, and both read until EOF.
 */
package com.aspose.css.parser;

import com.aspose.parser.tree.css.CharSource;
import com.aspose.parsing.runtime.Token;
import com.aspose.parsing.runtime.TokenStream;
import com.aspose.parsing.runtime.tree.TokenTreeNode;

import java.util.ArrayList;

/**
 * Builds the parse tree of a style sheet, or of a declaration list, from the tokens of
 * AtRuleParser. Leaves are tokens (their types are the AtRuleParser constants); the other nodes
 * have the types below and cover the source text of their tokens:
 * <ul>
 * <li>the root (STYLESHEET) holds the rules;</li>
 * <li>RULESET: a SELECTOR, then COMBINATOR + SELECTOR pairs and NEXT_SELECTOR nodes (selectors
 * after a comma), then DECLARATIONS;</li>
 * <li>a selector holds its parts: IDENT (type), TYPE_SELECTOR (NAMESPACE_PREFIX, then IDENT or
 * UNIVERSAL), CLASS, HASH, ATTRIBUTE ([NAMESPACE_PREFIX] name [operator value]) and PSEUDO (the
 * name or function token, then the arguments; its token span is the number of colons);</li>
 * <li>DECLARATIONS holds DECLARATION nodes: [STAR_HACK] [IMPORTANT] name, EXPR of value leaves
 * (a FUNCTION leaf holds an EXPR of its arguments);</li>
 * <li>at-rules: CHARSET (its text is the whole rule), IMPORT and NAMESPACE (their tokens and
 * MEDIA_QUERY nodes), MEDIA (MEDIA_QUERY nodes, then rulesets), FONT_FACE (DECLARATIONS), PAGE
 * (page selector parts, then DECLARATIONS), COUNTER_STYLE (name, DECLARATIONS) and AT_RULE (any
 * other at-rule, as its tokens);</li>
 * <li>MEDIA_QUERY: media type IDENTs, ONLY, AND and FEATURE (name, then value tokens).</li>
 * </ul>
 * A rule that cannot be read becomes an INVALID node holding its text, and parsing goes on after
 * it.
 */
public class CssTokenParser {
    /**
     * Node type codes. They share one number space with AtRuleParser's token codes, so a new code
     * must not clash with a token type and must stay below 119, the size of TYPE_NAMES.
     */
    public static final int STYLESHEET = 1;
    public static final int ADJACENT = 5;
    public static final int AND = 6;
    public static final int UNIVERSAL = 8;
    public static final int AT_RULE = 10;
    public static final int ATTRIBUTE = 11;
    public static final int CHARSET = 18;
    public static final int CHILD = 19;
    public static final int CLASS = 20;
    public static final int COUNTER_STYLE = 25;
    public static final int DECLARATION = 29;
    public static final int DESCENDANT = 30;
    public static final int TYPE_SELECTOR = 33;
    public static final int IMPORTANT = 39;
    public static final int FEATURE = 40;
    public static final int FONT_FACE = 41;
    public static final int IMPORT = 47;
    public static final int MEDIA = 68;
    public static final int MEDIA_QUERY = 69;
    public static final int NAMESPACE = 75;
    public static final int NAMESPACE_PREFIX = 79;
    public static final int ONLY = 83;
    public static final int PAGE = 85;
    public static final int SIBLING = 90;
    public static final int PSEUDO = 91;
    public static final int SELECTOR = 96;
    public static final int RULESET = 98;
    public static final int NEXT_SELECTOR = 100;
    public static final int DECLARATIONS = 102;
    public static final int EXPR = 117;
    public static final int STAR_HACK = 118;

    /**
     * Names of the node and token types, by type.
     */
    public static final String[] TYPE_NAMES = typeNames();

    /**
     * The one shared cursor: LA(k) gives the type and LT(k) the token k positions ahead (1 being
     * the next), and consume() advances it.
     */
    private final TokenStream input;

    public CssTokenParser(TokenStream input) {
        this.input = input;
    }

    /**
     * Reads a whole style sheet.
     */
    public CharSource parseStylesheet() {
        int start = input.index();
        ArrayList<CharSource> rules = new ArrayList<CharSource>();
        while (true) {
            skipSpace(true);
            int type = input.LA(1);
            if (type == AtRuleParser.EOF) {
                break;
            }
            if (type == AtRuleParser.ATKEYWORD) {
                rules.add(parseAtRule());
            } else if (type == AtRuleParser.RBRACE || type == AtRuleParser.SEMI || type == AtRuleParser.INVALID) {
                int index = input.index();
                input.consume();
                rules.add(node(AtRuleParser.INVALID, index, index, null));
            } else {
                rules.add(parseRuleset());
            }
        }
        // index() - 1 is the last consumed token; for an empty sheet stop comes before start and
        // node() yields empty text.
        return node(STYLESHEET, start, input.index() - 1, rules);
    }

    /**
     * Reads a declaration list without braces, as in a style attribute. The root holds one
     * DECLARATIONS node.
     */
    public CharSource parseExpression() {
        // No braces are consumed here; a '}' inside the text is skipped like a ';', and the list
        // ends only at EOF.
        int start = input.index();
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        children.add(parseDeclarations(false));
        return node(STYLESHEET, start, input.index() - 1, children);
    }

    /**
     * Reads compound selectors up to the '{', then the declaration block. Any token between
     * selectors that is not a comma, a combinator, or whitespace before a selector part abandons
     * the whole rule through skipRule.
     */
    private CharSource parseRuleset() {
        int start = input.index();
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        CharSource selector = parseSelector(SELECTOR);
        if (selector == null) {
            return skipRule(start);
        }
        children.add(selector);
        while (true) {
            // The whitespace flag is taken before the next token is inspected, since whitespace
            // alone marks a descendant combinator: "a b" gives SELECTOR, DESCENDANT, SELECTOR,
            // while "a > b" gives CHILD and no DESCENDANT.
            boolean space = skipSpace(false);
            int type = input.LA(1);
            if (type == AtRuleParser.LBRACE) {
                break;
            }
            // Selectors after a comma become NEXT_SELECTOR nodes with no combinator node before
            // them.
            if (type == AtRuleParser.COMMA) {
                input.consume();
                skipSpace(false);
                selector = parseSelector(NEXT_SELECTOR);
            } else {
                int combinator = combinatorType();
                if (combinator != 0) {
                    int index = input.index();
                    input.consume();
                    children.add(node(combinator, index, index, null));
                    skipSpace(false);
                } else if (space && startsSelectorPart()) {
                    // The DESCENDANT node spans the whitespace token just consumed, so its text is
                    // that whitespace.
                    children.add(node(DESCENDANT, input.index() - 1, input.index() - 1, null));
                } else {
                    return skipRule(start);
                }
                selector = parseSelector(SELECTOR);
            }
            if (selector == null) {
                return skipRule(start);
            }
            children.add(selector);
        }
        // parseDeclarations(true) consumes the '{' this loop stopped at.
        children.add(parseDeclarations(true));
        return node(RULESET, start, input.index() - 1, children);
    }

    /**
     * Combinators arrive as DELIM tokens and are recognised by their text; 0 means the next token
     * is not one.
     */
    private int combinatorType() {
        if (input.LA(1) != AtRuleParser.DELIM) {
            return 0;
        }
        String text = input.LT(1).getText();
        return ">".equals(text) ? CHILD : "+".equals(text) ? ADJACENT : "~".equals(text) ? SIBLING : 0;
    }

    /**
     * Reads one compound selector; null when no selector part starts here.
     */
    private CharSource parseSelector(int type) {
        int start = input.index();
        ArrayList<CharSource> parts = new ArrayList<CharSource>();
        // Whitespace, a comma or '{' ends the loop, so a compound selector holds no whitespace; a
        // part that fails returns null for the whole selector.
        while (startsSelectorPart()) {
            CharSource part = parseSelectorPart();
            if (part == null) {
                return null;
            }
            parts.add(part);
        }
        return parts.isEmpty() ? null : node(type, start, input.index() - 1, parts);
    }

    /**
     * '|' can start a part because "|a" is a type selector with an empty namespace prefix.
     */
    private boolean startsSelectorPart() {
        int type = input.LA(1);
        if (type == AtRuleParser.IDENT || type == AtRuleParser.HASH || type == AtRuleParser.LBRACKET
                || type == AtRuleParser.COLON) {
            return true;
        }
        if (type == AtRuleParser.DELIM) {
            String text = input.LT(1).getText();
            return "*".equals(text) || ".".equals(text) || "|".equals(text);
        }
        return false;
    }

    /**
     * A bare IDENT stays a plain leaf; TYPE_SELECTOR is built only with a namespace prefix or for
     * '*'. For example "ns|a" gives TYPE_SELECTOR(NAMESPACE_PREFIX(ns), a), "|a" gives an empty
     * NAMESPACE_PREFIX before a, and "*" gives TYPE_SELECTOR(UNIVERSAL).
     */
    private CharSource parseSelectorPart() {
        int start = input.index();
        int type = input.LA(1);
        String text = input.LT(1).getText();
        if (type == AtRuleParser.HASH) {
            return leaf();
        }
        if (type == AtRuleParser.LBRACKET) {
            return parseAttribute();
        }
        if (type == AtRuleParser.COLON) {
            return parsePseudo();
        }
        if (".".equals(text)) {
            input.consume();
            if (input.LA(1) != AtRuleParser.IDENT) {
                return null;
            }
            // Arguments are evaluated left to right, so input.index() is read before leaf()
            // consumes the name, and the CLASS span covers both the '.' and the name.
            return node(CLASS, start, input.index(), single(leaf()));
        }
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        if (isDelim(2, "|") && (type == AtRuleParser.IDENT || "*".equals(text))) {
            // The same ordering applies here: start + 1 is the '|' token, which is consumed on the
            // next line after leaf() has taken the prefix, so the prefix node spans the prefix and
            // the '|'.
            children.add(node(NAMESPACE_PREFIX, start, start + 1, single(leaf())));
            input.consume();
        } else if ("|".equals(text)) {
            input.consume();
            children.add(node(NAMESPACE_PREFIX, start, start, null));
        } else if (type == AtRuleParser.IDENT) {
            return leaf();
        }
        if (isDelim(1, "*")) {
            int index = input.index();
            input.consume();
            children.add(node(UNIVERSAL, index, index, null));
        } else if (input.LA(1) == AtRuleParser.IDENT) {
            children.add(leaf());
        } else {
            return null;
        }
        return node(TYPE_SELECTOR, start, input.index() - 1, children);
    }

    /**
     * Accepts [name], [ns|name], [*|name], [|name], and any of these followed by an operator and
     * an IDENT or STRING value, with whitespace allowed between parts. Any other shape returns
     * null after consuming part of the brackets, and parseRuleset then skips the rule.
     */
    private CharSource parseAttribute() {
        int start = input.index();
        input.consume();
        skipSpace(false);
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        int type = input.LA(1);
        if (isDelim(2, "|") && (type == AtRuleParser.IDENT || isDelim(1, "*"))) {
            int index = input.index();
            children.add(node(NAMESPACE_PREFIX, index, index + 1, single(leaf())));
            input.consume();
        } else if (isDelim(1, "|")) {
            int index = input.index();
            input.consume();
            children.add(node(NAMESPACE_PREFIX, index, index, null));
        }
        if (input.LA(1) != AtRuleParser.IDENT) {
            return null;
        }
        children.add(leaf());
        skipSpace(false);
        type = input.LA(1);
        if (type == AtRuleParser.EQUALS || type == AtRuleParser.INCLUDES || type == AtRuleParser.DASHMATCH
                || type == AtRuleParser.PREFIXMATCH || type == AtRuleParser.SUFFIXMATCH
                || type == AtRuleParser.SUBSTRINGMATCH) {
            children.add(leaf());
            skipSpace(false);
            type = input.LA(1);
            if (type != AtRuleParser.IDENT && type != AtRuleParser.STRING) {
                return null;
            }
            children.add(leaf());
            skipSpace(false);
        }
        if (input.LA(1) != AtRuleParser.RBRACKET) {
            return null;
        }
        input.consume();
        return node(ATTRIBUTE, start, input.index() - 1, children);
    }

    /**
     * One or two colons, then an IDENT or a FUNCTION. ":not(" takes selector parts; any other
     * function keeps its argument tokens as leaves with whitespace dropped, so ":nth-child(2n+1)"
     * gives a PSEUDO with the leaves "nth-child(", "2n" and "+1". A missing ')' returns null.
     */
    private CharSource parsePseudo() {
        int start = input.index();
        input.consume();
        if (input.LA(1) == AtRuleParser.COLON) {
            input.consume();
        }
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        int type = input.LA(1);
        if (type == AtRuleParser.IDENT) {
            children.add(leaf());
            return node(PSEUDO, start, input.index() - 1, children);
        }
        if (type != AtRuleParser.FUNCTION) {
            return null;
        }
        // The token's value has no '(' (the text does), which is why the comparison with "not"
        // uses it.
        String name = ((ParsedToken) input.LT(1)).getValue();
        children.add(leaf());
        skipSpace(false);
        if ("not".equalsIgnoreCase(name)) {
            while (startsSelectorPart()) {
                CharSource part = parseSelectorPart();
                if (part == null) {
                    return null;
                }
                children.add(part);
                skipSpace(false);
            }
        } else {
            while (input.LA(1) != AtRuleParser.RPAREN && input.LA(1) != AtRuleParser.EOF) {
                if (input.LA(1) == AtRuleParser.WS) {
                    input.consume();
                } else {
                    children.add(leaf());
                }
            }
        }
        if (input.LA(1) != AtRuleParser.RPAREN) {
            return null;
        }
        input.consume();
        return node(PSEUDO, start, input.index() - 1, children);
    }

    /**
     * With braces, the '{' is consumed first and the matching '}' ends the list; without braces a
     * '}' is skipped and only EOF ends it. Empty declarations such as ";;" add nothing.
     */
    private CharSource parseDeclarations(boolean braces) {
        int start = input.index();
        if (braces) {
            input.consume();
        }
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        while (true) {
            skipSpace(false);
            int type = input.LA(1);
            if (type == AtRuleParser.EOF) {
                break;
            }
            if (type == AtRuleParser.RBRACE) {
                if (braces) {
                    input.consume();
                    break;
                }
                input.consume();
            } else if (type == AtRuleParser.SEMI) {
                input.consume();
            } else {
                CharSource declaration = parseDeclaration();
                if (declaration != null) {
                    children.add(declaration);
                }
            }
        }
        return node(DECLARATIONS, start, input.index() - 1, children);
    }

    /**
     * Reads one declaration; null (after skipping to its end) when it is not a valid one.
     */
    private CharSource parseDeclaration() {
        int start = input.index();
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        // A leading '*' before the property name is kept as a STAR_HACK marker.
        if (isDelim(1, "*")) {
            input.consume();
            children.add(node(STAR_HACK, start, start, null));
        }
        if (input.LA(1) != AtRuleParser.IDENT) {
            skipDeclaration();
            return null;
        }
        CharSource name = leaf();
        skipSpace(false);
        if (input.LA(1) != AtRuleParser.COLON) {
            skipDeclaration();
            return null;
        }
        input.consume();
        // Stops at '!', ';', '}' or EOF, dropping whitespace.
        CharSource value = parseExpr(true);
        CharSource important = null;
        // Any identifier after '!' forms IMPORTANT; the word is kept as a leaf and is not checked
        // against "important" here. When no identifier follows, the '!' is already consumed and
        // the end check below looks only at what comes after it.
        if (isDelim(1, "!")) {
            int index = input.index();
            input.consume();
            skipSpace(false);
            if (input.LA(1) == AtRuleParser.IDENT) {
                // index() is read before leaf() consumes the word, so the span runs from the '!'
                // to the word.
                important = node(IMPORTANT, index, input.index(), single(leaf()));
                skipSpace(false);
            }
        }
        int type = input.LA(1);
        // A declaration needs at least one value token and must end at ';', '}' or EOF: "color:;"
        // is dropped, and so is "color: red !important x", because x follows the priority.
        if (value.getChildCount() == 0 || (type != AtRuleParser.SEMI && type != AtRuleParser.RBRACE
                && type != AtRuleParser.EOF)) {
            skipDeclaration();
            return null;
        }
        if (important != null) {
            children.add(important);
        }
        children.add(name);
        children.add(value);
        return node(DECLARATION, start, input.index() - 1, children);
    }

    /**
     * Reads value tokens up to the end of a declaration ("!", ";" or "}") or, inside a function,
     * up to its ")". Whitespace is dropped.
     */
    private CharSource parseExpr(boolean declaration) {
        // Nested functions recurse with declaration false, so a ')' ends only the innermost
        // argument list, and a '!' inside arguments is an ordinary leaf. At declaration level a
        // stray ')' also becomes a leaf.
        int start = input.index();
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        while (true) {
            int type = input.LA(1);
            if (type == AtRuleParser.EOF || type == AtRuleParser.SEMI || type == AtRuleParser.RBRACE
                    || (declaration && isDelim(1, "!")) || (!declaration && type == AtRuleParser.RPAREN)) {
                break;
            }
            if (type == AtRuleParser.WS) {
                input.consume();
            } else if (type == AtRuleParser.FUNCTION) {
                // The FUNCTION leaf is built from the consumed token and given its arguments as
                // one EXPR child; the closing ')' is consumed when present but not kept, and if it
                // is missing the function ends where the declaration ends.
                TokenTreeNode function = new TokenTreeNode(input.consume());
                function.addChild(parseExpr(false));
                if (input.LA(1) == AtRuleParser.RPAREN) {
                    input.consume();
                }
                children.add(function);
            } else {
                children.add(leaf());
            }
        }
        return node(EXPR, start, input.index() - 1, children);
    }

    private CharSource parseAtRule() {
        int start = input.index();
        // At-rule names are matched in lower case, so "@MEDIA" is read as a media rule.
        String name = ((ParsedToken) input.LT(1)).getValue().toLowerCase(java.util.Locale.ROOT);
        // The whole statement is skipped, so the CHARSET node's text covers everything through its
        // ';'.
        if ("charset".equals(name)) {
            skipStatement();
            return node(CHARSET, start, input.index() - 1, null);
        }
        // Strings, urls, commas and INVALID tokens are kept as leaves, plus an IDENT prefix for
        // namespace, and import may carry media queries. The ';' or EOF that ends the statement is
        // consumed; any other token turns the whole rule into INVALID.
        if ("import".equals(name) || "namespace".equals(name)) {
            input.consume();
            ArrayList<CharSource> children = new ArrayList<CharSource>();
            while (true) {
                skipSpace(false);
                int type = input.LA(1);
                if (type == AtRuleParser.SEMI || type == AtRuleParser.EOF) {
                    input.consume();
                    break;
                }
                if (type == AtRuleParser.STRING || type == AtRuleParser.URI || type == AtRuleParser.COMMA
                        || type == AtRuleParser.INVALID || ("namespace".equals(name) && type == AtRuleParser.IDENT)) {
                    children.add(leaf());
                } else if ("import".equals(name) && startsMediaQuery()) {
                    children.add(parseMediaQuery());
                } else {
                    skipStatement();
                    return node(AtRuleParser.INVALID, start, input.index() - 1, null);
                }
            }
            return node("import".equals(name) ? IMPORT : NAMESPACE, start, input.index() - 1, children);
        }
        // First reads the query list up to '{', with commas separating MEDIA_QUERY nodes; reaching
        // ';' or EOF first makes the rule INVALID. Then reads nested rules until the matching '}',
        // which may be missing at the end of the text; nested at-rules recurse.
        if ("media".equals(name)) {
            input.consume();
            ArrayList<CharSource> children = new ArrayList<CharSource>();
            while (true) {
                skipSpace(false);
                int type = input.LA(1);
                if (type == AtRuleParser.LBRACE) {
                    input.consume();
                    break;
                }
                if (type == AtRuleParser.EOF || type == AtRuleParser.SEMI) {
                    return skipRule(start);
                }
                if (type == AtRuleParser.COMMA) {
                    input.consume();
                } else if (startsMediaQuery()) {
                    children.add(parseMediaQuery());
                } else {
                    return skipRule(start);
                }
            }
            while (true) {
                skipSpace(true);
                int type = input.LA(1);
                if (type == AtRuleParser.RBRACE) {
                    input.consume();
                    break;
                }
                if (type == AtRuleParser.EOF) {
                    break;
                }
                children.add(type == AtRuleParser.ATKEYWORD ? parseAtRule() : parseRuleset());
            }
            return node(MEDIA, start, input.index() - 1, children);
        }
        // font-face takes no prelude, page takes identifiers and pseudo-pages such as ":first",
        // and counter-style takes identifiers; the block is then read by parseDeclarations.
        if ("font-face".equals(name) || "page".equals(name) || "counter-style".equals(name)) {
            input.consume();
            ArrayList<CharSource> children = new ArrayList<CharSource>();
            while (true) {
                skipSpace(false);
                int type = input.LA(1);
                if (type == AtRuleParser.LBRACE) {
                    break;
                }
                if (type == AtRuleParser.IDENT && !"font-face".equals(name)) {
                    children.add(leaf());
                } else if (type == AtRuleParser.COLON && "page".equals(name)) {
                    CharSource pseudo = parsePseudo();
                    if (pseudo == null) {
                        return skipRule(start);
                    }
                    children.add(pseudo);
                } else {
                    return skipRule(start);
                }
            }
            children.add(parseDeclarations(true));
            int type = "font-face".equals(name) ? FONT_FACE : "page".equals(name) ? PAGE : COUNTER_STYLE;
            return node(type, start, input.index() - 1, children);
        }
        // Any other at-rule keeps every token, whitespace included, as a leaf until a ';' outside
        // braces or the '}' that brings the depth back to zero; "@x a;" stops after the ';' and
        // "@x { }" after the '}'.
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        int depth = 0;
        while (input.LA(1) != AtRuleParser.EOF) {
            int type = input.LA(1);
            children.add(leaf());
            if (type == AtRuleParser.LBRACE) {
                depth++;
            } else if (type == AtRuleParser.RBRACE && --depth <= 0) {
                break;
            } else if (type == AtRuleParser.SEMI && depth == 0) {
                break;
            }
        }
        return node(AT_RULE, start, input.index() - 1, children);
    }

    /**
     * A query starts with a word (a media type, "only" or similar) or with a parenthesised
     * feature.
     */
    private boolean startsMediaQuery() {
        return input.LA(1) == AtRuleParser.IDENT || input.LA(1) == AtRuleParser.LPAREN;
    }

    /**
     * Reads words and parenthesised features until some other token, such as ',' or '{'. "only"
     * and "and" in any case become ONLY and AND nodes instead of leaves. Inside a feature,
     * whitespace and ':' are dropped, so "(min-width: 10px)" gives a FEATURE with the leaves
     * min-width and 10px.
     */
    private CharSource parseMediaQuery() {
        int start = input.index();
        ArrayList<CharSource> children = new ArrayList<CharSource>();
        while (true) {
            skipSpace(false);
            int type = input.LA(1);
            if (type == AtRuleParser.IDENT) {
                String word = ((ParsedToken) input.LT(1)).getValue();
                if ("only".equalsIgnoreCase(word) || "and".equalsIgnoreCase(word)) {
                    int index = input.index();
                    input.consume();
                    children.add(node("only".equalsIgnoreCase(word) ? ONLY : AND, index, index, null));
                } else {
                    children.add(leaf());
                }
            } else if (type == AtRuleParser.LPAREN) {
                int featureStart = input.index();
                input.consume();
                ArrayList<CharSource> feature = new ArrayList<CharSource>();
                while (input.LA(1) != AtRuleParser.RPAREN && input.LA(1) != AtRuleParser.EOF) {
                    type = input.LA(1);
                    if (type == AtRuleParser.WS || type == AtRuleParser.COLON) {
                        input.consume();
                    } else {
                        feature.add(leaf());
                    }
                }
                input.consume();
                children.add(node(FEATURE, featureStart, input.index() - 1, feature));
            } else {
                break;
            }
        }
        return node(MEDIA_QUERY, start, input.index() - 1, children);
    }

    /**
     * Skips a rule that cannot be read, up to the end of its block or statement, and gives an
     * INVALID node for it.
     */
    private CharSource skipRule(int start) {
        // Depth counts braces so a nested block is skipped whole. A ';' ends the rule only outside
        // braces, and a '}' that brings the depth to zero or below is consumed and ends it. For
        // example, "{ a { } } b" stops after the second '}', leaving b.
        int depth = 0;
        while (input.LA(1) != AtRuleParser.EOF) {
            int type = input.consume().getType();
            if (type == AtRuleParser.LBRACE) {
                depth++;
            } else if (type == AtRuleParser.RBRACE && --depth <= 0) {
                break;
            } else if (type == AtRuleParser.SEMI && depth == 0) {
                break;
            }
        }
        return node(AtRuleParser.INVALID, start, input.index() - 1, null);
    }

    /**
     * Skips to the end of a statement: past its ";" or a block.
     */
    private void skipStatement() {
        // The INVALID node is discarded; callers build their own node from their own start.
        skipRule(input.index());
    }

    /**
     * Skips to the end of a declaration, leaving a closing "}" to the block.
     */
    private void skipDeclaration() {
        // Parentheses, brackets, braces and functions open a nesting level, so a ';' or '}' inside
        // them does not end the declaration; for example, "1: f(a;b); c: d" skips to the ';' after
        // ')'. The ending ';' or '}' is left unconsumed, because parseDeclarations needs the '}'
        // to close the block.
        int depth = 0;
        while (input.LA(1) != AtRuleParser.EOF) {
            int type = input.LA(1);
            if (depth == 0 && (type == AtRuleParser.SEMI || type == AtRuleParser.RBRACE)) {
                return;
            }
            if (type == AtRuleParser.LBRACE || type == AtRuleParser.LPAREN || type == AtRuleParser.FUNCTION
                    || type == AtRuleParser.LBRACKET) {
                depth++;
            } else if (type == AtRuleParser.RBRACE || type == AtRuleParser.RPAREN || type == AtRuleParser.RBRACKET) {
                depth--;
            }
            input.consume();
        }
    }

    /**
     * Skips whitespace (and, between rules, comment delimiters); true when any was skipped.
     */
    private boolean skipSpace(boolean markup) {
        // CDO and CDC are skipped only between top-level or media-nested rules (markup true);
        // elsewhere they remain ordinary tokens.
        boolean skipped = false;
        while (input.LA(1) == AtRuleParser.WS
                || (markup && (input.LA(1) == AtRuleParser.CDO || input.LA(1) == AtRuleParser.CDC))) {
            input.consume();
            skipped = true;
        }
        return skipped;
    }

    /**
     * k counts from 1, as in LA and LT; a delimiter is matched by its single-character text.
     */
    private boolean isDelim(int k, String text) {
        return input.LA(k) == AtRuleParser.DELIM && text.equals(input.LT(k).getText());
    }

    private CharSource leaf() {
        return new TokenTreeNode(input.consume());
    }

    private static ArrayList<CharSource> single(CharSource child) {
        ArrayList<CharSource> list = new ArrayList<CharSource>();
        list.add(child);
        return list;
    }

    /**
     * A node of a type covering the tokens from start to stop, with the given children.
     */
    private CharSource node(int type, int start, int stop, ArrayList<CharSource> children) {
        // Joins the source text of tokens start through stop inclusive, whitespace tokens
        // included, so a node's text is its original source text without comments; for example, a
        // RULESET's text is "a { b: c }".
        StringBuilder text = new StringBuilder();
        for (int i = start; i <= stop; i++) {
            text.append(input.get(i).getText());
        }
        // The span is kept as token indexes into the stream, not character offsets.
        TokenTreeNode node = new TokenTreeNode(type, text.toString(), start, stop);
        if (children != null) {
            for (CharSource child : children) {
                node.addChild(child);
            }
        }
        return node;
    }

    private static String[] typeNames() {
        // Codes without a name get "<n>", so every index from 0 to 118 has an entry; token and
        // node codes share this one table, with STAR_HACK at 118 the highest.
        String[] names = new String[119];
        for (int i = 0; i < names.length; i++) {
            names[i] = "<" + i + ">";
        }
        names[AtRuleParser.INVALID] = "INVALID";
        names[STYLESHEET] = "STYLESHEET";
        names[ADJACENT] = "ADJACENT";
        names[AND] = "AND";
        names[UNIVERSAL] = "UNIVERSAL";
        names[AT_RULE] = "AT_RULE";
        names[ATTRIBUTE] = "ATTRIBUTE";
        names[AtRuleParser.ATKEYWORD] = "ATKEYWORD";
        names[AtRuleParser.CDC] = "CDC";
        names[AtRuleParser.CDO] = "CDO";
        names[CHARSET] = "CHARSET";
        names[CHILD] = "CHILD";
        names[CLASS] = "CLASS";
        names[AtRuleParser.COLON] = "COLON";
        names[AtRuleParser.COMMA] = "COMMA";
        names[AtRuleParser.SUBSTRINGMATCH] = "SUBSTRINGMATCH";
        names[COUNTER_STYLE] = "COUNTER_STYLE";
        names[AtRuleParser.PREFIXMATCH] = "PREFIXMATCH";
        names[DECLARATION] = "DECLARATION";
        names[DESCENDANT] = "DESCENDANT";
        names[AtRuleParser.DIMENSION] = "DIMENSION";
        names[AtRuleParser.DELIM] = "DELIM";
        names[TYPE_SELECTOR] = "TYPE_SELECTOR";
        names[AtRuleParser.DASHMATCH] = "DASHMATCH";
        names[AtRuleParser.EQUALS] = "EQUALS";
        names[IMPORTANT] = "IMPORTANT";
        names[FEATURE] = "FEATURE";
        names[FONT_FACE] = "FONT_FACE";
        names[AtRuleParser.FUNCTION] = "FUNCTION";
        names[AtRuleParser.HASH] = "HASH";
        names[AtRuleParser.IDENT] = "IDENT";
        names[IMPORT] = "IMPORT";
        names[AtRuleParser.INCLUDES] = "INCLUDES";
        names[AtRuleParser.LBRACE] = "LBRACE";
        names[AtRuleParser.LBRACKET] = "LBRACKET";
        names[AtRuleParser.LPAREN] = "LPAREN";
        names[MEDIA] = "MEDIA";
        names[MEDIA_QUERY] = "MEDIA_QUERY";
        names[NAMESPACE] = "NAMESPACE";
        names[NAMESPACE_PREFIX] = "NAMESPACE_PREFIX";
        names[AtRuleParser.NUMBER] = "NUMBER";
        names[ONLY] = "ONLY";
        names[PAGE] = "PAGE";
        names[AtRuleParser.PERCENTAGE] = "PERCENTAGE";
        names[SIBLING] = "SIBLING";
        names[PSEUDO] = "PSEUDO";
        names[AtRuleParser.RBRACE] = "RBRACE";
        names[AtRuleParser.RBRACKET] = "RBRACKET";
        names[AtRuleParser.RPAREN] = "RPAREN";
        names[SELECTOR] = "SELECTOR";
        names[RULESET] = "RULESET";
        names[AtRuleParser.WS] = "WS";
        names[NEXT_SELECTOR] = "NEXT_SELECTOR";
        names[AtRuleParser.SEMI] = "SEMI";
        names[DECLARATIONS] = "DECLARATIONS";
        names[AtRuleParser.SUFFIXMATCH] = "SUFFIXMATCH";
        names[AtRuleParser.STRING] = "STRING";
        names[AtRuleParser.URI] = "URI";
        names[EXPR] = "EXPR";
        names[STAR_HACK] = "STAR_HACK";
        return names;
    }
}

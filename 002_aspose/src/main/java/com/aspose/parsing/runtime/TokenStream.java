package com.aspose.parsing.runtime;

import com.aspose.css.parser.AtRuleParser;
import com.aspose.slides.Collections.Generic.List;

/**
 * All tokens of a lexer, read up front and numbered, with a read position: LT(1) is the next
 * token, consume moves past it. Past the end LT gives the lexer's end token.
 */
public class TokenStream {
    private final List<Token> tokens = new List<Token>();
    private int position;

    public TokenStream(AtRuleParser lexer) {
        Token token;
        do {
            token = lexer.nextToken();
            token.setIndex(tokens.size());
            tokens.addItem(token);
        } while (token.getType() != AtRuleParser.EOF);
    }

    /**
     * The token k places ahead (1 is the next one); the end token when k reaches past the end.
     */
    public Token LT(int k) {
        int i = position + k - 1;
        return tokens.get_Item(i < tokens.size() ? i : tokens.size() - 1);
    }

    /**
     * The type of LT(k).
     */
    public int LA(int k) {
        return LT(k).getType();
    }

    /**
     * Moves past the next token unless it is the end token, and returns it.
     */
    public Token consume() {
        Token token = LT(1);
        if (token.getType() != AtRuleParser.EOF) {
            position++;
        }
        return token;
    }

    /**
     * The token at an index of the stream.
     */
    public Token get(int index) {
        return tokens.get_Item(index);
    }

    /**
     * The index of the next token.
     */
    public int index() {
        return position;
    }
}

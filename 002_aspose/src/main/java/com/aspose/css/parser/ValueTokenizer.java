package com.aspose.css.parser;

import com.aspose.parser.tree.css.CharSource;
import com.aspose.parsing.runtime.TokenStream;
import com.aspose.parsing.runtime.tree.TokenTreeNode;

/**
 * Reads the tokens of a single CSS value one by one as tree leaves, skipping whitespace.
 */
public class ValueTokenizer {
    private final TokenStream input;

    public ValueTokenizer(TokenStream input) {
        this.input = input;
    }

    /**
     * The next token that is not whitespace, as a leaf; at the end, a leaf of type
     * AtRuleParser.EOF.
     */
    public CharSource nextToken() {
        while (input.LA(1) == AtRuleParser.WS) {
            input.consume();
        }
        return new TokenTreeNode(input.consume());
    }
}

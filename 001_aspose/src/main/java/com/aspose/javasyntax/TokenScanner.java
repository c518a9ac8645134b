/*
 * Resolves token keys against a document's PropertyStore under one name, and exposes typed getters
 * built on the inherited NodeResolver helpers. lookupNode turns a key into a store index and
 * fetches the node at that index under the scanner's own name, while lookupNodeNamed uses a name
 * the caller gives. Frame and block factories pass to the object they create either this scanner
 * or a new one on the same document, named after a KeywordType.
 */
package com.aspose.javasyntax;

import com.aspose.core.Document;
import com.aspose.core.Node;
import com.aspose.core.data.PropertyStore;
import com.aspose.core.props.types.core.CharRangeValue;
import com.aspose.core.props.types.core.FlagSet;
import com.aspose.core.props.types.core.RangeValue;
import com.aspose.core.types.Enums;

public class TokenScanner extends NodeResolver {

    private Document source;
    /**
     * Name passed to the store on every lookupNode call; null when the one-argument constructor is
     * used.
     */
    private String text;
    /**
     * Taken from the document at construction by a cast, so the document's store must be a
     * PropertyStore.
     */
    private PropertyStore tokens;

    public TokenScanner(Document document) {
        this(document, null);
    }

    public TokenScanner(Document document, String name) {
        source = document;
        text = name;
        tokens = (PropertyStore) document.getStore();
    }

    public DeclarationFlags getDeclaration() {
        return getAs(TokenKind.DECLARATION, DeclarationFlags.class);
    }

    public RangeValue getRange() {
        return new RangeValue(lookupNode(TokenKind.RANGE));
    }

    public AttributeFlags getAttributes() {
        return getAs(TokenKind.ATTRIBUTES, AttributeFlags.class);
    }

    public FlagSet getCount() {
        return getFlags(TokenKind.COUNT);
    }

    public ScanFrame newFrame() {
        return new ScanFrame(this);
    }

    public ScanFrame createVoidContext() {
        // Builds a second scanner on the same document whose name is the enum name of VOID, so its
        // lookups pass that name to the store; the catch and const variants below follow the same
        // pattern.
        return new ScanFrame(new TokenScanner(source, Enums.forClass(KeywordType.class).nameOf(KeywordType.VOID)));
    }

    public ScanFrame createCatchContext() {
        return new ScanFrame(new TokenScanner(source, Enums.forClass(KeywordType.class).nameOf(KeywordType.CATCH)));
    }

    public ScanFrame createConstContext() {
        return new ScanFrame(new TokenScanner(source, Enums.forClass(KeywordType.class).nameOf(KeywordType.CONST)));
    }

    public CharRangeValue getCharRange() {
        return new CharRangeValue(lookupNode(TokenKind.CHAR_RANGE));
    }

    public ElseBlock getElseBlock() {
        return new ElseBlock(this);
    }

    public GotoBlock getGotoBlock() {
        return new GotoBlock(this);
    }

    public LongBlock getLongBlock() {
        return new LongBlock(this);
    }

    @Override
    public Node lookupNode(TokenKind key) {
        // The key's index in the store is found first, and the node at that index is then fetched
        // under this scanner's name.
        int index = tokens.indexOf(key);
        return tokens.getNode(text, index);
    }

    @Override
    public Node lookupNodeNamed(TokenKind key, String name) {
        int index = tokens.indexOf(key);
        return tokens.getNode(name, index);
    }
}

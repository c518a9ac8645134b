/*
 * Ordered list of tokens that is itself a token of kind KIND_BOOLEAN, built empty, from a generic
 * list or from an array. It can be enumerated, indexed and appended to. It renders as the
 * space-joined CSS text of its items and rejects parse with a DomException.
 */
package com.aspose.css;

import com.aspose.p7cce53cf.dom2.DomException;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class TokenList extends Token implements CssItemList, IGenericEnumerable<Token> {
    private List<Token> items;
    private static final char SEPARATOR = ' ';

    public TokenList() {
        super(KIND_BOOLEAN);
        items = new List<Token>();
    }

    public TokenList(IGenericList<Token> list) {
        super(KIND_BOOLEAN);
        items = new List<Token>(list);
    }

    public TokenList(Token... token) {
        super(KIND_BOOLEAN);
        items = new List<Token>(ArrayBase.asGenericList(token));
    }

    public void add(Token token) {
        items.addItem(token);
    }

    // Joins the CSS text of all items, separated by single spaces.
    @Override
    public String toCss() {
        StringBuilder sb = new StringBuilder();
        // The first item is written without a separator, so n items produce n - 1 spaces: tokens
        // a, b, c give "a b c", and an empty list gives an empty string.
        if (getLength() > 0) {
            sb.append(item(0).toCss());
        }

        for (int i = 1; i < getLength(); i++) {
            sb.appendChar(SEPARATOR);
            sb.append(items.get_Item(i).toCss());
        }

        return sb.toString();
    }

    @Override
    public void parse(String cssText) {
        // A list cannot be built from text here; every call throws DomException with code 15.
        throw new DomException((byte) 15);
    }

    @Override
    public int getLength() {
        return items.size();
    }

    @Override
    public Token item(int index) {
        return items.get_Item(index);
    }

    @Override
    public IGenericEnumerator<Token> iterator() {
        return items.iterator();
    }

    public IEnumerator getEnumerator() {
        return iterator();
    }
}

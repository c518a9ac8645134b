/*
 * Creates Token elements in two ways. A full constructor sets index, payload, kind and text.
 * Static factories pass a fixed code to the Element2 constructor and fill only some fields.
 * Factory tokens keep kind at 0, and only createFinalToken sets a name and start and end
 * positions, while it leaves text null.
 */
package com.aspose.slides.internal.zlib;

class Token extends Element2 {
    /**
     * Token initializer.
     */
    Token(String tkn, boolean clsType, int pos, int ref, Payload val, String className) {
        // clsType picks 17 or 18, the same codes that createClassToken and createForToken use,
        // while the pos argument goes to setIndex instead.
        super(tkn, clsType ? 17 : 18);
        setIndex(pos);
        setPayload(val);
        this.kind = ref;
        this.text = className;
    }

    Token(String tkn, int pos) {
        super(tkn, pos);
    }

    Token() {
    }

    static Token createClassToken(String tkn, Payload val, String className) {
        Token tk = new Token(tkn, 17);
        tk.setPayload(val);
        tk.text = className;
        return tk;
    }

    static Token createConstToken(String tkn, Payload val, String className) {
        Token tk = new Token(tkn, 19);
        tk.setPayload(val);
        tk.text = className;
        return tk;
    }

    static Token createForToken(String tkn, Payload val, String className) {
        Token tk = new Token(tkn, 18);
        tk.setPayload(val);
        tk.text = className;
        return tk;
    }

    static Token createFloatToken(String tkn, String className) {
        Token tk = new Token(tkn, 21);
        tk.text = className;
        return tk;
    }

    static Token createShortToken(String tkn, String className) {
        Token tk = new Token(tkn, 22);
        tk.text = className;
        return tk;
    }

    static Token createFinalToken(String tkn, Payload val, long aStart, long bStart) {
        Token tk = new Token(tkn, 20);
        tk.setName(tkn);
        tk.setPayload(val);
        tk.setStart(aStart);
        tk.setEnd(bStart);
        return tk;
    }

    public int getKind() {
        return kind;
    }

    /** kind .*/
    private int kind;

    /** text.*/
    private String text;

    public String getText() {
        return text;
    }
}

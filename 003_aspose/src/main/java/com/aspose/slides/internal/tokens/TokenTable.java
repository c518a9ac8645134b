/*
 * Maps integer codes to Token handlers through one static dictionary that is filled once when the
 * class is initialized. Every lookup goes through getToken, which returns the registered instance
 * for a known code and a single shared FallbackToken for any other code, so callers always get a
 * non-null handler. Each code is bound to one instance that every caller shares.
 */
package com.aspose.slides.internal.tokens;

import com.aspose.slides.Collections.Generic.Dictionary;

public class TokenTable {
    /**
     * Filled only by the static initializer; with no other writer shown, its contents are fixed
     * after class initialization.
     */
    private static final Dictionary<Integer, Token> tokens;
    /**
     * One fallback instance shared by every unregistered code.
     */
    private static final FallbackToken defaultToken;
    
    // Returns the token registered for the code, or the fallback token when none is registered.
    public static Token getToken(int code) {
        Token res = defaultToken;
        // Lookup checks the key first, so an unknown code yields the fallback.
        if (tokens.containsKey(code)) res = tokens.get_Item(code);
        return res;
    }

    static {
        // Each code appears once and maps to a class named after it; to support a new code, add
        // one line here and the fallback stops applying to it.
        tokens = new Dictionary<Integer, Token>();
        defaultToken = new FallbackToken();
        tokens.addItem(2, new Token2());
        tokens.addItem(4096, new Token4096());
        tokens.addItem(4119, new Token4119());
        tokens.addItem(4120, new Token4120());
        tokens.addItem(4097, new Token4097());
        tokens.addItem(4112, new Token4112());
        tokens.addItem(514, new Token514());
        tokens.addItem(4111, new Token4111());
        tokens.addItem(25, new Token25());
        tokens.addItem(4116, new Token4116());
        tokens.addItem(4098, new Token4098());
        tokens.addItem(11, new Token11());
        tokens.addItem(33, new Token33());
        tokens.addItem(512, new Token512());
        tokens.addItem(5, new Token5());
        tokens.addItem(42, new Token42());
        tokens.addItem(256, new Token256());
        tokens.addItem(513, new Token513());
        tokens.addItem(258, new Token258());
        tokens.addItem(12, new Token12());
        tokens.addItem(13, new Token13());
        tokens.addItem(4121, new Token4121());
        tokens.addItem(14, new Token14());
        tokens.addItem(15, new Token15());
        tokens.addItem(2049, new Token2049());
        tokens.addItem(1, new Token1());
        tokens.addItem(3, new Token3());
        tokens.addItem(19, new Token19());
        tokens.addItem(37, new Token37());
        tokens.addItem(4117, new Token4117());
        tokens.addItem(38, new Token38());
        tokens.addItem(4118, new Token4118());
        tokens.addItem(4115, new Token4115());
        tokens.addItem(4110, new Token4110());
        tokens.addItem(3073, new Token3073());
        tokens.addItem(8, new Token8());
        tokens.addItem(4, new Token4());
        tokens.addItem(17, new Token17());
        tokens.addItem(21, new Token21());
        tokens.addItem(22, new Token22());
        tokens.addItem(23, new Token23());
        tokens.addItem(4568, new Token4568());
        tokens.addItem(10, new Token10());
    }
}

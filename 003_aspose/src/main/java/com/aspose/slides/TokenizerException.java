package com.aspose.slides;

/**
 * Thrown when a tokenizer meets text it cannot split into tokens.
 */
public class TokenizerException extends com.aspose.slides.exceptions.Exception {
    public TokenizerException(String message) {
        super(message);
    }
}

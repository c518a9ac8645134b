/*
 * One step of the raw-text state: each call advances the reader, emits end-of-file at the end,
 * switches to the raw-text less-than-sign state on '<', and otherwise emits the character, NUL
 * being reported as a parse error and emitted as U+FFFD.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.dom3.SourceReader;
import com.aspose.slides.internal.dom3.Token;
import com.aspose.slides.internal.dom3.Tokenizer;

public class RawTextState extends TokenizerState {
    @Override
    public void transition(Tokenizer sender, SourceReader str) {
        str.advance();

        if (str.isEnd()) {
            sender.emitToken(Token.END_OF_FILE);
            return;
        }

        switch (str.current()) {
            case '<':
                sender.switchTo(rawTextLessThanSignState);
                break;
            case 0x00:
                sender.reportParseError(this);
                sender.emitCharacter((char) 0xFFFD);
                break;
            default:
                sender.emitCharacter(str.current());
                break;
        }
    }
}

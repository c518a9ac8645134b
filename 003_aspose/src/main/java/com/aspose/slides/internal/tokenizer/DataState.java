/*
 * One step of the data state: each call advances the reader by one character, emits end-of-file
 * once it runs out, hands off to the character-reference or tag-open state on '&' or '<', and
 * otherwise emits the character, with NUL reported and emitted as U+FFFD.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.dom3.SourceReader;
import com.aspose.slides.internal.dom3.Token;
import com.aspose.slides.internal.dom3.Tokenizer;

public class DataState extends TokenizerState {
    @Override
    public void transition(Tokenizer sender, SourceReader str) {
        str.advance();

        if (str.isEnd()) {
            sender.emitToken(Token.END_OF_FILE);
            return;
        }

        switch (str.current()) {
            case '&':
                sender.switchTo(characterReferenceInDataState);
                break;
            case '<':
                sender.switchTo(tagOpenState);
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

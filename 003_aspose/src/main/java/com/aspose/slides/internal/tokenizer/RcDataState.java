/*
 * One step of the RCDATA state: each call advances the reader, emits end-of-file at the end, and
 * on '&' or '<' switches to the matching character-reference or less-than-sign state; any other
 * character is emitted as read, NUL also being reported as a parse error.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.dom3.SourceReader;
import com.aspose.slides.internal.dom3.Token;
import com.aspose.slides.internal.dom3.Tokenizer;

public class RcDataState extends TokenizerState {
    @Override
    public void transition(Tokenizer sender, SourceReader str) {
        str.advance();

        if (str.isEnd()) {
            sender.emitToken(Token.END_OF_FILE);
            return;
        }

        switch (str.current()) {
            case '&':
                sender.switchTo(characterReferenceInRcDataState);
                break;
            case '<':
                sender.switchTo(rcDataLessThanSignState);
                break;
            case 0x00:
                sender.reportParseError(this);
                sender.emitCharacter(str.current());
                break;
            default:
                sender.emitCharacter(str.current());
                break;
        }
    }

}

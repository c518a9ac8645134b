/*
 * Declares read-only accessors for two Token values, four Cursor values and four int indices, with
 * no other behaviour.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.drawing.nodes.style.Token;
import com.aspose.drawing.nodes.style.Cursor;

public interface Provider {
    Token primaryToken();

    Token secondaryToken();

    Cursor leftCursor();

    Cursor rightCursor();

    Cursor outerCursor();

    Cursor innerCursor();

    int firstIndex();

    int secondIndex();

    int thirdIndex();

    int fourthIndex();
}

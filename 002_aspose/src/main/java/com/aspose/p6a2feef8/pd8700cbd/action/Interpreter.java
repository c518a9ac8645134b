/*
 * Declares a session-level object tied to a ClientSession, with primary and fallback FontLookup, a
 * Stage, Tree, Target and Emitter, plus paired calls such as begin/end, push/pop and
 * openBlock/closeBlock. The interface itself enforces no call order.
 */
package com.aspose.p6a2feef8.pd8700cbd.action;

import com.aspose.render.common.Tree;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.globalization.CultureInfo;

public interface Interpreter {
    void setSession(ClientSession session);

    ClientSession getSession();

    void setFontLookup(FontLookup fontLookup);

    FontLookup getFontLookup();

    void setFallback(FontLookup fontLookup);

    Stage getStage();

    void setTag(String name);

    void begin();

    void setCulture(CultureInfo cultureInfo);

    boolean isRecording();

    void setValue(Object value);

    void push();

    void pop();

    Tree getTree();

    Target getTarget();

    String getSource();

    void clear();

    void addEntry(int index, String name, String value, Dimension2 advance);

    /**
     * Repeater overrides this to count calls after forwarding them.
     */
    void advance();

    void skip();

    void flush();

    Emitter getEmitter();

    void end();

    void openBlock();

    void closeBlock();

    void finish();

    void cancel();

    void dispose();
}

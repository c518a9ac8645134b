/*
 * Wraps another Interpreter through DelegatingHandler and counts advance calls, reporting each new
 * count to Dispatch.
 */
package com.aspose.p6a2feef8.pd8700cbd.action;

import com.aspose.fop.render.RenderContext;
import com.aspose.render.engine.Dispatch;
import com.aspose.p6a2feef8.pd8700cbd.pa2137a2a.forwarding.DelegatingHandler;

public class Repeater extends DelegatingHandler {

    private RenderContext context;

    public Repeater(Interpreter inner, RenderContext context) {
        super(inner);
        this.context = context;
    }

    private int count;

    @Override
    public void advance() {
        // The inner advance runs first; then count goes up, so the first dispatch receives 1.
        super.advance();
        count++;
        Dispatch.forContext(context.getDefault()).run(this, count);
    }
}

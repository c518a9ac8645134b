/*
 * Carries three independent pieces of rendering state: an integer level, a boolean flag, and a
 * stack of booleans read back last-in, first-out through push, peek and pop.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Stack;

class RenderState {
    private int level;
    private boolean flag;
    /**
     * Filled only from primitive booleans, so it never holds null.
     */
    private Stack<Boolean> history;

    public RenderState() {
        this.history = new Stack<Boolean>();
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int value) {
        this.level = value;
    }

    public final void push(boolean value) {
        this.history.push(value);
    }

    public final boolean peek() {
        return this.history.peek();
    }

    public final boolean pop() {
        return this.history.pop();
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final void setFlag(boolean value) {
        this.flag = value;
    }
}

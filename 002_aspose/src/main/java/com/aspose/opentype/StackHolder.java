package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.Stack;

/**
 * StackHolder — доступ к полю типа Stack.
 */
interface StackHolder {
    /**
     * Gets and sets the whole Stack object, not its items.
     */
    Stack getStack();
    void setStack(Stack v);
}

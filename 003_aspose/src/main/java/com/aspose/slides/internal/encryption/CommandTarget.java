package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B01 (11009) as the record factory creates it: the visual page atom, the
 * animation target that stands for the whole slide. A new one holds the element kind 1 (page).
 */
public class CommandTarget extends BehaviorElement {
    public CommandTarget() {
        super(0x2B01);
        setData(new byte[] {1, 0, 0, 0});
    }
}

package com.aspose.slides.internal.encryption;

/**
 * A TimeClientVisualElement record (type 0xF13C) as the record factory creates it: the holder of
 * the visual element (a visual page or visual shape atom) that an animation behavior targets. The
 * time node container reads it as {@link TimeEndAtom}.
 */
public class TargetHolder extends TimeEndAtom {
    public TargetHolder() {
    }
}

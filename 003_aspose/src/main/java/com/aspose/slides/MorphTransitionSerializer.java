package com.aspose.slides;

import com.aspose.slides.internal.odf.OptionSetting;

/**
 * Options of a morph transition, with the unit matched between the slides (objects, words or characters).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class MorphTransitionSerializer {
    static void read(IMorphTransition transition, OptionSetting element) {
        transition.setMorphType(element.getOption());
    }

    static void write(IMorphTransition transition, OptionSetting element) {
        element.setOption(transition.getMorphType());
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.odf.ThruBlackSettings;

/**
 * Options of a transition that may pass through black (cut, fade).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class OptionalBlackTransitionSerializer {
    static void read(IOptionalBlackTransition transition, ThruBlackSettings element) {
        transition.setFromBlack(element.isThruBlack());
    }

    static void write(IOptionalBlackTransition transition, ThruBlackSettings element) {
        element.setThruBlack(transition.getFromBlack());
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.odf.ZoomTransition;

/**
 * Options of a transition that runs inward or outward (zoom).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class InOutTransitionSerializer {
    static void read(IInOutTransition transition, ZoomTransition element) {
        transition.setDirection(element.getDir());
    }

    static void write(IInOutTransition transition, ZoomTransition element) {
        element.setDir(transition.getDirection());
    }
}

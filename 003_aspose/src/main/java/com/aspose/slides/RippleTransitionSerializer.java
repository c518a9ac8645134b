package com.aspose.slides;

import com.aspose.slides.internal.odf.DirectionSetting;

/**
 * Options of a ripple transition, with the corner or centre it starts from.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class RippleTransitionSerializer {
    static void read(IRippleTransition transition, DirectionSetting element) {
        transition.setDirection(element.getDirection());
    }

    static void write(IRippleTransition transition, DirectionSetting element) {
        element.setDirection(transition.getDirection());
    }
}

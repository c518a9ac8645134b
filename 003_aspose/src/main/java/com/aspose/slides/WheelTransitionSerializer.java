package com.aspose.slides;

import com.aspose.slides.internal.odf.WheelSpokesElement;

/**
 * Options of a wheel transition, with its number of spokes.
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class WheelTransitionSerializer {
    static void read(IWheelTransition transition, WheelSpokesElement element) {
        transition.setSpokes((int) element.getSpokes());
    }

    static void write(IWheelTransition transition, WheelSpokesElement element) {
        element.setSpokes(transition.getSpokes());
    }
}

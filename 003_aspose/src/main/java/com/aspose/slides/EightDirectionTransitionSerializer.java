package com.aspose.slides;

import com.aspose.slides.internal.odf.SideTransition;

/**
 * Options of a transition that moves from one of the four sides or four corners (cover, pull).
 * read copies them from the transition element to the slide transition; write copies them back.
 */
class EightDirectionTransitionSerializer {
    static void read(IEightDirectionTransition transition, SideTransition element) {
        transition.setDirection(element.getDirection());
    }

    static void write(IEightDirectionTransition transition, SideTransition element) {
        element.setDirection(transition.getDirection());
    }
}

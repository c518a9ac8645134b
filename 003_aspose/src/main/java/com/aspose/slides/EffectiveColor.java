package com.aspose.slides;

/**
 * A resolved color of an effective format (the bullet color of a paragraph level): its
 * inheritance state and, once resolved against a slide, its output color. It is the resolved
 * color under the name the bullet's effective data uses.
 */
final class EffectiveColor extends ResolvedColor {
    EffectiveColor() {
        super();
    }
}

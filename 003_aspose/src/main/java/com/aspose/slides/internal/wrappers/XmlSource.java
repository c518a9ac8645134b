package com.aspose.slides.internal.wrappers;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;

import java.awt.Paint;

/**
 * The paint of a gradient that has collapsed to one colour (a radial gradient of radius zero):
 * its stops in painting order, the first of which it fills with.
 */
public class XmlSource extends Brush {
    private final Stops result;

    public XmlSource(ColorBlend stops) {
        KeyValuePair<Float, CaseOption>[] pairs = newPairs(stops.getColors().length);
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new KeyValuePair<Float, CaseOption>(stops.getPositions()[i], stops.getColors()[i]);
        }
        result = new Stops(pairs);
    }

    @SuppressWarnings("unchecked")
    private static KeyValuePair<Float, CaseOption>[] newPairs(int count) {
        return (KeyValuePair<Float, CaseOption>[]) new KeyValuePair[count];
    }

    /**
     * The stops, offset to colour, in painting order.
     */
    public final Stops getResult() {
        return result;
    }

    @Override
    public Paint toPaint() {
        checkNotDisposed();
        return CaseOption.toColor(result.pairs[0].getValue());
    }

    @Override
    public Object deepClone() {
        XmlSource copy = new XmlSource(new ColorBlend(0));
        copy.result.pairs = result.pairs.clone();
        return copy;
    }

    /**
     * The stops of the paint.
     */
    public static final class Stops {
        private KeyValuePair<Float, CaseOption>[] pairs;

        Stops(KeyValuePair<Float, CaseOption>[] pairs) {
            this.pairs = pairs;
        }

        public KeyValuePair<Float, CaseOption>[] toArray() {
            return pairs.clone();
        }
    }
}

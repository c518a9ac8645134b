/*
 * Maps a sequence of ARGB pixels onto a palette of at most 256 colours and writes each pixel's
 * palette index into keys. When the input has more distinct colours than that, it hands the same
 * items and keys to the next mapper, or throws if there is none.
 */
package com.aspose.slides.internal.quantization;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.portable.ArraySegmentAsIList;
import com.aspose.slides.internal.geometry3.ArgbColor;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PaletteQuantizer implements PixelMapper {

    public PaletteQuantizer(PixelMapper next) {
        this.next = next;
        palette = (DocumentPasswordInfo[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(DocumentPasswordInfo.class), 256));
        colorIndexes = new Dictionary<Integer, Byte>();
    }

    private final DocumentPasswordInfo[] palette;
    private final Dictionary<Integer,Byte> colorIndexes;

    public final PixelMapper next;

    @Override
    public final IGenericList<DocumentPasswordInfo> mapPixels(IGenericList<ArgbColor> items, byte[] keys) {

        // Indexes are rebuilt for each call, so a colour can get a different index than it had in
        // a previous call.
        colorIndexes.clear();

        int paletteIndex = 0;
        int i = 0;

        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                ArgbColor item = (ArgbColor) iterator.next();

                int color = item.toArgbInt();

                // The one-element array acts as the out parameter of tryGetValue.
                Byte[] found = { (byte) 0 };
                boolean newColor = !colorIndexes.tryGetValue(color, found);
                byte index = found[0];

                if (newColor) {
                    // A 257th distinct colour raises paletteIndex to 257 and stops the loop; that
                    // value is the overflow signal tested below.
                    if (paletteIndex >= 256) {
                        paletteIndex++;
                        break;
                    }

                    // The map size before insertion equals paletteIndex, so new colours get 0, 1,
                    // 2 and so on. The byte cast makes 255 read as -1, so consumers must treat the
                    // index as unsigned.
                    index = (byte) (colorIndexes.size());
                    colorIndexes.addItem(color, index);
                    item.toRgb().copyTo(palette[paletteIndex]);
                    paletteIndex++;
                }

                // keys must be at least as long as items, and indexes are written in iteration
                // order.
                keys[i] = index;
                i++;
            }
        } finally {
            // Runs even after the break or an exception, so a disposable iterator is always
            // released.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Every colour fitted. Ten pixels with three distinct colours give a three-entry palette
        // and keys in the range 0 to 2.
        if (paletteIndex <= 256) {
            return new ArraySegmentAsIList<DocumentPasswordInfo>(palette, 0, paletteIndex);
        }

        // more than 256 distinct colors: hand over to the next quantizer
        if (next != null) {
            // keys already hold indexes for the pixels read before the overflow.
            return next.mapPixels(items, keys);
        }

        throw new NotSupportedException("Too many colors");
    }
}

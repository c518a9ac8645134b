/*
 * Rebuilds the custom geometry of an AutoShape from path or polygon element data. Each public
 * method checks its arguments for null, then clears the shape's geometry through do__6. Next it
 * gets bounds from af6.do__7 and stores a list of aie entries through do__9. Each entry holds the
 * parsed outline and the bounding width and height.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

class tn {
    public static void do__4(AutoShape autoShape, com.aspose.slides.internal.og.aap pathElementData, agd cache) {
        if (autoShape == null) {
            throw new ArgumentNullException("autoShape");
        }

        if (pathElementData == null) {
            throw new ArgumentNullException("pathElementData");
        }

        // Clearing comes first, so values left on this__2() by earlier geometry do not stay next
        // to the newly stored path list.
        do__6(autoShape);

        int minx = 0, miny = 0, maxx = 0, maxy = 0;

        String pathData = pathElementData.do__10();
        // af6.do__7 hands back its four results through single-element arrays; for example, a
        // returned minx 10 and maxx 110 give a width of 100 below.
        int[] maxxRef = new int[]{maxx};
        int[] maxyRef = new int[]{maxy};
        int[] minxRef = new int[]{minx};
        int[] minyRef = new int[]{miny};
        af6.do__7(pathElementData.try__2(), maxxRef, maxyRef, minxRef, minyRef);
        maxx = maxxRef[0];
        maxy = maxyRef[0];
        minx = minxRef[0];
        miny = minyRef[0];

        List<aie> lstPathData = new List<aie>();

        // An empty path string adds nothing, so do__9 receives a zero-length array rather than
        // null.
        if (pathData.length() > 0) {
            lstPathData.addItem(new aie(com.aspose.slides.ms.System.t.if__4(pathData), com.aspose.slides.ms.System.ai.do__6((maxx - minx) / 1), com.aspose.slides.ms.System.ai.do__6((maxy - miny) / 1)));
        }

        autoShape.this__2().do__9(lstPathData.toArray(new aie[0]));
    }

    public static void do__5(AutoShape autoShape, com.aspose.slides.internal.og.aar polygonElementData, agd cache) {
        if (autoShape == null) {
            throw new ArgumentNullException("autoShape");
        }

        if (polygonElementData == null) {
            throw new ArgumentNullException("polygonElementData");
        }

        do__6(autoShape);

        List<aie> pathGeometry = new List<aie>();

        int minx = 0, miny = 0, maxx = 0, maxy = 0;
        int[] maxxRef = new int[]{maxx};
        int[] maxyRef = new int[]{maxy};
        int[] minxRef = new int[]{minx};
        int[] minyRef = new int[]{miny};
        af6.do__7(polygonElementData.try__2(), maxxRef, maxyRef, minxRef, minyRef);
        maxx = maxxRef[0];
        maxy = maxyRef[0];
        minx = minxRef[0];
        miny = minyRef[0];

        // Unlike do__4 there is no emptiness check, so exactly one entry is stored.
        pathGeometry.addItem(new aie(af6.do__9(polygonElementData.do__10()), com.aspose.slides.ms.System.ai.do__6(com.aspose.slides.ms.System.ai.do__6((maxx - minx) / 1)), com.aspose.slides.ms.System.ai.do__6((maxy - miny) / 1)));
        autoShape.this__2().do__9(pathGeometry.toArray(new aie[0]));
    }

    private static void do__6(AutoShape autoShape) {
        autoShape.this__2().do__11(0);
        autoShape.this__2().do__5(new public_[0]);
        autoShape.this__2().do__6(null);
        autoShape.this__2().do__7(tf.do__4);
        autoShape.this__2().do__8(new tl[0]);
        // The null set here is replaced by both callers, which call do__9 again after this method
        // returns.
        autoShape.this__2().do__9(null);
        autoShape.this__2().do__10(null);
        autoShape.this__2().if__4(null);
    }
}

/*
 * Maps a page size to a media name key by comparing it against a fixed table of named sizes that
 * the static initializer builds once. Each entry pairs a "psk:" key with a Dimension2 of width and
 * height. findMediaName walks that table and returns the first key whose size
 * StringUtils.nearlyEquals accepts within a tolerance of 2 mm converted to points. A size that
 * matches no entry gets the fixed key "psk:CustomMediaSize". The table and the tolerance are
 * static and are only read after class initialization.
 */
package com.aspose.slides.drawing.geometry.export;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import java.util.Iterator;

/**
 * Holds only static state and one static lookup, so nothing here depends on an instance.
 */
public class MediaSizes {
    /**
     * Keyed by media name string and valued by Dimension2; it is filled in the static block below
     * and never changed afterwards in this class, so every lookup sees the same entries.
     */
    private static final Hashtable sizes;
    /**
     * Matching slack in the same units as the table values, passed to nearlyEquals; it comes from
     * UnitConverter.mmToPoints(2.0), which is about 5.67 if a point is 1/72 inch (2 / 25.4 * 72).
     */
    private static final double tolerance;

    static {
        // The local is published to the final field first and then filled, so every later addItem
        // goes through sizes; class initialization finishes before findMediaName can run, so the
        // table is complete by then.
        Hashtable hashtable = new Hashtable();
        sizes = hashtable;
        // Values are width then height, and most entries are portrait, with the shorter side
        // first.
        hashtable.addItem("psk:ISOA3", new Dimension2(841.85f, 1190.55f));
        sizes.addItem("psk:ISOA4", new Dimension2(595.25f, 841.85f));
        sizes.addItem("psk:ISOA5", new Dimension2(419.5f, 595.25f));
        // ISOB4 differs from ISOB4Envelope further down by at most 0.03 in either dimension, far
        // inside the tolerance, so a size close to one is also close to the other, and the order
        // in which the iterator yields them decides which key comes back.
        sizes.addItem("psk:ISOB4", new Dimension2(708.65f, 1000.6f));
        sizes.addItem("psk:ISOB5Envelope", new Dimension2(498.85f, 708.65f));
        // PRC5Envelope and ISODLEnvelope (311.81 x 623.62) differ only in the second decimal,
        // which gives the same overlap as the ISOB4 pair.
        sizes.addItem("psk:PRC5Envelope", new Dimension2(311.8f, 623.6f));
        sizes.addItem("psk:NorthAmericaExecutive", new Dimension2(522.0f, 756.0f));
        sizes.addItem("psk:OtherMetricFolio", new Dimension2(576.0f, 936.0f));
        sizes.addItem("psk:NorthAmerica11x17", new Dimension2(792.0f, 1224.0f));
        sizes.addItem("psk:NorthAmericaLegal", new Dimension2(612.0f, 1008.0f));
        sizes.addItem("psk:NorthAmericaLetter", new Dimension2(612.0f, 792.0f));
        sizes.addItem("psk:NorthAmerica10x14", new Dimension2(720.0f, 1008.0f));
        sizes.addItem("psk:NorthAmerica8x10", new Dimension2(576.0f, 720.0f));
        sizes.addItem("psk:NorthAmericaStatement", new Dimension2(396.0f, 612.0f));
        sizes.addItem("psk:ISODLEnvelope", new Dimension2(311.81f, 623.62f));
        sizes.addItem("psk:ISOA5Extra", new Dimension2(493.23f, 666.14f));
        sizes.addItem("psk:ISOB10", new Dimension2(87.87f, 124.72f));
        sizes.addItem("psk:ISOB9", new Dimension2(124.72f, 175.75f));
        sizes.addItem("psk:ISOB8", new Dimension2(175.75f, 249.45f));
        sizes.addItem("psk:ISOA10", new Dimension2(73.7f, 104.88f));
        sizes.addItem("psk:ISOA9", new Dimension2(104.88f, 147.4f));
        sizes.addItem("psk:ISOB7", new Dimension2(249.45f, 354.33f));
        sizes.addItem("psk:ISOB1", new Dimension2(2004.09f, 2834.65f));
        sizes.addItem("psk:ISOB0", new Dimension2(2834.65f, 4008.19f));
        sizes.addItem("psk:ISOB3", new Dimension2(1000.63f, 1417.32f));
        sizes.addItem("psk:ISOB2", new Dimension2(1417.32f, 2004.09f));
        sizes.addItem("psk:ISOA6", new Dimension2(297.64f, 419.53f));
        sizes.addItem("psk:ISOA1", new Dimension2(1683.78f, 2383.94f));
        sizes.addItem("psk:ISOA0", new Dimension2(2383.94f, 3370.39f));
        sizes.addItem("psk:ISOA2", new Dimension2(1190.55f, 1683.78f));
        sizes.addItem("psk:ISOA4Extra", new Dimension2(667.56f, 913.61f));
        sizes.addItem("psk:ISOC7", new Dimension2(229.61f, 323.15f));
        sizes.addItem("psk:ISOC6", new Dimension2(323.15f, 459.21f));
        sizes.addItem("psk:ISOA8", new Dimension2(147.4f, 209.76f));
        sizes.addItem("psk:ISOA7", new Dimension2(209.76f, 297.64f));
        sizes.addItem("psk:ISOB5Extra", new Dimension2(569.76f, 782.36f));
        sizes.addItem("psk:ISOB4Envelope", new Dimension2(708.66f, 1000.63f));
        sizes.addItem("psk:ISOA3Extra", new Dimension2(912.76f, 1261.42f));
        sizes.addItem("psk:ISOC6C5Envelope", new Dimension2(323.15f, 649.13f));
        sizes.addItem("psk:ISOSRA3", new Dimension2(907.09f, 1275.59f));
        sizes.addItem("psk:ISOC10", new Dimension2(79.37f, 113.39f));
        sizes.addItem("psk:ISOC9", new Dimension2(113.39f, 161.57f));
        sizes.addItem("psk:ISOC8", new Dimension2(161.57f, 229.61f));
        sizes.addItem("psk:ISOC5", new Dimension2(459.21f, 649.13f));
        sizes.addItem("psk:ISOC4", new Dimension2(649.13f, 918.43f));
        sizes.addItem("psk:ISOC1", new Dimension2(1836.85f, 2599.37f));
        sizes.addItem("psk:ISOC0", new Dimension2(2599.37f, 3676.54f));
        sizes.addItem("psk:ISOC3", new Dimension2(918.43f, 1298.27f));
        sizes.addItem("psk:ISOC2", new Dimension2(1298.27f, 1836.85f));
        sizes.addItem("psk:NorthAmericaNumber14Envelope", new Dimension2(360.0f, 828.0f));
        sizes.addItem("psk:NorthAmericaSuperB", new Dimension2(864.57f, 1380.47f));
        sizes.addItem("psk:NorthAmericaLetterExtra", new Dimension2(684.0f, 864.0f));
        sizes.addItem("psk:NorthAmericaDSheet", new Dimension2(1584.0f, 2448.0f));
        sizes.addItem("psk:NorthAmericaNumber12Envelope", new Dimension2(342.0f, 792.0f));
        sizes.addItem("psk:NorthAmerica4x6", new Dimension2(288.0f, 432.0f));
        sizes.addItem("psk:NorthAmerica4x8", new Dimension2(288.0f, 576.0f));
        sizes.addItem("psk:NorthAmericaMonarchEnvelope", new Dimension2(279.0f, 540.0f));
        sizes.addItem("psk:NorthAmerica10x11", new Dimension2(720.0f, 792.0f));
        sizes.addItem("psk:NorthAmericaPersonalEnvelope", new Dimension2(261.0f, 468.0f));
        sizes.addItem("psk:NorthAmericaQuarto", new Dimension2(609.45f, 779.53f));
        sizes.addItem("psk:NorthAmericaNumber10Envelope", new Dimension2(297.0f, 684.0f));
        sizes.addItem("psk:NorthAmericaNumber11Envelope", new Dimension2(324.0f, 747.0f));
        sizes.addItem("psk:NorthAmericaCSheet", new Dimension2(1224.0f, 1584.0f));
        sizes.addItem("psk:NorthAmerica9x11", new Dimension2(648.0f, 792.0f));
        sizes.addItem("psk:NorthAmerica10x12", new Dimension2(720.0f, 864.0f));
        sizes.addItem("psk:NorthAmericaGermanStandardFanfold", new Dimension2(612.0f, 864.0f));
        sizes.addItem("psk:NorthAmericaArchitectureDSheet", new Dimension2(1728.0f, 2592.0f));
        sizes.addItem("psk:NorthAmericaSuperA", new Dimension2(643.46f, 1009.13f));
        sizes.addItem("psk:NorthAmericaArchitectureASheet", new Dimension2(648.0f, 864.0f));
        sizes.addItem("psk:NorthAmericaNumber9Envelope", new Dimension2(279.0f, 639.0f));
        sizes.addItem("psk:NorthAmericaTabloidExtra", new Dimension2(841.68f, 1296.0f));
        sizes.addItem("psk:NorthAmericaLetterPlus", new Dimension2(612.0f, 913.68f));
        sizes.addItem("psk:NorthAmerica14x17", new Dimension2(1008.0f, 1224.0f));
        sizes.addItem("psk:NorthAmerica5x7", new Dimension2(360.0f, 504.0f));
        sizes.addItem("psk:NorthAmericaArchitectureBSheet", new Dimension2(864.0f, 1296.0f));
        sizes.addItem("psk:NorthAmericaArchitectureCSheet", new Dimension2(1296.0f, 1728.0f));
        sizes.addItem("psk:NorthAmericaGermanLegalFanfold", new Dimension2(612.0f, 936.0f));
        sizes.addItem("psk:NorthAmericaArchitectureESheet", new Dimension2(2592.0f, 3456.0f));
        sizes.addItem("psk:NorthAmericaESheet", new Dimension2(2448.0f, 3168.0f));
        sizes.addItem("psk:PRC2Envelope", new Dimension2(289.13f, 498.9f));
        sizes.addItem("psk:PRC7Envelope", new Dimension2(453.54f, 651.97f));
        sizes.addItem("psk:PRC8Envelope", new Dimension2(340.16f, 875.91f));
        sizes.addItem("psk:PRC6Envelope", new Dimension2(340.16f, 651.97f));
        sizes.addItem("psk:PRC4Envelope", new Dimension2(311.81f, 589.61f));
        sizes.addItem("psk:PRC1Envelope", new Dimension2(289.13f, 467.72f));
        sizes.addItem("psk:PRC16K", new Dimension2(413.86f, 609.45f));
        // PRC32KBig and PRC32K carry identical dimensions, so for a matching size findMediaName
        // reports whichever of the two it meets first.
        sizes.addItem("psk:PRC32KBig", new Dimension2(274.96f, 428.03f));
        sizes.addItem("psk:PRC32K", new Dimension2(274.96f, 428.03f));
        sizes.addItem("psk:PRC3Envelope", new Dimension2(354.33f, 498.9f));
        sizes.addItem("psk:JapanLPhoto", new Dimension2(252.28f, 360.0f));
        sizes.addItem("psk:JapanYou3Envelope", new Dimension2(277.8f, 419.53f));
        sizes.addItem("psk:JapanHagakiPostcard", new Dimension2(283.46f, 419.53f));
        // JapanDoubleHagakiPostcard is stored wider than tall (566.93 x 419.53), unlike its
        // neighbours.
        sizes.addItem("psk:JapanDoubleHagakiPostcard", new Dimension2(566.93f, 419.53f));
        sizes.addItem("psk:JapanYou1Envelope", new Dimension2(340.16f, 498.9f));
        sizes.addItem("psk:JapanQuadrupleHagakiPostcard", new Dimension2(566.93f, 839.06f));
        sizes.addItem("psk:Japan2LPhoto", new Dimension2(360.0f, 504.57f));
        sizes.addItem("psk:JapanYou4Envelope", new Dimension2(297.64f, 666.14f));
        sizes.addItem("psk:JapanKaku2Envelope", new Dimension2(680.31f, 941.1f));
        sizes.addItem("psk:JapanChou4Envelope", new Dimension2(255.12f, 581.1f));
        sizes.addItem("psk:JapanKaku3Envelope", new Dimension2(612.28f, 785.2f));
        sizes.addItem("psk:JapanChou3Envelope", new Dimension2(340.16f, 666.14f));
        sizes.addItem("psk:JapanYou6Envelope", new Dimension2(277.8f, 538.58f));
        sizes.addItem("psk:JISB10", new Dimension2(90.71f, 127.56f));
        sizes.addItem("psk:JISB8", new Dimension2(181.42f, 257.95f));
        sizes.addItem("psk:JISB9", new Dimension2(127.56f, 181.42f));
        sizes.addItem("psk:JISB2", new Dimension2(1459.84f, 2063.62f));
        sizes.addItem("psk:JISB3", new Dimension2(1031.81f, 1459.84f));
        sizes.addItem("psk:JISB0", new Dimension2(2919.69f, 4127.24f));
        sizes.addItem("psk:JISB1", new Dimension2(2063.62f, 2919.69f));
        sizes.addItem("psk:JISB6", new Dimension2(362.83f, 515.91f));
        sizes.addItem("psk:JISB7", new Dimension2(257.95f, 362.83f));
        sizes.addItem("psk:JISB4", new Dimension2(728.5f, 1031.81f));
        sizes.addItem("psk:JISB5", new Dimension2(515.91f, 728.5f));
        sizes.addItem("psk:BusinessCard", new Dimension2(155.91f, 257.95f));
        sizes.addItem("psk:OtherMetricA4Plus", new Dimension2(595.28f, 935.43f));
        sizes.addItem("psk:CreditCard", new Dimension2(153.07f, 243.78f));
        // OtherMetricInviteEnvelope is square, so its width and height order does not matter.
        sizes.addItem("psk:OtherMetricInviteEnvelope", new Dimension2(623.62f, 623.62f));
        sizes.addItem("psk:OtherMetricA3Plus", new Dimension2(932.6f, 1369.13f));
        sizes.addItem("psk:OtherMetricItalianEnvelope", new Dimension2(311.81f, 651.97f));
        // Assigned after the table is filled; it is read only by findMediaName.
        tolerance = UnitConverter.mmToPoints(2.0d);
    }

    // Returns the key of the first known size within tolerance, else the custom size key.
    public static String findMediaName(Dimension2 size) {
        // Scans the entries in iterator order and stops at the first hit, so when several entries
        // fall within tolerance, the one yielded earliest wins.
        Iterator it = sizes.iterator();
        while (it.hasNext()) {
            DictionaryEntry de = (DictionaryEntry) it.next();
            // Worked case: for a size of 597 x 840, ISOA4 (595.25 x 841.85) differs by 1.75 and
            // 1.85, both under the tolerance of about 5.67, so if nearlyEquals compares each
            // dimension against it, "psk:ISOA4" is returned unless an entry iterated earlier also
            // matches. A null size throws NullPointerException here at size.copy().
            if (StringUtils.nearlyEquals(((Dimension2) de.getValue()).copy().copy(), size.copy(), tolerance)) {
                return (String) de.getKey();
            }
        }
        // Reached when no entry passes the comparison, for example 0 x 0, which lies below even
        // the smallest entry (ISOA10, 73.7 x 104.88) by far more than the tolerance.
        return "psk:CustomMediaSize";
    }
}

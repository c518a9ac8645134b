/*
 * Maps a page size in points to a print-schema paper name such as "psk:ISOA4". A static table of
 * named sizes is filled once when the class loads. findPaperSizeName walks the table and returns
 * the first entry close to the given size, within a 2 mm tolerance. If no entry matches, it
 * returns "psk:CustomMediaSize". The table is never changed after loading, so lookups only read
 * shared state.
 */
package com.aspose.slides.internal.formats;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PaperSizes
{
    /**
     * Keys are print-schema names, and each value holds two floats in points. The first is usually
     * the shorter side.
     */
    private static final Dictionary<String, ShapeContext> paperSizes;
    private static final double sqrtTwo;

    static
    {
        paperSizes = new Dictionary<String, ShapeContext>();
        // The comparison tolerance is 2 mm converted to points, about 5.67 (2 / 25.4 * 72).
        sqrtTwo = UnitConverter.mmToPoints(2.0);

        // The ISO sizes come from millimetres times 72/25.4. For example, A4 at 210 x 297 mm gives
        // about 595.28 x 841.89, and the stored 595.25 x 841.85 is within 0.04 of that.
        paperSizes.addItem("psk:ISOA3", new ShapeContext(841.8500f, 1190.5500f));
        paperSizes.addItem("psk:ISOA4", new ShapeContext(595.2500f, 841.8500f));
        paperSizes.addItem("psk:ISOA5", new ShapeContext(419.5000f, 595.2500f));
        paperSizes.addItem("psk:ISOB4", new ShapeContext(708.6500f, 1000.6000f));
        paperSizes.addItem("psk:ISOB5Envelope", new ShapeContext(498.8500f, 708.6500f));
        // At 110 x 220 mm this entry is within 0.02 points of psk:ISODLEnvelope. A size matching
        // one also matches the other, and the name returned is whichever the iterator yields
        // first.
        paperSizes.addItem("psk:PRC5Envelope", new ShapeContext(311.8000f, 623.6000f));
        // The North American sizes are whole inches times 72. For example, Executive is 7.25 x
        // 10.5 inches, which is 522 x 756.
        paperSizes.addItem("psk:NorthAmericaExecutive", new ShapeContext(522.0000f, 756.0000f));
        paperSizes.addItem("psk:OtherMetricFolio", new ShapeContext(576.0000f, 936.0000f));
        paperSizes.addItem("psk:NorthAmerica11x17", new ShapeContext(792.0000f, 1224.0000f));
        paperSizes.addItem("psk:NorthAmericaLegal", new ShapeContext(612.0000f, 1008.0000f));
        // Letter (612 x 792) and 9x11 (648 x 792) share a height but differ by 36 points in width.
        // That is far beyond the tolerance, so the two never both match one size.
        paperSizes.addItem("psk:NorthAmericaLetter", new ShapeContext(612.0000f, 792.0000f));
        paperSizes.addItem("psk:NorthAmerica10x14", new ShapeContext(720.0000f, 1008.0000f));
        paperSizes.addItem("psk:NorthAmerica8x10", new ShapeContext(576.0000f, 720.0000f));
        paperSizes.addItem("psk:NorthAmericaStatement", new ShapeContext(396.0000f, 612.0000f));
        // The nearly equal ISO B4 pair (708.65 x 1000.60 and 708.66 x 1000.63) works the same way
        // as this pair. Their values differ by well under the tolerance, so either name can be the
        // one found.
        paperSizes.addItem("psk:ISODLEnvelope", new ShapeContext(311.8100f, 623.6200f));
        paperSizes.addItem("psk:ISOA5Extra", new ShapeContext(493.2300f, 666.1400f));
        paperSizes.addItem("psk:ISOB10", new ShapeContext(87.8700f, 124.7200f));
        paperSizes.addItem("psk:ISOB9", new ShapeContext(124.7200f, 175.7500f));
        paperSizes.addItem("psk:ISOB8", new ShapeContext(175.7500f, 249.4500f));
        paperSizes.addItem("psk:ISOA10", new ShapeContext(73.7000f, 104.8800f));
        paperSizes.addItem("psk:ISOA9", new ShapeContext(104.8800f, 147.4000f));
        paperSizes.addItem("psk:ISOB7", new ShapeContext(249.4500f, 354.3300f));
        // The B0 to B3 and A0 to A2 entries chain together, because each size's long side is the
        // next larger size's short side. For example, B1 is 2004.09 wide and B2 is 2004.09 tall.
        paperSizes.addItem("psk:ISOB1", new ShapeContext(2004.0900f, 2834.6500f));
        paperSizes.addItem("psk:ISOB0", new ShapeContext(2834.6500f, 4008.1900f));
        paperSizes.addItem("psk:ISOB3", new ShapeContext(1000.6300f, 1417.3200f));
        paperSizes.addItem("psk:ISOB2", new ShapeContext(1417.3200f, 2004.0900f));
        paperSizes.addItem("psk:ISOA6", new ShapeContext(297.6400f, 419.5300f));
        paperSizes.addItem("psk:ISOA1", new ShapeContext(1683.7800f, 2383.9400f));
        paperSizes.addItem("psk:ISOA0", new ShapeContext(2383.9400f, 3370.3900f));
        paperSizes.addItem("psk:ISOA2", new ShapeContext(1190.5500f, 1683.7800f));
        // The Extra and Plus variants are larger than their base sizes by more than the tolerance.
        // For example, A4Extra is 667.56 wide against A4's 595.25, so they never collide.
        paperSizes.addItem("psk:ISOA4Extra", new ShapeContext(667.5600f, 913.6100f));
        paperSizes.addItem("psk:ISOC7", new ShapeContext(229.6100f, 323.1500f));
        paperSizes.addItem("psk:ISOC6", new ShapeContext(323.1500f, 459.2100f));
        paperSizes.addItem("psk:ISOA8", new ShapeContext(147.4000f, 209.7600f));
        paperSizes.addItem("psk:ISOA7", new ShapeContext(209.7600f, 297.6400f));
        paperSizes.addItem("psk:ISOB5Extra", new ShapeContext(569.7600f, 782.3600f));
        paperSizes.addItem("psk:ISOB4Envelope", new ShapeContext(708.6600f, 1000.6300f));
        paperSizes.addItem("psk:ISOA3Extra", new ShapeContext(912.7600f, 1261.4200f));
        paperSizes.addItem("psk:ISOC6C5Envelope", new ShapeContext(323.1500f, 649.1300f));
        paperSizes.addItem("psk:ISOSRA3", new ShapeContext(907.0900f, 1275.5900f));
        paperSizes.addItem("psk:ISOC10", new ShapeContext(79.3700f, 113.3900f));
        paperSizes.addItem("psk:ISOC9", new ShapeContext(113.3900f, 161.5700f));
        paperSizes.addItem("psk:ISOC8", new ShapeContext(161.5700f, 229.6100f));
        paperSizes.addItem("psk:ISOC5", new ShapeContext(459.2100f, 649.1300f));
        paperSizes.addItem("psk:ISOC4", new ShapeContext(649.1300f, 918.4300f));
        paperSizes.addItem("psk:ISOC1", new ShapeContext(1836.8500f, 2599.3700f));
        paperSizes.addItem("psk:ISOC0", new ShapeContext(2599.3700f, 3676.5400f));
        paperSizes.addItem("psk:ISOC3", new ShapeContext(918.4300f, 1298.2700f));
        paperSizes.addItem("psk:ISOC2", new ShapeContext(1298.2700f, 1836.8500f));
        // The envelope sizes here are exact inch multiples. For example, Number 14 is 5 x 11.5
        // inches, which is 360 x 828.
        paperSizes.addItem("psk:NorthAmericaNumber14Envelope", new ShapeContext(360.0000f, 828.0000f));
        paperSizes.addItem("psk:NorthAmericaSuperB", new ShapeContext(864.5700f, 1380.4700f));
        paperSizes.addItem("psk:NorthAmericaLetterExtra", new ShapeContext(684.0000f, 864.0000f));
        paperSizes.addItem("psk:NorthAmericaDSheet", new ShapeContext(1584.0000f, 2448.0000f));
        paperSizes.addItem("psk:NorthAmericaNumber12Envelope", new ShapeContext(342.0000f, 792.0000f));
        paperSizes.addItem("psk:NorthAmerica4x6", new ShapeContext(288.0000f, 432.0000f));
        paperSizes.addItem("psk:NorthAmerica4x8", new ShapeContext(288.0000f, 576.0000f));
        paperSizes.addItem("psk:NorthAmericaMonarchEnvelope", new ShapeContext(279.0000f, 540.0000f));
        paperSizes.addItem("psk:NorthAmerica10x11", new ShapeContext(720.0000f, 792.0000f));
        paperSizes.addItem("psk:NorthAmericaPersonalEnvelope", new ShapeContext(261.0000f, 468.0000f));
        paperSizes.addItem("psk:NorthAmericaQuarto", new ShapeContext(609.4500f, 779.5300f));
        paperSizes.addItem("psk:NorthAmericaNumber10Envelope", new ShapeContext(297.0000f, 684.0000f));
        paperSizes.addItem("psk:NorthAmericaNumber11Envelope", new ShapeContext(324.0000f, 747.0000f));
        paperSizes.addItem("psk:NorthAmericaCSheet", new ShapeContext(1224.0000f, 1584.0000f));
        paperSizes.addItem("psk:NorthAmerica9x11", new ShapeContext(648.0000f, 792.0000f));
        paperSizes.addItem("psk:NorthAmerica10x12", new ShapeContext(720.0000f, 864.0000f));
        paperSizes.addItem("psk:NorthAmericaGermanStandardFanfold", new ShapeContext(612.0000f, 864.0000f));
        paperSizes.addItem("psk:NorthAmericaArchitectureDSheet", new ShapeContext(1728.0000f, 2592.0000f));
        paperSizes.addItem("psk:NorthAmericaSuperA", new ShapeContext(643.4600f, 1009.1300f));
        paperSizes.addItem("psk:NorthAmericaArchitectureASheet", new ShapeContext(648.0000f, 864.0000f));
        paperSizes.addItem("psk:NorthAmericaNumber9Envelope", new ShapeContext(279.0000f, 639.0000f));
        paperSizes.addItem("psk:NorthAmericaTabloidExtra", new ShapeContext(841.6800f, 1296.0000f));
        paperSizes.addItem("psk:NorthAmericaLetterPlus", new ShapeContext(612.0000f, 913.6800f));
        paperSizes.addItem("psk:NorthAmerica14x17", new ShapeContext(1008.0000f, 1224.0000f));
        paperSizes.addItem("psk:NorthAmerica5x7", new ShapeContext(360.0000f, 504.0000f));
        paperSizes.addItem("psk:NorthAmericaArchitectureBSheet", new ShapeContext(864.0000f, 1296.0000f));
        paperSizes.addItem("psk:NorthAmericaArchitectureCSheet", new ShapeContext(1296.0000f, 1728.0000f));
        paperSizes.addItem("psk:NorthAmericaGermanLegalFanfold", new ShapeContext(612.0000f, 936.0000f));
        paperSizes.addItem("psk:NorthAmericaArchitectureESheet", new ShapeContext(2592.0000f, 3456.0000f));
        paperSizes.addItem("psk:NorthAmericaESheet", new ShapeContext(2448.0000f, 3168.0000f));
        // The PRC envelope sizes come from millimetres. For example, the 102 x 165 mm envelope
        // gives about 289.13 x 467.72.
        paperSizes.addItem("psk:PRC2Envelope", new ShapeContext(289.1300f, 498.9000f));
        paperSizes.addItem("psk:PRC7Envelope", new ShapeContext(453.5400f, 651.9700f));
        paperSizes.addItem("psk:PRC8Envelope", new ShapeContext(340.1600f, 875.9100f));
        paperSizes.addItem("psk:PRC6Envelope", new ShapeContext(340.1600f, 651.9700f));
        paperSizes.addItem("psk:PRC4Envelope", new ShapeContext(311.8100f, 589.6100f));
        paperSizes.addItem("psk:PRC1Envelope", new ShapeContext(289.1300f, 467.7200f));
        paperSizes.addItem("psk:PRC16K", new ShapeContext(413.8600f, 609.4500f));
        // The PRC32KBig and PRC32K entries hold identical values. A matching size returns
        // whichever of the two the iterator reaches first.
        paperSizes.addItem("psk:PRC32KBig", new ShapeContext(274.9600f, 428.0300f));
        paperSizes.addItem("psk:PRC32K", new ShapeContext(274.9600f, 428.0300f));
        paperSizes.addItem("psk:PRC3Envelope", new ShapeContext(354.3300f, 498.9000f));
        paperSizes.addItem("psk:JapanLPhoto", new ShapeContext(252.2800f, 360.0000f));
        paperSizes.addItem("psk:JapanYou3Envelope", new ShapeContext(277.8000f, 419.5300f));
        paperSizes.addItem("psk:JapanHagakiPostcard", new ShapeContext(283.4600f, 419.5300f));
        // This is the only entry whose first value is larger than the second (566.93 x 419.53,
        // about 200 x 148 mm). Both sides pass through normalized() before the comparison.
        paperSizes.addItem("psk:JapanDoubleHagakiPostcard", new ShapeContext(566.9300f, 419.5300f));
        paperSizes.addItem("psk:JapanYou1Envelope", new ShapeContext(340.1600f, 498.9000f));
        paperSizes.addItem("psk:JapanQuadrupleHagakiPostcard", new ShapeContext(566.9300f, 839.0600f));
        paperSizes.addItem("psk:Japan2LPhoto", new ShapeContext(360.0000f, 504.5700f));
        paperSizes.addItem("psk:JapanYou4Envelope", new ShapeContext(297.6400f, 666.1400f));
        paperSizes.addItem("psk:JapanKaku2Envelope", new ShapeContext(680.3100f, 941.1000f));
        paperSizes.addItem("psk:JapanChou4Envelope", new ShapeContext(255.1200f, 581.1000f));
        paperSizes.addItem("psk:JapanKaku3Envelope", new ShapeContext(612.2800f, 785.2000f));
        paperSizes.addItem("psk:JapanChou3Envelope", new ShapeContext(340.1600f, 666.1400f));
        paperSizes.addItem("psk:JapanYou6Envelope", new ShapeContext(277.8000f, 538.5800f));
        // The JIS B sizes are larger than the ISO B sizes of the same number. For example, JIS B4
        // at 257 x 364 mm is 728.50 x 1031.81, while ISO B4 is 708.65 x 1000.60.
        paperSizes.addItem("psk:JISB10", new ShapeContext(90.7100f, 127.5600f));
        paperSizes.addItem("psk:JISB8", new ShapeContext(181.4200f, 257.9500f));
        paperSizes.addItem("psk:JISB9", new ShapeContext(127.5600f, 181.4200f));
        paperSizes.addItem("psk:JISB2", new ShapeContext(1459.8400f, 2063.6200f));
        paperSizes.addItem("psk:JISB3", new ShapeContext(1031.8100f, 1459.8400f));
        paperSizes.addItem("psk:JISB0", new ShapeContext(2919.6900f, 4127.2400f));
        paperSizes.addItem("psk:JISB1", new ShapeContext(2063.6200f, 2919.6900f));
        paperSizes.addItem("psk:JISB6", new ShapeContext(362.8300f, 515.9100f));
        paperSizes.addItem("psk:JISB7", new ShapeContext(257.9500f, 362.8300f));
        paperSizes.addItem("psk:JISB4", new ShapeContext(728.5000f, 1031.8100f));
        paperSizes.addItem("psk:JISB5", new ShapeContext(515.9100f, 728.5000f));
        // The card sizes come from millimetres. For example, BusinessCard at 55 x 91 mm gives
        // 155.91 x 257.95.
        paperSizes.addItem("psk:BusinessCard", new ShapeContext(155.9100f, 257.9500f));
        paperSizes.addItem("psk:OtherMetricA4Plus", new ShapeContext(595.2800f, 935.4300f));
        paperSizes.addItem("psk:CreditCard", new ShapeContext(153.0700f, 243.7800f));
        // This entry is square, at 220 x 220 mm.
        paperSizes.addItem("psk:OtherMetricInviteEnvelope", new ShapeContext(623.6200f, 623.6200f));
        paperSizes.addItem("psk:OtherMetricA3Plus", new ShapeContext(932.6000f, 1369.1300f));
        paperSizes.addItem("psk:OtherMetricItalianEnvelope", new ShapeContext(311.8100f, 651.9700f));
    }

    /**
     * The lookup is a linear scan with no index, so the cost grows with the table size. The first
     * entry in iteration order that satisfies the comparison wins.
     */
    public static String findPaperSizeName(ShapeContext size)
    {
        Iterator<KeyValuePair<String, ShapeContext>> iterator = paperSizes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<String, ShapeContext> mappedSize = iterator.next();
                // The stored size and the requested size both go through normalized() before the
                // comparison, with the 2 mm tolerance in points as the third argument. For
                // example, an A4 page given as 595.28 x 841.89 differs from the ISOA4 entry by
                // about 0.03 and 0.04, well inside 5.67.
                if (BinaryUtils.isNearlyEqualRect(mappedSize.getValue().normalized().normalized(), size.normalized(), sqrtTwo))
                {
                    return mappedSize.getKey();
                }
            }

            // This fallback name is returned for any size that matches no entry.
            return "psk:CustomMediaSize";
        }
        finally
        {
            // The finally block runs on both returns. It disposes the iterator only when the
            // iterator implements IDisposable.
            if (Operators.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}

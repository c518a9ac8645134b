/*
 * Turns a colour space operand into a ColorSpace object by dispatching first on its kind (name or
 * array) and then on its family. It recurses for the parts that are themselves colour spaces: the
 * Indexed base, the ICC Alternate and the Separation or DeviceN alternate. DeviceSpace does the
 * only colour arithmetic. IccSpace, IndexedSpace and TintSpace map their components and hand them
 * to the space they wrap, so a toRgb chain ends in a DeviceSpace. Nested spaces and tint functions
 * are built eagerly, so a bad nested operand throws from create itself.
 */
package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;

/**
 * Builds the colour space that a ColorSpace resource or operand names: the device families and
 * their abbreviations, CalGray and CalRGB (read as their device families), ICCBased (through its
 * alternate), Indexed, Separation and DeviceN. Other families give an IOException.
 */
public final class ColorSpaceFactory
{
    private ColorSpaceFactory()
    {
    }

    public static ColorSpace create(CosObject value)
    {
        // Only one level of entry is unwrapped; the object it yields must itself be a name or an
        // array.
        if (ValueConverter.isInstanceOf(value, PdfObjectEntry.class))
            value = ((PdfObjectEntry) value).getObject();
        if (ValueConverter.isInstanceOf(value, PdfName.class))
        {
            PdfName name = (PdfName) value;
            String text = name.getText();
            // The abbreviations are matched by text. DeviceSpace keeps the name it was given, so
            // getCosObject returns the short name while getTypeName reports the full family name.
            if (name.equals(PdfName.DeviceGray) || "G".equals(text))
                return new DeviceSpace(name, 1);
            if (name.equals(PdfName.DeviceRgb) || "RGB".equals(text))
                return new DeviceSpace(name, 3);
            if (name.equals(PdfName.DeviceCmyk) || "CMYK".equals(text))
                return new DeviceSpace(name, 4);
            throw new IOException("Unknown colour space " + text);
        }
        if (ValueConverter.isInstanceOf(value, CosArray.class))
        {
            CosArray array = (CosArray) value;
            CosObject family = array.getObject(0);
            // Calibration data in the array is ignored; CalGray and CalRGB convert exactly like
            // DeviceGray and DeviceRGB, and only the array is kept as the source.
            if (PdfName.CalGray.equals(family))
                return new DeviceSpace(array, 1);
            if (PdfName.CalRgb.equals(family))
                return new DeviceSpace(array, 3);
            if (PdfName.IccBased.equals(family))
                return createIccBased(array);
            // The base at element 1 is built first by recursion, so an unknown base throws before
            // the IndexedSpace exists. A family equal to PdfName.InlineImage is read as Indexed
            // too.
            if (PdfName.Indexed.equals(family) || PdfName.InlineImage.equals(family))
                return new IndexedSpace(array, create(array.getObject(1)));
            if (PdfName.Separation.equals(family))
                return new TintSpace(array, 1);
            // The component count is the number of colorant names in element 1; [/DeviceN [/Cyan
            // /Spot] ...] gives 2.
            if (PdfName.DeviceN.equals(family))
                return new TintSpace(array, ((CosArray) array.getObject(1)).size());
            throw new IOException("Unknown colour space " + family);
        }
        throw new IOException("Unknown colour space " + value);
    }

    /**
     * An ICC profile is not applied: colours go through the Alternate space, or the device family
     * with the profile's component count.
     */
    private static ColorSpace createIccBased(CosArray array)
    {
        PdfFilteredStream profile = (PdfFilteredStream) array.getObject(1);
        // N defaults to 0, so a profile with neither N nor Alternate falls through to the throw
        // below.
        int count = profile.getInt(PdfName.ComponentCount, 0);
        CosObject alternate = profile.getObject(PdfName.AlternateImage);
        ColorSpace base;
        // Alternate wins over N: with N 3 and Alternate DeviceGray the space has one component.
        if (alternate != null)
            base = create(alternate);
        else if (count == 1)
            base = create(PdfName.DeviceGray);
        else if (count == 3)
            base = create(PdfName.DeviceRgb);
        else if (count == 4)
            base = create(PdfName.DeviceCmyk);
        else
            throw new IOException("Unknown number of ICC colour components " + count);
        // The wrapper reports ICCBased and its own array, while component count, initial colour
        // and conversion all come from base.
        return new IccSpace(array, base);
    }

    private static final class DeviceSpace extends ColorSpace
    {
        private final CosObject source;
        private final int count;

        DeviceSpace(CosObject source, int count)
        {
            this.source = source;
            this.count = count;
        }

        @Override
        public CosObject getCosObject()
        {
            return source;
        }

        @Override
        public String getTypeName()
        {
            // Any count other than 1 or 3 reports DeviceCMYK; create only builds counts 1, 3 and
            // 4.
            switch (count)
            {
                case 1:
                    return PdfName.DeviceGray.getText();
                case 3:
                    return PdfName.DeviceRgb.getText();
                default:
                    return PdfName.DeviceCmyk.getText();
            }
        }

        @Override
        public int getComponentCount()
        {
            return count;
        }

        /**
         * Initial colour black: K is 1 for CMYK.
         */
        @Override
        protected float[] getInitialComponents()
        {
            // The CMYK start of [0, 0, 0, 1] goes through toRgb as (1-0)(1-1) = 0 for each
            // channel, i.e. black.
            float[] components = new float[count];
            if (count == 4)
                components[3] = 1;
            return components;
        }

        @Override
        public float[] toRgb(float[] c)
        {
            switch (count)
            {
                case 1:
                    return new float[] { c[0], c[0], c[0] };
                case 3:
                    return new float[] { c[0], c[1], c[2] };
                default:
                    // Worked case: C 0.5, M 0, Y 0, K 0.2 gives R = 0.5 × 0.8 = 0.4, G = 0.8, B =
                    // 0.8.
                    return new float[] { (1 - c[0]) * (1 - c[3]), (1 - c[1]) * (1 - c[3]), (1 - c[2]) * (1 - c[3]) };
            }
        }
    }

    private static final class IccSpace extends ColorSpace
    {
        private final CosArray array;
        private final ColorSpace alternate;

        IccSpace(CosArray array, ColorSpace alternate)
        {
            this.array = array;
            this.alternate = alternate;
        }

        @Override
        public CosObject getCosObject()
        {
            return array;
        }

        @Override
        public String getTypeName()
        {
            return PdfName.IccBased.getText();
        }

        @Override
        public int getComponentCount()
        {
            return alternate.getComponentCount();
        }

        @Override
        protected float[] getInitialComponents()
        {
            // The initial colour follows the alternate; an ICC space with a CMYK alternate starts
            // at K = 1.
            return alternate.getInitialComponents();
        }

        @Override
        public float[] toRgb(float[] components)
        {
            return alternate.toRgb(components);
        }
    }

    /**
     * [/Indexed base hival lookup]: a colour is one index into a table of base space colours, one
     * byte per base component.
     */
    private static final class IndexedSpace extends ColorSpace
    {
        private final CosArray array;
        private final ColorSpace base;
        private final int hival;
        private final byte[] lookup;

        IndexedSpace(CosArray array, ColorSpace base)
        {
            this.array = array;
            this.base = base;
            // Element 2 must be a number. A lookup that is neither a string nor a stream gives an
            // empty table, so every index then reads as all zeros in the base space.
            this.hival = ((CosNumber) array.getObject(2)).intValue();
            CosObject table = array.getObject(3);
            if (ValueConverter.isInstanceOf(table, CosString.class))
                this.lookup = ((CosString) table).getBytes();
            else if (ValueConverter.isInstanceOf(table, PdfFilteredStream.class))
                this.lookup = new FontStream((PdfFilteredStream) table).getBytes();
            else
                this.lookup = new byte[0];
        }

        @Override
        public CosObject getCosObject()
        {
            return array;
        }

        @Override
        public String getTypeName()
        {
            return PdfName.Indexed.getText();
        }

        @Override
        public int getComponentCount()
        {
            return 1;
        }

        /**
         * The index is rounded and clamped to 0..hival; entries past the end of the table read as 0.
         */
        @Override
        public float[] toRgb(float[] components)
        {
            // Worked case with hival 255 and an RGB base: 2.6 rounds to index 3 and reads bytes 9,
            // 10 and 11. An index of -1 becomes 0, and 300 becomes 255.
            int index = Math.max(0, Math.min(hival, Math.round(components[0])));
            int count = base.getComponentCount();
            float[] color = new float[count];
            for (int i = 0; i < count; i++)
            {
                int position = index * count + i;
                // The mask reads the byte unsigned: byte -1 becomes 255, which gives 1.0, not a
                // negative value.
                color[i] = position < lookup.length ? (lookup[position] & 0xFF) / 255f : 0f;
            }
            // The table values are in the base space, so a CMYK base still goes through the CMYK
            // formula here.
            return base.toRgb(color);
        }
    }

    /**
     * [/Separation name alternate tint] or [/DeviceN names alternate tint]: the tints go through
     * the tint transform into the alternate space.
     */
    private static final class TintSpace extends ColorSpace
    {
        private final CosArray array;
        private final int count;
        private final ColorSpace alternate;
        private final PdfFunction tint;

        TintSpace(CosArray array, int count)
        {
            this.array = array;
            this.count = count;
            // Alternate and tint function are built once, here; a failure in either surfaces from
            // create.
            this.alternate = create(array.getObject(2));
            this.tint = PdfFunction.create(array.getObject(3));
        }

        @Override
        public CosObject getCosObject()
        {
            return array;
        }

        @Override
        public String getTypeName()
        {
            // Reports whichever family element 0 names, Separation or DeviceN, as it stands.
            return ((PdfName) array.getObject(0)).getText();
        }

        @Override
        public int getComponentCount()
        {
            return count;
        }

        /**
         * Initial colour: every tint at 1.0.
         */
        @Override
        protected float[] getInitialComponents()
        {
            float[] components = new float[count];
            java.util.Arrays.fill(components, 1f);
            return components;
        }

        @Override
        public float[] toRgb(float[] components)
        {
            // The tint function must return as many values as the alternate has components; a CMYK
            // alternate reads four of them.
            return alternate.toRgb(tint.convert(components));
        }
    }
}

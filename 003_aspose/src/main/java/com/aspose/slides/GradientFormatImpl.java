/*
 * Holds a gradient fill's settings (tile flip, linear angle and scaling, shape, preset direction
 * and fill-to rectangle) together with its stop collection and effect container, and turns them
 * into resolved color stops. Unset properties hold sentinels: -1 for the integer and byte fields
 * and NaN for the angle. Setters bump a local counter, and getVersion adds it to the stop
 * collection's and effect container's versions, so a change in any of the three shows up. Setting
 * a preset direction writes the matching rectangle and effect matrix from angleMatrices; setting
 * the rectangle derives the direction back from its corners. getColorStopsForSlide resolves stop
 * colors for a slide and, for plain two-stop or symmetric three-stop gradients, inserts
 * gamma-corrected intermediate stops.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

class GradientFormatImpl implements IGradientFormat, IVersionedComponent, ParentComponent
{
    /**
     * -1 means unset; setTileFlip stores any value unchecked.
     */
    private int tileFlip;
    /**
     * NaN means unset; setLinearGradientAngle stores values normalized into [0, 360).
     */
    private float linearGradientAngle;
    private byte linearGradientScaled;
    private byte gradientShape;
    /**
     * -1 means no preset; any other value is used as a row index into angleMatrices, so it must be
     * 0 to 4.
     */
    private int gradientDirection;

    /**
     * Not final, because replaceGradientStops swaps in another collection.
     */
    private GradientStopCollection gradientStops;
    private final EffectContainer effects;
    /**
     * The fill-to rectangle; both constructors and reset replace this initial value with one built
     * from the zero and one points.
     */
    private RectangleF2 transform = new RectangleF2();
    private final ParentComponent parent;
    /**
     * Cache for getParent_IPresentationComponent, filled on first successful lookup.
     */
    private IPresentationComponent presentationComponent;
    /**
     * Local change counter, combined with the stops' and effects' counters in getVersion.
     */
    private long version = 0;


    /**
     * Uses the caller's stop collection and effect container as they are, and starts with every
     * property unset.
     */
    GradientFormatImpl(ParentComponent parent, GradientStopCollection stops, EffectContainer effectContainer)
    {
        this.parent = parent;
        this.gradientStops = stops;
        this.effects = effectContainer;

        this.transform = new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ONE.copy());
        this.tileFlip = -1;
        this.linearGradientAngle = Float.NaN;
        this.linearGradientScaled = (byte)-1;
        this.gradientShape = (byte)-1;
        this.gradientDirection = -1;
    }

    /**
     * An undefined gradient with a new empty stop collection and effect container held by this
     * format.
     */
    /**
     * Back to the undefined state: no stops, the unit transform and every property unset.
     */
    final void reset()
    {
        // The collection is cleared in place, so a reference obtained earlier from
        // getGradientStops sees the empty list.
        this.gradientStops.clear();
        this.transform = new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ONE.copy());
        this.tileFlip = -1;
        this.linearGradientAngle = Float.NaN;
        this.linearGradientScaled = (byte)-1;
        this.gradientShape = (byte)-1;
        this.gradientDirection = -1;
        incrementVersion();
    }

    /**
     * Creates its own stop collection, parented to this format, and its own effect container;
     * every property starts unset.
     */
    GradientFormatImpl(ParentComponent parent)
    {
        this.parent = parent;
        this.gradientStops = new GradientStopCollection(this);
        this.effects = new EffectContainer();

        this.transform = new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ONE.copy());
        this.tileFlip = -1;
        this.linearGradientAngle = Float.NaN;
        this.linearGradientScaled = (byte)-1;
        this.gradientShape = (byte)-1;
        this.gradientDirection = -1;
    }

    /**
     * Returns the live rectangle; changes made through it neither bump the version nor re-derive
     * the direction.
     */
    final RectangleF2 getFillToRectangle()
    {
        return this.transform;
    }

    /**
     * Copies the current rectangle into rect via copyFrom, then re-derives the direction and bumps
     * the version.
     */
    final void copyTransformTo(RectangleF2 rect)
    {
        rect.copyFrom(this.transform);
        updateGradientDirection();
        incrementVersion();
    }

    /**
     * Sets the fill-to rectangle: its corner (x, y) and size, as fractions of the shape; the
     * direction is then recalculated from it.
     */
    final void setFillToRectangle(float x, float y, float width, float height)
    {
        // A new rectangle is built rather than the old one changed, so a reference from
        // getFillToRectangle keeps the old values.
        this.transform = new RectangleF2(x, y, width, height);
        updateGradientDirection();
        incrementVersion();
    }

    @Override
    public final int getTileFlip()
    {
        return this.tileFlip;
    }

    @Override
    public final void setTileFlip(int value)
    {
        this.tileFlip = value;
        incrementVersion();
    }

    @Override
    public final int getGradientDirection()
    {
        return this.gradientDirection;
    }

    @Override
    public final void setGradientDirection(int value)
    {
        // An unchanged value returns early, leaving the rectangle, the effects and the version
        // untouched.
        if(this.gradientDirection == value)
        {
            return;
        }

        this.gradientDirection = value;
        // Setting -1 clears the preset but leaves the current rectangle and effect matrix as they
        // were.
        if (this.gradientDirection != -1)
        {
            int i = this.gradientDirection;
            // Example: direction 1 reads row {1, 0, 0, -1, 2, 2}, giving a rectangle at (1, 0)
            // with zero size and an effect matrix rectangle of (0, -1, 2, 2).
            this.transform = new RectangleF2(angleMatrices[i][0], angleMatrices[i][1], 0f, 0f);
            this.effects.copyToMatrix(new RectangleF2(angleMatrices[i][2], angleMatrices[i][3], angleMatrices[i][4], angleMatrices[i][5]));
        }
        incrementVersion();
    }

    @Override
    public final float getLinearGradientAngle()
    {
        return this.linearGradientAngle;
    }

    @Override
    public final void setLinearGradientAngle(float value)
    {
        // Java's % keeps the sign of the dividend: -90 % 360 is -90, which becomes 270, and 450
        // becomes 90; NaN stays NaN.
        value = value%360;
        if (value < 0)
            value += 360;
        this.linearGradientAngle = value;
        incrementVersion();
    }

    @Override
    public final byte getLinearGradientScaled()
    {
        return this.linearGradientScaled;
    }

    @Override
    public final void setLinearGradientScaled(byte value)
    {
        this.linearGradientScaled = value;
        incrementVersion();
    }

    @Override
    public final byte getGradientShape()
    {
        return this.gradientShape;
    }

    @Override
    public final void setGradientShape(byte value)
    {
        this.gradientShape = value;
        incrementVersion();
    }

    @Override
    public final IGradientStopCollection getGradientStops()
    {
        return this.gradientStops;
    }

    final void replaceGradientStops(IGradientStopCollection gradientStopCollection)
    {
        // The version is not bumped here; getVersion simply reads the new collection's version
        // from then on.
        this.gradientStops = (GradientStopCollection)gradientStopCollection;
    }

    final EffectContainer getEffects()
    {
        return this.effects;
    }

    /**
     * Bumps the version once after copying; copyFormatFields alone leaves the version unchanged.
     */
    final void assignFrom(IGradientFormat format)
    {
        this.copyFormatFields(format);
        incrementVersion();
    }

    final void copyFormatFields(IGradientFormat format)
    {
        this.tileFlip = format.getTileFlip();
        this.linearGradientAngle = format.getLinearGradientAngle();
        this.linearGradientScaled = format.getLinearGradientScaled();
        this.gradientShape = format.getGradientShape();
        this.gradientDirection = format.getGradientDirection();

        // Effects and rectangle are handled only for these two concrete types; any other
        // implementation contributes just the scalar fields and the stops.
        if(ValueConverter.isInstanceOf(format, GradientFormat.class))
        {
            ((GradientFormat)format).getEffects().copyTo(this.effects);
            ((GradientFormat)format).getFillToRectangle().copyFrom(this.transform);
        }
        else if(ValueConverter.isInstanceOf(format, GradientFormatImpl.class))
        {
            ((GradientFormatImpl)format).getEffects().copyTo(this.effects);
            ((GradientFormatImpl)format).transform.copyFrom(this.transform);
        }

        // Stops are rebuilt with addNew plus copyFrom, so the source's stop objects are copied,
        // never shared; each source stop is cast to GradientStop.
        this.gradientStops.clear();
        Iterator iterator = format.getGradientStops().iterator();
        try
        {
            while (iterator.hasNext())
            {
                GradientStop gradientStop = (GradientStop)iterator.next();
                GradientStop stop = (GradientStop)this.gradientStops.addNew();
                stop.copyFrom(gradientStop);
            }
        }
        finally
        {
            // The iterator is disposed when it supports it, also if the loop throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * Effective data carries no rectangle, so the rectangle and effect matrix change only when a
     * preset direction is present.
     */
    final void loadFromEffectiveData(IGradientFormatEffectiveData data)
    {
        this.tileFlip = data.getTileFlip();
        this.linearGradientAngle = data.getLinearGradientAngle();
        // The boolean scaled flag is stored as 1 or 0, replacing the -1 unset marker.
        this.linearGradientScaled = data.getLinearGradientScaled() ?(byte)1 :0;
        this.gradientShape = data.getGradientShape();
        this.gradientStops.clear();
        Iterator iterator = data.getGradientStops().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IGradientStopEffectiveData sed = (IGradientStopEffectiveData)iterator.next();
                GradientStop stop = (GradientStop)this.gradientStops.addNew();
                stop.copyFrom(sed);
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        // Uses the same angleMatrices rows as setGradientDirection, but applies them even when the
        // direction is unchanged.
        this.gradientDirection = data.getGradientDirection();
        if(this.gradientDirection != -1)
        {
            int i = this.gradientDirection;
            this.transform = new RectangleF2(angleMatrices[i][0], angleMatrices[i][1], 0f, 0f);
            this.effects.copyToMatrix(new RectangleF2(angleMatrices[i][2], angleMatrices[i][3], angleMatrices[i][4], angleMatrices[i][5]));
        }
        incrementVersion();
    }

    /**
     * Fewer than two stops return null. Stops are keyed by position, and the first stop met at a
     * repeated position supplies that key's color.
     */
    final SortedList<Float, CaseOption> getColorStopsForSlide(IBaseSlide slide)
    {
        if(this.gradientStops.size() < 2)
        {
            return null;
        }

        SortedList<Float, FloatColor> resultStops = new SortedList<Float, FloatColor>();

        ColorFormat endColorFormat = null;
        float pos = -1f;
        Iterator iterator = this.gradientStops.iterator();
        try
        {
            while (iterator.hasNext())
            {
                GradientStop gradientStop = (GradientStop)iterator.next();
                if(!resultStops.containsKey(gradientStop.getPosition()))
                {
                    resultStops.addItem(gradientStop.getPosition(), ((ColorFormat)gradientStop.getColor()).resolveRgbForSlide(slide));
                }


                // Using >= means that, among stops sharing the highest position, the last one
                // iterated supplies the end color.
                if(gradientStop.getPosition() >= pos)
                {
                    pos = gradientStop.getPosition();
                    endColorFormat = (ColorFormat)gradientStop.getColor();
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        // Example: stops at 0 and 0.6 give a largest key of 0.6, so a stop at 1 with the 0.6
        // stop's color is added.
        if(resultStops.getKeys().get_Item(resultStops.size() -1) < 1)
        {
            resultStops.addItem(1f, endColorFormat.resolveRgbForSlide(slide));
        }
        // A single key remains only when all stops share one position of 1 or more; a stop at 0
        // with the same color is then added.
        if(resultStops.size() == 1)
        {
            resultStops.addItem(0f, resultStops.getValues().get_Item(0));
        }


        // Two stops exactly at 0 and 1 with different colors get five mirrored pairs of stops.
        // Channels are gamma-decoded, blended linearly and re-encoded. For example, pair 0 puts
        // blend 0.014 at 0.05 and blend 0.986 at 0.95.
        if(this.gradientStops.size() == 2 && resultStops.size() == 2 && resultStops.getKeys().get_Item(0) == 0 && resultStops.getKeys().get_Item(1) == 1)
        {
            // gradient like Color1,Color2
            FloatColor color0 = resultStops.getValues().get_Item(0);
            FloatColor color1 = resultStops.getValues().get_Item(1);

            if(!color1.equalsValue(color0))
            {
                float a0 = gammaDecode(color0.alpha), r0 = gammaDecode(color0.red), g0 = gammaDecode(color0.green), b0 = gammaDecode(color0.blue);
                float a1 = gammaDecode(color1.alpha), r1 = gammaDecode(color1.red), g1 = gammaDecode(color1.green), b1 = gammaDecode(color1.blue);

                int lightCount = blendFactors.length;
                resultStops.setCapacity(2 + 2 * lightCount);
                for(int i = 0; i < lightCount; i ++)
                {
                    resultStops.addItem(stopOffsets[i], new FloatColor(
                            gammaEncode(a0 + (a1 - a0) * (blendFactors[i])), gammaEncode(r0 + (r1 - r0) * (blendFactors[i])),
                            gammaEncode(g0 + (g1 - g0) * (blendFactors[i])), gammaEncode(b0 + (b1 - b0) * (blendFactors[i]))));

                    resultStops.addItem(1- stopOffsets[i], new FloatColor(
                            gammaEncode(a0 + (a1 - a0) * (1 - blendFactors[i])), gammaEncode(r0 + (r1 - r0) * (1 - blendFactors[i])),
                            gammaEncode(g0 + (g1 - g0) * (1 - blendFactors[i])), gammaEncode(b0 + (b1 - b0) * (1 - blendFactors[i]))));
                }
            }
        }
        else if(this.gradientStops.size() == 3 && resultStops.size() == 3 && (resultStops.getValues().get_Item(0).equalsValue(resultStops.getValues().get_Item(2))) &&
                ( resultStops.getKeys().get_Item(0) == 0 && resultStops.getKeys().get_Item(2) == 1))
        {
            // gradient like Color1,Color2,Color1
            FloatColor color0 = resultStops.getValues().get_Item(0);
            FloatColor color1 = resultStops.getValues().get_Item(1);

            if(!color1.equalsValue(color0))
            {
                float a0 = gammaDecode(color0.alpha), r0 = gammaDecode(color0.red), g0 = gammaDecode(color0.green), b0 = gammaDecode(color0.blue);
                float a1 = gammaDecode(color1.alpha), r1 = gammaDecode(color1.red), g1 = gammaDecode(color1.green), b1 = gammaDecode(color1.blue);

                int lightCount = blendFactors.length;
                resultStops.setCapacity(2 + 2 * lightCount);
                // mid is the middle stop's position. Each offset adds four stops, mirrored within
                // [0, mid] and within [mid, 1]. Example with mid 0.5, i 0: blend 0.014 at 0.025
                // and 0.975, and blend 0.986 at 0.475 and 0.525.
                float mid = resultStops.getKeys().get_Item(1);
                for(int i = 0; i < lightCount; i ++)
                {
                    resultStops.addItem(mid * stopOffsets[i], new FloatColor(
                            gammaEncode(a0 + (a1 - a0) * (blendFactors[i])), gammaEncode(r0 + (r1 - r0) * (blendFactors[i])),
                            gammaEncode(g0 + (g1 - g0) * (blendFactors[i])), gammaEncode(b0 + (b1 - b0) * (blendFactors[i]))));

                    resultStops.addItem(mid * (1 - stopOffsets[i]), new FloatColor(
                            gammaEncode(a0 + (a1 - a0) * (1 - blendFactors[i])), gammaEncode(r0 + (r1 - r0) * (1 - blendFactors[i])),
                            gammaEncode(g0 + (g1 - g0) * (1 - blendFactors[i])), gammaEncode(b0 + (b1 - b0) * (1 - blendFactors[i]))));

                    resultStops.addItem(1 - (1 - mid) * stopOffsets[i], new FloatColor(
                            gammaEncode(a0 + (a1 - a0) * (blendFactors[i])), gammaEncode(r0 + (r1 - r0) * (blendFactors[i])),
                            gammaEncode(g0 + (g1 - g0) * (blendFactors[i])), gammaEncode(b0 + (b1 - b0) * (blendFactors[i]))));

                    resultStops.addItem(mid + (1 - mid) * stopOffsets[i], new FloatColor(
                            gammaEncode(a0 + (a1 - a0) * (1 - blendFactors[i])), gammaEncode(r0 + (r1 - r0) * (1 - blendFactors[i])),
                            gammaEncode(g0 + (g1 - g0) * (1 - blendFactors[i])), gammaEncode(b0 + (b1 - b0) * (1 - blendFactors[i]))));
                }
            }
        }


        // Converts every FloatColor value to the result type with toColor, keeping the keys.
        SortedList<Float, CaseOption> result = new SortedList<Float, CaseOption>();
        for(int i = 0; i < resultStops.size(); i ++)
        {
            result.addItem(resultStops.getKeys().get_Item(i), resultStops.getValues().get_Item(i).toColor());
        }

        return result;
    }

    /**
     * Adds the three counters modulo 2^32; for example, a local counter of 0xFFFFFFFF plus a stop
     * version of 2 gives 1.
     */
    @Override
    public final long getVersion()
    {
        // unsigned 32-bit arithmetic
        long ver = ((version & 0xffffffffL) + (this.gradientStops.getVersion() & 0xffffffffL)) & 0xffffffffL;
        ver = (ver + (this.effects.getVersion() & 0xffffffffL)) & 0xffffffffL;
        return ver;
    }
    private void incrementVersion()
    {
        this.version += 1;
    }

    private void updateGradientDirection()
    {
        // Maps the rectangle back to a preset with exact float comparisons: a nonzero corner2
        // gives -1; corner1 (0,0) gives 0, (1,0) gives 1, (0,1) gives 2, (1,1) gives 3, (0.5,0.5)
        // gives 4; anything else gives -1. These match the first two entries of each angleMatrices
        // row.
        FloatPoint corner1 = this.transform.corner1.copy();
        if ((this.transform.corner2.x != 0f) || (this.transform.corner2.y != 0f))
            this.gradientDirection = -1;
        else if (corner1.x == 0f)
        {
            if (corner1.y == 0f)
                this.gradientDirection = 0;
            else if (corner1.y == 1f)
                this.gradientDirection = 2;
            else
                this.gradientDirection = -1;
        }
        else if (corner1.x == 1f)
        {
            if (corner1.y == 0f)
                this.gradientDirection = 1;
            else if (corner1.y == 1f)
                this.gradientDirection = 3;
            else
                this.gradientDirection = -1;
        }
        else if ((corner1.x == 0.5f) && (corner1.y == 0.5f))
            this.gradientDirection = 4;
        else
            this.gradientDirection = -1;
        incrementVersion();
    }

    /**
     * stopOffsets and blendFactors are parallel arrays; the loop length comes from blendFactors
     * but indexes both, so they must stay the same length.
     */
    private static final float[] stopOffsets = new float[]{0.05f, 0.1f,  0.2f,  0.3f, 0.4f};
    private static final float[] blendFactors = new float[]{0.014f, 0.033f, 0.096f, 0.2f , 0.333f};
    /**
     * Rows are indexed by gradient direction 0 to 4: entries 0 and 1 place the fill-to rectangle,
     * and entries 2 to 5 form the effect matrix rectangle.
     */
    private static final float[][] angleMatrices = new float[][]{
            new float[]{0f, 0f, -1f, -1f, 2f, 2f}, //1
            new float[]{1f, 0f,  0f, -1f, 2f, 2f}, //2
            new float[]{0f, 1f, -1f,  0f, 2f, 2f}, //3
            new float[]{1f, 1f,  0f,  0f, 2f, 2f}, //4
            new float[]{0.5f, 0.5f, 0f, 0f, 1f, 1f} //5
    };

    /**
     * Inverse of gammaDecode: 0.5 decodes to about 0.218, and encoding that returns 0.5.
     */
    private static float gammaEncode(float x)
    {
        return MathHelper.pow(x,  (1.0f / 2.2f));//srgb color space
    }
    private static float gammaDecode(float x)
    {
        return MathHelper.pow(x, 2.2f);//srgb color space
    }

    @Override
    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // When no ancestor is found the cache stays null, so the search runs again on the next
        // call.
        if (presentationComponent == null)
        {
            IPresentationComponent[] arr_presentationComponent = new IPresentationComponent[]{presentationComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parent, arr_presentationComponent);
            presentationComponent = arr_presentationComponent[0];
        }
        return presentationComponent;
    }

    /**
     * A non-IGradientFormat falls back to Object.equals. Direction and shape must match; only
     * shape 0 also compares angle, scaling, tile flip and the stops pairwise in order.
     */
    @Override
    public boolean equals(Object obj)
    {
        IGradientFormat item = ValueConverter.castTo(obj, IGradientFormat.class);
        if(item == null)
        {
            return super.equals(obj);
        }

        if(getGradientDirection() != item.getGradientDirection())
            return false;
        if(this.gradientShape != item.getGradientShape())
            return false;
        switch(this.gradientShape)
        {
            case 1:
            case 2:
                if(getGradientDirection() != item.getGradientDirection())
                    return false;
                break;
            case 0:
                if(this.linearGradientAngle != item.getLinearGradientAngle() || this.linearGradientScaled != item.getLinearGradientScaled())
                    return false;
                if(this.tileFlip != item.getTileFlip() || this.gradientStops.size() != item.getGradientStops().size())
                    return false;
                for(int i = 0; i < this.gradientStops.size(); i ++)
                {
                    if(!this.gradientStops.get_Item(i).equals(item.getGradientStops().get_Item(i)))
                    {
                        return false;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * A constant hash keeps equal instances hashing alike whatever their fields hold.
     */
    @Override
    public int hashCode()
    {
        return 23456;
    }
}

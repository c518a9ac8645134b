/*
 * Holds the settings of an outer shadow element and converts them between XML attribute strings
 * and numbers. parseAttributes reads each recognized attribute into a field, either scaling an
 * integer by a fixed divisor or taking a percentage string unscaled, and readElement then skips
 * every child element. writeElement reverses the scaling and writes an attribute only when its
 * field differs from the value reset assigns, so an omitted attribute stands for that value. The
 * three nested abstract delegates either run a callback on an instance or create one, through
 * AsyncInvoker's begin and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AlignmentCodec;

public class OuterShadow extends ElementBase2
{
	/**
	 * Stored after dividing the raw attribute by 12700, as distance is too; for example blurRad
	 * 25400 reads as 2.0 and writes back as 25400.
	 */
	private double blurRadius;
	private float startAlpha;
	private float startPosition;
	private float endAlpha;
	private float endPosition;
	private double distance;
	/**
	 * direction, fadeDirection, skewX and skewY are divided by 60000 on read and multiplied by
	 * 60000 on write, so 5400000 becomes 90.0 and back.
	 */
	private float direction;
	private float fadeDirection;
	private float scaleX;
	private float scaleY;
	private float skewX;
	private float skewY;
	private byte alignment;
	private boolean rotateWithShape;
	
	/**
	 * reset assigns these defaults as literals and writeElement compares against the same
	 * literals, except for alignment, which uses its constant in all places; a changed default
	 * must be changed in all three places so that omitted attributes still round-trip.
	 */
	public static final double DEFAULT_BLUR_RADIUS = 0.000;
	public static final float DEFAULT_START_ALPHA = 100.000000F;
	public static final float DEFAULT_START_POSITION = 0.000000F;
	public static final float DEFAULT_END_ALPHA = 0.000000F;
	public static final float DEFAULT_END_POSITION = 100.000000F;
	public static final double DEFAULT_DISTANCE = 0.000;
	public static final float DEFAULT_DIRECTION = 0.000000F;
	public static final float DEFAULT_FADE_DIRECTION = 90.000000F;
	public static final float DEFAULT_SCALE_X = 100.000000F;
	public static final float DEFAULT_SCALE_Y = 100.000000F;
	public static final float DEFAULT_SKEW_X = 0.000000F;
	public static final float DEFAULT_SKEW_Y = 0.000000F;

	/**
	 * Computed once, at class load, from the code AlignmentCodec returns for "b"; reset and
	 * writeElement both use it, so an alignment equal to it is never written.
	 */
	public static final byte DEFAULT_ALIGNMENT = Integer.valueOf(AlignmentCodec.parse("b")).byteValue();

	public static final boolean DEFAULT_ROTATE_WITH_SHAPE = true;
	/**
	 * Indexes 0 to 13 follow this order and select the cases in parseAttributes; readElement also
	 * looks up child names here but has no case for any index.
	 */
	private static final StringSwitchMap ATTRIBUTE_KEYS = new StringSwitchMap("blurRad", "stA", "stPos", "endA", "endPos", "dist", "dir", "fadeDir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");



	@Override
    protected void readElement(XmlReader reader)
    {
        final String name = reader.getLocalName();

        // Attributes are consumed before the empty-element check, so a self-closing element still
        // gets its fields set.
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skip(), which already leaves the reader on the following node; the loop
        // condition then short-circuits and does not call read(), which would pass over that node.
        boolean isUnknown = false;

        // node type 1 is an element start, 15 an element end
        while ((isUnknown && !reader.isEof()) || reader.read())
        {
            // Stops at the end tag with this element's own local name and leaves the reader on it.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
            {
                break;
            }
            isUnknown = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // No index has its own case, so every child element, named in the map or not, is
                // skipped with its subtree.
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                {
                    default:
                    {
                        reader.skip();
                        isUnknown = true;
                        break;
                    }
                }
            }
        }
    }

	private void parseAttributes(XmlReader reader)
	{
        // Walks the attributes in document order; a repeated name overwrites the earlier value,
        // and names with no index fall to default and are ignored.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no shadow setting, so they are passed over before the
            // lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
            {
                case 0:
                {
                    // Parsed as a 64-bit integer and divided as a double, so fractions survive:
                    // 6350 gives 0.5.
                    blurRadius = XmlValueConverter.toInt64(reader.getValue()) / 12700.000d;
                    break;
                }

                case 1:
                {
                    // Expects a non-empty value, because its last character is checked first. With
                    // a trailing '%' the number before it is taken unscaled, so "50%" gives 50.0;
                    // otherwise the integer is divided by 1000, so "50000" also gives 50.0. Cases
                    // 2, 3, 8 and 9 follow the same rule.
                    startAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)), 14) : XmlValueConverter.toInt32(reader.getValue()) / 1000.000f;
                    break;
                }

                case 2:
                {
                    startPosition = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)), 14) : XmlValueConverter.toInt32(reader.getValue()) / 1000.000f;
                    break;
                }

                case 3:
                {
                    endAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)), 14) : XmlValueConverter.toInt32(reader.getValue()) / 1000.000f;
                    break;
                }

                case 4:
                {
                    endPosition = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)), 14) : XmlValueConverter.toInt32(reader.getValue()) / 1000.000f;
                    break;
                }

                case 5:
                {
                    distance = XmlValueConverter.toInt64(reader.getValue()) / 12700.000d;
                    break;
                }

                case 6:
                {
                    direction = XmlValueConverter.toInt32(reader.getValue()) / 60000.000f;
                    break;
                }

                case 7:
                {
                    fadeDirection = XmlValueConverter.toInt32(reader.getValue()) / 60000.000f;
                    break;
                }

                case 8:
                {
                    scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)), 14) : XmlValueConverter.toInt32(reader.getValue()) / 1000.000f;
                    break;
                }

                case 9:
                {
                    scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)), 14) : XmlValueConverter.toInt32(reader.getValue()) / 1000.000f;
                    break;
                }

                case 10:
                {
                    skewX = XmlValueConverter.toInt32(reader.getValue()) / 60000.000f;
                    break;
                }

                case 11:
                {
                    skewY = XmlValueConverter.toInt32(reader.getValue()) / 60000.000f;
                    break;
                }

                case 12:
                {
                    // Stores the code AlignmentCodec returns, narrowed to a byte; writeElement
                    // turns it back into text with AlignmentCodec.format.
                    alignment = Integer.valueOf(AlignmentCodec.parse(reader.getValue())).byteValue();
                    break;
                }

                case 13:
                {
                    rotateWithShape = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                }

                default:
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, so that readElement's
        // isEmptyElement and read() act on the element itself.
        reader.moveToElement(); 
	}

	public OuterShadow(XmlReader reader)
	{
		super(reader);
	}



    public OuterShadow()
	{
	}



	/**
	 * Assigns the same values as the DEFAULT_ constants; these are the values writeElement treats
	 * as implied and leaves out.
	 */
	@Override
	protected void reset()
	{
		
		this.blurRadius = 0.000;
		
		this.startAlpha = 100.000000F;
		
		this.startPosition = 0.000000F;
		
		this.endAlpha = 0.000000F;
		
		this.endPosition = 100.000000F;
		
		this.distance = 0.000;
		
		this.direction = 0.000000F;
		
		this.fadeDirection = 90.000000F;
		
		this.scaleX = 100.000000F;
		
		this.scaleY = 100.000000F;
		
		this.skewX = 0.000000F;
		
		this.skewY = 0.000000F;
		
		this.alignment = DEFAULT_ALIGNMENT;
		
		this.rotateWithShape = true;
	}

    @Override
    protected void initCallbacks()
    {



    }

    @Override
    protected void finish()
    {



    }

	@Override
	public void writeElement(String ns, XmlWriter writer, String name)
	{
		
		
		writer.writeStartElement(ns, name, null);
		
		// Each field is compared exactly with its default; any difference writes the attribute
		// after the scaled value is rounded, so blurRadius 2.0 writes blurRad 25400.
		if ((this.blurRadius != 0.000))
		{
			writer.writeAttributeString("blurRad", XmlValueConverter.formatLong(TypeConverter.castToInt64(MathHelper.round(this.blurRadius * 12700.000), 14)));
		}
		
		if ((this.startAlpha != 100.000000F))
		{
			// Writing multiplies by 1000 and rounds, so startAlpha 50.0 writes "50000", and a
			// value read from "50%" comes back in integer form, not as a percentage.
			writer.writeAttributeString("stA", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.startAlpha * 1000.000f), 14)));
		}
		
		if ((this.startPosition != 0.000000F))
		{
			writer.writeAttributeString("stPos", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.startPosition * 1000.000f), 14)));
		}
		
		if ((this.endAlpha != 0.000000F))
		{
			writer.writeAttributeString("endA", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.endAlpha * 1000.000f), 14)));
		}
		
		if ((this.endPosition != 100.000000F))
		{
			writer.writeAttributeString("endPos", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.endPosition * 1000.000f), 14)));
		}
		
		if ((this.distance != 0.000))
		{
			writer.writeAttributeString("dist", XmlValueConverter.formatLong(TypeConverter.castToInt64(MathHelper.round(this.distance * 12700.000), 14)));
		}
		
		if ((this.direction != 0.000000F))
		{
			writer.writeAttributeString("dir", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.direction * 60000.000f), 14)));
		}
		
		if ((this.fadeDirection != 90.000000F))
		{
			writer.writeAttributeString("fadeDir", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.fadeDirection * 60000.000f), 14)));
		}
		
		if ((this.scaleX != 100.000000F))
		{
			writer.writeAttributeString("sx", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.scaleX * 1000.000f), 14)));
		}
		
		if ((this.scaleY != 100.000000F))
		{
			writer.writeAttributeString("sy", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.scaleY * 1000.000f), 14)));
		}
		
		if ((this.skewX != 0.000000F))
		{
			writer.writeAttributeString("kx", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.skewX * 60000.000f), 14)));
		}
		
		if ((this.skewY != 0.000000F))
		{
			writer.writeAttributeString("ky", XmlValueConverter.fromInt32(TypeConverter.castToInt32(MathHelper.round(this.skewY * 60000.000f), 14)));
		}
		
		if ((this.alignment != DEFAULT_ALIGNMENT))
		{
			writer.writeAttributeString("algn", AlignmentCodec.format(this.alignment));
		}
		
		// Only false differs from the default, so this branch always writes "0".
		if (!this.rotateWithShape)
		{
			
			
			writer.writeAttributeString("rotWithShape", rotateWithShape ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public  double getBlurRadius()
	{
		return blurRadius;
	}
	public  void setBlurRadius(double value)
	{
		blurRadius = value;
	}

	public  float getStartAlpha()
	{
		return startAlpha;
	}
	public  void setStartAlpha(float value)
	{
		startAlpha = value;
	}

	public  float getStartPosition()
	{
		return startPosition;
	}
	public  void setStartPosition(float value)
	{
		startPosition = value;
	}

	public  float getEndAlpha()
	{
		return endAlpha;
	}
	public  void setEndAlpha(float value)
	{
		endAlpha = value;
	}

	public  float getEndPosition()
	{
		return endPosition;
	}
	public  void setEndPosition(float value)
	{
		endPosition = value;
	}

	public  double getDistance()
	{
		return distance;
	}
	public  void setDistance(double value)
	{
		distance = value;
	}

	public  float getDirection()
	{
		return direction;
	}
	public  void setDirection(float value)
	{
		direction = value;
	}

	public  float getFadeDirection()
	{
		return fadeDirection;
	}
	public  void setFadeDirection(float value)
	{
		fadeDirection = value;
	}

	public  float getScaleX()
	{
		return scaleX;
	}
	public  void setScaleX(float value)
	{
		scaleX = value;
	}

	public  float getScaleY()
	{
		return scaleY;
	}
	public  void setScaleY(float value)
	{
		scaleY = value;
	}

	public  float getSkewX()
	{
		return skewX;
	}
	public  void setSkewX(float value)
	{
		skewX = value;
	}

	public  float getSkewY()
	{
		return skewY;
	}
	public  void setSkewY(float value)
	{
		skewY = value;
	}

	public  byte getAlignment()
	{
		return alignment;
	}
	public  void setAlignment(byte value)
	{
		alignment = value;
	}

	public  boolean getRotateWithShape()
	{
		return rotateWithShape;
	}
	public  void setRotateWithShape(boolean value)
	{
		rotateWithShape = value;
	}
	/**
	 * Runs apply on a given target through AsyncInvoker; startAsync returns the AsyncResult that
	 * must later be passed to finish, which calls endInvoke for this delegate.
	 */
	public abstract static class OuterShadowStep extends MulticastDelegate
	{
        public abstract void apply(OuterShadow outerShadow);

        public final AsyncResult startAsync(final OuterShadow target, StreamContext streamContext, Object asyncState) 
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
               @Override public void invoke()
               {
                   OuterShadowStep.this.apply(target);
               }
            });
        }

        public final void finish(AsyncResult asyncState)
        {
            AsyncInvoker.endInvoke(this, asyncState);
        }

	}

	/**
	 * Same begin and end pairing as OuterShadowStep, calling applyTo instead of apply.
	 */
	public abstract static class OuterShadowHandler extends MulticastDelegate
	{
        public abstract void applyTo(OuterShadow outerShadow);

        public final AsyncResult startAsync(final OuterShadow target, StreamContext streamContext, Object asyncState) 
        {  
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
               @Override public void invoke()
               {
                   OuterShadowHandler.this.applyTo(target);
               }
            });
        }

        public final void finish(AsyncResult asyncState)
        {
            AsyncInvoker.endInvoke(this, asyncState);
        }


	}

	/**
	 * startAsync calls createValue inside the invoked call and stores the new instance with
	 * pushResult; finish calls endInvoke and then returns it through peekResult, cast to
	 * OuterShadow, so it must follow the matching startAsync.
	 */
	public abstract static class OuterShadowProvider extends MulticastDelegate
	{
        public abstract OuterShadow createValue();

        public final AsyncResult startAsync(StreamContext streamContext, Object asyncState) 
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override public void invoke()
               {
                   OuterShadowProvider.this.pushResult(OuterShadowProvider.this.createValue());
               }
            });
        }

        public final OuterShadow finish(AsyncResult asyncState)
        {
            AsyncInvoker.endInvoke(this, asyncState);
            return (OuterShadow)peekResult();
        }

	}}

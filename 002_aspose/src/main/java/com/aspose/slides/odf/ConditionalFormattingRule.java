/*
 * Holds one conditional formatting rule that is read from and written back to spreadsheet XML.
 * Scalar settings come from attributes, while formulas and the colorScale, dataBar, iconSet and
 * extLst parts come from child elements. readElement reads the attributes first through
 * readAttributes, then walks the children until the matching end tag. writeElement emits the same
 * data the other way, dropping attributes that equal their defaults, so a later read restores them
 * from reset. Outside builders attach child parts through the creator and assigner objects made in
 * initCallbacks, and the nested delegate classes run an action or factory on a rule through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.ConditionalOperator;
import com.aspose.slides.internal.odf.TimePeriod;

public class ConditionalFormattingRule extends ElementBase2
{
    private int type;
    
    /**
     * Unsigned 32-bit style id held in a long; NO_DXF_ID marks it absent, and writeElement then
     * leaves the dxfId attribute out.
     */
    private long dxfId;
    
    /**
     * reset does not touch this field and writeElement always writes it, so a rule read without a
     * priority attribute writes priority 0, the Java field default.
     */
    private int priority;
    
    private boolean stopIfTrue;
    
    private boolean aboveAverage;
    
    private boolean percent;
    
    private boolean bottom;
    
    private int operator;
    
    /**
     * Null means no text attribute is written; reset leaves this field as it is.
     */
    private String text;
    
    private int timePeriod;
    
    /**
     * Same sentinel scheme as dxfId: NO_RANK means absent, and the rank attribute is then omitted
     * on write.
     */
    private long rank;
    
    private int stdDev;
    
    private boolean equalAverage;
    
    /**
     * Created by reset; readElement and addFormula append to it, so it must exist before either
     * runs, and writeElement emits the entries in insertion order.
     */
    private List<String> formulas;
    
    private ColorScale colorScale;
    
    private DataBar dataBar;
    
    private IconSet iconSet;
    
    private ExtensionList5 extLst;
    
    /**
     * The creator and assigner fields are filled by initCallbacks: each creator calls the matching
     * private createX method and each assigner calls the matching setX method.
     */
    private ColorScale.Creator colorScaleCreator;
    
    private ColorScale.Updater colorScaleAssigner;
    
    private DataBar.ResultOperation dataBarCreator;
    
    private DataBar.ItemHandler dataBarAssigner;
    
    private IconSet.Creator iconSetCreator;
    
    private IconSet.Updater iconSetAssigner;
    
    private ExtensionList5.ExtensionFactory extLstCreator;
    
    private ExtensionList5.ExtensionProcessor extLstAssigner;
    
    public static final int DEFAULT_TYPE = 0;
    /**
     * All 32 bits set, used as the "not present" marker that writeElement compares against before
     * writing dxfId.
     */
    public static final long NO_DXF_ID = 0xffffffffl;
    public static final boolean DEFAULT_STOP_IF_TRUE = false;
    /**
     * The only boolean default that is true, so aboveAverage is written only when it is false, as
     * aboveAverage="0".
     */
    public static final boolean DEFAULT_ABOVE_AVERAGE = true;
    public static final boolean DEFAULT_PERCENT = false;
    public static final boolean DEFAULT_BOTTOM = false;
    public static final int DEFAULT_OPERATOR = 0;
    public static final int DEFAULT_TIME_PERIOD = 0;
    public static final long NO_RANK = 0xffffffffl;
    public static final int DEFAULT_STD_DEV = 0;
    public static final boolean DEFAULT_EQUAL_AVERAGE = false;

    /**
     * One lookup table serves both child elements and attributes: indices 0–4 are element names
     * handled in readElement and 5–17 are attribute names handled in readAttributes, so the case
     * numbers in both switches depend on this exact order.
     */
    private static final NameIndex childElementNames = new NameIndex("formula", "colorScale", //$NON-NLS-1$ //$NON-NLS-2$
        "dataBar", "iconSet", "extLst", "type", "dxfId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        "priority", "stopIfTrue", "aboveAverage", "percent", "bottom", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        "operator", "text", "timePeriod", "rank", "stdDev", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        "equalAverage"); //$NON-NLS-1$
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved so the loop below stops at the end tag carrying this element's name.
        String startName = reader.getName();

        // Attributes must be read while the reader sits on the start tag; readAttributes moves
        // back to the element afterwards, so isEmptyElement below tests the element and not an
        // attribute.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean unrecognized = false;

        // Operator precedence makes this (unrecognized && !skip()) || read(): after an
        // unrecognized child, skip() is evaluated first to pass over it, and read() is called too
        // unless skip() returns false; otherwise read() alone advances one node, and the loop ends
        // when read() reports no more input.
        while (unrecognized && !reader.skip() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
                break;

            // The flag is cleared for each node so only the child just seen as unknown triggers
            // skip() in the next condition.
            unrecognized = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (childElementNames.indexOf(reader.getName()))
                {
                    case 0:
                        {
                            // Formula text may arrive as several nodes: readString takes the first
                            // part, and the inner loop keeps reading and appending further parts
                            // until it reaches the end tag.
                            String value = reader.readString();

                            // Nothing is added for an empty formula element; continue moves the
                            // outer loop on to the next node.
                            if (reader.isEmptyElement())
                                continue;

                            while (reader.getNodeType() != XmlNodeType.EndElement)
                            {
                                reader.read();
                                value = StringHelper.concat(value, reader.readString());
                            }

                            formulas.addItem(value);
                            break;
                        }
                    case 1:
                        // A repeated colorScale child simply replaces the earlier one here,
                        // whereas createColorScale throws when one is already set; dataBar,
                        // iconSet and extLst behave the same way.
                        colorScale = new ColorScale(reader);
                        break;
                    case 2:
                        dataBar = new DataBar(reader);
                        break;
                    case 3:
                        iconSet = new IconSet(reader);
                        break;
                    case 4:
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        // Unknown children set the flag so the next loop condition skips their
                        // subtree instead of walking into its nodes.
                        unrecognized = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over; any other name outside indices 5–17,
            // including an element name from 0–4 used as an attribute, matches no case and is
            // ignored.
            if ("xmlns".equals(reader.getPrefix())) //$NON-NLS-1$
                continue;

            switch (childElementNames.indexOf(getAttributeName(reader)))
            {
                case 5:
                    type = com.aspose.slides.internal.odf.ConditionalFormatType.parse(reader.getValue());
                    break;
                case 6:
                    // Parsed as an unsigned 32-bit number and kept in a long, which is why the
                    // field is long rather than int.
                    dxfId = TypeConverter.toLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;
                case 7:
                    priority = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 8:
                    stopIfTrue = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    aboveAverage = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    percent = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    bottom = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 12:
                    operator = ConditionalOperator.parse(reader.getValue());
                    break;
                case 13:
                    text = reader.getValue();
                    break;
                case 14:
                    timePeriod = TimePeriod.parse(reader.getValue());
                    break;
                case 15:
                    rank = TypeConverter.toLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;
                case 16:
                    stdDev = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 17:
                    equalAverage = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node; readElement relies on
        // this for its isEmptyElement check and for reading the children.
        reader.moveToElement();
    }
    
    public ConditionalFormattingRule(XmlReader reader)
    {
        super(reader);
    }
    
    public ConditionalFormattingRule()
    {
    }

    /**
     * Restores the values that writeElement treats as defaults and creates an empty formula list;
     * priority, text and the four child parts are not cleared.
     */
    @Override
    protected void reset()
    {
        type = DEFAULT_TYPE;
        dxfId = NO_DXF_ID;
        stopIfTrue = DEFAULT_STOP_IF_TRUE;
        aboveAverage = DEFAULT_ABOVE_AVERAGE;
        percent = DEFAULT_PERCENT;
        bottom = DEFAULT_BOTTOM;
        operator = DEFAULT_OPERATOR;
        timePeriod = DEFAULT_TIME_PERIOD;
        rank = NO_RANK;
        stdDev = DEFAULT_STD_DEV;
        equalAverage = DEFAULT_EQUAL_AVERAGE;
        formulas = new List<String>();
    }

    @Override
    protected void initCallbacks()
    {
        colorScaleCreator = new ColorScale.Creator()
        {
            @Override
            public ColorScale create()
            {
                return createColorScale();
            }
        };
        colorScaleAssigner = new ColorScale.Updater()
        {
            @Override
            public void update(ColorScale value)
            {
                setColorScale(value);
            }
        };
        dataBarCreator = new DataBar.ResultOperation()
        {
            @Override
            public DataBar invoke()
            {
                return createDataBar();
            }
        };
        dataBarAssigner = new DataBar.ItemHandler()
        {
            @Override
            public void invoke(DataBar value)
            {
                setDataBar(value);
            }
        };
        iconSetCreator = new IconSet.Creator()
        {
            @Override
            public IconSet create()
            {
                return createIconSet();
            }
        };
        iconSetAssigner = new IconSet.Updater()
        {
            @Override
            public void update(IconSet value)
            {
                setIconSet(value);
            }
        };
        extLstCreator = new ExtensionList5.ExtensionFactory()
        {
            @Override
            public ExtensionList5 create()
            {
                return createExtLst();
            }
        };
        extLstAssigner = new ExtensionList5.ExtensionProcessor()
        {
            @Override
            public void process(ExtensionList5 value)
            {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Every attribute is written before any child element, as XmlWriter needs; each optional one
     * is omitted when it equals its default, e.g. stopIfTrue false or timePeriod 0, so reading the
     * output back leaves reset's value in place.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (type != DEFAULT_TYPE)
            writer.writeAttributeString("type", com.aspose.slides.internal.odf.ConditionalFormatType.format(type)); //$NON-NLS-1$

        // compared as 32-bit unsigned values
        if (TypeConverter.toLong(dxfId, 10) != TypeConverter.toLong(NO_DXF_ID, 10))
            writer.writeAttributeString("dxfId", XmlValueConverter.formatLong(dxfId)); //$NON-NLS-1$

        // Written unconditionally, even when 0.
        writer.writeAttributeString("priority", XmlValueConverter.formatInt(priority)); //$NON-NLS-1$

        if (stopIfTrue != DEFAULT_STOP_IF_TRUE)
            writer.writeAttributeString("stopIfTrue", stopIfTrue ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        if (aboveAverage != DEFAULT_ABOVE_AVERAGE)
            writer.writeAttributeString("aboveAverage", aboveAverage ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        if (percent != DEFAULT_PERCENT)
            writer.writeAttributeString("percent", percent ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        if (bottom != DEFAULT_BOTTOM)
            writer.writeAttributeString("bottom", bottom ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        if (operator != DEFAULT_OPERATOR)
            writer.writeAttributeString("operator", ConditionalOperator.format(operator)); //$NON-NLS-1$

        // An empty string still produces text=""; only null omits the attribute.
        if (text != null)
            writer.writeAttributeString("text", text); //$NON-NLS-1$

        if (timePeriod != DEFAULT_TIME_PERIOD)
            writer.writeAttributeString("timePeriod", TimePeriod.format(timePeriod)); //$NON-NLS-1$

        // compared as 32-bit unsigned values
        if (TypeConverter.toLong(rank, 10) != TypeConverter.toLong(NO_RANK, 10))
            writer.writeAttributeString("rank", XmlValueConverter.formatLong(rank)); //$NON-NLS-1$

        if (stdDev != DEFAULT_STD_DEV)
            writer.writeAttributeString("stdDev", XmlValueConverter.formatInt(stdDev)); //$NON-NLS-1$

        if (equalAverage != DEFAULT_EQUAL_AVERAGE)
            writer.writeAttributeString("equalAverage", equalAverage ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Child order is fixed: formulas first, then colorScale, dataBar, iconSet and extLst, all
        // under the ssml prefix.
        for (String formula : formulas)
            writeTextElement("ssml", writer, "formula", formula, true); //$NON-NLS-1$ //$NON-NLS-2$

        if (colorScale != null)
            colorScale.writeElement("ssml", writer, "colorScale"); //$NON-NLS-1$ //$NON-NLS-2$

        if (dataBar != null)
            dataBar.writeElement("ssml", writer, "dataBar"); //$NON-NLS-1$ //$NON-NLS-2$

        if (iconSet != null)
            iconSet.writeTo("ssml", writer, "iconSet"); //$NON-NLS-1$ //$NON-NLS-2$

        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst"); //$NON-NLS-1$ //$NON-NLS-2$

        writer.writeEndElement();
    }
    
    /**
     * Appends in call order, with no check for duplicates or null.
     */
    public void addFormula(String value)
    {
        formulas.addItem(value);
    }
    
    public ColorScale.Creator getColorScaleCreator()
    {
        return colorScaleCreator;
    }
    
    public ColorScale.Updater getColorScaleAssigner()
    {
        return colorScaleAssigner;
    }
    
    /**
     * Creates and attaches a new ColorScale only once: while one is set, a second call throws
     * SystemException, and only setColorScale(null) makes another create possible.
     */
    private ColorScale createColorScale() {
		if (colorScale != null) {
			throw new SystemException("Only one <colorScale> element can be added.");
		}

		colorScale = new ColorScale();

		return colorScale;
	}
    
    /**
     * Replaces the part unconditionally, null included, with no single-instance check.
     */
    private void setColorScale(ColorScale value) {
		colorScale = value;
	}
    
    public DataBar.ResultOperation getDataBarCreator()
    {
        return dataBarCreator;
    }
    
    public DataBar.ItemHandler getDataBarAssigner()
    {
        return dataBarAssigner;
    }
    
    /**
     * Same single-instance rule as createColorScale, applied to the data bar.
     */
    private DataBar createDataBar() {
		if (dataBar != null) {
			throw new SystemException("Only one <dataBar> element can be added.");
		}

		dataBar = new DataBar();

		return dataBar;
	}
    
    private void setDataBar(DataBar value) {
		dataBar = value;
	}
    
    public IconSet.Creator getIconSetCreator()
    {
        return iconSetCreator;
    }
    
    public IconSet.Updater getIconSetAssigner()
    {
        return iconSetAssigner;
    }
    
    /**
     * Same single-instance rule, applied to the icon set.
     */
    private IconSet createIconSet() {
		if (iconSet != null) {
			throw new SystemException("Only one <iconSet> element can be added.");
		}

		iconSet = new IconSet();

		return iconSet;
	}
    
    private void setIconSet(IconSet value) {
		iconSet = value;
	}
    
    public ExtensionList5.ExtensionFactory getExtLstCreator()
    {
        return extLstCreator;
    }
    
    public ExtensionList5.ExtensionProcessor getExtLstAssigner()
    {
        return extLstAssigner;
    }
    
    /**
     * Same single-instance rule, applied to the extension list.
     */
    private ExtensionList5 createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList5();

		return extLst;
	}
    
    private void setExtLst(ExtensionList5 value) {
		extLst = value;
	}
    
    public int getType() {
		return type;
	}
    
    public void setType(int value) {
		type = value;
	}
    
    public long getDxfId()
    {
        return dxfId;
    }
    
    public void setDxfId(long value)
    {
        dxfId = value;
    }
    
    public int getPriority() {
		return priority;
	}
    
    public void setPriority(int value) {
		priority = value;
	}
    
    public boolean isStopIfTrue() {
		return stopIfTrue;
	}
    
    public void setStopIfTrue(boolean value) {
		stopIfTrue = value;
	}
    
    public boolean isAboveAverage() {
		return aboveAverage;
	}
    
    public void setAboveAverage(boolean value) {
		aboveAverage = value;
	}
    
    public boolean isPercent() {
		return percent;
	}
    
    public void setPercent(boolean value) {
		percent = value;
	}
    
    public boolean isBottom() {
		return bottom;
	}
    
    public void setBottom(boolean value) {
		bottom = value;
	}
    
    public int getOperator() {
		return operator;
	}
    
    public void setOperator(int value) {
		operator = value;
	}
    
    public String getText() {
		return text;
	}
    
    public void setText(String value) {
		text = value;
	}
    
    public int getTimePeriod() {
		return timePeriod;
	}
    
    public void setTimePeriod(int value) {
		timePeriod = value;
	}
    
    public long getRank()
    {
        return rank;
    }
    
    public void setRank(long value)
    {
        rank = value;
    }
    
    public int getStdDev() {
		return stdDev;
	}
    
    public void setStdDev(int value) {
		stdDev = value;
	}
    
    public boolean isEqualAverage() {
		return equalAverage;
	}
    
    public void setEqualAverage(boolean value) {
		equalAverage = value;
	}
    
    /**
     * Returns the formulas as an array in insertion order; an empty list gives an empty array.
     */
    public String[] getFormulas() {
		return formulas.toArray(new String[0]); 
	}
    
    public ColorScale getColorScale() {
		return colorScale;
	}
    
    public DataBar getDataBar() {
		return dataBar;
	}
    
    public IconSet getIconSet() {
		return iconSet;
	}
    
    public ExtensionList5 getExtLst() {
		return extLst;
	}
    
    /**
     * beginInvoke wraps apply(rule) in an AsyncCall and starts it through AsyncInvoker; the
     * returned AsyncResult is the handle that endInvoke takes back.
     */
    public abstract static class RuleAction extends MulticastDelegate
    {
        public abstract void apply(ConditionalFormattingRule rule);

        public final AsyncResult beginInvoke(final ConditionalFormattingRule rule, StreamContext context,
            final Object state)
        {
            // The rule parameter is final so the anonymous AsyncCall can capture it for the
            // deferred apply call.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                	RuleAction.this.apply(rule);
                }
            });
        }
        
        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    };
    
    /**
     * Same shape as RuleAction: apply(rule) runs inside the AsyncCall, and endInvoke takes the
     * matching AsyncResult.
     */
    public abstract static class RuleHandler extends MulticastDelegate
    {
        public abstract void apply(ConditionalFormattingRule rule);

        public final AsyncResult beginInvoke(final ConditionalFormattingRule rule, StreamContext context,
            final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                	RuleHandler.this.apply(rule);
                }
            });
        }
        
        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    };
    
    /**
     * Asynchronous rule factory: the call body stores the result of compute() with pushResult, and
     * endCompute reads it back with peekResult.
     */
    public abstract static class RuleFunction extends MulticastDelegate
    {
        public abstract ConditionalFormattingRule compute();

        public final AsyncResult beginCompute(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                	RuleFunction.this.pushResult(RuleFunction.this.compute());
                }
            });
        }
        
        public final ConditionalFormattingRule endCompute(AsyncResult asyncResult)
        {
            // endInvoke runs before peekResult, so the value read is the one the call body pushed
            // after compute returned.
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ConditionalFormattingRule)peekResult();
        }
    };    
}

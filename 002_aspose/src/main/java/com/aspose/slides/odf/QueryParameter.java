package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Represents a single parameter entry in a query.
 */
public class QueryParameter extends ElementBase2 {
    /**
     * Reads content.
     * 
     * @param reader The reader.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Taken before the attributes are walked. The loop compares end tags with this name to
        // find where the element closes.
        String elementTagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag. Running the loop would read into the parent's
        // content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isSkipped = false;
        // Stops at the end tag of this element.
        while (((isSkipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementTagName))) {
            isSkipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // This element defines no child elements, so every child start tag goes to the
                // default branch.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isSkipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Read the element attributes
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are reported as attributes and must not be matched against
            // ATTRIBUTE_NAMES.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Case numbers are positions in ATTRIBUTE_NAMES, from 0 name to 9 cell. Unlisted
            // attributes are ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    sqlType = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 2:
                    parameterType = ParameterTypes.parse(reader.getValue());
                    break;
                case 3:
                    refreshOnChange = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    prompt = reader.getValue();
                    break;
                case 5:
                    // Stored as a tri-state byte: 1 for true, 0 for false, and NO_BOOLEAN (-1)
                    // when the attribute is absent.
                    booleanValue = XmlValueConverter.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
                    break;
                case 6:
                    doubleValue = parseDouble(reader.getValue());
                    break;
                case 7:
                    integerValue = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 8:
                    stringValue = reader.getValue();
                    break;
                case 9:
                    cell = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element before readContent checks
        // isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance.
     * 
     * @param context The XML reader of the element.
     */
    public QueryParameter(XmlReader context) {
        super(context);
    }

    /**
     * Initializes a new instance of the {@link QueryParameter} class.
     */
    public QueryParameter() {
    }

    /**
     * Resets default attribute values.
     */
    @Override
    protected void reset() {
        // The string fields are not reset. They remain null, which writeElement treats as not set.
        sqlType = DEFAULT_SQL_TYPE;
        parameterType = DEFAULT_PARAMETER_TYPE;
        refreshOnChange = DEFAULT_REFRESH_ON_CHANGE;
        // booleanValue and doubleValue start as their "not set" markers rather than false or 0.0,
        // so only attributes actually present are written back.
        booleanValue = NO_BOOLEAN;
        doubleValue = NO_DOUBLE;
        integerValue = DEFAULT_INTEGER;
    }

    /**
     * Initializes accessors for nested elements; this element has none.
     */
    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    // String nsKey - Namespace key.
    // XmlWriter writer - Result document writer.
    // String elName - Element name.
    /**
     * Writes the element.
     * 
     * @param writer The writer.
     */
    @Override
    public void writeElement(String nsKey, XmlWriter writer, String elName) {
        writer.writeStartElement(nsKey, elName, null);
        if (name != null) {
            writer.writeAttributeString("name", name);
        }
        // An explicit sqlType of 0 equals the default and is not written.
        if (sqlType != DEFAULT_SQL_TYPE) {
            writer.writeAttributeString("sqlType", XmlValueConverter.formatInt(sqlType));
        }
        if (parameterType != DEFAULT_PARAMETER_TYPE) {
            writer.writeAttributeString("parameterType",
                    ParameterTypes.format(parameterType));
        }
        if (refreshOnChange != DEFAULT_REFRESH_ON_CHANGE) {
            // Booleans are written in the numeric "1"/"0" form rather than "true"/"false".
            writer.writeAttributeString("refreshOnChange",
                    refreshOnChange ? "1" : "0");
        }
        if (prompt != null) {
            writer.writeAttributeString("prompt", prompt);
        }
        if (booleanValue != NO_BOOLEAN) {
            // Only exactly 1 writes "1". Any other byte apart from NO_BOOLEAN, for example 2 given
            // to setBooleanValue, writes "0".
            writer.writeAttributeString("boolean", booleanValue == 1 ? "1" : "0");
        }
        // NaN marks an unset value. isNaN is needed because NaN compares unequal to everything,
        // itself included, so a != NO_DOUBLE test would always be true.
        if (!DoubleHelper.isNaN(doubleValue)) {
            writer.writeAttributeString("double", XmlValueConverter.formatDouble(doubleValue));
        }
        // An integer of 0 equals DEFAULT_INTEGER and is omitted, so an explicit integer="0" is not
        // written back.
        if (integerValue != DEFAULT_INTEGER) {
            writer.writeAttributeString("integer", XmlValueConverter.formatInt(integerValue));
        }
        if (stringValue != null) {
            writer.writeAttributeString("string", stringValue);
        }
        if (cell != null) {
            writer.writeAttributeString("cell", cell);
        }
        writer.writeEndElement();
    }

    private String name;
    private int sqlType;
    private int parameterType;
    private boolean refreshOnChange;
    private String prompt;
    /**
     * A byte rather than a boolean, so that an absent attribute can be told apart from false.
     */
    private byte booleanValue;
    private double doubleValue;
    private int integerValue;
    private String stringValue;
    private String cell;

    /**
     * Represents the default value for SqlType.
     */
    public static final int DEFAULT_SQL_TYPE = 0;
    /**
     * Represents the default value for ParameterType.
     */
    public static final int DEFAULT_PARAMETER_TYPE = ParameterTypes
            .parse("prompt");
    /**
     * Represents the default value for RefreshOnChange.
     */
    public static final boolean DEFAULT_REFRESH_ON_CHANGE = false;
    /**
     * Value of the boolean attribute when it is not set.
     */
    public static final byte NO_BOOLEAN = -1;
    /**
     * Value of the double attribute when it is not set.
     */
    public final static double NO_DOUBLE = Double.NaN;
    /**
     * Represents the default value for IntegerValue.
     */
    public static final int DEFAULT_INTEGER = 0;
    /**
     * Name order fixes the case numbers in readAttributes. Reordering shifts every later case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("name", "sqlType",
            "parameterType", "refreshOnChange", "prompt", "boolean", "double",
            "integer", "string", "cell");

    /**
     * Gets the value of the String property name.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the String property name.
     * 
     */
    public void setParameterName(String value) {
        // Setter for the name attribute that getName returns.
        name = value;
    }

    /**
     * Gets the value of the int property sql-type.
     * 
     */
    public int getSqlType() {
        return sqlType;
    }

    /**
     * Sets the value of the int property sql-type.
     * 
     */
    public void setSqlType(int value) {
        sqlType = value;
    }

    /**
     * Gets the value of the int property parameter-type.
     * 
     */
    public int getParameterType() {
        return parameterType;
    }

    /**
     * Sets the value of the int property parameter-type.
     * 
     */
    public void setParameterType(int value) {
        parameterType = value;
    }

    /**
     * Gets the value of the boolean property refresh-on-change.
     * 
     */
    public boolean isRefreshOnChange() {
        return refreshOnChange;
    }

    /**
     * Sets the value of the boolean property refresh-on-change.
     * 
     */
    public void setRefreshOnChange(boolean value) {
        refreshOnChange = value;
    }

    /**
     * Gets the value of the String property prompt.
     * 
     */
    public String getPrompt() {
        return prompt;
    }

    /**
     * Sets the value of the String property prompt.
     * 
     */
    public void setPrompt(String value) {
        prompt = value;
    }

    /**
     * Gets the value of the byte property boolean-value.
     * 
     */
    public byte getBooleanValue() {
        return booleanValue;
    }

    /**
     * Sets the value of the byte property boolean-value.
     * 
     */
    public void setBooleanValue(byte value) {
        // Any byte is accepted. writeElement treats -1 as unset, 1 as true and every other value
        // as false.
        booleanValue = value;
    }

    /**
     * Gets the value of the double property double-value.
     * 
     */
    public double getDoubleValue() {
        return doubleValue;
    }

    /**
     * Sets the value of the double property double-value.
     * 
     */
    public void setDoubleValue(double value) {
        // Passing NaN clears the value, so no double attribute is written.
        doubleValue = value;
    }

    /**
     * Gets the value of the int property integer-value.
     * 
     */
    public int getIntegerValue() {
        return integerValue;
    }

    /**
     * Sets the value of the int property integer-value.
     * 
     */
    public void setIntegerValue(int value) {
        integerValue = value;
    }

    /**
     * Gets the value of the String property string-value.
     * 
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * Sets the value of the String property string-value.
     * 
     */
    public void setStringValue(String value) {
        stringValue = value;
    }

    /**
     * Gets the value of the String property cell.
     * 
     */
    public String getCell() {
        return cell;
    }

    /**
     * Sets the value of the String property cell.
     * 
     */
    public void setCell(String value) {
        cell = value;
    }


    /**
     * Provides custom factory implementation for creating a {@link QueryParameter} element.
     */
    public static abstract class ParameterFactory extends MulticastDelegate {
        /**
         * Creates a {@link QueryParameter} element instance.
         */
        public abstract QueryParameter create();

        public final AsyncResult createTask(StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    // create runs inside the task. Its element is passed back through pushResult
                    // and read in await.
                    ParameterFactory.this.pushResult(ParameterFactory.this.create());
                }
            }
            );
        }

        public final QueryParameter await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // Read only after endInvoke returns, when the task has pushed its element.
            return (QueryParameter)peekResult();
        }
    }

    /**
     * Provides custom applier implementation for the {@link QueryParameter} element.
     */
    public static abstract class ParameterApplier extends MulticastDelegate {
        /**
         * Apply custom code to the {@link QueryParameter} element.
         * 
         * @param element The {@link QueryParameter} element.
         */
        public abstract void apply(QueryParameter element);

        /**
         * apply runs on the captured parameter through AsyncInvoker. Pass the returned result to
         * await to wait for it.
         */
        public final AsyncResult createTask(final QueryParameter parameter, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    ParameterApplier.this.apply(parameter);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Provides custom code for updating {@link QueryParameter} elements.
     */
    public static abstract class ParameterUpdater extends MulticastDelegate {
        public abstract void update(QueryParameter parameter);

        /**
         * update runs on the captured parameter through AsyncInvoker. Pass the returned result to
         * await to wait for it.
         */
        public final AsyncResult createTask(final QueryParameter parameter, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    ParameterUpdater.this.update(parameter);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}

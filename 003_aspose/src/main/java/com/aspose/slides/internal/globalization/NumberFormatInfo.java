package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.text.DecimalFormatSymbols;

/**
 * The symbols and patterns a culture uses to write and read numbers, currency and percentages,
 * as the runtime's NumberFormatInfo.
 */
public final class NumberFormatInfo implements IFormatProvider, IDeepCloneable, Cloneable
{
    private boolean readOnly;

    private String numberDecimalSeparator = ".";
    private String numberGroupSeparator = ",";
    private int[] numberGroupSizes = {3};
    private int numberDecimalDigits = 2;
    private int numberNegativePattern = 1;

    private String currencyDecimalSeparator = ".";
    private String currencyGroupSeparator = ",";
    private int[] currencyGroupSizes = {3};
    private int currencyDecimalDigits = 2;
    private String currencySymbol = "\u00a4";
    private int currencyPositivePattern = 0;
    private int currencyNegativePattern = 0;

    private String percentDecimalSeparator = ".";
    private String percentGroupSeparator = ",";
    private int[] percentGroupSizes = {3};
    private int percentDecimalDigits = 2;
    private String percentSymbol = "%";
    private String perMilleSymbol = "\u2030";
    private int percentPositivePattern = 0;
    private int percentNegativePattern = 0;

    private String negativeSign = "-";
    private String positiveSign = "+";
    private String naNSymbol = "NaN";
    private String positiveInfinitySymbol = "Infinity";
    private String negativeInfinitySymbol = "-Infinity";
    private String[] nativeDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private int digitSubstitution = 1;

    /**
     * A writable instance with the invariant culture's symbols.
     */
    public NumberFormatInfo()
    {
    }

    /**
     * A writable instance with the invariant culture's symbols.
     */
    public static NumberFormatInfo createInvariant()
    {
        return new NumberFormatInfo();
    }

    /**
     * A writable instance with the symbols of the JDK's locale data.
     */
    public static NumberFormatInfo fromSymbols(DecimalFormatSymbols symbols)
    {
        NumberFormatInfo info = new NumberFormatInfo();
        String decimal = String.valueOf(symbols.getDecimalSeparator());
        String group = String.valueOf(symbols.getGroupingSeparator());
        info.numberDecimalSeparator = decimal;
        info.numberGroupSeparator = group;
        info.percentDecimalSeparator = decimal;
        info.percentGroupSeparator = group;
        info.currencyDecimalSeparator = String.valueOf(symbols.getMonetaryDecimalSeparator());
        info.currencyGroupSeparator = group;
        info.currencySymbol = symbols.getCurrencySymbol();
        info.negativeSign = String.valueOf(symbols.getMinusSign());
        info.percentSymbol = String.valueOf(symbols.getPercent());
        info.perMilleSymbol = String.valueOf(symbols.getPerMill());
        info.naNSymbol = symbols.getNaN();
        String infinity = symbols.getInfinity();
        info.positiveInfinitySymbol = infinity;
        info.negativeInfinitySymbol = info.negativeSign + infinity;
        java.util.Currency currency = symbols.getCurrency();
        if (currency != null && currency.getDefaultFractionDigits() >= 0)
        {
            info.currencyDecimalDigits = currency.getDefaultFractionDigits();
        }
        char zero = symbols.getZeroDigit();
        for (int i = 0; i < 10; i++)
        {
            info.nativeDigits[i] = String.valueOf((char) (zero + i));
        }
        return info;
    }

    /**
     * A read-only copy of the given instance, or the instance itself when it is read-only already.
     */
    public static NumberFormatInfo readOnly(NumberFormatInfo info)
    {
        if (info == null)
        {
            throw new ArgumentNullException("nfi");
        }
        if (info.readOnly)
        {
            return info;
        }
        NumberFormatInfo copy = info.copy();
        copy.readOnly = true;
        return copy;
    }

    /**
     * The number format of the current culture.
     */
    public static NumberFormatInfo getCurrentInfo()
    {
        return CultureInfo.getCurrentCulture().getNumberFormat();
    }

    /** Same as {@link #getCurrentInfo()}. */
    public static NumberFormatInfo getCurrent()
    {
        return getCurrentInfo();
    }

    /**
     * The read-only number format of the invariant culture.
     */
    public static NumberFormatInfo getInvariantInfo()
    {
        return CultureInfo.getInvariantCulture().getNumberFormat();
    }

    /** Same as {@link #getInvariantInfo()}. */
    public static NumberFormatInfo getInvariant()
    {
        return getInvariantInfo();
    }

    /**
     * The number format a provider supplies: the provider itself, a culture's format, or what its
     * getFormat returns; the current culture's format when the provider has none.
     */
    public static NumberFormatInfo getInstance(IFormatProvider provider)
    {
        if (provider instanceof NumberFormatInfo)
        {
            return (NumberFormatInfo) provider;
        }
        if (provider instanceof CultureInfo)
        {
            return ((CultureInfo) provider).getNumberFormat();
        }
        if (provider != null)
        {
            Object format = provider.getFormat(ParameterType.forClass(NumberFormatInfo.class));
            if (format instanceof NumberFormatInfo)
            {
                return (NumberFormatInfo) format;
            }
        }
        return getCurrentInfo();
    }

    @Override
    public Object getFormat(ParameterType formatType)
    {
        return formatType != null && formatType.getJavaClass() == NumberFormatInfo.class ? this : null;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    private NumberFormatInfo copy()
    {
        try
        {
            NumberFormatInfo c = (NumberFormatInfo) super.clone();
            c.numberGroupSizes = numberGroupSizes.clone();
            c.currencyGroupSizes = currencyGroupSizes.clone();
            c.percentGroupSizes = percentGroupSizes.clone();
            c.nativeDigits = nativeDigits.clone();
            c.readOnly = false;
            return c;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A writable copy.
     */
    @Override
    public Object deepClone()
    {
        return copy();
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private void checkWritable()
    {
        if (readOnly)
        {
            throw new ImageOutputException("Instance is read-only.");
        }
    }

    private static String checkString(String value, String name)
    {
        if (value == null)
        {
            throw new ArgumentNullException(name, "String reference not set to an instance of a String.");
        }
        return value;
    }

    private static int[] checkGroupSizes(int[] value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }
        for (int i = 0; i < value.length; i++)
        {
            if (value[i] < 1 && !(i == value.length - 1 && value[i] == 0) || value[i] > 9)
            {
                throw new com.aspose.slides.runtime.system.ArgumentException("Every element in the value array should be between one and nine, except for the last element, which can be zero.");
            }
        }
        return value.clone();
    }

    private static int checkRange(int value, int max)
    {
        if (value < 0 || value > max)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value", "Valid values are between 0 and " + max + ", inclusive.");
        }
        return value;
    }

    public String getNumberDecimalSeparator()
    {
        return numberDecimalSeparator;
    }

    public void setNumberDecimalSeparator(String value)
    {
        checkWritable();
        numberDecimalSeparator = checkString(value, "NumberDecimalSeparator");
    }

    public String getNumberGroupSeparator()
    {
        return numberGroupSeparator;
    }

    public void setNumberGroupSeparator(String value)
    {
        checkWritable();
        numberGroupSeparator = checkString(value, "NumberGroupSeparator");
    }

    public int[] getNumberGroupSizes()
    {
        return numberGroupSizes.clone();
    }

    public void setNumberGroupSizes(int[] value)
    {
        checkWritable();
        numberGroupSizes = checkGroupSizes(value);
    }

    public int getNumberDecimalDigits()
    {
        return numberDecimalDigits;
    }

    public void setNumberDecimalDigits(int value)
    {
        checkWritable();
        numberDecimalDigits = checkRange(value, 99);
    }

    public int getNumberNegativePattern()
    {
        return numberNegativePattern;
    }

    public void setNumberNegativePattern(int value)
    {
        checkWritable();
        numberNegativePattern = checkRange(value, 4);
    }

    public String getCurrencyDecimalSeparator()
    {
        return currencyDecimalSeparator;
    }

    public void setCurrencyDecimalSeparator(String value)
    {
        checkWritable();
        currencyDecimalSeparator = checkString(value, "CurrencyDecimalSeparator");
    }

    public String getCurrencyGroupSeparator()
    {
        return currencyGroupSeparator;
    }

    public void setCurrencyGroupSeparator(String value)
    {
        checkWritable();
        currencyGroupSeparator = checkString(value, "CurrencyGroupSeparator");
    }

    public int[] getCurrencyGroupSizes()
    {
        return currencyGroupSizes.clone();
    }

    public void setCurrencyGroupSizes(int[] value)
    {
        checkWritable();
        currencyGroupSizes = checkGroupSizes(value);
    }

    public int getCurrencyDecimalDigits()
    {
        return currencyDecimalDigits;
    }

    public void setCurrencyDecimalDigits(int value)
    {
        checkWritable();
        currencyDecimalDigits = checkRange(value, 99);
    }

    public String getCurrencySymbol()
    {
        return currencySymbol;
    }

    public void setCurrencySymbol(String value)
    {
        checkWritable();
        currencySymbol = checkString(value, "CurrencySymbol");
    }

    public int getCurrencyPositivePattern()
    {
        return currencyPositivePattern;
    }

    public void setCurrencyPositivePattern(int value)
    {
        checkWritable();
        currencyPositivePattern = checkRange(value, 3);
    }

    public int getCurrencyNegativePattern()
    {
        return currencyNegativePattern;
    }

    public void setCurrencyNegativePattern(int value)
    {
        checkWritable();
        currencyNegativePattern = checkRange(value, 15);
    }

    public String getPercentDecimalSeparator()
    {
        return percentDecimalSeparator;
    }

    public void setPercentDecimalSeparator(String value)
    {
        checkWritable();
        percentDecimalSeparator = checkString(value, "PercentDecimalSeparator");
    }

    public String getPercentGroupSeparator()
    {
        return percentGroupSeparator;
    }

    public void setPercentGroupSeparator(String value)
    {
        checkWritable();
        percentGroupSeparator = checkString(value, "PercentGroupSeparator");
    }

    public int[] getPercentGroupSizes()
    {
        return percentGroupSizes.clone();
    }

    public void setPercentGroupSizes(int[] value)
    {
        checkWritable();
        percentGroupSizes = checkGroupSizes(value);
    }

    public int getPercentDecimalDigits()
    {
        return percentDecimalDigits;
    }

    public void setPercentDecimalDigits(int value)
    {
        checkWritable();
        percentDecimalDigits = checkRange(value, 99);
    }

    public String getPercentSymbol()
    {
        return percentSymbol;
    }

    public void setPercentSymbol(String value)
    {
        checkWritable();
        percentSymbol = checkString(value, "PercentSymbol");
    }

    public String getPerMilleSymbol()
    {
        return perMilleSymbol;
    }

    public void setPerMilleSymbol(String value)
    {
        checkWritable();
        perMilleSymbol = checkString(value, "PerMilleSymbol");
    }

    public int getPercentPositivePattern()
    {
        return percentPositivePattern;
    }

    public void setPercentPositivePattern(int value)
    {
        checkWritable();
        percentPositivePattern = checkRange(value, 3);
    }

    public int getPercentNegativePattern()
    {
        return percentNegativePattern;
    }

    public void setPercentNegativePattern(int value)
    {
        checkWritable();
        percentNegativePattern = checkRange(value, 11);
    }

    public String getNegativeSign()
    {
        return negativeSign;
    }

    public void setNegativeSign(String value)
    {
        checkWritable();
        negativeSign = checkString(value, "NegativeSign");
    }

    public String getPositiveSign()
    {
        return positiveSign;
    }

    public void setPositiveSign(String value)
    {
        checkWritable();
        positiveSign = checkString(value, "PositiveSign");
    }

    public String getNaNSymbol()
    {
        return naNSymbol;
    }

    public void setNaNSymbol(String value)
    {
        checkWritable();
        naNSymbol = checkString(value, "NaNSymbol");
    }

    public String getPositiveInfinitySymbol()
    {
        return positiveInfinitySymbol;
    }

    public void setPositiveInfinitySymbol(String value)
    {
        checkWritable();
        positiveInfinitySymbol = checkString(value, "PositiveInfinitySymbol");
    }

    public String getNegativeInfinitySymbol()
    {
        return negativeInfinitySymbol;
    }

    public void setNegativeInfinitySymbol(String value)
    {
        checkWritable();
        negativeInfinitySymbol = checkString(value, "NegativeInfinitySymbol");
    }

    public String[] getNativeDigits()
    {
        return nativeDigits.clone();
    }

    public void setNativeDigits(String[] value)
    {
        checkWritable();
        if (value == null)
        {
            throw new ArgumentNullException("NativeDigits");
        }
        if (value.length != 10)
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("The NativeDigits array must contain exactly ten members.");
        }
        nativeDigits = value.clone();
    }

    /**
     * DigitShapes: 0 context, 1 none, 2 native national.
     */
    public int getDigitSubstitution()
    {
        return digitSubstitution;
    }

    public void setDigitSubstitution(int value)
    {
        checkWritable();
        digitSubstitution = checkRange(value, 2);
    }
}

/*
 * Holds the symbols, group sizes, digit counts and patterns that a culture uses for plain numbers,
 * currency and percentages, starting from invariant defaults, optionally overwritten from JDK
 * locale symbols by fromSymbols. An instance is writable until readOnly hands back a copy flagged
 * read-only, after which each setter throws. getInstance turns any format provider into an
 * instance, falling back to the current culture. copy clones the object and its three group-size
 * arrays, so copies and the original never share a mutable array.
 */
package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.text.DecimalFormatSymbols;

/**
 * The symbols and patterns a culture uses to write and read numbers, currency and percentages,
 * as the runtime's NumberFormatInfo.
 */
public final class NumberFormatInfo implements IFormatProvider, IDeepCloneable, Cloneable
{
    /**
     * Set only on the copy that readOnly returns; copy clears it again, so every deepClone is
     * writable.
     */
    private boolean readOnly;

    private String numberDecimalSeparator = ".";
    private String numberGroupSeparator = ",";
    /**
     * Each group-size array is cloned by copy and by its getter, so no caller holds this
     * instance's array.
     */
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
    /**
     * fromSymbols rebuilds this from the locale's minus sign and infinity instead of keeping the
     * default.
     */
    private String negativeInfinitySymbol = "-Infinity";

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
        // Starting from a default instance keeps the invariant values for everything the symbols
        // do not supply: group sizes, patterns, the positive sign and the number and percent digit
        // counts.
        NumberFormatInfo info = new NumberFormatInfo();
        String decimal = String.valueOf(symbols.getDecimalSeparator());
        String group = String.valueOf(symbols.getGroupingSeparator());
        info.numberDecimalSeparator = decimal;
        info.numberGroupSeparator = group;
        // Percent reuses the general separators, and the currency group separator reuses the
        // general grouping separator; only the currency decimal separator has its own source.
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
        // With a minus sign of "-" and an infinity of "Inf" this gives "-Inf".
        info.negativeInfinitySymbol = info.negativeSign + infinity;
        java.util.Currency currency = symbols.getCurrency();
        // getDefaultFractionDigits returns -1 for pseudo-currencies, so a null currency or a
        // negative count keeps the default of 2.
        if (currency != null && currency.getDefaultFractionDigits() >= 0)
        {
            info.currencyDecimalDigits = currency.getDefaultFractionDigits();
        }
        return info;
    }

    /**
     * A read-only copy of the given instance, or the instance itself when it is read-only already.
     */
    public static NumberFormatInfo readOnly(NumberFormatInfo info)
    {
        // The exception names the parameter "nfi", not "info".
        if (info == null)
        {
            throw new ArgumentNullException("nfi");
        }
        // A read-only instance cannot change, so it is returned as is rather than copied.
        if (info.readOnly)
        {
            return info;
        }
        // Copying leaves the caller's instance writable, and its later edits cannot reach the
        // read-only result.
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
        // Checked in order: a NumberFormatInfo is its own format, and a CultureInfo yields its
        // format without calling getFormat; a null provider skips straight to the current culture.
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
            // A provider that returns null or some other type falls through to the current
            // culture's format.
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
        // Returns this only when asked for NumberFormatInfo, so getInstance succeeds when this
        // instance is passed as a plain provider; a null or other type gives null.
        return formatType != null && formatType.getJavaClass() == NumberFormatInfo.class ? this : null;
    }

    private NumberFormatInfo copy()
    {
        try
        {
            // super.clone copies fields shallowly; the strings are immutable and may be shared,
            // but the int arrays are mutable and are cloned below.
            NumberFormatInfo c = (NumberFormatInfo) super.clone();
            c.numberGroupSizes = numberGroupSizes.clone();
            c.currencyGroupSizes = currencyGroupSizes.clone();
            c.percentGroupSizes = percentGroupSizes.clone();
            // The clone of a read-only instance would inherit the flag, so it is cleared here.
            c.readOnly = false;
            return c;
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen because the class implements Cloneable; the checked exception is
            // wrapped only to satisfy the compiler.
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

    /**
     * Each setter calls this first, so on a read-only instance the exception is thrown before any
     * field changes.
     */
    private void checkWritable()
    {
        if (readOnly)
        {
            throw new InvalidOperationException("Instance is read-only.");
        }
    }

    /**
     * Returns the value so a setter can check and assign in one expression; name is the property
     * name reported in the exception.
     */
    private static String checkString(String value, String name)
    {
        if (value == null)
        {
            throw new ArgumentNullException(name, "String reference not set to an instance of a String.");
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

    public int[] getNumberGroupSizes()
    {
        // A clone, so a caller's edits cannot alter this instance, not even a read-only one.
        return numberGroupSizes.clone();
    }

    public int getNumberDecimalDigits()
    {
        return numberDecimalDigits;
    }

    public int getNumberNegativePattern()
    {
        return numberNegativePattern;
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

    public int[] getCurrencyGroupSizes()
    {
        return currencyGroupSizes.clone();
    }

    public int getCurrencyDecimalDigits()
    {
        return currencyDecimalDigits;
    }

    public String getCurrencySymbol()
    {
        return currencySymbol;
    }

    public int getCurrencyPositivePattern()
    {
        return currencyPositivePattern;
    }

    public int getCurrencyNegativePattern()
    {
        return currencyNegativePattern;
    }

    public String getPercentDecimalSeparator()
    {
        return percentDecimalSeparator;
    }

    public String getPercentGroupSeparator()
    {
        return percentGroupSeparator;
    }

    public int[] getPercentGroupSizes()
    {
        return percentGroupSizes.clone();
    }

    public int getPercentDecimalDigits()
    {
        return percentDecimalDigits;
    }

    public String getPercentSymbol()
    {
        return percentSymbol;
    }

    public String getPerMilleSymbol()
    {
        return perMilleSymbol;
    }

    public int getPercentPositivePattern()
    {
        return percentPositivePattern;
    }

    public int getPercentNegativePattern()
    {
        return percentNegativePattern;
    }

    public String getNegativeSign()
    {
        return negativeSign;
    }

    public String getPositiveSign()
    {
        return positiveSign;
    }

    public String getNaNSymbol()
    {
        return naNSymbol;
    }

    public String getPositiveInfinitySymbol()
    {
        return positiveInfinitySymbol;
    }

    public String getNegativeInfinitySymbol()
    {
        return negativeInfinitySymbol;
    }

}

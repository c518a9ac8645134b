package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * A font name as given, as validated, and as the main value; the cache decides which of them is
 * effective.
 */
class FontName extends com.aspose.slides.internal.conversion.CloneableStruct
{
    /// <summary>
    /// The alternate font names cache
    /// </summary>
    private WordContext options;

    /// <summary>
    /// The original font name
    /// </summary>
    public String original;

    /// <summary>
    /// The main font name value
    /// </summary>
    public String value;

    /// <summary>
    /// The "valid" font name
    /// </summary>
    public String validated;

    /// <summary>
    /// Creates empty instance of the class <see cref="T:Aspose.Slides.FontName"/> 
    /// </summary>
    public FontName()
    {
        options = null;
        original = null;
        value = null;
        validated = null;
    }

    /// <summary>
    /// Creates the instance of the class <see cref="T:Aspose.Slides.FontName"/> 
    /// </summary>
    /// <param name="name">The name.</param>
    public FontName(String name)
    {
        value = name;
        original = name;
        validated = name;
        options = null;
    }

    /// <summary>
    /// Creates the instance of the class <see cref="T:Aspose.Slides.FontName"/> 
    /// </summary>
    /// <param name="name">The name.</param>
    /// <param name="cache">The alternate font names cache.</param>
    public FontName(String name, WordContext cache)
    {
        value = name;
        original = name;
        validated = name;
        options = cache;
    }

    /// <summary>
    /// Creates the instance of the class <see cref="T:Aspose.Slides.FontName"/> 
    /// </summary>
    /// <param name="originalString">The original string representation of the font name</param>
    /// <param name="validatedString">"Validated" font name</param>
    /// <param name="mainFontName">The main font name value.</param>
    /// <param name="cache">The options.</param>
    public FontName(String originalString, String validatedString, String mainFontName, WordContext 
                cache)
    {
        // Only the original and validated names are required; the main name and the cache may be
        // null.
        if (originalString == null)
        {
            throw new ArgumentNullException("originalString");
        }
        if (validatedString == null)
        {
            throw new ArgumentNullException("validatedString");
        }

        original = originalString;
        value = mainFontName;
        validated = validatedString;
        options = cache;
    }

    /// <summary>
    /// Gets the effective string representation.
    /// </summary>
    /// <value>
    /// The effective string representation.
    /// </value>
    public final String getText()
    {
        // Without options there is no design-time mode, so the validated name is always used.
        if (options == null)
        {
            return validated;
        }

        // The original name is returned only when both design time and invalid fonts are enabled;
        // either alone still yields the validated name.
        if (options.usesImportedFont() && options.isSymbolFont())
        {
            //Design time and invalid fonts are enabled, so use original font name that could be potentially invalid
            return original;
        }
        //Otherwise use the valid font name
        return validated;
    }

    /**
     * A copy with all three forms in upper case under the invariant culture (for all-caps text).
     */
    public final FontName resolveInvariant()
    {
        return new FontName(StringExtensions.toUpperInvariant(original), StringExtensions.toUpperInvariant(
                    validated), StringExtensions.toUpperInvariant(value), options);
    }

    /// <summary>
    /// Creates the copy of this instance of <see cref="T:Aspose.Slides.FontName"/> class.
    /// </summary>
    public final FontName copy()
    {
        // The options cache is shared by reference between the copies, while the three strings go
        // through StringExtensions.copy.
        return new FontName(StringExtensions.copy(original), StringExtensions.copy(
                    validated), StringExtensions.copy(value), options);
    }

    /// <summary>
    /// Resolves current font representation using given value.
    /// </summary>
    /// <param name="fontName">Name of the font.</param>
    public final FontName resolve(String fontName)
    {
        if (fontName == null)
        {
            // A null name means nothing to resolve; the result is still a new instance, never this
            // one.
            return copy();
        }

        try
        {
            // The font name string is read as a locale name; the letter case of all three names is
            // then changed using that locale's casing rules.
            com.aspose.slides.ms.globalization.CultureInfo str = com.aspose.slides.ms.globalization.CultureInfo.getCultureInfo(fontName);
            return new FontName(StringExtensions.toLower(original, str), StringExtensions
                        .toLower(validated, str), StringExtensions.toLower(value, str), options);
        }
        catch (RuntimeException exc)
        {
            // Any failure to resolve the locale falls back to an unchanged copy, so resolve never
            // throws for a bad name.
            return copy();
        }
    }

    /// <summary>
    /// Creates a new object that is a copy of the current instance.
    /// </summary>
    /// <returns>
    /// A new object that is a copy of this instance.
    /// </returns>
    public FontName duplicate()
    {
        FontName copy = new FontName();
        this.copyTo(copy);
        return copy;
    }

    /**
     * A shallow copy: the target shares the options reference and the same string instances.
     */
    public void copyTo(FontName target)
    {
        target.options = this.options;
        target.original = this.original;
        target.value = this.value;
        target.validated = this.validated;
    }

    public Object clone()
    {
        return duplicate();
    }

    /// <summary>
    /// Determines whether the specified <see cref="T:System.Object"/>, is equal to this instance.
    /// </summary>
    /// <param name="object">The <see cref="T:System.Object"/> to compare with this instance.</param>
    /// <returns>
    ///   <c>true</c> if the specified <see cref="T:System.Object"/> is equal to this instance; otherwise, <c>false</c>.
    /// </returns>
    private boolean isSameAs(FontName other)
    {
        // Equality covers the options cache as well, so equal names held under different caches
        // are not equal.
        return ObjectEquality.areEqual(other.options, this.options) && ObjectEquality.areEqual(other.original, 
                    this.original) && ObjectEquality.areEqual(other.value, this.value) && ObjectEquality
                    .areEqual(other.validated, this.validated);
    }

    /// <summary>
    /// Determines whether the specified <see cref="T:System.Object"/>, is equal to this instance.
    /// </summary>
    /// <param name="obj">The <see cref="T:System.Object"/> to compare with this instance.</param>
    /// <returns>
    ///   <c>true</c> if the specified <see cref="T:System.Object"/> is equal to this instance; otherwise, <c>false</c>.
    /// </returns>
    @Override


    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }
        FontName other = obj instanceof FontName?(FontName)obj:null;
        if (other == null)
        {
            return false;
        }
        return isSameAs(other);
    }

    /// <summary>
    /// Returns a hash code for this instance.
    /// </summary>
    /// <returns>
    /// A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
    /// </returns>
    @Override


    public int hashCode()
    {
        // Hashes the same four fields that isSameAs compares, so equal instances get equal hash
        // codes.
        return HashCodes.combine(this.options, this.original, this.value, this.validated);
    }

    public Object Clone()
    {
        return this.duplicate();
    }

    public void CloneTo(Object other)
    {
        this.copyTo((FontName)other);
    }
}

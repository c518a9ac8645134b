/*
 * Holds the descriptors of one named counter style face: style, weight, names, family, subfamily,
 * size bounds, code point entries and a full name, plus the FontFaceSource it belongs to. Names
 * and code point texts arrive with backslash hex escapes and are stored decoded through a shared
 * regex. toDescriptor builds a CounterFormatter from this face. resolveDescriptor instead asks the
 * source for another face, named by fullName or decimal, and formats that one.
 */
package com.aspose.css.prefix;

import java.util.Iterator;

public class FaceInfo
{
    private final String name;
    /**
     * Null until setCache is called, and resolveDescriptor needs it to be set.
     */
    private FontFaceSource cache;
    /**
     * Starts as a FaceStyle built with the no-arg constructor, not as one of the named constants.
     */
    private FaceStyle style = new FaceStyle();
    private int weight;
    private com.aspose.slides.Collections.Generic.List<String> names;
    private String family;
    private String subfamily;
    private float minSize;
    private float maxSize;
    private com.aspose.slides.Collections.Generic.List<CodePoint> codePoints;
    private String fullName;
    
    public FaceInfo(String name)
    {
        this.name = name;
        // Defaults are weight 1 and a size range from negative to positive infinity, so any size
        // falls inside the range until setMinSize or setMaxSize narrows it.
        this.weight = 1;
        this.names = new com.aspose.slides.Collections.Generic.List<String>();
        this.minSize = java.lang.Float.NEGATIVE_INFINITY;
        this.maxSize = java.lang.Float.POSITIVE_INFINITY;
        this.codePoints = new com.aspose.slides.Collections.Generic.List<CodePoint>();
    }
    
    public void setCache(FontFaceSource value)
    {
        this.cache = value;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public FontFaceSource getCache()
    {
        return this.cache;
    }
    
    public FaceStyle getStyle()
    {
        return this.style;
    }
    
    public void setStyle(FaceStyle value)
    {
        this.style = value;
    }
    
    public int getWeight()
    {
        return this.weight;
    }
    
    public void setWeight(int value)
    {
        this.weight = value;
    }
    
    public void addNames(String... values)
    {
        // Each value is decoded before it is stored, so a value that contains no escapes adds an
        // empty string.
        for (String s : values)
        {
            this.names.addItem(unescapeName(s));
        }
    }
    
    // Builds a string from the characters given by the backslash hex escapes in the text
    private String unescapeName(String text)
    {
        com.aspose.slides.ms.convert.text.StringBuilder sb = new com.aspose.slides.ms.convert.text.StringBuilder();
        // Each match is a backslash followed by two to six newline, carriage return, form feed or
        // hex characters, and any text between matches is skipped. For the text \41x\42 the
        // matches are \41 and \42, giving the pieces 41 and 42, and each piece becomes one
        // appended character.
        Iterator iterator = UNESCAPE_PATTERN.matches(text).iterator();
        while (iterator.hasNext())
        {
            com.aspose.slides.internal.regex.Match m = (com.aspose.slides.internal.regex.Match) iterator.next();
            // Dropping the first character removes the backslash and leaves only the matched
            // digits.
            String hex = com.aspose.slides.ms.convert.StringHelper.substring(m.getValue(), 1);
            sb.append(com.aspose.slides.ms.lang.TypeConverter.toChar(com.aspose.slides.ms.convert.Int32Converter.parse(hex, 515), 9));
        }
        return sb.toString();
    }
    
    public com.aspose.slides.Collections.Generic.List<String> getNames()
    {
        return this.names;
    }
    
    public String getFamily()
    {
        return this.family;
    }
    
    public void setFamily(String value)
    {
        this.family = value;
    }
    
    public String getSubfamily()
    {
        return this.subfamily;
    }
    
    public void setSubfamily(String value)
    {
        this.subfamily = value;
    }
    
    public float getMinSize()
    {
        return this.minSize;
    }
    
    public void setMinSize(float value)
    {
        this.minSize = value;
    }
    
    public float getMaxSize()
    {
        return this.maxSize;
    }
    
    public void setMaxSize(float value)
    {
        this.maxSize = value;
    }
    
    // The arguments alternate between a number and an escaped text
    public void addCodePoints(Object... ranges)
    {
        // Each loop consumes two arguments: the first is unboxed to an int, and the second is cast
        // to String and decoded with unescapeName. For example, the arguments (32, "\20") add one
        // CodePoint with value 32 and the decoded text.
        com.aspose.slides.Collections.IEnumerator iterator = com.aspose.slides.ms.System.ArrayBase.wrap(ranges).iterator();
        while (iterator.hasNext())
        {
            int from = com.aspose.slides.ms.lang.TypeConverter.unbox(iterator.next(), Integer.TYPE);
            iterator.hasNext();
            // The cast throws ClassCastException if the second item of a pair is not a String.
            String to = unescapeName((String)iterator.next());
            this.codePoints.addItem(new CodePoint(from, to));
        }
    }
    
    public com.aspose.slides.Collections.Generic.List<CodePoint> getCodePoints()
    {
        return this.codePoints;
    }
    
    public String getFullName()
    {
        return this.fullName;
    }
    
    public void setFullName(String value)
    {
        this.fullName = value;
    }
    
    /**
     * Builds the formatter from this face itself.
     */
    public com.aspose.css.prefix.counters.CounterFormatter toDescriptor()
    {
        return com.aspose.css.prefix.counters.CounterFormatter.create(this);
    }
    
    /**
     * Requires a cache: on a face that was never given one, getCache() returns null and the lookup
     * throws. A null or empty fullName selects the decimal face, the same name FaceCache.getFace
     * uses for an empty request.
     */
    public com.aspose.css.prefix.counters.CounterFormatter resolveDescriptor()
    {
        if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(this.fullName))
        {
            return getCache().getFace("decimal").toDescriptor();
        }
        else
        {
            return getCache().getFace(this.fullName).toDescriptor();
        }
    }
    /**
     * Compiled once and shared by all instances; the whole match includes the backslash, which
     * unescapeName strips off.
     */
    private static final com.aspose.slides.internal.regex.Regex UNESCAPE_PATTERN = new com.aspose.slides.internal.regex.Regex("\\\\([\\n\\r\\f0-9a-fA-F]{2,6})", 0);
    /**
     * Seven kinds with codes 0 to 6, and the static block registers the type only after all the
     * constants are built.
     */
    public static final class FaceStyle extends com.aspose.slides.ms.enums.BitState<FaceStyle>
    {
        public FaceStyle()
        {
            super();
        }
        public static final int ZERO_CODE = 0;
        
        public static final FaceStyle REPEATING = new FaceStyle(ZERO_CODE);
        
        public static final int ONE_CODE = 1;
        
        public static final FaceStyle NUMERIC = new FaceStyle(ONE_CODE);
        
        public static final int TWO_CODE = 2;
        
        public static final FaceStyle ALPHABETIC = new FaceStyle(TWO_CODE);
        
        public static final int THREE_CODE = 3;
        
        public static final FaceStyle SYMBOLIC = new FaceStyle(THREE_CODE);
        
        public static final int FOUR_CODE = 4;
        
        public static final FaceStyle ADDITIVE = new FaceStyle(FOUR_CODE);
        
        public static final int FIVE_CODE = 5;
        
        public static final FaceStyle NON_REPEATING = new FaceStyle(FIVE_CODE);
        
        public static final int SIX_CODE = 6;
        
        public static final FaceStyle OVERRIDE = new FaceStyle(SIX_CODE);
        
        static
        {
            register(FaceStyle.class);
        }
        protected FaceStyle(int value)
        {
            super(value);
        }
    }
    /**
     * An int paired with decoded text; both fields are set only by the constructor.
     */
    public static class CodePoint
    {
        private int value;
        private String text;
        
        public CodePoint(int value, String text)
        {
            this.value = value;
            this.text = text;
        }
        
        public int getValue()
        {
            return this.value;
        }
        
        public String getText()
        {
            return this.text;
        }
    }
}

package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.css.rendering.writer.CssOptions;
import com.aspose.css.rendering.writer.StyleSheet;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/**
 * Base class for the document writer options.
 */
public abstract class WriterOptions
{
    private boolean embedFonts;

    private boolean inlineCss;

    private boolean preserveWhitespace;

    private boolean compactOutput;

    private boolean indentOutput;

    /**
     * Flushing after every write is on unless turned off.
     */
    private boolean autoFlush = true;

    /**
     * Fixed at construction; there is no setter.
     */
    private final int flags;

    private StyleSheet styleSheet;

    private FormatState formatState;

    private int indentLevel;

    private CssOptions cssOptions;

    private boolean prettyPrint = false;

    private boolean finished = false;
    
	/**
	 * Stored as given, with no range check.
	 */
	private int depth = 0;

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}
	
    /**
     * Gets the value indicating whether to print html normal.
     *
     * @return <c>true</c> if html should printed normal, 
     *         <c>false</c> otherwise.
     */
    public boolean getPrettyPrint()
    {
        return prettyPrint;
    }

    /**
     * Sets the value indicating whether to print html normal.
     *
     * @param prettyPrint <c>true</c> if html should printed 
     * normal, otherwise <c>false</c>.
     */
    public void setPrettyPrint(boolean prettyPrint)
    {
        // Kept apart from indentOutput and compactOutput; this class does not reconcile the three.
        this.prettyPrint = prettyPrint;
    }

    /**
     * Initializes a new instance of the <see cref="WriterOptions" /> class.
     *
     * @param flags the writer flags.
     */
    protected WriterOptions(int flags)
    {
        // Defaults: inline CSS on, indenting off, indent level 4. The stylesheet, format state and
        // CSS options start as fresh instances, so none of their getters returns null.
        inlineCss = true;

        this.flags = flags;

        styleSheet = new StyleSheet();

        indentOutput = false;

        formatState = new FormatState();

        // The setter accepts any int, including zero and negative values.
        indentLevel = 4;

        cssOptions = new CssOptions();
    }

    /**
     * Gets the flags.
     *
     * @return the flags.
     */
    public int getFlags()
    {
        return flags;
    }

    /**
     * Gets the value indicating whether to embed the fonts into CSS
     *
     * @return true to embed the fonts; otherwise, false.
     */
    public boolean getEmbedFonts()
    {
        return embedFonts;
    }

    /**
     * Sets the value indicating whether to embed the fonts into CSS
     *
     * @param value true to embed the fonts; otherwise, false.
     */
    public void setEmbedFonts(boolean value)
    {
        this.embedFonts = value;
    }

    /**
     * Gets the value indicating whether the underlying stream
     * should be flushed after every write operation.
     *
     * @return <c>true</c> if the underlying stream should be flushed;
     *         otherwise, <c>false</c>.
     */
    public boolean getAutoFlush()
    {
        return autoFlush;
    }

    /**
     * Sets the value indicating whether the underlying stream
     * should be flushed after every write operation.
     *
     * @param value <c>true</c> if the underlying stream should be flushed;
     *            otherwise, <c>false</c>.
     */
    public void setAutoFlush(boolean value)
    {
        autoFlush = value;
    }

    /**
     * Writes all the internal / external CSS styles to inline styles.
     *
     * @return <c>true</c> if the all internal/external CSS styles should be
     *         written as inline styles; otherwise, <c>false</c>.
     */
    public boolean getInlineCss()
    {
        return inlineCss;
    }

    /**
     * Sets a value indicating whether to write all the internal / external CSS
     * styles to inline styles.
     *
     * @param inlineCss <c>true</c> if the internal/external CSS styles should be
     *            written as inline styles; otherwise, <c>false</c>.
     */
    public void setInlineCss(boolean inlineCss)
    {
        this.inlineCss = inlineCss;
    }

    /**
     * Gets a value indicating whether whitespace in text should
     * be preserved.
     * @return value indicating whether whitespace in text should
     * be preserved.
     */
    public boolean getPreserveWhitespace()
    {
        return preserveWhitespace;
    }

    /**
     * Sets a value indicating whether whitespace in text should
     * be preserved.
     * @param preserveWhitespace value indicating whether whitespace
     * in text should be preserved.
     */
    public void setPreserveWhitespace(boolean preserveWhitespace)
    {
        this.preserveWhitespace = preserveWhitespace;
    }

    /**
     * Gets the value indicating whether to use compact output and 
     * remove the whitespace between elements.
     * @return true to use compact output; otherwise, false.
     */
    public boolean getCompactOutput()
    {
        return compactOutput;
    }

    /**
     * Sets the value indicating whether to use compact output and 
     * remove the whitespace between elements.
     * @param value true to use compact output; otherwise, false.
     */
    public void setCompactOutput(boolean value)
    {
        compactOutput = value;
    }

    /**
     * Gets the value indicating whether the HTML will be indented.
     * @return the value indicating whether the HTML will be indented.
     */
    public boolean getIndentOutput()
    {
        return indentOutput;
    }

    /**
     * Sets the value indicating whether the HTML will be indented.
     * @param indentOutput the value indicating whether the HTML will
         * be indented.
     */
    public void setIndentOutput(boolean indentOutput)
    {
        this.indentOutput = indentOutput;
    }

    /**
         * Gets the stylesheet.
     * @return the stylesheet.
     */
    public StyleSheet getStyleSheet()
    {
        return styleSheet;
    }

    /**
         * Sets the stylesheet.
     * @param value the value; must not be <c>null</c>.
     */
    public void setStyleSheet(StyleSheet value)
    {
        // A null value is rejected, so getStyleSheet never returns null.
        com.aspose.css.util.Preconditions.throwIfNull(value, "value");
        styleSheet = value;
    }

    /**
     * Only stored and returned; nothing in this class reads it.
     */
    public boolean getFinished()
    {
        return finished;
    }

    public void setFinished(boolean value)
    {
        finished = value;
    }

        /**
         * Gets the format state.
         * @return The format state.
         */
    public FormatState getFormatState()
    {
        return formatState;
    }

    /**
         * Sets the format state.
         * @param value The format state; must not be <c>null</c>.
         */
    public void setFormatState(FormatState value)
    {
        // A null value is rejected, so getFormatState never returns null.
        com.aspose.css.util.Preconditions.throwIfNull(value, "value");
        formatState = value;
    }

    public int getIndentLevel()
    {
        return indentLevel;
    }

    public void setIndentLevel(int value)
    {
        indentLevel = value;
    }


        /**
         * Gets the CSS pretty printing options.
         *
         * @return the CSS pretty printing options.
         */
    public CssOptions getCssOptions()
    {
        // There is no setter, so this is always the instance made in the constructor. To change
        // CSS output, change this object. HtmlRenderer passes it to its CSS writer when the
        // renderer is built.
        return cssOptions;
    }


    /**
     * Defines specific formats for font resources.
     */
    @Flags
    public static final class FontFormat extends EnumBase
    {
        /**
         * Constants only; not meant to be instantiated.
         */
        private FontFormat()
        {
        }

        /**
         * The specific format of fonts is not specified.
         */
        public static final int NOT_SPECIFIED = 0;

        /**
         * Save font resources in TrueType (.ttf) format.
         */
        public static final int TTF = 1;

        /**
         * Save font resources in Embedded OpenType (.eot) format.
         */
        public static final int EOT = 2;

        /**
         * Save font resources in Web Open Font (.woff) format.
         */
        public static final int WOFF = 4;

        static
        {
            // Registered as a flags enum under names that differ in casing from the Java
            // constants. Keep both lists in step when adding a format.
            register(new FlagsEnumInfo(FontFormat.class, Integer.class)
            {{
                addConstant("NotSpecified", NOT_SPECIFIED);
                addConstant("Ttf", TTF);
                addConstant("Eot", EOT);
                addConstant("Woff", WOFF);
            }});
        }
    }
}

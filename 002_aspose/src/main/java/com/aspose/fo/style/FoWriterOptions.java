/*
 * Holds writer formatting options: encoding, whether to indent, the indent string, and whether to
 * break lines. The constructor leaves indenting and new lines off, with a tab indent and the
 * default encoding. createDefault turns both flags on and selects Utf8Encoding(false). toSettings
 * copies the options into LayoutOptions: indent to setCompact, indent string to setIndent, new
 * line to setNested, and encoding to setMode.
 */
package com.aspose.fo.style;

import com.aspose.slides.ms.formula.LayoutOptions;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.Utf8Encoding;

class FoWriterOptions
{
    private EncodingHolder outputFormat = EncodingHolder.getDefault();
    private boolean indent;
    private String indentString = "\t";
    private boolean newLine;

    public FoWriterOptions() {
    }

    public EncodingHolder getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(EncodingHolder outputFormat) {
        this.outputFormat = outputFormat;
    }

    public boolean isIndent() {
        return indent;
    }

    public void setIndent(boolean indent)
    {
        this.indent = indent;
    }

    public String getIndentString()
    {
        return indentString;
    }

    public void setIndentString(String indentString)
    {
        this.indentString = indentString;
    }

    public boolean isNewLine()
    {
        return newLine;
    }

    public void setNewLine(boolean newLine)
    {
        this.newLine = newLine;
    }

    public static FoWriterOptions createDefault() {
        FoWriterOptions options = new FoWriterOptions();
        options.setIndent(true);
        options.setIndentString("\t");
        options.setNewLine(true);
        options.setOutputFormat(new Utf8Encoding(false));
        return options;
    }

    public LayoutOptions toSettings()
    {
        LayoutOptions layoutOptions = new LayoutOptions();
        layoutOptions.setCompact(isIndent());
        layoutOptions.setIndent(getIndentString());
        layoutOptions.setNested(isNewLine());
        layoutOptions.setMode(getOutputFormat());
        return layoutOptions;
    }
}

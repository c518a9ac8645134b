package com.aspose.p6a2feef8.fontlookup;

/**
 * The family a standard font's metrics belong to, as a tokenizer reports it through getCursor.
 */
public enum FontFamily
{
    HELVETICA,
    TIMES,
    /** A face that is not one of the standard fonts, such as a system or cached font. */
    OTHER
}

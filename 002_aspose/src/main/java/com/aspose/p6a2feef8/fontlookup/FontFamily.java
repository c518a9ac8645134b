package com.aspose.p6a2feef8.fontlookup;

/**
 * The family a standard font's metrics belong to, as a tokenizer reports it through getCursor.
 */
public enum FontFamily
{
    HELVETICA,
    TIMES
}

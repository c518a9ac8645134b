/*
 * Abstracts a character sequence with length, indexed reads and slicing.
 */
package com.aspose.p6a2feef8;

public interface CharSource
{
    int length();

    char charAt(int index);

    CharSource slice(int start, int length);
}

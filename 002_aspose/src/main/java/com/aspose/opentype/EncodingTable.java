/*
 * Holds two int arrays of 256 entries each, zero-filled at construction.
 */
package com.aspose.opentype;

class EncodingTable
{

    int[] forwardTable = new int[256];

    int[] reverseTable = new int[256];

    public EncodingTable()
    {
    }
}

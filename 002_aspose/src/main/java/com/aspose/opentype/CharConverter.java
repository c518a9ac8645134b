/*
 * Maps a character to a code, name or indexed sequence, and maps names back to characters.
 */
package com.aspose.opentype;

interface CharConverter {
    int getCode(char ch);
    String getSequence(char ch, int index);
    String getName(char ch);
    char charAt(String name, int index);
    int getLength(String name);
    char firstChar(String name);
}

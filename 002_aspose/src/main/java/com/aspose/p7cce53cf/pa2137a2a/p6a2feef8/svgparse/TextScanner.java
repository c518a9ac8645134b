/*
 * A cursor over the whole input text, loaded once into a list of characters so that text can be
 * inserted while scanning. Reads move a single position forward, either one char at a time or by
 * runs defined by character sets, stop characters, digit classes or a search string, and return
 * the consumed span as a new string. A saved mark allows going back to one earlier point.
 * beginInsert, insert and endInsert add generated text after the position recorded at beginInsert
 * and increase the length.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;

public class TextScanner implements IDisposable
{
    private List<Character> chars;
    private int length;
    /**
     * Starts at -1, one before the first character, so currentChar and readChar need an advance
     * before use; isEnd becomes true once position reaches length.
     */
    private int position = -1;
    private int mark;
    /**
     * -1 means no insert is active; otherwise it holds the index after which the next inserted
     * char goes.
     */
    private int insertPos = -1;

    public TextScanner(Settings text)
    {
        chars = new List<Character>();
        char[] characters = text.getInput().readToEnd().toCharArray();
        for (int i = 0; i < characters.length; i++) {
            chars.addItem(characters[i]);
        }
        length = chars.size();
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int value)
    {
        // Clamps the value into -1..length: with length 10, -5 becomes -1 and 15 becomes 10.
        if (value < 0)
            position = -1;
        else if (value > length)
            position = length;
        else
            position = value;
    }

    public char currentChar()
    {
        return chars.get_Item(position);
    }

    public boolean isEnd()
    {
        return position >= length;
    }

    public int getInsertPos()
    {
        return insertPos;
    }

    public int getLength()
    {
        return length;
    }

    public void beginInsert()
    {
        insertPos = getPosition();
    }

    public void endInsert()
    {
        insertPos = -1;
    }

    // Inserts the text after the insert position; does nothing unless an insert was begun.
    public void insert(String text)
    {
        if (insertPos != -1)
        {
            for (int i = 0; i < text.length(); i++)
            {
                char c = text.charAt(i);
                // The pre-increment places each char after the previous one and leaves insertPos
                // on the last inserted char, so consecutive inserts stay in order. With insertPos
                // 4, "ab" puts 'a' at 5 and 'b' at 6 and shifts later chars right, while position
                // stays where it was.
                chars.insertItem(++insertPos, c);
            }
            length += text.length();
        }
    }

    public char readChar()
    {
        // There is no bounds check, so position must lie in 0..length-1 before the call;
        // afterwards it is one past the returned char.
        char c = chars.get_Item(position);
        position++;
        return c;
    }

    public String readCharString()
    {
        return CharHelper.charToString(readChar());
    }

    public void back()
    {
        position--;
    }

    public String readAnyOf(char... chars)
    {
        int start = position;
        while (position < length)
        {
            boolean ok = false;
            for (int j = 0; j < chars.length; j++)
            {
                if (this.chars.get_Item(position) == chars[j])
                {
                    ok = true;
                    break;
                }
            }
            if (!ok)
            {
                break;
            }
            position++;
        }
        // When nothing was consumed, StringHelper.EMPTY is returned instead of a substring.
        return position > start ? substring(start, position - start) : StringHelper.EMPTY;
    }

    /**
     * Stops on the first stop char without consuming it, or consumes to the end if none appears.
     * At "ab;c" with ';' it returns "ab" and leaves position on ';'.
     */
    public String readUntilAny(char... chars)
    {
        int start = position;
        boolean ok = false;
        while (position < length)
        {
            for (int j = 0; j < chars.length; j++)
            {
                if (this.chars.get_Item(position) == chars[j])
                {
                    ok = true;
                    break;
                }
            }
            if (ok)
                break;
            position++;
        }
        return position > start ? substring(start, position - start) : StringHelper.EMPTY;
    }

    public String readUntil(String text)
    {
        return readUntilMatch(text, true);
    }

    public String readUntilMatch(String text, boolean consume)
    {
        // index is an offset from position, so it is also the span length, and the match text
        // itself is not consumed: on "abc-->x", searching "-->" returns "abc" with position on the
        // first '-'. When the text is absent, consume reads the rest; otherwise null is returned
        // and position stays unchanged.
        int index = indexOfString(text);
        if (index != -1)
        {
            String result = substring(position, index);
            position += index;
            return result;
        }
        return consume ? readRest() : null;
    }

    // Returns the offset of str from the current position, or -1 if it does not occur.
    public int indexOfString(String str)
    {
        // str must be non-empty, because charAt(0) is read unconditionally.
        char firstChar = str.charAt(0);
        for (int i = position; i < length; i++)
        {
            if (firstChar != chars.get_Item(i))
            {
                // Skips to the next occurrence of the first char; if there is none, i reaches
                // length and the i < length test below fails.
                while (++i < length && firstChar != chars.get_Item(i))
                {
                }
            }
            int k = i + 1;
            // ke is one past the candidate's last char, so ke <= length keeps the comparison
            // inside the text while str[1..] is compared with the chars after i.
            int ke = k + str.length() - 1;
            if (i < length && ke <= length)
            {
                int l = 1;
                while (k < ke && str.charAt(l) == chars.get_Item(k))
                {
                    k++;
                    l++;
                }
                if (k == ke)
                {
                    // The result is relative to position: a match at index 7 with position 4
                    // returns 3.
                    return i - position;
                }
            }
        }
        return -1;
    }

    public String readRest()
    {
        String result = substring(position, length - position);
        position = length;
        return result;
    }

    public void advance()
    {
        position++;
    }

    public void saveMark()
    {
        // Only one mark is kept; a later saveMark overwrites it.
        mark = position;
    }

    public void restoreMark()
    {
        position = mark;
    }

    public boolean isCurrent(char c)
    {
        return !isEnd() && chars.get_Item(position) == c;
    }

    // Compares from the current character if allowCurrent is set, otherwise from the next one.
    public boolean matchesAt(String text, boolean allowCurrent)
    {
        int len = text.length();
        if (allowCurrent)
        {
            // Rejects text longer than the chars that remain. With length 10, position 7 and
            // "abc", 3 > 3 is false, so the comparison runs over indices 7..9.
            if (len > length - position)
            {
                return false;
            }
            for (int i = 0; i < len; i++)
            {
                if (text.charAt(i) != chars.get_Item(position + i))
                {
                    return false;
                }
            }
        }
        else
        {
            if (len > length - position - 1)
            {
                return false;
            }
            for (int i = 0; i < len; i++)
            {
                if (text.charAt(i) != chars.get_Item(position + i + 1))
                {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean matchesAhead(String text)
    {
        return matchesAt(text, false);
    }

    public boolean currentIsAnyOf(char... chars)
    {
        if (isEnd())
        {
            return false;
        }
        char c = this.chars.get_Item(position);
        for (char ch : chars)
        {
            if (ch == c)
            {
                return true;
            }
        }
        return false;
    }

    public boolean consumeIf(String text)
    {
        return consumeIfMatch(text, false);
    }

    public boolean consumeIfMatch(String text, boolean allowFirst)
    {
        // Advances by text.length, so with allowFirst false position ends on the last matched
        // char, not after it. At '<' in "<!--x", "!--" matches indices 1..3 and position becomes
        // 3. With allowFirst true, position ends just past the match.
        if (matchesAt(text, allowFirst))
        {
            position += text.length();
            return true;
        }
        return false;
    }

    public boolean matchesAheadIgnoreCase(String text)
    {
        int len = text.length();
        if (len > length - position - 1)
        {
            return false;
        }
        for (int i = 0; i < len; i++)
        {
            // Both sides go through the same CharHelper.toLower mapping before comparing. Like
            // matchesAhead, this starts at the next character.
            if (CharHelper.toLower(text.charAt(i)) != CharHelper.toLower(chars.get_Item(position + i + 1)))
            {
                return false;
            }
        }
        return true;
    }

    public boolean consumeIgnoreCase(String text)
    {
        // Ends in the same place as consumeIf: the match starts at the next char, and position
        // lands on its last char.
        if (matchesAheadIgnoreCase(text))
        {
            position += text.length();
            return true;
        }
        return false;
    }

    public String readHexDigits()
    {
        // Returns an empty string, with position unchanged, when the current char is not a hex
        // digit.
        int start = position;
        while (position < length)
        {
            char c = chars.get_Item(position);
            if (c >= '0' && c <= '9' || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f')
            {
                position++;
            }
            else
            {
                break;
            }
        }
        return this.substring(start, position - start);
    }

    public String readDigits()
    {
        int start = position;
        while (position < length)
        {
            char c = chars.get_Item(position);
            if (c >= '0' && c <= '9')
                position++;
            else
                break;
        }
        return substring(start, position - start);
    }

    // Reads ASCII letters followed by digits.
    public String readName()
    {
        int start = position;
        while (position < length)
        {
            char c = chars.get_Item(position);
            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
                position++;
            else
                break;
        }
        // Digits are read even when no letters came first, so "12a" yields "12" and "a1b" yields
        // "a1".
        while (!isEnd())
        {
            char c = chars.get_Item(position);
            if (c >= '0' && c <= '9')
                position++;
            else
                break;
        }
        return substring(start, position - start);
    }

    public boolean isLetter()
    {
        if (isEnd())
            return false;
        else
        {
            char c = chars.get_Item(position);
            return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
        }
    }

    public boolean isDigit()
    {
        if (isEnd())
            return false;
        else
        {
            char c = chars.get_Item(position);
            return c >= '0' && c <= '9';
        }
    }

    /**
     * bar is a count, not an end index; the chars from..from+bar-1 are copied.
     */
    private String substring(int from, int bar)
    {
        char[] des = new char[bar];
        for (int i = from; i < from + bar; i++)
        {
            des[i - from] = chars.get_Item(i);
        }
        return StringHelper.newString(des);
    }

    @Override
    public String toString()
    {
        // Gives the unread remainder without moving position.
        return substring(position, length - position);
    }

    @Override
    public void dispose()
    {

    }
}

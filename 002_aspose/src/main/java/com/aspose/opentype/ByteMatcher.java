package com.aspose.opentype;

/**
 * Compares byte sequences inside the bytes a parser reads.
 */
final class ByteMatcher
{
    private ByteMatcher()
    {
    }

    /**
     * Gets whether sequence occurs in input at pos; an empty sequence always does.
     */
    static boolean matches(byte[] input, int pos, byte[] sequence)
    {
        if (input == null || sequence == null || pos < 0 || pos + sequence.length > input.length)
        {
            return false;
        }
        for (int i = 0; i < sequence.length; i++)
        {
            if (input[pos + i] != sequence[i])
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets whether sequence occurs in input at pos, as {@link #matches}.
     */
    static boolean matchesAt(byte[] input, int pos, byte[] sequence)
    {
        return matches(input, pos, sequence);
    }
}

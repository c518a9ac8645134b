package com.aspose.opentype;

/**
 * A node of the byte-pattern parsers that read Type 1 font programs and font metrics files: a
 * {@link ContextMatchNode} over the bytes of a {@link BinaryBlock}. A node starts where one of its
 * start sequences matches and ends at one of its end sequences; subclasses name these sequences in
 * the fields below as they read best for them (start markers, sequences or skip sequences; end
 * markers, delimiters or line breaks).
 */
abstract class ParsedTable extends ContextMatchNode
{
    private final BinaryBlock source;

    /**
     * The byte sequences a node starts at, under the name the section parsers use.
     */
    protected byte[][] startMarkers;

    /**
     * The byte sequences a node ends at, under the name the section parsers use.
     */
    protected byte[][] endMarkers;

    /**
     * The byte sequences a node starts at, under the name the line readers use.
     */
    protected byte[][] sequences;

    /**
     * The byte sequences a node ends at, under the name the line readers use.
     */
    protected byte[][] delimiters;

    /**
     * The byte sequences a node starts at, under the name the line splitter uses.
     */
    protected byte[][] skipSequences;

    /**
     * The byte sequences a node ends at, under the name the line splitter uses.
     */
    protected byte[][] lineBreaks;

    /**
     * @param source The bytes to parse.
     * @param parent The node this one is a child of, or null for the root.
     */
    ParsedTable(BinaryBlock source, ParsedTable parent)
    {
        super(parent, source.getData());
        this.source = source;
    }

    /**
     * Gets the bytes being parsed, with how they are stored.
     */
    public BinaryBlock getSource()
    {
        return source;
    }

    @Override
    public byte[][] getLookaheadSequences()
    {
        return first(startMarkers, sequences, skipSequences, lookaheadSequences);
    }

    @Override
    public byte[][] getInputSequences()
    {
        return first(endMarkers, delimiters, lineBreaks, inputSequences);
    }

    private static byte[][] first(byte[][] a, byte[][] b, byte[][] c, byte[][] d)
    {
        if (a != null)
        {
            return a;
        }
        if (b != null)
        {
            return b;
        }
        if (c != null)
        {
            return c;
        }
        return d != null ? d : new byte[0][];
    }

    /**
     * Parses the bytes from the start.
     */
    public void parse()
    {
        int[] end = new int[] { -1 };
        match(0, end);
    }

    /**
     * Parses the bytes from a position.
     *
     * @param start Where to start.
     * @param end Receives where the node ended.
     */
    public void parse(int start, int[] end)
    {
        end[0] = -1;
        match(start, end);
    }
}

package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * Collects the text of a PostScript procedure between its opening brace and the matching closing
 * brace (inner procedures are part of the text). The text is null from reset until the end.
 */
class ProcedureParser extends ParsedTable
{
    private String procedure;
    private StringBuilder buffer;
    private int depth2;

    public ProcedureParser(BinaryBlock source, ParsedTable parent)
    {
        super(source, parent);
        setDone(true);
        startMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("{") };
        endMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("}") };
        buffer = new StringBuilder();
    }

    /**
     * Gets the text of the procedure, without its outer braces.
     */
    public String getProcedure()
    {
        return procedure;
    }

    @Override
    public void reset()
    {
        procedure = null;
        buffer = new StringBuilder();
        depth2 = 0;
        super.reset();
    }

    @Override
    protected byte[] findMatch(int position, int[] end)
    {
        end[0] = -1;
        byte[] marker = endMarkers[0];
        // A closing brace ends the procedure only when every inner brace is closed.
        if (ByteMatcher.matchesAt(input, position, marker) && depth2 == 0)
        {
            end[0] = position;
            return marker;
        }
        return null;
    }

    @Override
    protected void recordPosition(int position)
    {
        if ((input[position] & 255) == '{')
            depth2++;
        else if ((input[position] & 255) == '}')
            depth2--;
        buffer.append(EncodingHolder.getDefault().getString(new byte[] { input[position] }));
        super.recordPosition(position);
    }

    @Override
    protected void notifyExit()
    {
        procedure = buffer.toString();
        super.notifyExit();
    }
}

package com.aspose.opentype;

/**
 * Told when a Type 1 or metrics parser has read its whole input; the parser passes itself. As a
 * {@link MatchListener} of the parser's root node it is told when the root node finishes.
 */
interface ParseListener extends MatchListener
{
    /**
     * Called with the parser that has finished.
     */
    void handleParsed(Object sender);

    @Override
    default void accept(Object source)
    {
        handleParsed(source);
    }
}

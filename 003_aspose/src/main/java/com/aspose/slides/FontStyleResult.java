package com.aspose.slides;

/**
 * The outcome of checking a font of the font table: whether the font can be used as named
 * (embedded in the presentation or installed). An entry whose substitute applies only to
 * inaccessible fonts takes the substitute when the check fails.
 */
final class FontStyleResult
{
    private final boolean valid;

    FontStyleResult(boolean valid)
    {
        this.valid = valid;
    }

    final boolean isValid()
    {
        return valid;
    }
}

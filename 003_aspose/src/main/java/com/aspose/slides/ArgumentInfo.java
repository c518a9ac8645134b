package com.aspose.slides;

/**
 * Adjust value of a geometry table (name and value) under the name its preset tables use; see
 * AdjustValue.
 */
class ArgumentInfo extends AdjustValue
{
    public ArgumentInfo(String name, long value)
    {
        super(name, value);
    }

    /**
     * Parses a "val n" formula text into the value.
     */
    public ArgumentInfo(String name, String formula)
    {
        super(name, formula);
    }
}

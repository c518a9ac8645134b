package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

/**
 * Conditional processing of the parsed markup: the conditions that decide whether a part of the
 * input takes effect. A ConditionList holds them and is satisfied when each one is.
 */
public final class ConditionalProcessing
{
    private ConditionalProcessing()
    {
    }

    /**
     * One test of conditional processing.
     */
    public interface Condition
    {
        /**
         * Tells whether the condition holds.
         */
        boolean isSatisfied();
    }
}

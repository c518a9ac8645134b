/*
 * A list of conditional-processing conditions that passes only when every condition reports itself
 * satisfied; an empty list passes.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.slides.Collections.Generic.List;

public class ConditionList extends List<ConditionalProcessing.Condition>
{
    public boolean allSatisfied()
    {
        if (size() == 0)
        {
            return true;
        }
        // Returns at the first failure, so the conditions after it are not checked.
        for (ConditionalProcessing.Condition condition : this)
        {
            if (!condition.isSatisfied())
            {
                return false;
            }
        }
        return true;
    }
}

package com.aspose.slides.internal.regex;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * The delegate Regex.replace calls for each match, like the .NET MatchEvaluator: it returns the
 * text that takes the match's place.
 */
public abstract class MatchEvaluator extends IdentifiedDelegate {
    public abstract String evaluate(Match match);
}

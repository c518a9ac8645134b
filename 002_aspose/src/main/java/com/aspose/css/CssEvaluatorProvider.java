package com.aspose.css;

/** 
 Gets the evaluator.
 
*/
public interface CssEvaluatorProvider
{
	/** 
	 Gets the evaluator.
	 
	*/
	CssEvaluator getEvaluator();
}

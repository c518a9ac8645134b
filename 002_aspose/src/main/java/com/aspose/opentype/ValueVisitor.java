package com.aspose.opentype;

/**
 * Single abstract method, so implementations can be lambdas.
 */
interface ValueVisitor
{
	/**
	 Implements pattern Visitor. 
	 <param name="container">Container, which can store the value/s.</param>
	 <param name="wrapper">Wraps value.</param>
	*/
	void visit(Object container, ValueWrapper wrapper);
}

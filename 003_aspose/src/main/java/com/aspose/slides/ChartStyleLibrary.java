/*
 * Holds seventeen chart colour-style XML documents keyed by the integers 0 to 16 and returns one
 * by key. The constructor fills the dictionary for each instance, so every lookup afterwards reads
 * the same strings. In each document the id attribute is the key plus 10, so key 0 carries id 10
 * and key 16 carries id 26. The meth attribute groups them: cycle for keys 0 to 3 and 10,
 * withinLinear for keys 4 to 9, and withinLinearReversed for keys 11 to 16.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class ChartStyleLibrary
{
	/**
	 * Values are complete cs:colorStyle elements with the chartStyle and drawingml namespaces
	 * declared inline, so each string can be parsed on its own.
	 */
	private Dictionary<Integer, String> colorStyles = new Dictionary<Integer, String>();

	/**
	 * styleID is the dictionary key 0 to 16, not the id attribute, so getColorStyle(5) returns the
	 * document with id 15 and a single accent2 scheme colour.
	 */
	public final String getColorStyle(int styleID)
	{
		return colorStyles.get_Item(styleID);
	}

	/**
	 * Entries are added in key order 0 to 16 with no gaps; a key outside that range has no entry.
	 */
	public ChartStyleLibrary()
	{
		// Key 0 cycles through all six accent colours, then lists nine variations in order: an
		// empty one, then lumMod alone or lumMod paired with a lumOff that brings the pair to
		// 100000, such as lumMod 80000 with lumOff 20000.
		colorStyles.addItem(0, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"10\"><a:schemeClr val=\"accent1\"/><a:schemeClr val=\"accent2\"/><a:schemeClr val=\"accent3\"/><a:schemeClr val=\"accent4\"/><a:schemeClr val=\"accent5\"/><a:schemeClr val=\"accent6\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		// Keys 1 to 3 reuse the same nine variations as key 0 but with three accents each: 1, 3
		// and 5 here, 2, 4 and 6 for key 2, and 6, 5 and 4 in that order for key 3.
		colorStyles.addItem(1, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"11\"><a:schemeClr val=\"accent1\"/><a:schemeClr val=\"accent3\"/><a:schemeClr val=\"accent5\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		colorStyles.addItem(2, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"12\"><a:schemeClr val=\"accent2\"/><a:schemeClr val=\"accent4\"/><a:schemeClr val=\"accent6\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		colorStyles.addItem(3, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"13\"><a:schemeClr val=\"accent6\"/><a:schemeClr val=\"accent5\"/><a:schemeClr val=\"accent4\"/><cs:variation/><cs:variation><a:lumMod val=\"60000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/><a:lumOff val=\"20000\"/></cs:variation><cs:variation><a:lumMod val=\"80000\"/></cs:variation><cs:variation><a:lumMod val=\"60000\"/><a:lumOff val=\"40000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/><a:lumOff val=\"30000\"/></cs:variation><cs:variation><a:lumMod val=\"70000\"/></cs:variation><cs:variation><a:lumMod val=\"50000\"/><a:lumOff val=\"50000\"/></cs:variation></cs:colorStyle>");
		// Keys 4 to 9 each hold one accent colour, accent1 to accent6 in key order, with no
		// variation list.
		colorStyles.addItem(4, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"14\"><a:schemeClr val=\"accent1\"/></cs:colorStyle>");
		colorStyles.addItem(5, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"15\"><a:schemeClr val=\"accent2\"/></cs:colorStyle>");
		colorStyles.addItem(6, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"16\"><a:schemeClr val=\"accent3\"/></cs:colorStyle>");
		colorStyles.addItem(7, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"17\"><a:schemeClr val=\"accent4\"/></cs:colorStyle>");
		colorStyles.addItem(8, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"18\"><a:schemeClr val=\"accent5\"/></cs:colorStyle>");
		colorStyles.addItem(9, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinear\" id=\"19\"><a:schemeClr val=\"accent6\"/></cs:colorStyle>");
		// Key 10 is the only entry built on dk1 rather than an accent; it lists seven tint
		// variations in the order 88500, 55000, 75000, 98500, 30000, 60000, 80000, and unlike keys
		// 0 to 3 it has no empty variation entry.
		colorStyles.addItem(10, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"cycle\" id=\"20\"><a:schemeClr val=\"dk1\"/><cs:variation><a:tint val=\"88500\"/></cs:variation><cs:variation><a:tint val=\"55000\"/></cs:variation><cs:variation><a:tint val=\"75000\"/></cs:variation><cs:variation><a:tint val=\"98500\"/></cs:variation><cs:variation><a:tint val=\"30000\"/></cs:variation><cs:variation><a:tint val=\"60000\"/></cs:variation><cs:variation><a:tint val=\"80000\"/></cs:variation></cs:colorStyle>");
		// Keys 11 to 16 match keys 4 to 9, one accent each from accent1 to accent6, but use method
		// withinLinearReversed.
		colorStyles.addItem(11, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"21\"><a:schemeClr val=\"accent1\"/></cs:colorStyle>");
		colorStyles.addItem(12, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"22\"><a:schemeClr val=\"accent2\"/></cs:colorStyle>");
		colorStyles.addItem(13, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"23\"><a:schemeClr val=\"accent3\"/></cs:colorStyle>");
		colorStyles.addItem(14, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"24\"><a:schemeClr val=\"accent4\"/></cs:colorStyle>");
		colorStyles.addItem(15, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"25\"><a:schemeClr val=\"accent5\"/></cs:colorStyle>");
		colorStyles.addItem(16, "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" meth=\"withinLinearReversed\" id=\"26\"><a:schemeClr val=\"accent6\"/></cs:colorStyle>");
	}
}

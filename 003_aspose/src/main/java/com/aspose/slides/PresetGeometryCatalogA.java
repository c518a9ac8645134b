/*
 * Builds one FunctionTable entirely from literal data and hands it to the FunctionTable
 * constructor in this order: three named adjust arguments with defaults 25000, 50000 and 25000,
 * then 45 named function entries, five operator entries, three encryption records, three path
 * records and two result infos. The class keeps no state. createGeometry is its only member, and
 * each call constructs a new table instance.
 */
package com.aspose.slides;

/**
 * PresetGeometryCatalogB and PresetGeometryCatalogC build their tables with the same constructor
 * calls, the same three arguments and the same two result infos. A change to the signature of
 * FunctionTable, or of any record type it takes, has to be made in all three classes.
 */
class PresetGeometryCatalogA
{
	  /**
	   * Each FunctionEntry gets a name, a byte code, three long arguments and a flag. The
	   * arguments are either small literals such as 0, 1, 2, 4, 50000 and 100000, or large long
	   * constants that recur across entries, operator entries, records and paths. Only the last
	   * five entries, hd2, cd2, cd3, cd4 and 3cd4, carry a true flag. Each of them has byte 0 and
	   * the literal pairs (1,2), (1,2), (1,3), (1,4) and (3,4). dh, aw2 and q12 also use the (1,2)
	   * pair, but with the flag false.
	   */
	  public static FunctionTable createGeometry()
	  {
	      // Byte codes group the entries: a1, a2 and a3 use 11 with a zero first argument, q5 and
	      // q11 use 14 with zeros in both later arguments, and swAng and dang2 use 5 with a zero
	      // last argument. Each encryption record fills three consecutive slots with
	      // Long.MAX_VALUE: the first triple in records one and two, and the second triple in
	      // record three. The path records use bytes 1, 5 and 0, and only the third sets its first
	      // flag. Its long list starts with the second path's twelve values and ends with the
	      // first path's first ten.
	      return new FunctionTable(new ArgumentInfo[]{ new ArgumentInfo("adj1", 25000L), new ArgumentInfo("adj2", 50000L), new ArgumentInfo("adj3", 25000L) }, new FunctionEntry[]{ 
	              new FunctionEntry("maxAdj2", (byte)0, 50000L, -27273042329603L, -27273042329604L, false), 
	              new FunctionEntry("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false), 
	              new FunctionEntry("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false), 
	              new FunctionEntry("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false), 
	              new FunctionEntry("aw", (byte)0, -27273042329604L, -27273042329613L, 100000L, false), 
	              new FunctionEntry("q1", (byte)2, -27273042329615L, -27273042329616L, 4L, false), 
	              new FunctionEntry("hR", (byte)1, -27273042329652L, 0L, -27273042329617L, false), 
	              new FunctionEntry("q7", (byte)0, -27273042329618L, 2L, 1L, false), 
	              new FunctionEntry("q8", (byte)0, -27273042329619L, -27273042329619L, 1L, false), 
	              new FunctionEntry("q9", (byte)0, -27273042329615L, -27273042329615L, 1L, false), 
	              new FunctionEntry("q10", (byte)1, -27273042329620L, 0L, -27273042329621L, false), 
	              new FunctionEntry("q11", (byte)14, -27273042329622L, 0L, 0L, false), 
	              new FunctionEntry("idx", (byte)0, -27273042329623L, -27273042329602L, -27273042329619L, false), 
	              new FunctionEntry("maxAdj3", (byte)0, 100000L, -27273042329624L, -27273042329604L, false), 
	              new FunctionEntry("a3", (byte)11, 0L, 27273042316903L, -27273042329625L, false), 
	              new FunctionEntry("ah", (byte)0, -27273042329604L, -27273042329626L, 100000L, false), 
	              new FunctionEntry("y3", (byte)1, -27273042329618L, -27273042329615L, 0L, false), 
	              new FunctionEntry("q2", (byte)0, -27273042329602L, -27273042329602L, 1L, false), 
	              new FunctionEntry("q3", (byte)0, -27273042329627L, -27273042329627L, 1L, false), 
	              new FunctionEntry("q4", (byte)1, -27273042329629L, 0L, -27273042329630L, false), 
	              new FunctionEntry("q5", (byte)14, -27273042329631L, 0L, 0L, false), 
	              new FunctionEntry("dy", (byte)0, -27273042329632L, -27273042329618L, -27273042329602L, false), 
	              new FunctionEntry("y5", (byte)1, -27273042329618L, -27273042329633L, 0L, false), 
	              new FunctionEntry("y7", (byte)1, -27273042329628L, -27273042329633L, 0L, false), 
	              new FunctionEntry("q6", (byte)1, -27273042329616L, 0L, -27273042329615L, false), 
	              new FunctionEntry("dh", (byte)0, -27273042329636L, 1L, 2L, false), 
	              new FunctionEntry("y4", (byte)1, -27273042329634L, 0L, -27273042329637L, false), 
	              new FunctionEntry("y8", (byte)1, -27273042329635L, -27273042329637L, 0L, false), 
	              new FunctionEntry("aw2", (byte)0, -27273042329616L, 1L, 2L, false), 
	              new FunctionEntry("y6", (byte)1, -27273042329611L, 0L, -27273042329640L, false), 
	              new FunctionEntry("x1", (byte)1, -27273042329608L, -27273042329627L, 0L, false), 
	              new FunctionEntry("swAng", (byte)5, -27273042329627L, -27273042329633L, 0L, false), 
	              new FunctionEntry("mswAng", (byte)1, 0L, 0L, -27273042329643L, false), 
	              new FunctionEntry("ix", (byte)1, -27273042329608L, -27273042329624L, 0L, false), 
	              new FunctionEntry("iy", (byte)2, -27273042329618L, -27273042329628L, 2L, false), 
	              new FunctionEntry("q12", (byte)0, -27273042329615L, 1L, 2L, false), 
	              new FunctionEntry("dang2", (byte)5, -27273042329624L, -27273042329647L, 0L, false), 
	              new FunctionEntry("swAng2", (byte)1, -27273042329648L, 0L, -27273042329643L, false), 
	              new FunctionEntry("swAng3", (byte)1, -27273042329643L, -27273042329648L, 0L, false), 
	              new FunctionEntry("stAng3", (byte)1, 0L, 0L, -27273042329648L, false), 
	              new FunctionEntry("hd2", (byte)0, -27273042329603L, 1L, 2L, true), 
	              new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
	              new FunctionEntry("cd3", (byte)0, -27273042329601L, 1L, 3L, true), 
	              new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
	              new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) }, new OperatorEntry[]{ 
	              new OperatorEntry(-27273042329608L, -27273042329647L, -27273042329653L), 
	              new OperatorEntry(-27273042329642L, -27273042329638L, -27273042329653L), 
	              new OperatorEntry(-27273042329608L, -27273042329641L, -27273042329654L), 
	              new OperatorEntry(-27273042329642L, -27273042329639L, -27273042329655L), 
	              new OperatorEntry(-27273042329610L, -27273042329646L, 0L) }, new EncryptionRecord[]{ 
	              new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329613L, -27273042329642L, 
	              -27273042329634L), 
	  
	              new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L, 
	              -27273042329610L, -27273042329638L), 
	              new EncryptionRecord(false, 27273042316903L, 0L, -27273042329625L, Long.MAX_VALUE, Long.MAX_VALUE, 
	              Long.MAX_VALUE, -27273042329642L, -27273042329611L) }, 
	              new PathData[]{ new PathData(new byte[]{ 1, 2, 2, 3, 3, 2, 0 }, new long[]{ 
	              -27273042329608L, -27273042329641L, -27273042329642L, -27273042329638L, 
	              -27273042329642L, -27273042329634L, -27273042329602L, -27273042329618L, 
	              -27273042329643L, -27273042329649L, -27273042329602L, -27273042329618L, 
	              -27273042329651L, -27273042329650L, -27273042329642L, -27273042329639L }, 
	              0L, 0L, (byte)1, false, false), 
	              new PathData(new byte[]{ 1, 3, 2, 3, 0 }, new long[]{ 
	              -27273042329610L, -27273042329628L, -27273042329602L, -27273042329618L, 
	              0L, -5400000L, -27273042329608L, -27273042329609L, 
	              -27273042329602L, -27273042329618L, -27273042329656L, -27273042329655L }, 
	              0L, 0L, (byte)5, false, false), 
	              new PathData(new byte[]{ 1, 3, 2, 3, 2, 3, 2, 2, 2, 2, 3 }, new long[]{ 
	              -27273042329610L, -27273042329628L, -27273042329602L, -27273042329618L, 
	              0L, -5400000L, -27273042329608L, -27273042329609L, 
	              -27273042329602L, -27273042329618L, -27273042329656L, -27273042329655L, 
	              -27273042329610L, -27273042329628L, -27273042329602L, -27273042329618L, 
	              0L, -27273042329643L, -27273042329642L, -27273042329639L, 
	              -27273042329608L, -27273042329641L, -27273042329642L, -27273042329638L, 
	              -27273042329642L, -27273042329634L, -27273042329602L, -27273042329618L, 
	              -27273042329643L, -27273042329649L }, 0L, 0L, (byte)0, true, false) }, 
	              new ResultInfo(-27273042329608L, -27273042329609L), new ResultInfo(-27273042329610L, -27273042329611L));
	  }
}

/*
 * Builds one fixed FunctionTable from literal data, with no input and no state. createPresetTable
 * passes seven groups to the FunctionTable constructor in a set order. These are two named
 * arguments with starting values, a list of named FunctionEntry items, six OperatorEntry items,
 * two EncryptionRecord items, one PathData and two ResultInfo values. Each FunctionEntry carries a
 * name, a byte code, three long operands and a boolean. Every value is a literal, so the table's
 * content depends only on this source.
 */
package com.aspose.slides;

/**
 * Holds no fields, and its only member is the static factory below.
 */
class PresetTableFactory
{
	/**
	 * Each call constructs a new FunctionTable and new arrays for it, so nothing is cached here
	 * and each caller gets its own instance.
	 */
	public static FunctionTable createPresetTable()
	{
		// The constructor takes the groups by position, so their order matters. adj1 starts at
		// 15000 and adj2 at 3526. The last four function entries, hd2, wd2, 3cd4 and cd4, are the
		// only ones passed true. 0x7fffffffffffffffL in the two EncryptionRecord items equals
		// Long.MAX_VALUE. The single PathData has a 26-byte code array ending in 0, followed by a
		// long operand array, two zeros, byte 1 and two true flags.
		return new FunctionTable
		(
			new ArgumentInfo[] { new ArgumentInfo("adj1", 15000), new ArgumentInfo("adj2", 3526) },
			new FunctionEntry[] {
				new FunctionEntry("a1", (byte) 11, 0, 27273042316901L, 20000, false),
				new FunctionEntry("a2", (byte) 11, 0, 27273042316902L, 5358, false),
				new FunctionEntry("th", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
				new FunctionEntry("lFD", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
				new FunctionEntry("th2", (byte) 0, -27273042329614L, 1, 2, false),
				new FunctionEntry("l2", (byte) 0, -27273042329615L, 1, 2, false),
				new FunctionEntry("l3", (byte) 1, -27273042329616L, -27273042329617L, 0, false),
				new FunctionEntry("rh", (byte) 1, -27273042329719L, 0, -27273042329614L, false),
				new FunctionEntry("rw", (byte) 1, -27273042329720L, 0, -27273042329614L, false),
				new FunctionEntry("dr", (byte) 1, -27273042329620L, 0, -27273042329619L, false),
				new FunctionEntry("maxr", (byte) 3, -27273042329621L, -27273042329619L, -27273042329620L, false),
				new FunctionEntry("ha", (byte) 5, -27273042329622L, -27273042329618L, 0, false),
				new FunctionEntry("aA1", (byte) 1, 19800000, 0, -27273042329623L, false),
				new FunctionEntry("aD1", (byte) 1, 19800000, -27273042329623L, 0, false),
				new FunctionEntry("ta11", (byte) 7, -27273042329620L, -27273042329624L, 0, false),
				new FunctionEntry("ta12", (byte) 13, -27273042329619L, -27273042329624L, 0, false),
				new FunctionEntry("bA1", (byte) 5, -27273042329626L, -27273042329627L, 0, false),
				new FunctionEntry("cta1", (byte) 7, -27273042329619L, -27273042329628L, 0, false),
				new FunctionEntry("sta1", (byte) 13, -27273042329620L, -27273042329628L, 0, false),
				new FunctionEntry("ma1", (byte) 10, -27273042329629L, -27273042329630L, 0, false),
				new FunctionEntry("na1", (byte) 0, -27273042329620L, -27273042329619L, -27273042329631L, false),
				new FunctionEntry("dxa1", (byte) 7, -27273042329632L, -27273042329628L, 0, false),
				new FunctionEntry("dya1", (byte) 13, -27273042329632L, -27273042329628L, 0, false),
				new FunctionEntry("xA1", (byte) 1, -27273042329606L, -27273042329633L, 0, false),
				new FunctionEntry("yA1", (byte) 1, -27273042329607L, -27273042329634L, 0, false),
				new FunctionEntry("td11", (byte) 7, -27273042329620L, -27273042329625L, 0, false),
				new FunctionEntry("td12", (byte) 13, -27273042329619L, -27273042329625L, 0, false),
				new FunctionEntry("bD1", (byte) 5, -27273042329637L, -27273042329638L, 0, false),
				new FunctionEntry("ctd1", (byte) 7, -27273042329619L, -27273042329639L, 0, false),
				new FunctionEntry("std1", (byte) 13, -27273042329620L, -27273042329639L, 0, false),
				new FunctionEntry("md1", (byte) 10, -27273042329640L, -27273042329641L, 0, false),
				new FunctionEntry("nd1", (byte) 0, -27273042329620L, -27273042329619L, -27273042329642L, false),
				new FunctionEntry("dxd1", (byte) 7, -27273042329643L, -27273042329639L, 0, false),
				new FunctionEntry("dyd1", (byte) 13, -27273042329643L, -27273042329639L, 0, false),
				new FunctionEntry("xD1", (byte) 1, -27273042329606L, -27273042329644L, 0, false),
				new FunctionEntry("yD1", (byte) 1, -27273042329607L, -27273042329645L, 0, false),
				new FunctionEntry("xAD1", (byte) 1, -27273042329635L, 0, -27273042329646L, false),
				new FunctionEntry("yAD1", (byte) 1, -27273042329636L, 0, -27273042329647L, false),
				new FunctionEntry("lAD1", (byte) 10, -27273042329648L, -27273042329649L, 0, false),
				new FunctionEntry("a1dup0", (byte) 5, -27273042329649L, -27273042329648L, 0, false),
				new FunctionEntry("dxF1", (byte) 13, -27273042329615L, -27273042329651L, 0, false),
				new FunctionEntry("dyF1", (byte) 7, -27273042329615L, -27273042329651L, 0, false),
				new FunctionEntry("xF1", (byte) 1, -27273042329646L, -27273042329652L, 0, false),
				new FunctionEntry("yF1", (byte) 1, -27273042329647L, -27273042329653L, 0, false),
				new FunctionEntry("xE1", (byte) 1, -27273042329635L, 0, -27273042329652L, false),
				new FunctionEntry("yE1", (byte) 1, -27273042329636L, 0, -27273042329653L, false),
				new FunctionEntry("yC1t", (byte) 13, -27273042329614L, -27273042329651L, 0, false),
				new FunctionEntry("xC1t", (byte) 7, -27273042329614L, -27273042329651L, 0, false),
				new FunctionEntry("yC1", (byte) 1, -27273042329655L, -27273042329658L, 0, false),
				new FunctionEntry("xC1", (byte) 1, -27273042329654L, 0, -27273042329659L, false),
				new FunctionEntry("yB1", (byte) 1, -27273042329657L, -27273042329658L, 0, false),
				new FunctionEntry("xB1", (byte) 1, -27273042329656L, 0, -27273042329659L, false),
				new FunctionEntry("aD6", (byte) 1, -27273042329721L, -27273042329623L, 0, false),
				new FunctionEntry("td61", (byte) 7, -27273042329620L, -27273042329664L, 0, false),
				new FunctionEntry("td62", (byte) 13, -27273042329619L, -27273042329664L, 0, false),
				new FunctionEntry("bD6", (byte) 5, -27273042329665L, -27273042329666L, 0, false),
				new FunctionEntry("ctd6", (byte) 7, -27273042329619L, -27273042329667L, 0, false),
				new FunctionEntry("std6", (byte) 13, -27273042329620L, -27273042329667L, 0, false),
				new FunctionEntry("md6", (byte) 10, -27273042329668L, -27273042329669L, 0, false),
				new FunctionEntry("nd6", (byte) 0, -27273042329620L, -27273042329619L, -27273042329670L, false),
				new FunctionEntry("dxd6", (byte) 7, -27273042329671L, -27273042329667L, 0, false),
				new FunctionEntry("dyd6", (byte) 13, -27273042329671L, -27273042329667L, 0, false),
				new FunctionEntry("xD6", (byte) 1, -27273042329606L, -27273042329672L, 0, false),
				new FunctionEntry("yD6", (byte) 1, -27273042329607L, -27273042329673L, 0, false),
				new FunctionEntry("xA6", (byte) 1, -27273042329606L, 0, -27273042329672L, false),
				new FunctionEntry("xF6", (byte) 1, -27273042329674L, 0, -27273042329615L, false),
				new FunctionEntry("xE6", (byte) 1, -27273042329676L, -27273042329615L, 0, false),
				new FunctionEntry("yC6", (byte) 1, -27273042329675L, 0, -27273042329614L, false),
				new FunctionEntry("swAng1", (byte) 1, -27273042329628L, 0, -27273042329667L, false),
				new FunctionEntry("aA2", (byte) 1, 1800000, 0, -27273042329623L, false),
				new FunctionEntry("aD2", (byte) 1, 1800000, -27273042329623L, 0, false),
				new FunctionEntry("ta21", (byte) 7, -27273042329620L, -27273042329681L, 0, false),
				new FunctionEntry("ta22", (byte) 13, -27273042329619L, -27273042329681L, 0, false),
				new FunctionEntry("bA2", (byte) 5, -27273042329683L, -27273042329684L, 0, false),
				new FunctionEntry("yA2", (byte) 1, -27273042329603L, 0, -27273042329647L, false),
				new FunctionEntry("td21", (byte) 7, -27273042329620L, -27273042329682L, 0, false),
				new FunctionEntry("td22", (byte) 13, -27273042329619L, -27273042329682L, 0, false),
				new FunctionEntry("bD2", (byte) 5, -27273042329687L, -27273042329688L, 0, false),
				new FunctionEntry("yD2", (byte) 1, -27273042329603L, 0, -27273042329636L, false),
				new FunctionEntry("yC2", (byte) 1, -27273042329603L, 0, -27273042329662L, false),
				new FunctionEntry("yB2", (byte) 1, -27273042329603L, 0, -27273042329660L, false),
				new FunctionEntry("xB2", (byte) 16, -27273042329661L, 0, 0, false),
				new FunctionEntry("swAng2", (byte) 1, -27273042329685L, 0, -27273042329639L, false),
				new FunctionEntry("aD3", (byte) 1, -27273042329722L, -27273042329623L, 0, false),
				new FunctionEntry("td31", (byte) 7, -27273042329620L, -27273042329695L, 0, false),
				new FunctionEntry("td32", (byte) 13, -27273042329619L, -27273042329695L, 0, false),
				new FunctionEntry("bD3", (byte) 5, -27273042329696L, -27273042329697L, 0, false),
				new FunctionEntry("yD3", (byte) 1, -27273042329603L, 0, -27273042329675L, false),
				new FunctionEntry("yB3", (byte) 1, -27273042329603L, 0, -27273042329679L, false),
				new FunctionEntry("aD4", (byte) 1, 9000000, -27273042329623L, 0, false),
				new FunctionEntry("td41", (byte) 7, -27273042329620L, -27273042329701L, 0, false),
				new FunctionEntry("td42", (byte) 13, -27273042329619L, -27273042329701L, 0, false),
				new FunctionEntry("bD4", (byte) 5, -27273042329702L, -27273042329703L, 0, false),
				new FunctionEntry("xD4", (byte) 1, -27273042329602L, 0, -27273042329646L, false),
				new FunctionEntry("xC4", (byte) 1, -27273042329602L, 0, -27273042329661L, false),
				new FunctionEntry("xB4", (byte) 1, -27273042329602L, 0, -27273042329663L, false),
				new FunctionEntry("aD5", (byte) 1, 12600000, -27273042329623L, 0, false),
				new FunctionEntry("td51", (byte) 7, -27273042329620L, -27273042329708L, 0, false),
				new FunctionEntry("td52", (byte) 13, -27273042329619L, -27273042329708L, 0, false),
				new FunctionEntry("bD5", (byte) 5, -27273042329709L, -27273042329710L, 0, false),
				new FunctionEntry("xD5", (byte) 1, -27273042329602L, 0, -27273042329635L, false),
				new FunctionEntry("xC5", (byte) 1, -27273042329602L, 0, -27273042329663L, false),
				new FunctionEntry("xB5", (byte) 1, -27273042329602L, 0, -27273042329661L, false),
				new FunctionEntry("xCxn1", (byte) 2, -27273042329663L, -27273042329661L, 2, false),
				new FunctionEntry("yCxn1", (byte) 2, -27273042329662L, -27273042329660L, 2, false),
				new FunctionEntry("yCxn2", (byte) 1, -27273042329611L, 0, -27273042329716L, false),
				new FunctionEntry("xCxn4", (byte) 2, -27273042329610L, 0, -27273042329715L, false),
				new FunctionEntry("hd2", (byte) 0, -27273042329603L, 1, 2, true),
				new FunctionEntry("wd2", (byte) 0, -27273042329602L, 1, 2, true),
				new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
				new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true)
			}, 
			new OperatorEntry[] {
				new OperatorEntry(-27273042329715L, -27273042329716L, 19800000),
				new OperatorEntry(-27273042329715L, -27273042329717L, 1800000),
				new OperatorEntry(-27273042329606L, -27273042329700L, -27273042329722L),
				new OperatorEntry(-27273042329718L, -27273042329717L, 9000000),
				new OperatorEntry(-27273042329718L, -27273042329716L, 12600000),
				new OperatorEntry(-27273042329606L, -27273042329679L, -27273042329721L)
			},
			new EncryptionRecord[] {
				new EncryptionRecord(false, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 27273042316901L, 0, 20000, -27273042329674L, -27273042329675L),
				new EncryptionRecord(false, 27273042316902L, 0, 5358, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, -27273042329676L, -27273042329675L)
			}, 
			new PathData[] {
				new PathData(
					new byte[] {
						1, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2,
						3, 0, 
					}, 
					new long[] {
						-27273042329635L, -27273042329636L, -27273042329663L, -27273042329662L, -27273042329661L, -27273042329660L, -27273042329646L, -27273042329647L, 
						-27273042329620L, -27273042329619L, -27273042329639L, -27273042329694L, -27273042329661L, -27273042329692L, -27273042329663L, -27273042329691L, 
						-27273042329635L, -27273042329690L, -27273042329620L, -27273042329619L, -27273042329689L, -27273042329680L, -27273042329677L, -27273042329700L, 
						-27273042329678L, -27273042329700L, -27273042329676L, -27273042329699L, -27273042329620L, -27273042329619L, -27273042329698L, -27273042329680L, 
						-27273042329707L, -27273042329691L, -27273042329706L, -27273042329692L, -27273042329705L, -27273042329686L, -27273042329620L, -27273042329619L, 
						-27273042329704L, -27273042329694L, -27273042329714L, -27273042329660L, -27273042329713L, -27273042329662L, -27273042329712L, -27273042329636L, 
						-27273042329620L, -27273042329619L, -27273042329711L, -27273042329680L, -27273042329678L, -27273042329679L, -27273042329677L, -27273042329679L, 
						-27273042329674L, -27273042329675L, -27273042329620L, -27273042329619L, -27273042329667L, -27273042329680L, 
					}, 
					0, 
					0, 
					(byte)1, 
					true, 
					true)
			},
			new ResultInfo(-27273042329712L, -27273042329636L), 
			new ResultInfo(-27273042329635L, -27273042329690L)
		);
	}
}

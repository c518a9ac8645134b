/*
 * Reads a list of rule tables of one class from a font stream. The list is a header of 16-bit
 * offsets, each pointing to a rule that is read relative to this table's base offset. Rules are
 * built by reflection from the class passed in, which therefore needs a public no-argument
 * constructor. readRuleSets reads a list of such tables at once and can keep zero offsets as null
 * entries.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;

public class RuleSetTable<RuleTableType extends RuleTable> extends Table {
	private Class<RuleTableType> ruleTableClass;
	private List<RuleTableType> rules = new List<RuleTableType>();

	public RuleSetTable(Class<RuleTableType> ruleTableClass, long owner,
		long length) {
		super(owner, length);
		this.ruleTableClass = ruleTableClass;
	}

	public final RuleTableType[] toArray() {
		// A typed array of the runtime rule class is created so that the result is a real
		// RuleTableType[].
		return rules.toArray(createRuleArray());
	}

	@SuppressWarnings("unchecked")
	private RuleTableType[] createRuleArray() {
		return (RuleTableType[]) ArrayBase.unwrap(ArrayBase
			.createArray(
				ValueConverter.getTypeInfo(ruleTableClass),
				rules.size()));
	}

	@Override
	public void readBody(com.aspose.slides.internal.fonts.BinaryReader reader) {
		// The offset list starts at the base offset.
		reader.seek(baseOffset & 0xFFFFFFFFL);
		List<Integer> offsets = readOffsets(reader);
		for (int i = 0; i < offsets.size(); i++) {
			RuleTableType rule = createRule();
			// Each offset is taken as unsigned 16 bits and read relative to the base offset.
			rule.read(
				baseOffset & 0xFFFFFFFFL,
				offsets.get_Item(i) & 0xFFFF,
				reader);
			rules.addItem(rule);
		}
	}

	private RuleTableType createRule() {
		try {
			return ruleTableClass.getConstructor().newInstance();
		} catch (Exception e) {
			// Any reflection failure is wrapped in an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	public static <RuleTableType extends RuleTable> List<RuleSetTable<RuleTableType>> readRuleSets(
		Class<RuleTableType> ruleTableClass,
		long owner,
		BinaryReader reader,
		boolean nullable) {
		List<RuleSetTable<RuleTableType>> sets = new List<RuleSetTable<RuleTableType>>();

		List<Integer> offsets = readOffsets(reader);
		for (int i = 0; i < offsets.size(); i++) {
			int offset = offsets.get_Item(i);
			// When nullable is set, a zero offset adds null so that later entries keep their
			// positions. Without it, every offset, zero included, is loaded.
			if (nullable) {
				if ((offset & 0xFFFF) == 0) {
					sets.addItem(null);
				} else {
					sets.addItem(
						Table.loadTable(
							new RuleSetTable<RuleTableType>(
								ruleTableClass,
								owner,
								(offset & 0xFFFF)),
							reader));
				}
			} else {
				sets.addItem(
					Table.loadTable(
						new RuleSetTable<RuleTableType>(
							ruleTableClass,
							owner,
							(offset & 0xFFFF)),
						reader));
			}
		}

		return sets;
	}
}

/*
 * Maps animation behaviors to and from their element forms in both directions. readBehavior picks
 * a reader by the behavior's interface and lets it fill the behavior from the matching element,
 * then copies that element's attribute names into the behavior's property list. applyBehavior
 * picks the matching writer, which builds elements through the factory, then writes the property
 * list as an attribute name list on the first entry of the behaviorCore1 array. Both methods use
 * one fixed order of interface checks and throw for a behavior of no listed kind.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateColorElement;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.odf.AnimateMotionElement;
import com.aspose.slides.internal.odf.AnimateRotationElement;
import com.aspose.slides.internal.odf.AnimationCommand;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;
import com.aspose.slides.internal.odf.AttrNameList;
import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.odf.ZoomEffect;

import java.util.Iterator;

class BehaviorEffects
{
	/**
	 * Precondition: element must be of the element class paired with the behavior's kind, because
	 * it is cast to that class and used at once. Each branch that does not throw leaves
	 * behaviorCore set to that element's common behavior node.
	 */
	public static void readBehavior(IBehavior behavior, ElementReader element,
			ComponentResolver resolver)
	{
		AnimateBehavior behaviorCore = null;
		// Checks run in a fixed order, so a behavior implementing several of these interfaces is
		// handled only by the first that matches; applyBehavior checks in the same order.
		if (ValueConverter.isInstanceOf(behavior, IColorEffect.class)) {
			AnimateColorElement entity = ValueConverter
					.castTo(element, AnimateColorElement.class);
			behaviorCore = entity.getBehavior();
			ColorEffectHandler.readColorEffect((IColorEffect)behavior, entity);
		} else if (ValueConverter.isInstanceOf(behavior, ICommandEffect.class)) {
			AnimationCommand entity = ValueConverter
					.castTo(element, AnimationCommand.class);
			behaviorCore = entity.getCommonBehavior();
			CommandEffectHandler.readCommandEffect((ICommandEffect)behavior,
					entity, resolver);
		} else if (ValueConverter.isInstanceOf(behavior, IFilterEffect.class)) {
			TransitionFilterElement entity = ValueConverter
					.castTo(element, TransitionFilterElement.class);
			behaviorCore = entity.getBehavior();
			FilterEffectMapper.readEffect((IFilterEffect)behavior, entity);
		} else if (ValueConverter.isInstanceOf(behavior, IMotionEffect.class)) {
			AnimateMotionElement item = ValueConverter
					.castTo(element, AnimateMotionElement.class);
			behaviorCore = item.getBehavior();
			MotionEffectMapper.applyMotionData((IMotionEffect)behavior, item);
		} else if (ValueConverter.isInstanceOf(behavior, IPropertyEffect.class)) {
			AnimateElement entity = ValueConverter.castTo(
					element, AnimateElement.class);
			behaviorCore = entity.getBehavior();
			AnimationEffectMapper
					.copyToEffect((IPropertyEffect)behavior, entity);
		} else if (ValueConverter.isInstanceOf(behavior, IRotationEffect.class)) {
			AnimateRotationElement entity = ValueConverter
					.castTo(element, AnimateRotationElement.class);
			behaviorCore = entity.getBehavior();
			RotationEffectHandler.readRotationEffect((IRotationEffect)behavior,
					entity);
		} else if (ValueConverter.isInstanceOf(behavior, IScaleEffect.class)) {
			ZoomEffect entity = ValueConverter.castTo(element,
					ZoomEffect.class);
			behaviorCore = entity.getCommonBehavior();
			ScaleEffectMapper.applyScale((IScaleEffect)behavior, entity);
		} else if (ValueConverter.isInstanceOf(behavior, ISetEffect.class)) {
			SetBehavior entity = ValueConverter.castTo(element,
					SetBehavior.class);
			behaviorCore = entity.getCommonBehavior();
			SetEffectHandler.readSetEffect((ISetEffect)behavior, entity);
		} else
			throw new com.aspose.slides.exceptions.Exception();

		// A missing or empty attribute name list leaves the properties untouched. Otherwise each
		// name becomes a BehaviorProperty through getOrCreateByValue and is added in list order.
		if (behaviorCore.getAttrNameList() != null
				&& behaviorCore.getAttrNameList().getAttrNames().length > 0) {
			String[] attrNames = behaviorCore.getAttrNameList().getAttrNames();
			for (String propName : attrNames) {
				BehaviorProperty behaviorProperty = BehaviorProperty
						.getOrCreateByValue(propName);
				behavior.getProperties().addItem(behaviorProperty);
			}
		}

	}

	/**
	 * Precondition: behaviorCore1 must have at least one slot when the behavior has properties,
	 * since applyProperties indexes slot 0.
	 */
	public static void applyBehavior(IBehavior behavior,
			XmlElementFactory factory, AnimateBehavior[] behaviorCore1)
	{
		if (ValueConverter.isInstanceOf(behavior, IColorEffect.class))
			ColorEffectHandler.writeColorEffect((IColorEffect)behavior,
					factory, behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, ICommandEffect.class))
			CommandEffectHandler.writeCommandEffect((ICommandEffect)behavior,
					factory, behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, IFilterEffect.class))
			FilterEffectMapper.writeEffect((IFilterEffect)behavior, factory,
					behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, IMotionEffect.class))
			MotionEffectMapper.fillMotionData((IMotionEffect)behavior, factory,
					behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, IPropertyEffect.class))
			AnimationEffectMapper.copyFromEffect((IPropertyEffect)behavior,
					factory, behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, IRotationEffect.class))
			RotationEffectHandler.writeRotationEffect(
					(IRotationEffect)behavior, factory, behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, IScaleEffect.class))
			ScaleEffectMapper.readScale((IScaleEffect)behavior, factory,
					behaviorCore1);
		else if (ValueConverter.isInstanceOf(behavior, ISetEffect.class))
			SetEffectHandler.writeSetEffect((ISetEffect)behavior, factory,
					behaviorCore1);
		else
			throw new com.aspose.slides.exceptions.Exception();

		// Runs after the writer, so applyProperties adds the attribute name list to whatever node
		// sits in behaviorCore1[0] at that point.
		applyProperties(behavior, behaviorCore1);
	}

	private static void applyProperties(IBehavior behavior,
			AnimateBehavior[] behaviorCore1)
	{
		// With no properties nothing is added, so no empty attribute name list is written. The
		// read side ignores an empty list, so both cases read back as no properties.
		if (behavior.getProperties().size() > 0) {
			AttrNameList attrNameList = behaviorCore1[0].addAttrNameList();

			Iterator iterator = behavior.getProperties().iterator();
			try {
				while (iterator.hasNext()) {
					BehaviorProperty bProp = (BehaviorProperty)iterator.next();
					attrNameList.addAttrName(bProp.getValue());
				}
			} finally {
				// Runs in finally, so an iterator that implements IDisposable is disposed even
				// when reading a property throws.
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
	}
}

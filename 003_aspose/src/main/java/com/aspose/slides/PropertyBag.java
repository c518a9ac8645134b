/*
 * Carries seven optional values through plain getters and setters: two longs, three strings, a
 * ratio and a flag. All fields use boxed or reference types, so each reads as null until it is
 * set, and a caller can tell an unset value from zero or false.
 */
package com.aspose.slides;

class PropertyBag
{
	private Long firstLong;
	private Long secondLong;
	private String firstText;
	private Double ratio;
	private String secondText;
	private String thirdText;
	private Boolean flag;

	public Long getFirstLong()
	{
		return firstLong;
	}

	public void setFirstLong(Long value)
	{
		firstLong = value;
	}

	public Long getSecondLong()
	{
		return secondLong;
	}

	public void setSecondLong(Long value)
	{
		secondLong = value;
	}

	public String getFirstText()
	{
		return firstText;
	}

	public void setFirstText(String value)
	{
		firstText = value;
	}

	public Double getRatio()
	{
		return ratio;
	}

	public void setRatio(Double value)
	{
		ratio = value;
	}

	public String getSecondText()
	{
		return secondText;
	}

	public void setSecondText(String value)
	{
		secondText = value;
	}

	public String getThirdText()
	{
		return thirdText;
	}

	public void setThirdText(String value)
	{
		thirdText = value;
	}

	public Boolean getFlag()
	{
		return flag;
	}

	public void setFlag(Boolean value)
	{
		flag = value;
	}
}

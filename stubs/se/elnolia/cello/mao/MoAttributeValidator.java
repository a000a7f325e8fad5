// Stand-in for the management framework: attribute value checks.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ValueOutOfRangeException;

public class MoAttributeValidator {
	public static void checkStringWithLength(String value, String attr, String moType, int max, int min)
			throws ValueOutOfRangeException {
		if (value.length() < min || value.length() > max)
			throw new ValueOutOfRangeException(attr + " must have " + min + " to " + max + " characters", moType);
	}

	public static void validateForIllegalCharacters(String attr, String value, String moType)
			throws IllegalAttributeValueException {
		for (char c : value.toCharArray())
			if (Character.isISOControl(c))
				throw new IllegalAttributeValueException(attr + " holds a control character", moType);
	}
}

// Stand-in for the management framework.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class IllegalAttributeValueException extends MoAccessException {
	public IllegalAttributeValueException(String message, String moType) {
		super(moType + ": " + message);
	}
}

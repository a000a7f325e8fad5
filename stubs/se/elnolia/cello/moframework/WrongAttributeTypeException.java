// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class WrongAttributeTypeException extends MoAccessException {
	public WrongAttributeTypeException(String message, String moType) {
		super(moType + ": " + message);
	}
}

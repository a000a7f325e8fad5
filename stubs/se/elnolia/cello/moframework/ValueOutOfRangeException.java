// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class ValueOutOfRangeException extends MoAccessException {
	public ValueOutOfRangeException(String message, String moType) {
		super(moType + ": " + message);
	}
}

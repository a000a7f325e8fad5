// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class NoSuchAttributeException extends MoAccessException {
	public NoSuchAttributeException(String message, String moType) {
		super(moType + ": " + message);
	}
}

// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class NotHandledAttributeTypeException extends MoAccessException {
	public NotHandledAttributeTypeException(String message) {
		super(message);
	}
}

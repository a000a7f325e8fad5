// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class MoNotFoundException extends MoAccessException {
	public MoNotFoundException(String message) {
		super(message);
	}
}

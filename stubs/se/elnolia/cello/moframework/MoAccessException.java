// Stand-in for the management framework: the base of all MO access errors.
package se.elnolia.cello.moframework;

public class MoAccessException extends Exception {
	public MoAccessException(String message) {
		super(message);
	}
}

// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class MoNameAlreadyTakenException extends MoAccessException {
	public MoNameAlreadyTakenException(String ldn) {
		super(ldn + " is already taken");
	}
}

// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class TransactionRequiredException extends MoAccessException {
	public TransactionRequiredException() {
		super("no active transaction");
	}
}

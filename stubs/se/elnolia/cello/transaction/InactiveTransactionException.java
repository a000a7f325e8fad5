// Stand-in for the framework's transaction service.
package se.elnolia.cello.transaction;

public class InactiveTransactionException extends Exception {
	public InactiveTransactionException(String message) {
		super(message);
	}
}

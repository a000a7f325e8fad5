// Stand-in for the framework's transaction service: the handle of a transaction, its own terminator.
package se.elnolia.cello.transaction;

public class Control {
	private final Coordinator coordinator;

	Control(Coordinator coordinator) {
		this.coordinator = coordinator;
	}

	public Coordinator getCoordinator() {
		return coordinator;
	}

	public Control getTerminator() {
		return this;
	}

	public void commit() throws InactiveTransactionException, TransactionRolledBackException {
		coordinator.commit();
	}

	public void rollback() {
		coordinator.rollback();
	}
}

// Stand-in for the framework's transaction service, its own transaction factory; ids count up.
package se.elnolia.cello.transaction;

public class TransactionServiceImpl {
	private static final TransactionServiceImpl INSTANCE = new TransactionServiceImpl();
	private int lastTransactionID = 0;

	public static TransactionServiceImpl instance() {
		return INSTANCE;
	}

	public TransactionServiceImpl getTransactionFactory() {
		return this;
	}

	public synchronized Control create(int timeoutSeconds) {
		return new Control(new Coordinator(++lastTransactionID));
	}
}

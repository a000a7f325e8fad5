// Stand-in for the framework's transaction service: one transaction and the MO data that joined it.
package se.elnolia.cello.transaction;

import java.util.LinkedHashSet;
import java.util.Set;

import se.elnolia.cello.moframework.MoData;

public class Coordinator {
	private final int transactionID;
	private final Set<MoData> joined = new LinkedHashSet<>();
	private boolean active = true;

	Coordinator(int transactionID) {
		this.transactionID = transactionID;
	}

	public int getTransactionID() {
		return transactionID;
	}

	public boolean isActive() {
		return active;
	}

	public void join(MoData data) {
		joined.add(data);
	}

	void commit() throws InactiveTransactionException {
		if (!active)
			throw new InactiveTransactionException("transaction " + transactionID + " has ended");
		active = false;
		for (MoData data : joined)
			data.commit();
	}

	void rollback() {
		active = false;
		joined.clear();
	}
}

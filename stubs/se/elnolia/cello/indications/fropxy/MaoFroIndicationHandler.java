// Stand-in for the framework's indications: which MO each FRO id notifies.
package se.elnolia.cello.indications.fropxy;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;

public class MaoFroIndicationHandler {
	private final Map<Integer, ManagedObject> receivers = new HashMap<>();

	public void registerForNotifications(Object filter, ManagedObject mo, int froId) {
		receivers.put(froId, mo);
	}

	public ManagedObject getReceiver(int froId) {
		return receivers.get(froId);
	}
}

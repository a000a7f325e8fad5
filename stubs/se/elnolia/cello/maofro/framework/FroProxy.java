// Stand-in for the device: the in-memory FROs of one service and froType, by FRO id, each a map
// of parameter name to parameter. It keeps what it is given and the actions it is asked for.
package se.elnolia.cello.maofro.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import se.elnolia.cello.transaction.Coordinator;

public class FroProxy {
	private final Set<String> parameterNames;
	private final TreeMap<Integer, Map<String, Object>> fros = new TreeMap<>();
	private final List<String> actions = new ArrayList<>();
	private boolean subscribed;

	public FroProxy(Set<String> parameterNames) {
		this.parameterNames = parameterNames;
	}

	public synchronized Map<String, Object> getAttributes(Coordinator coord, int froId) {
		return new HashMap<>(fros.getOrDefault(froId, Map.of()));
	}

	/** Sets parameters on a FRO, making it where there is none; a name not in the table is refused. */
	public synchronized void setAttributes(Coordinator coord, int froId, String[] names, Object[] values) {
		Map<String, Object> fro = getAttributes(coord, froId);
		for (int i = 0; i < names.length; i++)
			if (parameterNames.contains(names[i]))
				fro.put(names[i], values[i]);
			else
				throw new IllegalArgumentException(names[i] + " is not a parameter of this FRO type");
		fros.put(froId, fro);
	}

	public synchronized int createFro(Coordinator coord, String[] names, Object[] values) {
		int froId = fros.isEmpty() ? 1 : fros.lastKey() + 1;
		setAttributes(coord, froId, names, values);
		return froId;
	}

	public synchronized void deleteFro(Coordinator coord, int froId) {
		fros.remove(froId);
	}

	public synchronized void action(Coordinator coord, int froId, String actionName) {
		actions.add(actionName + " " + froId);
	}

	public synchronized List<String> getActions() {
		return new ArrayList<>(actions);
	}

	public void subscribeService() {
		subscribed = true;
	}

	public boolean isSubscribed() {
		return subscribed;
	}
}

// Stand-in for the framework's fault management: the alarm and event definitions, id to text.
package se.elnolia.cello.faultmanagement;

import java.util.HashMap;
import java.util.Map;

public class AlarmManager {
	private static final DefinitionRepository REPOSITORY = new DefinitionRepository();

	public static DefinitionRepository getDefinitionRepository() {
		return REPOSITORY;
	}

	public static class DefinitionRepository {
		private final Map<Integer, String> eventDefs = new HashMap<>();

		public void registerEventDef(int id, String text) {
			eventDefs.put(id, text);
		}

		public String getEventDef(int id) {
			return eventDefs.get(id);
		}
	}
}

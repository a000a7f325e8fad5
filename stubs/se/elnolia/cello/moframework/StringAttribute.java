// Stand-in for the management framework: a String attribute kept in MoData.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class StringAttribute {
	private final String name;
	private String value;

	public StringAttribute(String name, boolean persistent, String defaultValue) {
		this.name = name;
		this.value = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getValue(Coordinator coord) {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

// Stand-in for the device: a FRO parameter holding a String.
package se.elnolia.cello.maofro.framework;

public class StringParameter {
	private final String value;

	public StringParameter(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}

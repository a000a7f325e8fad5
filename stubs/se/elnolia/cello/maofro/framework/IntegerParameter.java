// Stand-in for the device: a FRO parameter holding an integer.
package se.elnolia.cello.maofro.framework;

public class IntegerParameter {
	private final int value;

	public IntegerParameter(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}

// Stand-in for the management framework: a plug-in it loads.
package se.elnolia.cello.moframework;

public interface Mopplet {
	void init();

	void start();
}

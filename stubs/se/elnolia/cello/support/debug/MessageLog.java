// Stand-in for the framework's debug log: prints to standard error.
package se.elnolia.cello.support.debug;

public class MessageLog {
	public static void info(Class<?> source, String message) {
		System.err.println("INFO " + source.getSimpleName() + ": " + message);
	}

	public static void trace(int level, Class<?> source, String message) {
		System.err.println("TRACE" + level + " " + source.getSimpleName() + ": " + message);
	}

	public static void traceError(Class<?> source, String message, Throwable error) {
		System.err.println("ERROR " + source.getSimpleName() + ": " + message + ": " + error);
	}
}

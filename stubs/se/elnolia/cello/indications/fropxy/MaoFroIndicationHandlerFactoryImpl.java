// Stand-in for the framework's indications: a handler for each parameter table.
package se.elnolia.cello.indications.fropxy;

public class MaoFroIndicationHandlerFactoryImpl {
	private static final MaoFroIndicationHandlerFactoryImpl INSTANCE = new MaoFroIndicationHandlerFactoryImpl();

	public static MaoFroIndicationHandlerFactoryImpl instance() {
		return INSTANCE;
	}

	public MaoFroIndicationHandler create(Class<?> table) {
		return new MaoFroIndicationHandler();
	}
}

package se.elnolia.cello.log.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

/**
 * Abstract and never instantiated. It only holds the element names, defaults and a factory for the
 * TransferData struct.
 */
public abstract class StructTransferData {
	/** The name of the struct */
	public static final String TYPE_NAME = "TransferData";
	/** The name of the struct element 'lastSent' */
	public static final String LAST_SENT = "lastSent";
	/** The default value of the struct element 'lastSent' */
	public static final String LAST_SENT_DEFAULT = "";
	/** The name of the struct element 'transferInformation' */
	public static final String TRANSFER_INFORMATION = "transferInformation";
	/** The default value of the struct element 'transferInformation' */
	public static final String TRANSFER_INFORMATION_DEFAULT = "";
	/**
	 * The array of names for all elements in the struct. This array can be used to retrieve the number of elements and
	 * element names.
	 */
	public static String[] ELEMENT_NAMES = { LAST_SENT, TRANSFER_INFORMATION };
	/** The array of default values for all elements in the struct */
	public static Object[] ELEMENT_DEFAULTVALUES = { LAST_SENT_DEFAULT, TRANSFER_INFORMATION_DEFAULT };

	/**
	 * Factory method returning a Struct. The number of parameters corresponds to the number of elements in the struct.
	 */
	public static Struct createStruct(String lastSent, String transferInformation) {
		// Values are listed in the same order as ELEMENT_NAMES, so a new element must be added to
		// both arrays and to this signature at the same position.
		Object[] elements = { lastSent, transferInformation };
		return new StructImpl(ELEMENT_NAMES, elements);
	}
}

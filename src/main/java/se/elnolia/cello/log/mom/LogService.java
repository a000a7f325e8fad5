package se.elnolia.cello.log.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Operations of the LogService MO type. logs is read-only. userLabel can be set within 0 to 128
 * characters and defaults to empty. The naming attribute LogServiceId is TYPE_NAME plus "Id", the
 * form LogServiceMoImpl.getAttributes compares against. LogServiceMoImpl.getLogs returns null when
 * its proxy reports no logs.
 */
public interface LogService {

	/** The name of the Mo type */
	public static final String TYPE_NAME = "LogService";

	// attributes:
	/**
	 * <ul>
	 * <li>Operations: getLogs
	 * </ul>
	 */
	public static final String LOGS = "logs";
	/** The name of the naming attribute */
	public static final String LOG_SERVICE_ID = "LogServiceId";
	/**
	 * <ul>
	 * <li>Operations: getUserLabel, setUserLabel
	 * </ul>
	 */
	public static final String USER_LABEL = "userLabel";
	/** The minimum length of the user label */
	public static final int USER_LABEL_MIN_LENGTH = 0;
	/** The maximum length of the user label */
	public static final int USER_LABEL_MAX_LENGTH = 128;
	/** The default value of the user label */
	public static final String USER_LABEL_DEFAULT = "";

	/**
	 * Gets the value of the LOGS attribute. This parameter gets a list of all logs that this LogService MO contains.
	 * 
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the LOGS attribute.
	 */
	String[] getLogs(Coordinator c) throws MoAccessException;

	/**
	 * Gets the value of the USER_LABEL attribute. This attribute contains a free text info manageable by operators.
	 * 
	 * @param coord
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the USER_LABEL attribute.
	 */
	String getUserLabel(Coordinator coord) throws MoAccessException;

	/**
	 * Sets the value of the USER_LABEL attribute. This attribute contains a free text info manageable by operators.
	 * 
	 * @param value
	 *            <em> New value of the attribute.</em>
	 * @param coord
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 */
	void setUserLabel(String value, Coordinator coord) throws MoAccessException;
}

package se.elnolia.cello.log.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Operations of the Log MO type. The string constants are the attribute names of this type. Only
 * logFilePath, accountInfo and userLabel have setters; logSize, logName and transferData are
 * read-only. userLabel ranges from USER_LABEL_MIN_LENGTH (0) to USER_LABEL_MAX_LENGTH (128)
 * characters and defaults to empty. The naming attribute LogId is TYPE_NAME plus "Id". accountInfo
 * and transferData are Structs, and StructTransferData builds the transferData one from lastSent
 * and transferInformation. LOG_NAME equals LogServiceMoImpl.LOG_NAME and the logName key in
 * log_mi.
 */
public interface Log {
	// attributes:
	/**
	 * <ul>
	 * <li>Operations: getLogSize
	 * </ul>
	 */
	public static final String LOG_SIZE = "logSize";
	/**
	 * <ul>
	 * <li>Operations: getLogFilePath, setLogFilePath
	 * </ul>
	 */
	public static final String LOG_FILE_PATH = "logFilePath";
	/**
	 * <ul>
	 * <li>Operations: getLogName
	 * </ul>
	 */
	public static final String LOG_NAME = "logName";
	/**
	 * <ul>
	 * <li>Operations: getAccountInfo, setAccountInfo
	 * </ul>
	 */
	public static final String ACCOUNT_INFO = "accountInfo";
	/**
	 * <ul>
	 * <li>Operations: getTransferData
	 * </ul>
	 */
	public static final String TRANSFER_DATA = "transferData";
	/** The name of the naming attribute */
	public static final String LOG_ID = "LogId";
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
	// operations:
	/**
	 * Push a log to the Agent Mao.<br>
	 * The LogService has a parameter 'logs'. In that parameter are all logs contained, written as something like
	 * logNameServiceId.logId
	 * 
	 * @param coord
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 */
	void actionPushLog(Coordinator coord) throws MoAccessException;

	/** The name of the Mo type */
	public static final String TYPE_NAME = "Log";

	/**
	 * Gets the value of the LOG_SIZE attribute. This attribute contains the size of the log file.
	 * 
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the LOG_SIZE attribute.
	 */
	int getLogSize(Coordinator c) throws MoAccessException;

	/**
	 * Gets the value of the LOG_FILE_PATH attribute. This attribute contains the file path for the log.
	 * 
	 * @param coord
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the LOG_FILE_PATH attribute.
	 */
	String getLogFilePath(Coordinator coord) throws MoAccessException;

	/**
	 * Sets the value of the LOG_FILE_PATH attribute. This attribute contains the file path for the log.
	 * 
	 * @param value
	 *            <em> New value of the attribute.</em>
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 */
	public void setLogFilePath(String value, Coordinator c) throws MoAccessException;

	/**
	 * Gets the value of the LOG_NAME attribute. This attribute contains the name of the log.
	 * 
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the LOG_NAME attribute.
	 */
	String getLogName(Coordinator c) throws MoAccessException;

	/**
	 * Gets the value of the ACCOUNT_INFO attribute. This attribute contains remote user, password, remote server,
	 * download folder.
	 * 
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the ACCOUNT_INFO attribute.
	 */
	Struct getAccountInfo(Coordinator c) throws MoAccessException;

	/**
	 * Sets the value of the ACCOUNT_INFO attribute. This attribute contains remote user, password, remote server,
	 * download folder.
	 * 
	 * @param value
	 *            <em> New value of the attribute.</em>
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 */
	public void setAccountInfo(Struct value, Coordinator c) throws MoAccessException;

	/**
	 * Gets the value of the TRANSFER_DATA attribute. This attribute contains time stamp for last transfer and last
	 * information about transfer.
	 * 
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the TRANSFER_DATA attribute.
	 */
	Struct getTransferData(Coordinator c) throws MoAccessException;

	/**
	 * Gets the value of the USER_LABEL attribute. This attribute contains a free text info manageable by operators.
	 * 
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 * @return the presently value of the USER_LABEL attribute.
	 */
	String getUserLabel(Coordinator c) throws MoAccessException;

	/**
	 * Sets the value of the USER_LABEL attribute. This attribute contains a free text info manageable by operators.
	 * 
	 * @param value
	 *            <em> New value of the attribute.</em>
	 * @param c
	 *            <em>Standard parameter, see TransactionService.</em>
	 * @throws MoAccessException
	 *             <em>Standard exception thrown.</em>
	 */
	public void setUserLabel(String value, Coordinator c) throws MoAccessException;
}

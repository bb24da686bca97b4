package at.pelmeza.sw.vamp.client;

/**
 * The class VAMPServerCommunicationError describes communication exceptions
 * which occurred in communication with VAMP server.
 * 
 */
public class VAMPServerCommunicationError {
	
	/**
	 * Name of the input file which caused the communication error
	 */
	private String fileName;
	
	/**
	 * Message of the communication exception
	 */
	private String exception;

	
	/**
	 * Constructor of <code>VAMPServerCommunicationError</code> object.
	 * 
	 * @param fileName  Name of the input file which caused the communication error
	 * @param exception Message of occurred exception
	 */
	public VAMPServerCommunicationError(String fileName, String exception) {
		
		// Only the exception's message text is stored, not the exception object.
		this.fileName = fileName;
		this.exception = exception;
	}
	
	
	/**
	 * Get the name of input file which caused the communication error.
	 * @return Name of the input file which caused the communication error
	 */
	public String getFileName () {
		
		return fileName;
	}
	
	/**
	 * Get the message of occurred exception.
	 * @return Message of occurred exception
	 */
	public String getException () {
		
		return exception;
	}

}

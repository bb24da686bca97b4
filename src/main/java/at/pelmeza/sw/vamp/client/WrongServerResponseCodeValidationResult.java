package at.pelmeza.sw.vamp.client;

import java.util.Date;

/**
 * The class WrongServerResponseCodeValidationResult gathers all information corresponding to validation
 * results with wrong server response codes.  
 * 
 */
public class WrongServerResponseCodeValidationResult extends ValidationResult {

	/**
	 * Constructor of the <code>WrongServerResponseCodeValidationResult</code> object.
	 * 
	 * @param fileName             Name of the input file
	 * @param serverResponse       VAMP server response
	 * @param validationStartTime  Validation start time 
	 * @param validationEndTime    Validation end time
	 */
	public WrongServerResponseCodeValidationResult(String fileName, ServerResponse serverResponse, Date validationStartTime, Date validationEndTime) {
		
		// Adds no state of its own. The summary shows only the file name and the status text for
		// these results.
		super (fileName, serverResponse, validationStartTime, validationEndTime);
	}
}

package at.pelmeza.sw.vamp.client;

import java.util.Date;

/**
 * class VAMPValidationResult define all information corresponding to VAMP validation result message.
 * 
 */
public class VAMPValidationResult extends ValidationResult {
	
	//Validation result type definition
	private static final int XML_ERROR = 0;
	/**
	 * These values must match the constants in VAMPClientResultsProcessor, which sorts results by
	 * them.
	 */
	private static final int MPEG7_XSD_ERROR = 1;
	private static final int PROFILE_XSD_ERROR = 2;
	private static final int SEMANTIC_ERROR = 3;
	private static final int VAMP_INTERNAL_ERROR = 4;	
	private static final int VALIDATION_PASSED = 5;
	
	
	/**
	 * Constructor of a new <code>VAMPValidationResult</code> object.
	 * 
	 * @param fileName             Name of the input file 
	 * @param serverResponse       VAMP server response 
	 * @param validationStartTime  Validation start time
	 * @param validationEndTime    Validation end time
	 */
	public VAMPValidationResult (String fileName, ServerResponse serverResponse, Date validationStartTime, Date validationEndTime) {
		
		super (fileName, serverResponse, validationStartTime, validationEndTime);
	}

	
	/**
	 * Get the type of the validation result.
	 * @return the type of the validation result
	 */
	public int getVAMPValidationResultType () {
		
		// The first match wins, so the order of these checks matters. A body containing "Internal
		// Error" is an internal error whatever else it contains. A body containing "Validation
		// passed" counts as passed even if it also names a semantic failure. Matching is
		// case-sensitive, and a body matching none of these texts counts as an internal error.
		if (serverResponse.getServerResponseBody().contains("Internal Error")) {
			return VAMP_INTERNAL_ERROR;
		} else if (serverResponse.getServerResponseBody().contains("XML Error")) {
			return XML_ERROR;
		} else if (serverResponse.getServerResponseBody().contains("MPEG-7 XML Schema Error")) {
			return MPEG7_XSD_ERROR;
		} else if (serverResponse.getServerResponseBody().contains("Profile XML Schema Error")) {
			return PROFILE_XSD_ERROR;
		} else if (serverResponse.getServerResponseBody().contains("Temporal Semantics Prevalidation Error")) {
			return SEMANTIC_ERROR;		
		} else if (serverResponse.getServerResponseBody().contains("Validation passed")) {
			return VALIDATION_PASSED;						
		} else if (serverResponse.getServerResponseBody().contains("Validation failed: Profile Semantic Error")) {
			return SEMANTIC_ERROR;			
		} else if (serverResponse.getServerResponseBody().contains("Validation failed: Temporal Semantic Error")) {
			return SEMANTIC_ERROR;			
		} else {
			return VAMP_INTERNAL_ERROR;
		}
	}	
}

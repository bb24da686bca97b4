package at.pelmeza.sw.vamp.client;

import java.util.Date;

import org.apache.commons.httpclient.HttpStatus;

/**
 * The class VAMP Validation Result define all information corresponding to the validation result message.
 * 
 */
public class ValidationResult {
	
	//name of the VAMP input file
	protected String fileName;
		
	//VAMP server response
	protected ServerResponse serverResponse;
	
	//validation start time
	protected Date validationStartTime;
	
	//validation end time
	protected Date validationEndTime;
	

	/**
	 * Constructor of a new <code>ValidationResult</code> object.
	 * 
	 * @param fileName             Name of the input file 
	 * @param serverResponse       VAMP server response 
	 * @param validationStartTime  validation start time
	 * @param validationEndTime    validation end time
	 */
	public ValidationResult (String fileName, ServerResponse serverResponse, Date validationStartTime, Date validationEndTime) {
		
		this.fileName = fileName;
		this.serverResponse = serverResponse;
		this.validationStartTime = validationStartTime;
		this.validationEndTime = validationEndTime;
	}
	
	
	/**
	 * Get the name of the processing input file.
	 * @return Name of the processing input file
	 */
	public String getFileName() {
		
		return fileName;
	}
		
	
	/**
	 * Get the status code of the VAMP server response.
	 * @return the status code of the VAMP server response
	 */
	public int getStatusCode () {
		
		return serverResponse.getServerStatusCode();
	}		
	
	
	/**
	 * Get the text message in VAMP server response indicating status of validation.
	 * @return the text message in VAMP server response indicating status of validation
	 */
	public String getStatusText () {
		
		// Returns the standard HTTP reason phrase for the code, for example "Internal Server
		// Error" for 500.
		return HttpStatus.getStatusText(serverResponse.getServerStatusCode());
	}
	
	
	/**
	 * Get the text of VAMP server response.
	 * @return the text of VAMP server response
	 */
	public String getValidationResultMessage () {
		
	    return serverResponse.getServerResponseBody();
	}	

	
	/**
	 * Get the validation start time.
	 * @return Validation start time.
	 */
	public Date getValidationStartTime() {
		
		return this.validationStartTime;
	}

	
	/**
	 * Get the validation end time.
	 * @return Validation end time.
	 */
	public Date getValidationEndTime() {
		
		return this.validationEndTime;
	}
	
	
	/**
	 * Get the validation duration in seconds.
	 * @return validation duration in seconds
	 */
	public double getValidationDurationInSeconds () {
		
		// The duration is the millisecond difference divided by 1000; for example, 2350 ms gives
		// 2.35. An end time earlier than the start gives a negative value, and either time being
		// null throws NullPointerException.
		return ((double)(this.validationEndTime.getTime()-this.validationStartTime.getTime()))/1000;
	}
}

package at.pelmeza.sw.vamp.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.log4j.Logger;

/**
 * The class VAMPClientResults Processor (<code>VAMPClientResultsProcessor</code>) manages 
 * the results of validation and communication errors. It saves validation 
 * results to files and generates HTML summaries.
 * 
 */
public class VAMPClientResultsProcessor {
	
	/**
	 * Shared by all instances; used only when a result file cannot be written.
	 */
	static Logger logger = Logger.getLogger(VAMPClientResultsProcessor.class);
	
	
	//Validation result type definition
	private static final int XML_ERROR = 0;
	/**
	 * These codes must match the ones in VAMPValidationResult, because getVAMPValidationResultList
	 * switches on the value that class returns.
	 */
	private static final int MPEG7_XSD_ERROR = 1;
	private static final int PROFILE_XSD_ERROR = 2;
	private static final int SEMANTIC_ERROR = 3;
	private static final int VAMP_INTERNAL_ERROR = 4;	
	private static final int VALIDATION_PASSED = 5;
	
	/**
	 * A result file name is the input file name, then this marker, then profileOption, then one of
	 * the suffixes below. For example, "a.xml" with profile "x" and both validations "on" gives
	 * "a.xml_vamp_result_x_pv_tv.html".
	 */
	private static final String VAMP_RESULT_FILE_EXTENSION = "_vamp_result_";
	private static final String VAMP_RESULT_FILE_EXTENSION_PROFILE_VALIDATION_ONLY = "_pv.html";
	private static final String VAMP_RESULT_FILE_EXTENSION_TEMPORAL_VALIDATION_ONLY = "_tv.html";
	private static final String VAMP_RESULT_FILE_EXTENSION_PROFILE_AND_TEMPORAL_VALIDATION = "_pv_tv.html";
	private static final String VAMP_VALIDATION_SUMMARY_FILE_NAME = "vamp_summary.html";
	
	//List of validation results: one list for each type of error and for successful validations
	private List<VAMPValidationResult> vampInternalErrorVAMPValidationResultList;
	private List<VAMPValidationResult> xmlMPEG7ErrorVAMPValidationResultList = new ArrayList<VAMPValidationResult>();
	private List<VAMPValidationResult> mpeg7SchemaErrorVAMPValidationResultList = new ArrayList<VAMPValidationResult>();
	private List<VAMPValidationResult> profileSchemaErrorVAMPValidationResultList = new ArrayList<VAMPValidationResult>();
	private List<VAMPValidationResult> validationPassedVAMPValidationResultList = new ArrayList<VAMPValidationResult>();
	private List<VAMPValidationResult> semanticErrorVAMPValidationResultList = new ArrayList<VAMPValidationResult>();
	//List of communication errors 
	private List<VAMPServerCommunicationError> serverCommunicationErrorList;
	//List of wrong server response code results in validation result
	private List<WrongServerResponseCodeValidationResult> wrongServerResponseCodeValidationResultList;
	private String profileValidation;
	private String temporalValidation;
	private String profileOption;
	private String versionOption;
	private boolean isValidationTimingSet;
	
	
	/**
	 * Constructor of <code>VAMPClientResultsProcessor</code> object.
	 * 
	 * @param versionOption        Type of the MPEG-7 version used in validation
	 * @param profileValidation    Profile validation option selected by the user
	 * @param temporalValidation   Temporal validation option selected by the user
	 * @param profileOption        Type of the profile used in validation
	 * @param isValidationTimingSet  Whether validation duration is calculated
	 */
	public VAMPClientResultsProcessor(String versionOption,
			                          String profileValidation, String temporalValidation, String profileOption, boolean isValidationTimingSet) {
		this.vampInternalErrorVAMPValidationResultList = new ArrayList<VAMPValidationResult>();		
		this.serverCommunicationErrorList = new ArrayList<VAMPServerCommunicationError>();
		this.wrongServerResponseCodeValidationResultList = new ArrayList<WrongServerResponseCodeValidationResult>();
		
		this.versionOption = versionOption;
		this.profileValidation = profileValidation;
		this.temporalValidation = temporalValidation;
		this.profileOption = profileOption;
		this.isValidationTimingSet = isValidationTimingSet;
	}
	
	
	/**
	 * Process the validation result.
	 * 
	 * @param inputFileName            Name of the processing input file
	 * @param serverResponse           VAMP server response
	 * @param validationStartTime      Validation start time
	 * @param validationEndTime        Validation end time
	 */
	public void processVAMPResult(String inputFileName, ServerResponse serverResponse, Date validationStartTime,
			                      Date validationEndTime) {
		// Only an HTTP 200 response is classified and saved to a file. Any other status code is
		// only listed in the summary, and no result file is written for it.
		if(serverResponse.getServerStatusCode() == HttpStatus.SC_OK) {
						
			VAMPValidationResult validationResult = new VAMPValidationResult(inputFileName, serverResponse, validationStartTime, validationEndTime);
			
			//add validation result to list of results
			getVAMPValidationResultList(validationResult).add(validationResult);
								
			//saves validation results in new local files
			saveVAMPValidationResultToFile(validationResult);		
		} else {
			
			WrongServerResponseCodeValidationResult validationResult = new WrongServerResponseCodeValidationResult(inputFileName, serverResponse, 
					                                                                                               validationStartTime, validationEndTime);
			//add validation result to list of wrong server response code results
			wrongServerResponseCodeValidationResultList.add(validationResult);
		}		
	}
	
	
	/**
	 * Process the communication exception.
	 *
	 * @param inputFileName    Name of the processing input file
	 * @param exception        Exception
	 */
	public void processVAMPServerCommunicationError (String inputFileName, String exception) {
		
		// Every call adds one entry, so a file reported twice is counted twice in the input total.
		VAMPServerCommunicationError serverCommunicationError = new VAMPServerCommunicationError(inputFileName, exception);
		serverCommunicationErrorList.add(serverCommunicationError);
	}
		
	
	/**
	 * Save the validation results to a file in the file system.
	 *
	 * @param validationResult  Validation result
	 */
	private void saveVAMPValidationResultToFile(VAMPValidationResult validationResult) {
		try {
			// The file is written at the input file's own path with the suffix added.
			// getURLForValidationResult must build the same name so that the summary links
			// resolve.
			String fileName = validationResult.getFileName() + getVAMPResultFileExtension();
			FileOutputStream fos = new FileOutputStream(fileName);			
			fos.write(validationResult.getValidationResultMessage().getBytes());
			fos.close();			
		}
		catch(IOException e) {
			// Any IOException while writing ends the whole JVM with status 1, so no summary is
			// produced for the run.
			logger.error("IO Exception: " + validationResult.getFileName() + getVAMPResultFileExtension());
			System.err.println("IO Exception: " + validationResult.getFileName() + getVAMPResultFileExtension());
			System.exit(1);
		}			
	}
		
	/**
	 * Save the validation summary to an HTML file. 
	 * 
	 * @param destinationDir  Output directory for the validations summary file
	 * @param htmlValidationSummary  Validation summary as a string
	 * @throws IOException
	 */
	public void saveHTMLValidationSummaryToFile (String destinationDir, String htmlValidationSummary) throws IOException {
		
		// destinationDir is joined as plain text, so it must already end with a path separator. An
		// existing summary file is overwritten.
		FileOutputStream fos = new FileOutputStream(destinationDir + VAMP_VALIDATION_SUMMARY_FILE_NAME);
		fos.write(htmlValidationSummary.getBytes());
		fos.close();
	}

	
	/**
	 * Get the list of VAMP validation results depending on the result status ({@link VAMPValidationResult}).
	 * 
	 * @param validationResult  Validation result
	 * @return List of validation results
	 */
	private List<VAMPValidationResult> getVAMPValidationResultList (VAMPValidationResult validationResult) {

		// Any type code not listed here falls into the internal-error list, just like
		// VAMP_INTERNAL_ERROR itself.
		switch (validationResult.getVAMPValidationResultType()) {
		case XML_ERROR:
			return xmlMPEG7ErrorVAMPValidationResultList;
		case MPEG7_XSD_ERROR:
			return mpeg7SchemaErrorVAMPValidationResultList;
		case PROFILE_XSD_ERROR:
			return profileSchemaErrorVAMPValidationResultList;
		case SEMANTIC_ERROR:
			return semanticErrorVAMPValidationResultList;
		case VALIDATION_PASSED:
			return validationPassedVAMPValidationResultList;
		case VAMP_INTERNAL_ERROR:
			return vampInternalErrorVAMPValidationResultList;
		default:
			return vampInternalErrorVAMPValidationResultList;
		}
	}
	
	/**
	 * Get the HTML summary of all validations.
	 */
	public String getHTMLValidationSummary () {
		
		StringBuffer htmlValidationSummary = new StringBuffer();
	
		// The "validation_summary" anchor is the target of every "top" link that getTopAnchor
		// produces.
		htmlValidationSummary.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
				                     "<html><head><title>VAMP Validation Summary</title></head>" +
				                     "<body><h2><a name=\"validation_summary\">" +
				                     "VAMP Validation Summary</a></h2>" +	                     
				                     getSummaryTable(this.versionOption, this.profileValidation, this.temporalValidation) +
				                     "<h3>VAMP Validation Results</h3>" +
				                     getValidationResultsTable());
		
		// The processing-errors table appears only when there is at least one internal error,
		// communication error or wrong response code.
		if (getNumberOfProcessingErrors() > 0)
			htmlValidationSummary.append("<h3>Processing Errors</h3>" +  
					                     getProcessingErrorsTable());
		
	    htmlValidationSummary.append("<hr/>");
	    
	    // Each section appears only when its list is non-empty. Its anchor name must equal the
	    // href used in getValidationResultsTable or getProcessingErrorsTable, or the link in the
	    // overview has no target.
	    if(xmlMPEG7ErrorVAMPValidationResultList.size() > 0) {	    	
	    	htmlValidationSummary.append(getHeadingWithAnchor("XML Error", "xml_error"));   	
	    	htmlValidationSummary.append(getVAMPValidationResultTable(xmlMPEG7ErrorVAMPValidationResultList));	    	
	    	htmlValidationSummary.append(getTopAnchor());
	    }	    
	    
	    if (mpeg7SchemaErrorVAMPValidationResultList.size() > 0) {	    	
	    	htmlValidationSummary.append(getHeadingWithAnchor("MPEG-7 XML Schema error", "mpeg7_schema_error"));   	
	    	htmlValidationSummary.append(getVAMPValidationResultTable(mpeg7SchemaErrorVAMPValidationResultList));
	    	htmlValidationSummary.append(getTopAnchor());
	    }
	    
	    if (profileSchemaErrorVAMPValidationResultList.size() > 0) {	    	
	    	htmlValidationSummary.append(getHeadingWithAnchor("Profile XML Schema error", "profile_schema_error"));	    	
	    	htmlValidationSummary.append(getVAMPValidationResultTable(profileSchemaErrorVAMPValidationResultList));
	    	htmlValidationSummary.append(getTopAnchor());
	    }
	    
	    if (semanticErrorVAMPValidationResultList.size() > 0) {	    	
	    	htmlValidationSummary.append(getHeadingWithAnchor("Semantic error", "semantic_error"));   	
	    	htmlValidationSummary.append(getVAMPValidationResultTable(semanticErrorVAMPValidationResultList));	    	
	    	htmlValidationSummary.append(getTopAnchor());
	    }	    
	    
	    if (validationPassedVAMPValidationResultList.size() > 0) {	    	
	    	htmlValidationSummary.append(getHeadingWithAnchor("Semantic validation passed", "validation_passed"));
	    	htmlValidationSummary.append(getVAMPValidationResultTable(validationPassedVAMPValidationResultList));
	    	htmlValidationSummary.append(getTopAnchor());
	    }
	    
	    if (vampInternalErrorVAMPValidationResultList.size() > 0) {
	    	htmlValidationSummary.append(getHeadingWithAnchor("VAMP internal error", "vamp_internal_error"));   	
	    	htmlValidationSummary.append(getVAMPValidationResultTable(vampInternalErrorVAMPValidationResultList));	    	
	    	htmlValidationSummary.append(getTopAnchor());
	    }	    
	    
	    if (serverCommunicationErrorList.size() > 0) {
	    	htmlValidationSummary.append(getHeadingWithAnchor("Communication exception", "communication_exception"));   	
	    	htmlValidationSummary.append(getCommunicationExceptionTable(serverCommunicationErrorList));	    	
	    	htmlValidationSummary.append(getTopAnchor());
	    }	
	    
	    if (wrongServerResponseCodeValidationResultList.size() > 0) {
	    	htmlValidationSummary.append(getHeadingWithAnchor("Wrong server response code", "wrong_server_response_code"));
	    	htmlValidationSummary.append(getWrongServerResponseCodeTable(wrongServerResponseCodeValidationResultList));	    	
	    	htmlValidationSummary.append(getTopAnchor());
	    }
	    
	    htmlValidationSummary.append("</body></html>");
	    		
		return htmlValidationSummary.toString();
	}

	
	/**
	 * Get the summary HTML heading with anchor name.
	 * 
	 * @param headingText  Heading text
	 * @param anchorName   Anchor name
	 * @return an HTML formatted heading with anchor name
	 */
	private static String getHeadingWithAnchor (String headingText, String anchorName) {
				
		// Builds an h3 element containing a named anchor. The anchor name is the fragment used by
		// the links in the overview tables.
		HTMLElement heading = new HTMLElement("h3");
		HTMLElement anchor = new HTMLElement("a");
		anchor.addAttribute(new HTMLAttribute("name", anchorName));
		anchor.addContent(new HTMLElementContentString(headingText));
		heading.addContent(anchor);
		
		return heading.toString();
	}
	
	/**
	 * Get HTML reference to the "top" of HTML summary document.
	 * @return HTML formatted reference to top of the HTML summary document
	 */
	private static String getTopAnchor () {
		
		HTMLElement anchor = new HTMLElement("a");
		anchor.addAttribute(new HTMLAttribute("href", "#validation_summary"));
		anchor.addContent(new HTMLElementContentString("top"));
		
		return anchor.toString();
	}
	
	/**
	 * Get for HTML summary a table cell with an anchor.
	 * 
	 * @param href HTML reference name - the name that will be displayed in the HTML reference in a table cell
	 * @param validationResultType  Validation result type
	 * @param listSize Size of the error list - number of results for this validation result type
	 * @return table cell content as HTML reference if listSize > 0, as a simple text otherwise
	 */
	private static HTMLElementContent getValidationResultsTableDataElement (String href, String validationResultType, Integer listSize) {
		
		// A link is produced only when its section exists, which happens when the list is
		// non-empty. A count of zero yields plain text with no link.
		if (listSize > 0) {
			HTMLElement resultTypeLink = new HTMLElement("a");
			resultTypeLink.addAttribute(new HTMLAttribute("href", href));
			resultTypeLink.addContent(new HTMLElementContentString(validationResultType));
			
			return resultTypeLink;
		} else {
			return new HTMLElementContentString(validationResultType);
		}
	}

	/**
	 * Get for HTML summary a table cell with an anchor.
	 * 
	 * @param href HTML reference name - the name that will be displayed in the HTML reference in a table cell
	 * @param processingErrorType  Processing error type
	 * @param listSize Size of the error list - number of results for this processing error type
	 * @return table cell content as HTML reference
	 */
	private static HTMLElementContent getProcessingErrorsTableDataElement (String href, String processingErrorType, Integer listSize) {
		
		// This always produces a link. Callers invoke it only when the list is non-empty, so the
		// target section always exists.
		HTMLElement errorTypeLink = new HTMLElement("a");
		errorTypeLink.addAttribute(new HTMLAttribute("href", href));
		errorTypeLink.addContent(new HTMLElementContentString(processingErrorType));
		
		return errorTypeLink;
	}
	
	/**
	 * Get for HTML summary the Validation Results table.
	 * @return HTML formatted validation results table
	 */
	private String getValidationResultsTable () {  	

		Table validationResultsTable = new Table();
		HTMLElementContent tableDataContent;
		Integer listSize;						
		
		// Always shows five rows, including counts of zero. Internal errors are not shown here;
		// they appear in the processing-errors table.
		listSize = xmlMPEG7ErrorVAMPValidationResultList.size();
		tableDataContent = getValidationResultsTableDataElement("#xml_error", "#XML error", listSize);
		validationResultsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));
		
		listSize = mpeg7SchemaErrorVAMPValidationResultList.size();
		tableDataContent = getValidationResultsTableDataElement("#mpeg7_schema_error", "#MPEG-7 XML Schema error", listSize);
		validationResultsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));
		
		listSize = profileSchemaErrorVAMPValidationResultList.size();
		tableDataContent = getValidationResultsTableDataElement("#profile_schema_error", "#Profile XML Schema error", listSize);
		validationResultsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));
		
		listSize = semanticErrorVAMPValidationResultList.size();		
		tableDataContent = getValidationResultsTableDataElement("#semantic_error","#Semantic error", listSize);
		validationResultsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));	
		
		listSize = validationPassedVAMPValidationResultList.size();
		tableDataContent = getValidationResultsTableDataElement("#validation_passed", "#Semantic validation passed", listSize);
		validationResultsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));		
					
		return validationResultsTable.toString();
	}
	
	/**
	 * Get an HTML summary of URL addressed errors and exceptions.
	 * @param list  Validation results
	 * @return summary as HTML formatted table
	 */
	private String getVAMPValidationResultTable (List<VAMPValidationResult> list) {
		
		Table validationResultsTable = new Table();
		
		for (VAMPValidationResult validationResult: list) {
			
			HTMLElement tableDataContent = new HTMLElement("a");
			// The link points to the saved result file and opens in a new browser window.
			tableDataContent.addAttribute(new HTMLAttribute("href", getURLForValidationResult(validationResult)));
			tableDataContent.addAttribute(new HTMLAttribute("target", "_blank"));
			tableDataContent.addContent(new HTMLElementContentString(validationResult.getFileName()));
			
			// With timing enabled, each row also shows the start time (Date.toString) and the
			// duration in seconds. For example, 1500 ms is shown as "1.5".
			if (isValidationTimingSet) {
				validationResultsTable.addRow(tableDataContent, 
						                      new HTMLElementContentString(validationResult.validationStartTime.toString()),
	 		                                  new HTMLElementContentString(Double.toString(validationResult.getValidationDurationInSeconds())));
			} else {
				validationResultsTable.addRow(tableDataContent);
			}
		}
		return validationResultsTable.toString();
	}
	
	
	/**
	 * Get an HTML summary of communication errors.
	 * 
	 * @param list  VAMP communication exceptions
	 * @return summary as an HTML formatted table
	 */
	private String getCommunicationExceptionTable (List<VAMPServerCommunicationError> list) {
		
		Table communicationExceptionTable = new Table();
		
		for (VAMPServerCommunicationError communicationError: list) {
			communicationExceptionTable.addRow(new HTMLElementContentString(communicationError.getFileName()), 
                                               new HTMLElementContentString(communicationError.getException()));
		}
		return communicationExceptionTable.toString();
	}
	
	/**
	 * Get an HTML summary of the wrong server response code errors.
	 * 
	 * @param list  Validation results with wrong server response codes
	 * @return summary as an HTML formatted table
	 */
	private String getWrongServerResponseCodeTable (List<WrongServerResponseCodeValidationResult> list) {
		
		Table wrongServerResponseCodeTable = new Table();
		
		for (WrongServerResponseCodeValidationResult wrongServerResponseCodeError: list) {
			wrongServerResponseCodeTable.addRow(new HTMLElementContentString(wrongServerResponseCodeError.getFileName()), 
                                                new HTMLElementContentString(wrongServerResponseCodeError.getStatusText()));
		}
		return wrongServerResponseCodeTable.toString();
	}
	
	/**
	 * Get the absolute URL for each file with validation results.
	 * 
	 * @param validationResult  Validation result
	 * @return Absolute URL of the file with validation results
	 */
	private String getURLForValidationResult (VAMPValidationResult validationResult) {
		URL absoluteURL;
		
		try {
			// The absolute file URL is built first and the result suffix is appended afterwards,
			// so the link names the file written by saveVAMPValidationResultToFile.
			absoluteURL = new File(validationResult.getFileName()).toURI().toURL();
			return absoluteURL.toString() + getVAMPResultFileExtension();
		} catch (MalformedURLException e) {
			//get the relative file name
			return validationResult.getFileName();
		}
	}
	
	
	/**
	 * Get a summary of execution configuration as HTML formatted table.
	 * 
	 * @param version             MPEG-7 version
	 * @param profileValidation   Profile validation option
	 * @param temporalValidation  Temporal validation option
	 * @return execution configuration as an HTML formatted table
	 */
	private String getSummaryTable (String version, String profileValidation, String temporalValidation) {
		
		Table summaryTable = new Table();
		summaryTable.addRow(new HTMLElementContentString("#input MPEG-7 documents"), new HTMLElementContentString(getNumberOfInputFiles().toString()));
		summaryTable.addRow(new HTMLElementContentString("MPEG-7 version"), new HTMLElementContentString(version));
		// profileOption must be non-null here, or the call throws NullPointerException.
		summaryTable.addRow(new HTMLElementContentString("Profile"), new HTMLElementContentString(profileOption.toUpperCase()));
		summaryTable.addRow(new HTMLElementContentString("Profile validation"), new HTMLElementContentString(profileValidation));
		summaryTable.addRow(new HTMLElementContentString("Temporal validation"), new HTMLElementContentString(temporalValidation));  
		
		return summaryTable.toString();
	}
	
	/**
	 * Get each one the processing errors that occurred in execution as HTML table cell.
	 * 
	 * @return Processing errors as a HTML formatted table
	 */
	private String getProcessingErrorsTable () {  	

		Table processingErrorsTable = new Table();
		HTMLElementContent tableDataContent;
		Integer listSize;		
		
		listSize = vampInternalErrorVAMPValidationResultList.size();
		if (listSize > 0) {	
		    tableDataContent = getProcessingErrorsTableDataElement("#vamp_internal_error", "#VAMP internal error", listSize);
		    processingErrorsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));
		}
		
		listSize = serverCommunicationErrorList.size();
		if (listSize > 0) {		
		    tableDataContent = getProcessingErrorsTableDataElement("#communication_exception", "#Communication exception", listSize );
		    processingErrorsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));
		}
		
		listSize = wrongServerResponseCodeValidationResultList.size();
		if (listSize > 0) {	
		    tableDataContent = getProcessingErrorsTableDataElement("#wrong_server_response_code", "#Wrong server response code", listSize);
		    processingErrorsTable.addRow(tableDataContent, new HTMLElementContentString(listSize.toString()));
		}
		
		return processingErrorsTable.toString();
	}
	
	
	/**
	 * Get number of input files in validation.
	 * 
	 * @return	Number of input files in validation
	 */
	private Integer getNumberOfInputFiles () {
		
		// Sums every list, so the total equals the number of input files only if each file was
		// reported exactly once.
		return
		     //processing errors
		     vampInternalErrorVAMPValidationResultList.size() +			
			 //semantic errors
			 xmlMPEG7ErrorVAMPValidationResultList.size() + 
			 mpeg7SchemaErrorVAMPValidationResultList.size() +
			 profileSchemaErrorVAMPValidationResultList.size() +
			 validationPassedVAMPValidationResultList.size() +
			 semanticErrorVAMPValidationResultList.size() +			     				
			 //communication errors
			 serverCommunicationErrorList.size() +
			 //wrong server response code errors
			 wrongServerResponseCodeValidationResultList.size();		   
	}
	
	
	/**
	 * Get number of processing errors that occurred in execution.
	 * 
	 * @return Number of processing errors that occurred in execution
	 */
	private Integer getNumberOfProcessingErrors () {
		
		return
		     //processing errors
		     vampInternalErrorVAMPValidationResultList.size() +			
			 //communication errors
			 serverCommunicationErrorList.size() +
			 //wrong server response code errors
			 wrongServerResponseCodeValidationResultList.size();		   
	}
	
	/**
	 * Get the file extension used for file that stores validation results depending on 
	 * the executed validation (profile, temporal, profile and temporal).
	 * 
	 * @return file extension for the validation result file
	 */
	private String getVAMPResultFileExtension () {
		
		// The comparison is exact and case-sensitive. Only "on"/"on" and "on"/"off" get their own
		// suffixes; every other combination, including "off"/"off", gives "_tv.html". A null
		// profileValidation throws NullPointerException.
		if (this.profileValidation.equals("on") && this.temporalValidation.equals("on"))
			
			//profile validation and temporal validation
			return VAMP_RESULT_FILE_EXTENSION + this.profileOption + VAMP_RESULT_FILE_EXTENSION_PROFILE_AND_TEMPORAL_VALIDATION;
		
		else if (this.profileValidation.equals("on") && this.temporalValidation.equals("off"))			
			
			//profile validation only
			return VAMP_RESULT_FILE_EXTENSION + this.profileOption + VAMP_RESULT_FILE_EXTENSION_PROFILE_VALIDATION_ONLY;		
		else		
			
			//temporal validation only
			return VAMP_RESULT_FILE_EXTENSION + this.profileOption + VAMP_RESULT_FILE_EXTENSION_TEMPORAL_VALIDATION_ONLY;				
	}
}

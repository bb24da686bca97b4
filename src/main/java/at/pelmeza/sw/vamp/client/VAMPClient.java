package at.pelmeza.sw.vamp.client;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * VAMPClient
 * 
 */
public class VAMPClient {
	
	/**
	 * VAMP URL
	 */
	private static final String DEFAULT_VAMP_URL = "http://mpeg7-validator.example:8080/validator/service";
	/**
	 * Default of report validation timing
	 */
	private static final boolean IS_VALIDATION_TIMING_SET_DEFAULT = false;
	/**
	 * Default of semantic validation type
	 */
	private static final String SEMANTIC_VALIDATION_TYPE_DEFAULT = "profile";
	/**
	 * Default of profile type
	 */
	private static final String PROFILE_TYPE_DEFAULT = "DAVP";
	/**
	 * Default of MPEG-7 version
	 */
	private static final String MPEG7_VERSION_DEFAULT = "v1";
	
	/**
	 * logger for log4j
	 */
	static Logger logger = Logger.getLogger(VAMPClient.class);
	
	
	/**
	 * VAMP-URL
	 */
	private String vampURL;
	/**
	 * is input file option set?
	 */
	private boolean isInputFileOptionSet;
	/**
	 * is an input file list option set?
	 */
	private boolean isInputFileListOptionSet;
	/**
	 * is validation timing set option set?
	 */
	private boolean isValidationTimingSet;
	/**
	 * source directory
	 */
	private String sourceDirectory;
	/**
	 * list of input files
	 */
	private VAMPInputFileList inputFileList;
	
	/**
	 * validation option
	 */
	private String profileValidationOption;
	/**
	 * temporal validation option
	 */
	private String temporalValidationOption;
	/**
	 * profile name option: DAVP, TRECVID or AVDP
	 */
	private String profileTypeOption;
	/**
	 * MPEG-7 version: v1 and v2 
	 */
	private String mpeg7VersionOption;
	
	/**
	 * HttpClient for Web access
	 */
	private HttpClient httpClient;
	
	/**
	 * Konstruktor: set default values
	 */
	public VAMPClient() {
		// Defaults are set before any arguments are read, so each option left off the command line
		// keeps these values. E.g. "profile" gives profile validation on and temporal validation
		// off, and "v1" gives the MPEG-7 2001 value.
		setVAMPURL(DEFAULT_VAMP_URL);
		setValidationTiming(IS_VALIDATION_TIMING_SET_DEFAULT);
		setSemanticValidationType(SEMANTIC_VALIDATION_TYPE_DEFAULT);
		setProfileType(PROFILE_TYPE_DEFAULT);
		setMPEG7Version(MPEG7_VERSION_DEFAULT);
		// Create an instance of HttpClient.
		httpClient = new HttpClient();
	}
	
	/**
	 * log parameter info
	 */
	private void logInputParameterInfo() {
		logger.info("------------");
		logger.info(new StringBuilder("vampURL: ").append(vampURL).toString());
		logger.info(new StringBuilder("profileType: ").
				append(profileTypeOption).toString());
		logger.info(new StringBuilder("profileValidation: ").
				append(profileValidationOption).toString());
		logger.info(new StringBuilder("temporalValidation: ").
				append(temporalValidationOption).toString());
		logger.info(new StringBuilder("isInputFileOptionSet: ").
				append(isInputFileOptionSet).toString());
		logger.info(new StringBuilder("isInputFileListOptionSet: ").
				append(isInputFileListOptionSet).toString());
		logger.info("------------");
	}
	
	/**
	 * set the VAMP-URL is URL is set as parameter
	 * @param vampURL
	 */
	private void setVAMPURL(String vampURL) {
		this.vampURL = vampURL;
	}
	
	/**
	 * Set timing info in validation result
	 * @param validationTiming true: validation timing info is set
	 */
	private void setValidationTiming(boolean validationTiming) {
		isValidationTimingSet = validationTiming;
	}
	
	/**
	 * Set profile type DAVP, TRECVID or AVDP
	 * @param profileType Profile Type
	 */
	private void setProfileType(String profileType) {
		profileTypeOption = profileType;
	}

	/**
	 * Set type of semantic validation
	 * @param option semantic validation type profile, temporal or both
	 */
	private void setSemanticValidationType(String option) {
		// Case is ignored, as processInputArguments does. A value matching no branch changes neither
		// option, so the earlier setting stays.
		if (option.equalsIgnoreCase("profile")) {
			profileValidationOption = "on";
			temporalValidationOption = "off";
		} else if (option.equalsIgnoreCase("temporal")) {
			profileValidationOption = "off";
			temporalValidationOption = "on";
		} else if (option.equalsIgnoreCase("both")) {
			profileValidationOption = "on";
			temporalValidationOption = "on";
		}
	}
	
	/**
	 * Set MPEG-7 version
	 * @param option Version v1 or v2
	 */
	private void setMPEG7Version(String option) {
		// Case is ignored here. Any other value keeps the earlier mapping, so the default is still
		// sent.
		if (option.equalsIgnoreCase("v1")) {
			// MPEG-7 version 1
			mpeg7VersionOption = "MPEG-7_2001";
		} else if (option.equalsIgnoreCase("v2")) {
			// MPEG-7 version 2
			mpeg7VersionOption = "MPEG7_2004";
		}
	}
	
	/**
	 * print usage info
	 */
	private static void usage() {
		System.out.println("VAMP client prameters: ");
		System.out.println("{-vu, -vampURL} URL VAMP service " +
				"(Default: " + DEFAULT_VAMP_URL +")");
		System.out.println("{-if, -inputFile} file");
		System.out.println("{-ifl, -inputFileList} list of input files");
		System.out.println("{-v, -version} MPEG-7 version {v1, v2} " +
				"(Default: " + MPEG7_VERSION_DEFAULT +")");
		System.out.println("{-pt, -profileType}  {DAVP, TRECVID, AVDP} " +
				"(Default: " + PROFILE_TYPE_DEFAULT +")");
		System.out.println("{-svt, -semanticValidationType}  {profile, temporal, both} " +
				"(Default: " + SEMANTIC_VALIDATION_TYPE_DEFAULT +")");
		System.out.println("{-rvt, -reportValidationTiming}  {on, off} " +
				"(Default: off)");
		System.out.println("{-help} Print this message");
	}
	
	/**
	 * invalid option value
	 * @param option
	 */
	private static void invalidOptionValue(String option) {
		logger.error(new StringBuilder("Invalid ").
				append(option).append(" option value").toString());
		System.err.println(new StringBuilder("Invalid ").
				append(option).append(" option value").toString());
		usage();
		System.exit(1);
	}
	
	/**
	 * does option value exist?
	 * @param i
	 * @param argsLength
	 * @return true if value exists
	 */
	private static boolean existsOptionValue(int i, int argsLength) {
		// True when another argument follows index i, e.g. i=2 with 4 arguments. Callers only pass
		// i below argsLength, so i+1 never exceeds it.
		if (i+1 == argsLength) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * error: no valid parameter value
	 * @param option
	 */
	private static void noOptionValue(String option) {
		logger.error(new StringBuilder("Error: No value for: ").
				append(option).toString());
		System.err.println(new StringBuilder("Error: No value for: ").
				append(option).toString());
		System.exit(1);
	}
	
	
	/**
	 * Posts one file as multipart form data, together with the version, both validation switches
	 * and the profile. Any status code is returned, not only 200. IO errors from reading the file
	 * or from the connection reach the caller.
	 */
	public ServerResponse performVAMPRequest(String inputFileName) throws IOException{
		// Create a method with input file
		PostMethod post = new PostMethod(vampURL);
		
		// The connection is released in finally, so it is returned even when the request or the
		// body read throws.
		try {
		
			logger.info(new StringBuilder("perform VAMP request: ").
					append(inputFileName).toString());
			// Only the base name becomes the part name, e.g. "a.xml" for "data/a.xml".
			File input = new File(inputFileName);
				
			// Define the parts
			Part[] parts = new Part[] {
				new StringPart( "version" , mpeg7VersionOption),
				new StringPart( "profile_validation", profileValidationOption),
				new StringPart( "temporal_validation", temporalValidationOption),
				new StringPart( "profile" , profileTypeOption),
				new FilePart(input.getName(), input)
			};
			
			// Bind the defined parts
			post.setRequestEntity( new MultipartRequestEntity(parts, post.getParams()));
			
			
			// Execute the request
			int statusCode = httpClient.executeMethod(post);
			logger.info(new StringBuilder("status code: ").
					append(statusCode).toString());
			
			// The body bytes are decoded with the platform default charset.
			String vampResponseString =  new String(post.getResponseBody());
			return new ServerResponse(statusCode, vampResponseString);
		} finally {
			
			// Release the connection
			post.releaseConnection();
		}
		
				
	}	
	
	/**
	 * process input arguments
	 * @param args input arguments
	 */
	private void processInputArguments(String[] args) {
		// Arguments are read left to right. A value option consumes the next argument through ++i,
		// and a later option overwrites an earlier one. -help exits at once with status 0, even
		// after other options.
		for (int i=0; i < args.length; i++) {
			String arg = args[i];
			if (arg.equalsIgnoreCase("-help")) {
				usage();
				System.exit(0);
			} else if (arg.equalsIgnoreCase("-inputFileList") || arg.equalsIgnoreCase("-ifl")) {
				// input is a list of input files
				if (existsOptionValue(i, args.length)) {
					// The list file is read right away, so a bad path ends the process here.
					String optionValue = args[++i];
					isInputFileListOptionSet = true;
					logger.info(new StringBuilder("ifl: ").append(optionValue).toString());
					setSourceDirectory(optionValue);
					inputFileList = new InputFileListFromFile(optionValue); 
				} else {
					noOptionValue("inputFileList");
				}
			} else if (arg.equalsIgnoreCase("-inputFile") || arg.equalsIgnoreCase("-if")) {
				// one input file is set
				if (existsOptionValue(i, args.length)) {
					String optionValue = args[++i];
					isInputFileOptionSet = true;
					logger.info(new StringBuilder("if: ").append(optionValue).toString());
					setSourceDirectory(optionValue);
					inputFileList = new OneFileInputFileList(optionValue);
				} else {
					noOptionValue("inputFile");
				}
			} else if (arg.equalsIgnoreCase("-vampURL") || arg.equalsIgnoreCase("-vu")) {
				if (existsOptionValue(i, args.length)) {
					String optionValue = args[++i];
					setVAMPURL(optionValue);
				} else {
					noOptionValue("vampURL");
				}
			} else if (arg.equalsIgnoreCase("-version") || arg.equalsIgnoreCase("-v")) {
				if (existsOptionValue(i, args.length)) {
					String optionValue = args[++i];
					setMPEG7Version(optionValue); 
				} else {
					noOptionValue("version");
				}
			} else if (arg.equalsIgnoreCase("-semanticValidationType") || arg.equalsIgnoreCase("-svt")) {
				if (existsOptionValue(i, args.length)) {
					String optionValue = args[++i];
					// Only these three values are accepted; anything else ends the process with
					// status 1.
					if (optionValue.equalsIgnoreCase("profile") || optionValue.equalsIgnoreCase("temporal")
							|| optionValue.equalsIgnoreCase("both")) {
						setSemanticValidationType(optionValue);
					} else {
						invalidOptionValue("semanticValidationType");
					}
				} else {
					noOptionValue("semanticValidationType");
				}
			} else if (arg.equalsIgnoreCase("-reportValidationTiming") || arg.equalsIgnoreCase("-rvt")) {
				if (existsOptionValue(i, args.length)) {
					String optionValue = args[++i];
					if (optionValue.equalsIgnoreCase("on")) {
						setValidationTiming(true);
					} else if (optionValue.equalsIgnoreCase("off")) {
						setValidationTiming(false);
					} else {
						invalidOptionValue("validationTiming");
					}
				} else {
					noOptionValue("validationTiming");
				}
			} else if (arg.equalsIgnoreCase("-profileType") || arg.equalsIgnoreCase("-pt")) {
				if (existsOptionValue(i, args.length)) {
					String optionValue = args[++i];
					// The value is stored as typed, so its case is what the server receives.
					if (optionValue.equalsIgnoreCase("DAVP") || optionValue.equalsIgnoreCase("TRECVID")  || optionValue.equalsIgnoreCase("AVDP")) {
						setProfileType(optionValue);
					} else {
						invalidOptionValue("profileType");
					}
				} else {
					noOptionValue("profileType");
				}
				
			} else {
				// Any other argument, including a stray value, ends the process with status 1.
				logger.error(new StringBuilder("Unrecognized option: ").append(arg).toString());
				System.err.println(new StringBuilder("Unrecognized option: ").append(arg).toString());
				usage();
				System.exit(1);
			}
		}

		// -if and -ifl exclude each other, and one of them is required. Both checks run only after
		// every argument has been read.
		if (isInputFileListOptionSet && isInputFileOptionSet) {
			logger.error("Input Error: Can not use parameters -inFileListName and -inFileName together");
			System.err.println("Input Error: Can not use parameters -inFileListName and -inFileName together");
			usage();
			System.exit(1);
		}

		if (!isInputFileListOptionSet && !isInputFileOptionSet) {
			logger.error("Input Error: No -inFileListName or -inFileName parameter");
			System.err.println("Input Error: No -inFileListName or -inFileName parameter");
			usage();
			System.exit(1);
		}
	}

	/**
	 * Set the directory where inputSource is located as the source directory,
	 * the output files are written in this directory
	 * @param inputSource inputSource (file|fileList)
	 */
	private void setSourceDirectory(String inputSource) {
		// For an absolute path the parent directory is used, otherwise the working directory. The
		// file separator is appended, e.g. "/in/a.xml" gives "/in/" and "C:\in\a.xml" gives "C:\in\".
		File inputFile = new File(inputSource);
		if (inputFile.isAbsolute()) {
			sourceDirectory = new StringBuilder(
					String.valueOf(inputFile.getParent())).append(File.separator).toString(); 
		} else {
			sourceDirectory = new StringBuilder(
					String.valueOf(System.getProperty("user.dir"))).append(File.separator).toString();
		}
		logger.info(new StringBuilder("sourceDir: ").append(sourceDirectory).toString());
	}
	
	/**
	 * get directory where input file is located
	 * @return source directory
	 */
	private String getSourceDirectory() {
		return sourceDirectory;
	}
	
	/**
	 * do validation
	 * @param args
	 */
	public void doValidation(String[] args) {
		System.out.println("Start semantic validation");
		// Arguments must be processed first, because the results processor takes the option values
		// when it is built.
		processInputArguments(args);
		logInputParameterInfo();
		
		VAMPClientResultsProcessor vampProcessor = new VAMPClientResultsProcessor(mpeg7VersionOption,
				profileValidationOption, temporalValidationOption, profileTypeOption, isValidationTimingSet);
		// validate inputs
		List<String> inputFileList = this.inputFileList.getInputFileList();
		for (String inputFileName : inputFileList) {
			logger.info(inputFileName);
			try {
				
				System.out.println(new StringBuilder("Validate: ")
				.append(inputFileName).toString());
				// The timing covers the whole request, including the upload and the response read.
				Date validationStartTime = new Date();  
				ServerResponse vampResponse = performVAMPRequest(inputFileName);
				Date validationEndTime = new Date();
				
				vampProcessor.processVAMPResult(inputFileName,
						vampResponse, validationStartTime, validationEndTime);
				System.out.println("Validation finished");
				
			} catch (IOException ioE) {
				// A failure for one file is recorded in the summary, and the loop goes on with the
				// next file.
				logger.error(ioE.toString());
				System.err.println(ioE.toString());
				vampProcessor.processVAMPServerCommunicationError(inputFileName,
						ioE.toString());
			}
		}
		
		// write html summary
		String htmlValidationSummary = vampProcessor.getHTMLValidationSummary();
		logger.debug(new StringBuilder("htmlValidationSummary: ").append(htmlValidationSummary).toString());
		try {
			logger.debug(new StringBuilder("userdir: ").append(System.getProperty("user.dir")).toString());
			logger.debug(new StringBuilder("SourceDir: ").append(getSourceDirectory()).toString());
			// The summary is written once, after all files, into the directory chosen by the input
			// option.
			vampProcessor.saveHTMLValidationSummaryToFile(getSourceDirectory(),
					htmlValidationSummary);
			
			logger.info(new StringBuilder("htmlSummary written to: ").append(getSourceDirectory()).toString());
			System.out.println("HTML Summary written");
		} catch (IOException ioE) {
			logger.error("IO Exception: Can not write index.html");
			System.err.println("IO Exception: Can not write index.html");
			// Unlike a failed request, a failed summary write ends the process with status 1.
			System.exit(1);
		}
	}
	
	
	
	/**
	 * main method
	 * @param args input arguments
	 */
	public static void main(String[] args) {
		
		//Initialize log4j with properties file
		String log4jConfig = System.getProperty("log4jconfig");

		// Without -Dlog4jconfig, logging is switched off entirely. "intern" prefers
		// log4j.properties from the classpath and falls back to the file in the working directory.
		// Any other value is used as a properties file path.
		if (log4jConfig == null)  {// case: log4j properties file not set
			Logger.getRootLogger().setLevel(Level.OFF);
		} else if (log4jConfig.equals("intern")) { // get log4j properties from the jar-file
			// get properties from jar-file if necessary
			URL testURL = VAMPClient.class.getClassLoader().getResource("log4j.properties");
			if (testURL != null) {
				PropertyConfigurator.configure(testURL);
				logger.info("using log4j.properties inside jar");
			} else { // test for file-version
				PropertyConfigurator.configure("log4j.properties");
				logger.info("using log4j.properties");

			}
		} else {
			PropertyConfigurator.configure(log4jConfig);
			logger.info(new StringBuilder("log4j initialized using properties file: ").
					append(log4jConfig).toString());
		}

		// Runs a single pass over all inputs. Options come from args, not from the constructor.
		VAMPClient client = new VAMPClient();
		client.doValidation(args);
	}

}

package at.pelmeza.sw.vamp.client;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * VAMPClient: InputFileList which is read from a text file, one file name per line
 *
 */
public class InputFileListFromFile  implements VAMPInputFileList {
	static Logger logger = Logger.getLogger(InputFileListFromFile.class);
	
	/**
	 * List of input files
	 */
	private List<String> inputFileList;
	/**
	 * Name of inputFileList
	 */
	private String inputFileListName;
	
	/**
	 * The whole list is read here. An unreadable file ends the process with status 1 rather than
	 * throwing.
	 */
	public InputFileListFromFile(String inputFileListName) {
		this.inputFileListName = inputFileListName;
		inputFileList = new ArrayList<String>();
		try {
			getInputFileListFromFile();
		} catch (IOException ioE) {
			logger.error(new StringBuilder("IO Exception: ").append(this.inputFileListName).toString());
			System.err.println(new StringBuilder("IO Exception: ").append(this.inputFileListName).toString());
			System.exit(1);
		}
	}
	
	@Override
	public List<String> getInputFileList() {
		return inputFileList;
	}
	
	/**
	 * Read the input file names from the list file,
	 * skipping empty lines and lines starting with whitespace
	 */
	private void getInputFileListFromFile() throws IOException {
		BufferedReader inReader = new BufferedReader(new FileReader(inputFileListName));
		String inputFileName = null;
		while ((inputFileName=inReader.readLine())!=null) {
			// Lines that start with whitespace are skipped, e.g. " a.xml" or a tab-indented name.
			if (!inputFileName.matches("^\\s.*")) {
				// Empty lines are checked separately, because the whitespace pattern needs at
				// least one character.
				if (!inputFileName.isEmpty()) {
					inputFileList.add(inputFileName);
				}
			}
		}
		inReader.close();
	}

}

/*
 * Supplies a single input file name as a one-entry list, so callers loop over it the same way as
 * over a file list.
 */
package at.pelmeza.sw.vamp.client;

import java.util.ArrayList;
import java.util.List;

/**
 * VAMPClient: Only one inputfile
 */
public class OneFileInputFileList implements VAMPInputFileList {
	private List<String> inputFileList;
	
	public OneFileInputFileList(String inputFileName) {
		inputFileList = new ArrayList<String>();
		inputFileList.add(inputFileName);
	}
	
	@Override
	public List<String> getInputFileList() {
		return inputFileList;
	}

}

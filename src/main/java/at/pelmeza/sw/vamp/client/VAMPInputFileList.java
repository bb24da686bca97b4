package at.pelmeza.sw.vamp.client;

import java.util.List;

/**
 * The interface VAMP Input File List defines the interface for storing names of input MPEG-7 
 * files that will be sent to VAMP for validation.
 * 
 */
public interface VAMPInputFileList {
	
	/**
	 * Get the list of names of input MPEG-7 files.
	 * @return List of names of input MPEG-7 files
	 */	
	public List<String> getInputFileList();
}

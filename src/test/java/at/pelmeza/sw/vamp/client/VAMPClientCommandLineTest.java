package at.pelmeza.sw.vamp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the command-line rules of VAMPClient.main, which end in System.exit, in a child JVM.
 */
public class VAMPClientCommandLineTest {

	/**
	 * Folder for the files a case needs
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Exit code of the last child run
	 */
	private int exitCode;
	/**
	 * Standard output of the last child run
	 */
	private String out;
	/**
	 * Standard error of the last child run
	 */
	private String err;

	/**
	 * Runs VAMPClient in a child JVM with the test's class path.
	 * @param jvmOption  a -D option for the child JVM, or null
	 * @param args       the program arguments
	 */
	private void run(String jvmOption, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<String>();
		command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		if (jvmOption != null) {
			command.add(jvmOption);
		}
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), VAMPClient.class.getName()));
		command.addAll(Arrays.asList(args));
		File outFile = folder.newFile();
		File errFile = folder.newFile();
		Process process = new ProcessBuilder(command).directory(folder.getRoot())
				.redirectOutput(outFile).redirectError(errFile).start();
		exitCode = process.waitFor();
		out = new String(Files.readAllBytes(outFile.toPath()));
		err = new String(Files.readAllBytes(errFile.toPath()));
	}

	/**
	 * -help prints the usage and exits 0.
	 */
	@Test
	public void helpPrintsUsageAndExitsZero() throws Exception {
		run(null, "-help");
		assertEquals(0, exitCode);
		assertTrue(out, out.contains("{-ifl, -inputFileList} list of input files"));
	}

	/**
	 * Each broken command line prints its own message on stderr and exits 1.
	 */
	@Test
	public void brokenCommandLinesExitOne() throws Exception {
		String list = folder.newFile("list.txt").getPath();
		String[][] cases = {
			{"Error: No value for: inputFile", "-if"},
			{"Invalid semanticValidationType option value", "-if", "a.xml", "-svt", "foo"},
			{"Unrecognized option: -x", "-if", "a.xml", "-x"},
			{"Can not use parameters -inFileListName and -inFileName together", "-if", "a.xml", "-ifl", list},
			{"No -inFileListName or -inFileName parameter", "-v", "v2"},
			{"IO Exception: missing.txt", "-ifl", "missing.txt"},
		};
		for (String[] c : cases) {
			run(null, Arrays.copyOfRange(c, 1, c.length));
			assertEquals(c[0], 1, exitCode);
			assertTrue(err, err.contains(c[0]));
		}
	}

	/**
	 * -Dlog4jconfig=intern configures log4j from the log4j.properties on the class path.
	 */
	@Test
	public void internLog4jConfigUsesPropertiesOnClassPath() throws Exception {
		run("-Dlog4jconfig=intern", "-help");
		assertTrue(out, out.contains("using log4j.properties inside jar"));
	}
}

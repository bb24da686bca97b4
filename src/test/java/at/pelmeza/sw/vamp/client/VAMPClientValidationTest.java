package at.pelmeza.sw.vamp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import vampservice.VampServiceStub;

/**
 * Tests validation runs through VAMPClient.doValidation against the stand-in of the validation
 * service, and the sorting of answers in VAMPClientResultsProcessor.
 */
public class VAMPClientValidationTest {

	/**
	 * Folder of the documents, their answers and the summary
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The stand-in of the validation service, on a free port
	 */
	private static HttpServer service;

	/**
	 * Starts the stand-in.
	 */
	@BeforeClass
	public static void startService() throws IOException {
		service = VampServiceStub.start(0);
	}

	/**
	 * Stops the stand-in.
	 */
	@AfterClass
	public static void stopService() {
		service.stop(0);
	}

	/**
	 * URL of a path on the stand-in
	 */
	private static String url(String path) {
		return new StringBuilder("http://localhost:").append(service.getAddress().getPort()).append(path).toString();
	}

	/**
	 * Writes a file into the folder and gives its absolute path.
	 */
	private String write(String name, String content) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file.getAbsolutePath();
	}

	/**
	 * Reads a file of the folder.
	 */
	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), "UTF-8");
	}

	/**
	 * Runs the client with the given arguments and gives the summary it wrote into the folder.
	 */
	private String validate(String... args) throws IOException {
		new VAMPClient().doValidation(args);
		return read("vamp_summary.html");
	}

	/**
	 * -if: the answer is saved beside the document and the summary in its folder links it.
	 */
	@Test
	public void oneDocumentIsSavedBesideItAndSummarized() throws IOException {
		String good = write("good.xml", "<Mpeg7 xmlns=\"urn:mpeg:mpeg7:schema:2001\"/>");
		String summary = validate("-if", good, "-vu", url("/validator/service"));
		assertTrue(read("good.xml_vamp_result_DAVP_pv.html").contains("Validation passed"));
		assertTrue(summary, summary.contains("<h3><a name=\"validation_passed\">Semantic validation passed</a></h3>"
				+ "<table border=\"1\"><tr><td><a href=\"" + new File(good).toURI() + "_vamp_result_DAVP_pv.html\""));
	}

	/**
	 * -ifl: blank and indented lines are skipped and each answer is sorted into its section.
	 */
	@Test
	public void listIsValidatedAndSorted() throws IOException {
		String list = new StringBuilder(write("good.xml", "<Mpeg7/>")).append("\n\n")
				.append(write("bad.xml", "<Mpeg7><a></Mpeg7>")).append("\n  ").append(write("skipped.xml", "<Mpeg7/>"))
				.append("\n").append(write("other.xml", "<other/>")).append("\n").toString();
		String summary = validate("-ifl", write("list.txt", list), "-vu", url("/validator/service"));
		assertTrue(summary, summary.contains("<td>#input MPEG-7 documents</td><td>3</td>"));
		assertTrue(summary, summary.contains("#XML error</a></td><td>1</td>"));
		assertTrue(summary, summary.contains("#MPEG-7 XML Schema error</a></td><td>1</td>"));
		assertTrue(summary, summary.contains("#Semantic validation passed</a></td><td>1</td>"));
		assertTrue(summary, summary.contains("bad.xml</a></td></tr></table><a href=\"#validation_summary\">top</a>"
				+ "<h3><a name=\"mpeg7_schema_error\">"));
		assertFalse(summary, summary.contains("Processing Errors"));
		assertFalse(new File(folder.getRoot(), "skipped.xml_vamp_result_DAVP_pv.html").exists());
	}

	/**
	 * -v, -pt, -svt and -rvt reach the service, the answer's file name and the summary.
	 */
	@Test
	public void optionsReachServiceAndNames() throws IOException {
		String summary = validate("-if", write("good.xml", "<Mpeg7/>"), "-vampURL", url("/validator/service"),
				"-v", "v2", "-pt", "AVDP", "-svt", "BOTH", "-rvt", "on");
		String answer = read("good.xml_vamp_result_AVDP_pv_tv.html");
		assertTrue(answer, answer.contains("<li>version: MPEG7_2004</li><li>profile_validation: on</li>"
				+ "<li>temporal_validation: on</li><li>profile: AVDP</li>"));
		assertTrue(summary, summary.matches(".*target=\"_blank\">[^<]*good.xml</a></td><td>[^<]+</td><td>\\d+\\.\\d+</td>.*"));
	}

	/**
	 * A closed port and a wrong path are listed as processing errors, and the run goes on.
	 */
	@Test
	public void failuresAreListedAndRunGoesOn() throws IOException {
		ServerSocket socket = new ServerSocket(0);
		int closedPort = socket.getLocalPort();
		socket.close();
		String list = new StringBuilder(write("a.xml", "<Mpeg7/>")).append("\n").append(write("b.xml", "<Mpeg7/>")).toString();
		String summary = validate("-ifl", write("list.txt", list), "-vu", new StringBuilder("http://localhost:").append(closedPort).append("/validator/service").toString());
		assertTrue(summary, summary.contains("#Communication exception</a></td><td>2</td>"));
		assertTrue(summary, summary.contains("b.xml</td><td>java.net.ConnectException"));

		summary = validate("-if", write("c.xml", "<Mpeg7/>"), "-vu", url("/wrong/path"));
		assertTrue(summary, summary.contains("<h3><a name=\"wrong_server_response_code\">Wrong server response code</a></h3>"
				+ "<table border=\"1\"><tr><td>" + new File(folder.getRoot(), "c.xml").getAbsolutePath() + "</td><td>Not Found</td>"));
	}

	/**
	 * Answers the stand-in does not give: the rules of VAMPValidationResult's order.
	 */
	@Test
	public void answersAreSortedByTheirText() throws IOException {
		VAMPClientResultsProcessor processor = new VAMPClientResultsProcessor("MPEG-7_2001", "off", "on", "DAVP", false);
		String[] bodies = {"Profile XML Schema Error", "Temporal Semantics Prevalidation Error",
				"Validation failed: Profile Semantic Error", "Validation failed: Temporal Semantic Error",
				"XML Error; Validation passed; Internal Error", "unknown"};
		for (int i = 0; i < bodies.length; i++) {
			processor.processVAMPResult(write(i + ".xml", ""), new ServerResponse(200, bodies[i]), new Date(), new Date());
		}
		processor.processVAMPResult(write("lost.xml", ""), new ServerResponse(500, "Validation passed"), new Date(), new Date());
		String summary = processor.getHTMLValidationSummary();
		assertTrue(summary, summary.contains("#Profile XML Schema error</a></td><td>1</td>"));
		assertTrue(summary, summary.contains("#Semantic error</a></td><td>3</td>"));
		assertTrue(summary, summary.contains("<td>#Semantic validation passed</td><td>0</td>"));
		assertTrue(summary, summary.contains("#VAMP internal error</a></td><td>2</td>"));
		assertTrue(summary, summary.contains("lost.xml</td><td>Internal Server Error</td>"));
		assertEquals("unknown", read("5.xml_vamp_result_DAVP_tv.html"));
		assertFalse(new File(folder.getRoot(), "lost.xml_vamp_result_DAVP_tv.html").exists());
	}
}

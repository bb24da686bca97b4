package vampservice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A stand-in for the validation service, not the service: it answers the client's multipart POST
 * on /validator/service with a small HTML page computed from the document. It only checks that the
 * document is well-formed XML with an Mpeg7 root element; it knows no schema or profile rules.
 * Start it with: java stubs/vampservice/VampServiceStub.java [port]
 */
public class VampServiceStub {

	/**
	 * Path the stand-in serves
	 */
	private static final String PATH = "/validator/service";

	/**
	 * The four form fields the client sends, in the order they are listed in the answer
	 */
	private static final String[] FIELDS = {"version", "profile_validation", "temporal_validation", "profile"};

	/**
	 * Name of a part, from its Content-Disposition header
	 */
	private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

	/**
	 * Starts the stand-in on 127.0.0.1.
	 * @param port  port to listen on; 0 takes a free one
	 * @return the running server
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, VampServiceStub::handle);
		server.start();
		return server;
	}

	/**
	 * Answers one request with 200 and the validation page.
	 */
	private static void handle(HttpExchange exchange) throws IOException {
		// Headers and bodies are read as ISO-8859-1, which keeps every byte of the document.
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		String document = null;
		int boundaryStart = contentType.indexOf("boundary=");
		if (boundaryStart >= 0) {
			String boundary = new StringBuilder("--")
					.append(contentType.substring(boundaryStart + "boundary=".length()).replace("\"", "")).toString();
			for (String part : body.split(Pattern.quote(boundary))) {
				int headerEnd = part.indexOf("\r\n\r\n");
				if (headerEnd < 0) {
					continue;
				}
				String headers = part.substring(0, headerEnd);
				String value = part.substring(headerEnd + 4);
				if (value.endsWith("\r\n")) {
					value = value.substring(0, value.length() - 2);
				}
				Matcher name = NAME.matcher(headers);
				// Only the document's part has a file name.
				if (headers.contains("filename=\"")) {
					document = value;
				} else if (name.find()) {
					fields.put(name.group(1), value);
				}
			}
		}
		StringBuilder page = new StringBuilder("<html><body><p>").append(escape(validate(document))).append("</p><ul>");
		for (String field : FIELDS) {
			page.append("<li>").append(field).append(": ").append(escape(String.valueOf(fields.get(field)))).append("</li>");
		}
		byte[] answer = page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	/**
	 * The verdict on one document.
	 * @param document  the document's bytes as ISO-8859-1 text, or null when the request held none
	 */
	private static String validate(String document) {
		if (document == null) {
			return "Internal Error: no document";
		}
		String root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			root = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(document.getBytes(StandardCharsets.ISO_8859_1)))
					.getDocumentElement().getLocalName();
		} catch (Exception e) {
			return new StringBuilder("XML Error: ").append(e.getMessage()).toString();
		}
		if (!"Mpeg7".equals(root)) {
			return new StringBuilder("MPEG-7 XML Schema Error: root element is ").append(root).toString();
		}
		return "Validation passed";
	}

	/**
	 * Makes text safe inside an HTML page.
	 */
	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Reads a stream to its end.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	/**
	 * Starts the stand-in on the port given as first argument, 8080 by default.
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = start(port);
		System.out.println(new StringBuilder("VAMP service stand-in at http://localhost:")
				.append(server.getAddress().getPort()).append(PATH).toString());
	}
}

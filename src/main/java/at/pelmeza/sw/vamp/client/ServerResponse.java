/*
 * Holds the status code and body of one server reply. The status text is not stored; it is looked
 * up from the code each time it is asked for.
 */
package at.pelmeza.sw.vamp.client;

import org.apache.commons.httpclient.HttpStatus;

public class ServerResponse {
	/**
	 * Status code from the server response
	 */
	private int serverStatusCode;
	/**
	 * Response body from the server
	 */
	private String serverResponseBody;
	
	/**
	 * Goes through the setters, so both fields are set before the object is used.
	 */
	public ServerResponse(int statusCode, String responseBody) {
		setServerStatusCode(statusCode);
		setServerResponseBody(responseBody);
	}

	public int getServerStatusCode() {
		return serverStatusCode;
	}
	
	public String getServerStatusText() {
		return HttpStatus.getStatusText(serverStatusCode);
	}

	public String getServerResponseBody() {
		return serverResponseBody;
	}

	public void setServerStatusCode(int statusCode) {
		this.serverStatusCode = statusCode;
	}

	public void setServerResponseBody(String responseBody) {
		this.serverResponseBody = responseBody;
	}
	
	
	

}

/*
 * Wraps a plain string as element content; toString returns it unchanged.
 */
package at.pelmeza.sw.vamp.client;

public class HTMLElementContentString implements HTMLElementContent {
	private String contentString;
	
	public HTMLElementContentString(String contentString) {
		this.contentString = contentString;
	}
	
	@Override
	public String toString() {
		return contentString;
	}
}

package at.pelmeza.sw.vamp.client;

/**
 * HTML Attribute: one name="value" pair of an HTML element
 *
 */
public class HTMLAttribute {
	/**
	 * Name of the attribute
	 */
	private String name;
	/**
	 * Value of the attribute, written as given
	 */
	private String value;

	/**
	 * Constructor of an <code>HTMLAttribute</code> object.
	 * @param name   Name of the attribute
	 * @param value  Value of the attribute
	 */
	public HTMLAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Renders the attribute with one leading space, e.g. ' href="a.html"', because HTMLElement
	 * appends each attribute right after its element name.
	 */
	@Override
	public String toString() {
		return new StringBuilder(" ").append(name).append("=\"").append(value).append("\"").toString();
	}
}

package at.pelmeza.sw.vamp.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the HTML building of HTMLElement, HTMLAttribute, HTMLElementContentString and Table.
 */
public class HTMLBuildingTest {

	/**
	 * Attributes follow the element name in the order added, and nested elements render inside.
	 */
	@Test
	public void elementRendersAttributesAndNestedContent() {
		HTMLElement link = new HTMLElement("a");
		link.addAttribute(new HTMLAttribute("href", "a.html"));
		link.addAttribute(new HTMLAttribute("target", "_blank"));
		link.addContent(new HTMLElementContentString("a.xml"));
		HTMLElement heading = new HTMLElement("h3");
		heading.addContent(link);
		heading.addContent(new HTMLElement("br"));
		assertEquals("<h3><a href=\"a.html\" target=\"_blank\">a.xml</a><br></br></h3>", heading.toString());
	}

	/**
	 * Each row is one tr with one td per argument, in argument order.
	 */
	@Test
	public void tableRendersRowsOfDifferentWidths() {
		Table table = new Table();
		table.addRow(new HTMLElementContentString("a"));
		table.addRow(new HTMLElementContentString("b"), new HTMLElementContentString("c"));
		assertEquals("<table border=\"1\"><tr><td>a</td></tr><tr><td>b</td><td>c</td></tr></table>",
				table.toString());
	}
}

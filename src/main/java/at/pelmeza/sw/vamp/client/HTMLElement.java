/*
 * Builds a tree of HTML elements and renders it as markup through toString. Each element keeps its
 * name, its attributes and its child content in insertion order. toString writes the opening tag
 * with the attributes, then each child's own toString, then the closing tag. Children may
 * themselves be elements, so rendering walks the tree depth-first.
 */
package at.pelmeza.sw.vamp.client;

import java.util.ArrayList;
import java.util.List;

/**
 * HTML Element
 *
 */
public class HTMLElement  implements HTMLElementContent {
	private String elementName;
	private List<HTMLAttribute> attributeList;
	private List<HTMLElementContent> contentList;
	
	
	/**
	 * Both lists start empty, so an element with nothing added renders as an empty pair such as
	 * "<td></td>".
	 */
	public HTMLElement(String elementName) {
		this.elementName = elementName;
		attributeList = new ArrayList<HTMLAttribute>();
		contentList = new ArrayList<HTMLElementContent>();
	}
	
	public void addAttribute(HTMLAttribute attribute) {
		attributeList.add(attribute);
	}
	
	public void addContent(HTMLElementContent content) {
		contentList.add(content);
	}

	@Override
	public String toString() {
		StringBuffer elementString = new StringBuffer();
		elementString.append(new StringBuilder("<").append(elementName).toString());
		for (HTMLAttribute attribute : attributeList) {
			// Attribute text is appended with no separator, so any space before an attribute name
			// must come from the attribute's own string.
			elementString.append(attribute);
		}
		elementString.append(">");
		
		for (HTMLElementContent content : contentList) {
			elementString.append(content);
		}
		elementString.append(new StringBuilder("</").append(elementName).append(">").toString());
		
		return elementString.toString();
	}

	/**
	 * Builds sample elements but prints only the table, giving
	 * "<table><tr><td>data_1</td></tr><tr></tr></table>".
	 */
	public static void main(String[] args) {
		HTMLElement e1 = new HTMLElement("e");
		e1.addAttribute(new HTMLAttribute("href", "test1"));
		e1.addAttribute(new HTMLAttribute("name", "test2"));
		
		HTMLElement e2 = new HTMLElement("e2");
		e2.addAttribute(new HTMLAttribute("href", "test1"));
		e2.addContent(new HTMLElementContentString("test_string_2"));
		
		e1.addContent(new HTMLElementContentString("test_string"));
		e1.addContent(e2);
		HTMLElement table = new HTMLElement("table");
		HTMLElement row = new HTMLElement("tr");
		HTMLElement td = new HTMLElement("td");
		HTMLElementContent cs = new HTMLElementContentString("data_1");
		td.addContent(cs);
		row.addContent(td);
		table.addContent(row);
		// The first row is already in the table, so reassigning the variable adds a second, empty
		// row.
		row = new HTMLElement("tr");
		table.addContent(row);
		System.out.println(table);
	}
	

}

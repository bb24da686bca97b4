/*
 * Wraps a bordered HTML table and adds rows of one to four cells. Each addRow puts every argument
 * in its own td, in argument order, inside a new tr. That row is appended, so toString lists rows
 * in call order. No column count is kept, so rows of different widths can be mixed.
 */
package at.pelmeza.sw.vamp.client;

public class Table {
	private HTMLElement table;
	
	public Table() {
		table = new HTMLElement("table");
		// Set once here, so every rendered table carries the border attribute.
		table.addAttribute(new HTMLAttribute("border", "1"));
	}
	
	/**
	 * Each call creates fresh tr and td elements, so adding the same content twice yields two
	 * separate rows.
	 */
	public void addRow(HTMLElementContent content) {
		HTMLElement tr = new HTMLElement("tr");
		HTMLElement td = new HTMLElement("td");
		td.addContent(content);
		tr.addContent(td);
		table.addContent(tr);
	}

	public void addRow(HTMLElementContent content1, HTMLElementContent content2) {
		HTMLElement tr = new HTMLElement("tr");
		HTMLElement td1 = new HTMLElement("td");
		td1.addContent(content1);
		HTMLElement td2 = new HTMLElement("td");
		td2.addContent(content2);
		tr.addContent(td1);
		tr.addContent(td2);
		table.addContent(tr);
	}
	
	public void addRow(HTMLElementContent content1, HTMLElementContent content2, HTMLElementContent content3) {
		HTMLElement tr = new HTMLElement("tr");
		HTMLElement td1 = new HTMLElement("td");
		td1.addContent(content1);
		HTMLElement td2 = new HTMLElement("td");
		td2.addContent(content2);
		HTMLElement td3 = new HTMLElement("td");
		td3.addContent(content3);
		tr.addContent(td1);
		tr.addContent(td2);
		tr.addContent(td3);
		table.addContent(tr);
	}

	public void addRow(HTMLElementContent content1, HTMLElementContent content2, HTMLElementContent content3,
			HTMLElementContent content4) {
		HTMLElement tr = new HTMLElement("tr");
		HTMLElement td1 = new HTMLElement("td");
		td1.addContent(content1);
		HTMLElement td2 = new HTMLElement("td");
		td2.addContent(content2);
		HTMLElement td3 = new HTMLElement("td");
		td3.addContent(content3);
		HTMLElement td4 = new HTMLElement("td");
		td4.addContent(content4);
		tr.addContent(td1);
		tr.addContent(td2);
		tr.addContent(td3);
		tr.addContent(td4);
		table.addContent(tr);
	}
	
	
	@Override
	public String toString() {
		return table.toString();
	}
	
	/**
	 * Two single-cell rows render as two "<tr><td>hallo</td></tr>" entries inside the bordered
	 * table.
	 */
	public static void main(String[] args) {
		Table t1 = new Table();
		t1.addRow(new HTMLElementContentString("hallo"));
		t1.addRow(new HTMLElementContentString("hallo"));
		System.out.println(t1);
	}
	
	

}

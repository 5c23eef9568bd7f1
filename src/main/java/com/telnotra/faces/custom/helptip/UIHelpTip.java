/*
 * Renders a help link that shows a tip when clicked, followed by a table built in encodeEnd.
 * encodeBegin writes an anchor labelled with linkText whose onclick calls the page's showHelpTip
 * function with helpText. Before it is placed inside a single-quoted JavaScript string, helpText
 * is escaped by escapeJavaScript. encodeEnd fills a four-row, three-column TableModel and adds
 * delete and edit image columns. It then configures a TableView with header text, CSS classes, a
 * border and right-aligned image columns, and encodes it with this component as owner.
 */
package com.telnotra.faces.custom.helptip;

import com.telnotra.faces.custom.IACUIComponent;
import com.telnotra.faces.custom.model.TableModel;
import com.telnotra.faces.custom.table.ImageColumn;
import com.telnotra.faces.custom.table.ImageColumnHeader;
import com.telnotra.faces.custom.table.TableView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Represents custom help tip component in JSF
 * 
 */
public class UIHelpTip extends IACUIComponent {

	private static final String FAMILY = "com.telnotra.faces.custom";

	protected static final String HELP_TEXT = "helpText";

	protected static final String LINK_TEXT = "linkText";

	/**
	 * Start generation of help tip link
	 */
	public void encodeBegin(FacesContext facesContext) throws IOException {

		super.encodeBegin(facesContext);
		ResponseWriter responseWriter = facesContext.getResponseWriter();

		// id, helpText and linkText are all required; a missing one makes toString throw
		// NullPointerException.
		String id = getAttributes().get("id").toString();
		String helpText = getAttributes().get(HELP_TEXT).toString();
		String linkText = getAttributes().get(LINK_TEXT).toString();

		responseWriter.startElement("a", this);
		responseWriter.writeAttribute("id", id, "id");
		// The "#" target, together with the "return false" in onclick, keeps a click from
		// navigating away.
		responseWriter.writeAttribute("href", "#", null);
		responseWriter.writeAttribute("class", "helpLink", null);
		// Escaping keeps helpText inside the quoted argument: for example, it's becomes it\'s, so
		// the quote does not end the string early.
		responseWriter.writeAttribute("onclick", "showHelpTip(event,'"
				+ escapeJavaScript(helpText) + "', true); return false;", null);
		// Unlike helpText, the label goes out as element text rather than script.
		responseWriter.writeText(linkText, null);
		responseWriter.endElement("a");
	}

	public void encodeEnd(FacesContext facesContext) throws IOException {
		super.encodeEnd(facesContext);
		// Each row holds three strings, one per header name ("One", "Two", "Three"), which gives
		// four rows in total.
		List model = new ArrayList();
		ArrayList row = new ArrayList();
		row.add("1");
		row.add("2");
		row.add("3");
		model.add(row);
		row = new ArrayList();
		row.add("4");
		row.add("5");
		row.add("6");
		model.add(row);
		row = new ArrayList();
		row.add("7");
		row.add("8");
		row.add("9");
		model.add(row);
		row = new ArrayList();
		row.add("10");
		row.add("11");
		row.add("12");
		model.add(row); 
		
		
		TableModel tableModel = new TableModel(new String[] { "One", "Two",
		"Three" }, model);
		// Index 0 is the delete column and index 1 the edit column; TableView receives them in
		// that order.
		ImageColumn[] imageColumns = new ImageColumn[2];
		
		ImageColumn ic = new ImageColumn(ImageColumn.DELETE, "../images/delete.jpg", "deleteColumn");
		imageColumns[0] = ic;
		
		ic = new ImageColumn(ImageColumn.EDIT, "../images/edit.jpg", "editColumn");
		imageColumns[1]=ic;
		TableView tableView = new TableView(tableModel,
				imageColumns);
		
		// Header text for image columns is "X" for the delete type and "!" for every other type,
		// which here is the edit column.
		ImageColumnHeader ich = new ImageColumnHeader(){

			/* (non-Javadoc)
			 * @see com.telnotra.faces.custom.table.ImageColumnHeader#getHeaderText(int)
			 */
			protected String getHeaderText(int imageType) {
				String text = "!";
				if (imageType == ImageColumn.DELETE)
				text = "X";
				return text ;
			}
		};
		tableView.setImageColumnHeader(ich);
		tableView.setTableCss("tableModel");
		tableView.setBorder("1");
		tableView.setColumnCss("row1");
		tableView.setAlternateColumnCss("row2");
		// Places the image columns on the right side of the table.
		tableView.setImageColumnAlignment(TableView.RIGHT);
		
		ResponseWriter responseWriter = facesContext.getResponseWriter();
		// Because encodeEnd runs after encodeBegin and the children, the table appears after the
		// help link and any child output.
		tableView.encodeTable(this, responseWriter);		
	}
	
	private static String escapeJavaScript(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003C"); break;
			case '>': sb.append("\\u003E"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public void decode(FacesContext context) {
		super.decode(context);
	}

	public String getFamily() {
		return FAMILY;
	}

	public void encodeChildren(FacesContext context) throws IOException {
		super.encodeChildren(context);
	}

	/**
	 * This component builds no object and returns null.
	 */
	protected Object fillObject(Object attributes) {

		return null;
	}
	
	private UIPanel populatePanelGrid(FacesContext fc, String sortClientIDValue, String[] columnValue){
		
		
		System.out.println("gooooooooooooo");
		List list = new ArrayList();
		
		list.add("asdasd1");
		list.add("asdasd2");
		list.add("asdasd3");
		list.add("asdasd4");
		list.add("asdasd5");
		
		
		
		TableModel tableModel = new TableModel(new String[] { "qwe", "qwe",
		"qwe", "qwe", "qwe" }, list);
		ImageColumn[] imageColumns = new ImageColumn[1];
		
		ImageColumn ic = new ImageColumn(ImageColumn.DELETE, "../images/delete.jpg", "");
		imageColumns[0] = ic;
		
		final TableView tableView = new TableView(tableModel,
				imageColumns);
		
		ImageColumnHeader ich = new ImageColumnHeader(){

			/* (non-Javadoc)
			 * @see com.telnotra.faces.custom.table.ImageColumnHeader#getHeaderText(int)
			 */
			protected String getHeaderText(int imageType) {
				String text = "!";
				if (imageType == ImageColumn.DELETE)
				text = "X";
				return text ;
			}
		};
		tableView.setImageColumnHeader(ich);
		tableView.setBorder("1");
		tableView.setImageColumnAlignment(TableView.LEFT);
		
		

		// this class represents component which table is encoded into
		UIPanel pc = new UIPanel() {
			
			public void encodeBegin(FacesContext context) throws IOException {
				super.encodeBegin(context);
				tableView.encodeTable(this, context.getResponseWriter());	
			}

		};
		
		System.out.println("gooooooooooooo");
		return pc;
	}
}

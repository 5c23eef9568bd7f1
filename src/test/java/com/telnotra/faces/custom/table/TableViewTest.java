/*
 * Tests TableView, which draws a TableModel as an HTML table with image columns for delete and
 * edit. During encodeTable it also picks up posted image clicks and passes the clicked row to the
 * model's listeners. The deleted and edited lists collect the row data that each listener
 * receives. The encode helper builds a fresh view with both image columns and CSS classes, and
 * clears the shared output before each draw.
 */
package com.telnotra.faces.custom.table;

import com.telnotra.FacesTestCase;
import com.telnotra.faces.custom.model.TableModel;
import com.telnotra.faces.event.TableModelEvent;
import com.telnotra.faces.event.TableModelListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.component.UIOutput;

public class TableViewTest extends FacesTestCase {

	/**
	 * The anonymous listener adds to these lists, one entry of row data per event.
	 */
	private List deleted = new ArrayList();

	private List edited = new ArrayList();

	public TableViewTest(String name) {
		super(name);
	}

	public void testTableIsDrawnAndImageClicksReachTheListeners() throws Exception {
		List data = new ArrayList();
		// Three rows of two cells each. The image names number rows from 1, so row:2 is the c, d
		// row.
		data.add(new ArrayList(Arrays.asList(new String[] { "a", "b" })));
		data.add(new ArrayList(Arrays.asList(new String[] { "c", "d" })));
		data.add(new ArrayList(Arrays.asList(new String[] { "e", "f" })));
		TableModel model = new TableModel(new String[] { "X", "Y" }, data);
		model.addTableModelListener(new TableModelListener() {
			public void onDeletePressed(TableModelEvent event) {
				deleted.add(event.getRowData());
			}

			public void onEditPressed(TableModelEvent event) {
				edited.add(event.getRowData());
			}
		});

		// LEFT puts the image headers and cells before the data columns. The first row gets the
		// odd class and the next row the even class.
		String html = encode(model, TableView.LEFT);
		assertTrue(html, html.startsWith("<table class=\"grid\"><th>Delete</th><th>Edit</th><th>X</th><th>Y</th>"
				+ "<tr class=\"odd\"><td><input"));
		// Each image name carries the button kind, the row number and the image column index:
		// delete is column 0 and edit is column 1.
		assertTrue(html, html.contains("name=\"_image:btnDel:row:2:col:0:$\""));
		assertTrue(html, html.contains("name=\"_image:btnEdit:row:2:col:1:$\""));
		assertTrue(html, html.contains(" /></td><td>a</td><td>b</td></tr><tr class=\"even\">"));
		assertTrue(html, html.contains(" /></td><td>e</td><td>f</td></tr></table>"));

		// RIGHT moves the image columns after the data columns.
		html = encode(model, TableView.RIGHT);
		assertTrue(html, html.startsWith("<table class=\"grid\"><th>X</th><th>Y</th><th>Delete</th><th>Edit</th>"
				+ "<tr class=\"odd\"><td>a</td><td>b</td><td><input"));

		// An image button posts its name with an .x suffix. Here row 2 is deleted and row 3 is
		// edited in the same request.
		post("_image:btnDel:row:2:col:0:$.x", "4");
		post("_image:btnEdit:row:3:col:1:$.x", "4");
		html = encode(model, TableView.LEFT);
		// The event's row data is the row number followed by that row's cells, for example 2, c,
		// d.
		assertEquals(Arrays.asList(new Object[] { new Integer(2), "c", "d" }), deleted.get(0));
		assertEquals(Arrays.asList(new Object[] { new Integer(3), "e", "f" }), edited.get(0));
		// The delete takes the model from 3 rows to 2, and the c row is already gone from the
		// table drawn in the same call.
		assertEquals(2, model.getData().size());
		assertFalse(html, html.contains("<td>c</td>"));
		assertTrue(html, html.contains("<td>e</td>"));
	}

	public void testImageColumnsSetLaterGetHeadersAndTheirOnclick() throws Exception {
		List data = new ArrayList();
		data.add(new ArrayList(Arrays.asList(new String[] { "a" })));
		// Built without image columns, which setImageColumns adds afterwards.
		TableView view = new TableView(new TableModel(new String[] { "X" }, data));
		ImageColumn delete = new ImageColumn(ImageColumn.DELETE, "delete.png");
		delete.setOnclick("return confirm('Delete?');");
		view.setImageColumns(new ImageColumn[] { delete });

		// No table CSS is set here, so the table tag has no class attribute.
		view.encodeTable(new UIOutput(), facesContext.getResponseWriter());

		String html = output.toString();
		assertTrue(html, html.startsWith("<table><th>Delete</th><th>X</th>"));
		// The column's onclick is written onto each of its image inputs.
		assertTrue(html, html.contains(" onclick=\"return confirm('Delete?');\""));
	}

	private String encode(TableModel model, int alignment) throws Exception {
		TableView view = new TableView(model, new ImageColumn[] {
				new ImageColumn(ImageColumn.DELETE, "delete.png"),
				new ImageColumn(ImageColumn.EDIT, "edit.png") });
		view.setTableCss("grid");
		view.setColumnCss("odd");
		view.setAlternateColumnCss("even");
		view.setImageColumnAlignment(alignment);
		// Empties the shared StringWriter so each draw returns only its own markup. Posted
		// parameters remain in the request.
		output.getBuffer().setLength(0);
		view.encodeTable(new UIOutput(), facesContext.getResponseWriter());
		return output.toString();
	}
}

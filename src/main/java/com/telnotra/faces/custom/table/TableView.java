/*
 * Renders a TableModel as an HTML table, with optional image button columns placed before or after
 * the data columns, and turns pressed delete or edit images in the current request into listener
 * calls. encodeTable scans the request parameters first, so a delete removes its row from the
 * model's data list before any row is written. It then writes the header cells and one row per
 * data entry. Each data row carries the model's unique id at index 0, which becomes the row id in
 * image ids and is skipped when data cells are written. Rows alternate between two css classes.
 */
package com.telnotra.faces.custom.table;

import com.telnotra.faces.custom.model.TableModel;
import com.telnotra.faces.event.TableModelEvent;
import com.telnotra.faces.event.TableModelListener;
import com.telnotra.util.Console;
import com.telnotra.web.util.ComponentUtils;
import com.telnotra.web.util.FacesUtils;
import com.telnotra.web.util.HTML;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public class TableView
{	
	/**
	 * This property is used to move the image column
	 * to be the first column or the last column  
	 * while rendering based on the translation 
	 * of this property  
	 */
	public static final int LEFT  = 0;
	/**
	 * Any alignment value other than LEFT, including RIGHT, renders the image columns after the
	 * data columns.
	 */
	public static final int RIGHT = 1;	
	/**
	 * This variable is used encode the image 
	 * column HTML element based on the its 
	 * type: LEFT or RIGHT
	 */
	private int _imageColumnAlignment = LEFT;
	
	private TableModel _tableModel;
	
	/**
	 * Set only when the model and its column names are non-null; it stays 0 otherwise.
	 */
	private int _noOfColumns;
	
	private String _border;
	private String _width;
	private String _tableCss;	
	
	private String _columnCss;	
	private String _alternateColumnCss;
	
	private String _tableHeaderCss;
	
	private ImageColumnHeader _imageColumnHeader = new ImageColumnHeader();	
	/**
	 * May be null or empty; then no image headers or cells are written and no button events are
	 * fired.
	 */
	private ImageColumn _imageColumns[];
	
	public TableView(TableModel tableModel)
	{
		this._tableModel = tableModel;
		
		if(this._tableModel != null && this._tableModel.getColNames() != null)
			this._noOfColumns = tableModel.getColNames().length;
	}

	public TableView(TableModel tableModel,ImageColumn[] imageColumns)
	{
		this(tableModel);	
		this._imageColumns = imageColumns;
		this._imageColumnHeader = new ImageColumnHeader();
	}
	
	public void setImageColumnHeader(ImageColumnHeader imageColumnHeader)
	{
		this._imageColumnHeader = imageColumnHeader;
	}
	
	public ImageColumnHeader getImageColumnHeader()
	{
		return this._imageColumnHeader;
	}
	
	public void setBorder(String border)
	{
		this._border = border;
	}
	
	public String getBorder()
	{
		return this._border;
	}
	
	public void setWidth(String width)
	{
		this._width = width;
	}
	
	public String getWidth()
	{
		return this._width;
	}

	public void setImageColumnAlignment(int imageColumnAlignment)
	{
		this._imageColumnAlignment = imageColumnAlignment;
	}
	
	public int getImageColumnAlignment()
	{
		return this._imageColumnAlignment;
	}
	
	public void setTableCss(String tableCss)
	{
		this._tableCss = tableCss;
	}
	
	public String getTableCss()
	{
		return this._tableCss;		
	}
	
	public void setColumnCss(String columnCss)
	{
		this._columnCss = columnCss;
	}
	
	public String getColumnCss()
	{
		return this._columnCss;
	}
	
	public void setAlternateColumnCss(String alternateColumnCss)
	{
		this._alternateColumnCss = alternateColumnCss;
	}
	
	public String getAlternateColumnCss()
	{
		return this._alternateColumnCss;
	}
	
	public void setTableHeaderCss(String tableHeaderCss)
	{
		this._tableHeaderCss = tableHeaderCss;
	}
	
	public String getTableHeaderCss()
	{
		return this._tableHeaderCss;
	}
	
	public void setImageColumns(ImageColumn[] imageColumn)
	{
		this._imageColumns = imageColumn;
	}	
	
	public ImageColumn[] getImageColumns()
	{
		return this._imageColumns;
	}
	
	/**
	 * Returns without writing anything when there is no model or the model has no data.
	 */
	public void encodeTable(UIComponent component,ResponseWriter writer) throws IOException
	{
		if(this._tableModel == null)
			return;
		
		List data = this._tableModel.getData();
		
		if(data == null)
			return;
		
		if(this._imageColumns != null && this._imageColumns.length > 0)
		{		
			// Runs before the table is written, so a row deleted by this request is already gone
			// from data when the rows are encoded.
			fireEvent(data);
		}		
		
		Hashtable attributes = new Hashtable();
		
		ComponentUtils.putAttribute(attributes, "class", this._tableCss);
		ComponentUtils.putAttribute(attributes, "border", this._border);
		ComponentUtils.putAttribute(attributes, "width", this._width);
		
		HTML.startElement(component, writer, "table", attributes);
		
		if(this._imageColumnAlignment == TableView.LEFT)
			encodeTableWithLeftAlignment(component,writer,data);
		else
			encodeTableWithRightAlignment(component,writer,data);
		
		writer.endElement("table");
	}
	
	private void encodeTableWithLeftAlignment(UIComponent component,ResponseWriter writer,List data) throws IOException
	{
		encodeImageColumnsHeader(component,writer);
		encodeTableHeaders(component,writer,this._tableModel.getColNames());
		 
		encodeTableRows(component,writer,data);
	}

	private void encodeTableWithRightAlignment(UIComponent component,ResponseWriter writer,List data) throws IOException
	{
		encodeTableHeaders(component,writer,this._tableModel.getColNames());
		encodeImageColumnsHeader(component,writer);		
		
		encodeTableRows(component,writer,data);				
	}	
		
	private void encodeImageColumnsHeader(UIComponent component,ResponseWriter writer) throws IOException
	{		
		if(this._imageColumns == null) 
			return;
		
		for(int i=0;i<this._imageColumns.length;i++)
		{
			// Header text is looked up from the image column header by each column's image type,
			// in the same order as the image cells in each row.
			this.encodeTableHeader(component,writer,this._imageColumnHeader.getHeaderText(this._imageColumns[i].getImageType()));
		}		
	}	
	
	private void encodeTableHeaders(UIComponent component,ResponseWriter writer,String[] columnNames) throws IOException
	{
		if(columnNames == null) 
			return;
		
		for(int i=0;i<columnNames.length;i++)
		{
			this.encodeTableHeader(component,writer,columnNames[i]);
		}
	}
	
	private void encodeTableHeader(UIComponent component,ResponseWriter writer,String text) throws IOException
	{
		writer.startElement("th",component);
		writer.writeText(text,text);
		writer.endElement("th");
	}	
	
	private void encodeTableRows(UIComponent component,ResponseWriter writer,List data) throws IOException
	{
		String columnStyleClass = "";
		
		List row = null;		
		
		for(int i=0;i<data.size();i++)
		{
			// Even indexes (0, 2, ...) use _columnCss and odd indexes use _alternateColumnCss; a
			// missing class becomes an empty string, so the class attribute is always written.
			columnStyleClass = (i % 2) == 0 ? this._columnCss : this._alternateColumnCss;
			columnStyleClass = columnStyleClass != null ? columnStyleClass : "";
			
			row = (List)data.get(i); 
			
			// Index 0 holds the Integer id that TableModel inserted, not display data; it becomes
			// the row id inside the image element ids.
			this.encodeTableRow(component,writer,row,columnStyleClass,((Integer)row.get(0)).intValue());			
		}	
	}
	
	private void encodeTableRow(UIComponent component,ResponseWriter writer,List row,String styleClass,int rowId) throws IOException
	{
		writer.startElement("tr",component);
		writer.writeAttribute("class", styleClass, "class");
		
		if(this._imageColumnAlignment == TableView.LEFT)
		{
			encodeImageColumns(component,writer,rowId);
			encodeTableColumns(component,writer,row);
		}	
		else
		{			
			encodeTableColumns(component,writer,row);
			encodeImageColumns(component,writer,rowId);
		}			
		
		writer.endElement("tr");
	}	
	
	private void encodeImageColumns(UIComponent component,ResponseWriter writer,int rowId) throws IOException
	{
		if(this._imageColumns == null)
			return;
		
		for(int i=0;i<this._imageColumns.length;i++)
		{
			// The column index passed is the image column's position in the array, not its
			// position in the rendered row.
			this._imageColumns[i].encodeImageColumn(component,writer,rowId,i);
		}			
	}
	
	private void encodeTableColumns(UIComponent component,ResponseWriter writer,List columns) throws IOException
	{
		// Starts at 1 to skip the unique id in slot 0, so a row with n entries yields n-1 data
		// cells.
		for(int i=1;i<columns.size();i++)
		{	
			writer.startElement("td", component);
			
			writer.writeText(columns.get(i).toString(),null);				
			
			writer.endElement("td");
		}	
	}
	
	/**
	 * This method is used to fire the proper event
	 * for the table model listener after analyzing 
	 * which button is pressed
	 * 
	 * @param data
	 */
	private void fireEvent(List data)
	{
		// Parameter names are compared against the delete and edit prefixes that ImageColumn puts
		// in front of each image id. Only names ending in ".x" count, so a button sent with both
		// ".x" and ".y" coordinates fires once.
		Enumeration params = FacesUtils.getHttpServletRequest().getParameterNames();
		
		String paramName = null;
	
		while(params.hasMoreElements())
		{
			paramName = params.nextElement().toString();
			if(paramName.startsWith(ImageColumn.PARAM_NAME_DELETE) && paramName.endsWith(".x"))
			{				
				this.fireDeleteEvent(paramName,data);
			}
			else if(paramName.startsWith(ImageColumn.PARAM_NAME_EDIT) && paramName.endsWith(".x"))
			{
				this.fireEditEvent(paramName,data);
			}
		}	
	}
	
	private void fireDeleteEvent(String paramName,List data)
	{
		// The event is built from the full parameter name; its row index is then matched against
		// the id in slot 0 of each row.
		TableModelEvent event = new TableModelEvent(this, this._tableModel, paramName, TableModelEvent.DELETE);
		
		Console.printlnPrompt("row: " + event.getRowIndex());	
		// Removal happens before listeners are called, so onDeletePressed sees the data list
		// without that row.
		this._tableModel.removeRow(data, event.getRowIndex());	
		
		List listeners = this._tableModel.getTableModelListeners();
		
		for(int i=0;i<listeners.size();i++)
		{
			((TableModelListener)listeners.get(i)).onDeletePressed(event);
		}	
	
	}
	
	
	private void fireEditEvent(String paramName,List data)
	{		
		// Unlike delete, edit changes nothing in the data; it only notifies each listener in
		// registration order.
		TableModelEvent event = new TableModelEvent(this, this._tableModel, paramName, TableModelEvent.EDIT);
		
		
		List listeners = this._tableModel.getTableModelListeners();
		
		for(int i=0;i<listeners.size();i++)
		{
			((TableModelListener)listeners.get(i)).onEditPressed(event);
		}		
	}	
	
}

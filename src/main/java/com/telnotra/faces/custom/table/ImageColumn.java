/*
 * Describes one clickable image column of a table, either a delete or an edit button, and writes
 * it as one table cell per row. Each image gets an id built from a fixed prefix, the button kind,
 * the row id and the column index. The protected parameter-name constants are prefixes of those
 * ids, so request parameter names can later be matched back to the button kind and row.
 */
package com.telnotra.faces.custom.table;

import com.telnotra.web.util.ComponentUtils;

import java.io.IOException;
import java.util.Hashtable;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

public class ImageColumn
{
	/**
	 * Only these two values pass the constructor check; any other image type makes the constructor
	 * throw IllegalArgumentException.
	 */
	public static final int DELETE 		= 1; 
	public static final int EDIT		= 2;  
	
	private static final String ID_PREFIX 	= "_image:";
	private static final String ID_SUFFIX 	= ":$";
	public static final String ROW 			= "row:";
	public static final String COL		 	= "col:";
	private static final String BTN_DELETE	= "btnDel:";
	private static final String BTN_EDIT	= "btnEdit:";
	
	/**
	 * Every id that generateImageId builds for a delete image starts with this prefix,
	 * "_image:btnDel:row:", and edit ids likewise start with PARAM_NAME_EDIT.
	 */
	protected static final String PARAM_NAME_DELETE 	= ID_PREFIX + BTN_DELETE + ROW;
	protected static final String PARAM_NAME_EDIT		= ID_PREFIX + BTN_EDIT + ROW;
	
	private int _imageType;
	private String _columnCss;	
	private String _imagePath;
	private String _onclick;
	
	public ImageColumn(int imageType,String imagePath)
	{
		if(!this.validateImageType(imageType))
			throw new IllegalArgumentException("Invalid image type, valid values are ImageColumn.DELETE and ImageColumn.EDIT");
		
		this._imageType = imageType;
		this._imagePath = imagePath;	
	}
	
	public ImageColumn(int imageType,String imagePath,String columnCss)
	{
		this(imageType,imagePath);
		this._columnCss = columnCss;
	}
	
	public int getImageType()
	{
		return this._imageType;
	}
	
	public void setImagePath(String imagePath)
	{
		this._imagePath = imagePath;
	}
	
	public String getImagePath()
	{
		return this._imagePath;
	}
	
	public void setOnclick(String onclick)
	{
		this._onclick = onclick;
	}
	
	public String getOnclick()
	{
		return this._onclick;
	}
	
	private boolean validateImageType(int imageType)
	{
		if(imageType != ImageColumn.DELETE && imageType != ImageColumn.EDIT)
			return false;
		return true;	
	}	
	
	protected void encodeImageColumn(UIComponent component,ResponseWriter writer,int rowId,int columnIndex) throws IOException
	{
		// The same id is used both as the element's id attribute and as the id handed to
		// encodeImageField.
		String id = this.generateImageId(rowId,columnIndex);
		
		Hashtable attributes = new Hashtable();
		
		ComponentUtils.putAttribute(attributes, "src", this._imagePath);
		ComponentUtils.putAttribute(attributes,"class", this._columnCss);
		ComponentUtils.putAttribute(attributes,"id", id);
		ComponentUtils.putAttribute(attributes,"onclick", this._onclick);
		
	    writer.startElement("td", component);
		ComponentUtils.encodeImageField(component, writer, id, attributes);
		writer.endElement("td");
	}	
	
	/**
	 * For DELETE with rowId 7 and columnIndex 0 this returns "_image:btnDel:row:7:col:0:$"; any
	 * other type, which the constructor limits to EDIT, gets "btnEdit:" in place of "btnDel:".
	 */
	protected String generateImageId(int rowId,int columnIndex)
	{
		if(this._imageType == ImageColumn.DELETE)
			return ID_PREFIX + BTN_DELETE + ROW + rowId + ":" + COL + columnIndex + ID_SUFFIX;
		
		return ID_PREFIX + BTN_EDIT + ROW + rowId + ":" + COL + columnIndex + ID_SUFFIX;
	}
}

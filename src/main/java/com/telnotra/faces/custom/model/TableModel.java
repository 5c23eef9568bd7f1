package com.telnotra.faces.custom.model;

import com.telnotra.faces.event.TableModelListener;
import com.telnotra.util.Console;
import com.telnotra.web.util.FacesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders nothing on its own; holds column names, rows and listeners for a TableView. Each row
 * gets a session-wide id inserted at index 0, which the view and the image button ids rely on.
 */
public class TableModel
{
	private String _colNames[];
	private List _data;
	private List _tableModelListeners;
	
	/**
	 * The data list should be provided as a 
	 * two dimensional ArrayList of unique Objects 
	 * which can easily be converted to string by 
	 * calling the toString() method on each Object 
	 * instance. 
	 * Note that the columns count in the data 
	 * should be the same to the number of column names
	 * provided in the column names array
	 *         
	 * @param colNames
	 */
	public TableModel(String[] colNames)
	{
		this._colNames = colNames;
		this._tableModelListeners = new ArrayList();
	}		
	
	public TableModel(String[] colNames,List data)
	{
		this(colNames);
		this.setData(data);
	}
	
	public String[] getColNames()
	{
		return _colNames;
	}
	
	public void setData(List data)
	{
		this._data = insertUniqueId(data);
	}
	
	public List getData()
	{
		return this._data;
	}
	
	/**
	 * Prepends an id to each row in place, so every row must be a mutable List. Passing the same
	 * list again adds a second id at index 0.
	 */
	private List insertUniqueId(List data)
	{
		for(int i =0;i<data.size();i++)
		{	
			((List)data.get(i)).add(0,this.getUniqueId());
		}
		return data;
	}
	
	/**
	 * The counter lives in the session under "MAX_ROW_ID", so ids keep rising across every model
	 * in one session. Three rows get 1, 2 and 3, and the next row set starts at 4.
	 */
	private Integer getUniqueId()
	{
		Integer uniqueId = new Integer(1);
		
		if(FacesUtils.getFromSession("MAX_ROW_ID")== null)
		{
			FacesUtils.putIntoSession("MAX_ROW_ID", uniqueId);
		}
		else
		{
			Integer maxId = (Integer)FacesUtils.getFromSession("MAX_ROW_ID");
			uniqueId = new Integer((maxId.intValue() + 1));
		}
		FacesUtils.putIntoSession("MAX_ROW_ID", uniqueId);
		return uniqueId;	
	}
		
	public void addTableModelListener(TableModelListener tableModelListener)
	{
		this._tableModelListeners.add(tableModelListener);
	}
	
	public void removeTableModelListener(TableModelListener tableModelListener)
	{
		this._tableModelListeners.remove(tableModelListener);
	}
	
	public List getTableModelListeners()
	{
		return this._tableModelListeners;
	}
	
	/**
	 * rowIndex is compared with the id at position 0 of each row, not with the list position. The
	 * passed list itself is changed and returned.
	 */
	public List removeRow(List data,int rowIndex)
	{
		for(int i=0; i< data.size();i++)
		{
			List cRowData =(List)data.get(i);
			Console.printlnPrompt("current row: " +cRowData);
			Console.printlnPrompt( "***: " +((Integer)cRowData.get(0)).intValue());
			
			if( ((Integer)cRowData.get(0)).intValue() == rowIndex)
			{
				Console.printlnPrompt( "row removed");
				data.remove(i);
			}
		}
		return data;
	}	
}

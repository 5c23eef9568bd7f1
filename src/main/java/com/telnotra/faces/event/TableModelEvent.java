/*
 * Describes a delete or edit action on one table cell. The row and column indexes are decoded from
 * the parameter name, and the matching row is found in the model's data.
 */
package com.telnotra.faces.event;

import com.telnotra.faces.custom.model.TableModel;

import java.util.EventObject;
import java.util.List;

public class TableModelEvent extends EventObject
{

  public static final int DELETE = 0;
  public static final int EDIT = 1;
  private TableModel _tableModel;
  private List _rowData;
  private String _paramName;
  private int _eventType;
  private int _rowIndex;
  private int _colIndex;

  public TableModelEvent(Object source, TableModel model, String paramName,
      int eventType)
  {
    super(source);
    _tableModel = model;
    _paramName = paramName;
    _eventType = eventType;
    parseRowCol(paramName);
    // Each data row is a List whose first element is an Integer row id. The last row matching
    // _rowIndex wins, and _rowData stays null if none matches.
    for (int i = 0; i < model.getData().size(); i++)
    {
      if (((Integer) ((List) model.getData().get(i)).get(0)).intValue() == _rowIndex)
        _rowData = (List) model.getData().get(i);
    }
  }

  public TableModel getTableModel()
  {
    return _tableModel;
  }

  public List getRowData()
  {
    return _rowData;
  }

  public String getParamName()
  {
    return _paramName;
  }

  public int getEventType()
  {
    return _eventType;
  }

  public int getColIndex()
  {
    return _colIndex;
  }

  public int getRowIndex()
  {
    return _rowIndex;
  }

  /**
   * For text like "row:3:col:5:", each index is the digits after its tag up to the next colon,
   * giving row 3 and column 5. A missing colon or non-digit text throws.
   */
  private void parseRowCol(String paramName)
  {
    String tempString = paramName.substring(paramName.indexOf("row:") + 4);
    _rowIndex = Integer.parseInt(tempString.substring(0, tempString.indexOf(":")));
    tempString = paramName.substring(paramName.indexOf("col:") + 4);
    _colIndex = Integer.parseInt(tempString.substring(0, tempString.indexOf(":")));
  }

}

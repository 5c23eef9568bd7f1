/*
 * Receives a table cell's delete or edit action as a TableModelEvent.
 */
package com.telnotra.faces.event;

public interface TableModelListener
{

  public void onDeletePressed(TableModelEvent event);

  public void onEditPressed(TableModelEvent event);

}

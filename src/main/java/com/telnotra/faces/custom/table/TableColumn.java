/*
 * Declares an empty column type with no fields or methods.
 */
package com.telnotra.faces.custom.table;

public class TableColumn
{
}

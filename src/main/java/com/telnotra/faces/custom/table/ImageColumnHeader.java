/*
 * Maps an image type code to a header label and keeps the code for getImageType.
 */
package com.telnotra.faces.custom.table;

public class ImageColumnHeader
{
	private int _imageType;
	
	public int getImageType()
	{
		return this._imageType;
	}
	
	protected String getHeaderText(int imageType)
	{
		// Assigned before the checks, so a rejected code still replaces the kept value.
		this._imageType = imageType;
		
		if(this._imageType == ImageColumn.DELETE)
			return "Delete";
		if(this._imageType == ImageColumn.EDIT)
			return "Edit";
		throw new IllegalArgumentException("Invalid image type, valid values are ImageColumn.DELETE and ImageColumn.EDIT");
	}
}

/*
 * Adds a file type code to the UserBase fields, initialised to 1 rather than the int default of 0.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class FileUpload extends UserBase{
	int filetype = 1;

	public int getFiletype() {
		return filetype;
	}

	public void setFiletype(int filetype) {
		this.filetype = filetype;
	}
	
	
}

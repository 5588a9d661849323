/*
 * Serializable holder for a file's name, path and byte length, which can show that length in the
 * largest unit that stays below 1024.
 */
package ch.daldadex.together.net.beans;

import java.io.File;
import java.io.Serializable;

public class FileBean implements Serializable {
	
	private String fileName;
	private File path;
	private long length;
	private static final String[] SIZE = {" Bytes", " KB", " MB", " GB"};
	
	public FileBean(String fileName, File path, long length) {
		this.fileName = fileName;
		this.path = path;
		this.length = length;
	}
	
	public String getFileName() {
		return this.fileName;
	}
	
	public File getFilePath() {
		return this.path;
	}
	
	public long getFileLength() {
		return this.length;
	}
	
	/**
	 * Divides by 1024 for each unit and truncates, so 1536 gives "1 KB" and 500 gives "500 Bytes";
	 * from 1024 GB upward the loop runs out and the raw byte count is shown.
	 */
	public String getSizeAsString() {
		long temp = length;
		for(int i = 0; i < SIZE.length; i++) {
			if(temp < 1024) {
				return String.valueOf(temp) + SIZE[i];
			}
			temp /= 1024;
		}
		return String.valueOf(length) + SIZE[0];
	}
	
	@Override
	public String toString() {
		if(length == 0) {
			return fileName;
		}
		return fileName + " (" + getSizeAsString() + ")";
	}

}

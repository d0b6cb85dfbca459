/*
 * Public-field holder for a list of picture entries plus size and total counts.
 */
package com.fr.jjw.beans;

import java.util.List;

public class PictureInfo {

	public List<LIST> list;
	public int size;
	public int total;

	public class LIST {
		public int collectCount;
		public String images;
		public int specialID;
		public String title;
	}
}

/*
 * Holds the metadata of one table column: its name, type, size, remarks and the primary key,
 * not-null and auto-increment flags. The constructor sets every value once and there are no
 * setters, so a bean keeps its values after construction.
 */
package ch.daldadex.server.sql;

import java.io.Serializable;

/**
 * This is a java bean that stores the meta data of one database table attribute.
 */
public class DBAttributeBean implements Serializable {

	private String attributeName;
	private String attributeType;
	private int size;
	private String remarks;
	private boolean primaryKey;
	private boolean notNull;
	private boolean autoInkrement;

		/**
	  * Initialize this bean with given values.
	  */
	public DBAttributeBean(String attributeName, String attributeType, int size, String remarks,
			boolean primaryKey, boolean notNull, boolean autoInkrement) {
		this.attributeName 	= attributeName;
		this.attributeType 	= attributeType;
		this.size			= size;
		this.remarks 		= remarks;
		this.primaryKey 	= primaryKey;
		this.notNull 		= notNull;
		this.autoInkrement 	= autoInkrement;
	}

	public String getAttributeName() {
		return this.attributeName;
	}

	public String getAttributeType() {
		return this.attributeType;
	}

	public int getSize() {
		return this.size;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public boolean isPrimaryKey() {
		return this.primaryKey;
	}

	public boolean isNotNull() {
		return this.notNull;
	}

	public boolean isAutoInkrement() {
		return this.autoInkrement;
	}

	@Override
	public String toString() {
		// Prints all seven values in constructor order inside square brackets, e.g. [ID, INTEGER,
		// 10, null, true, true, false]; a null string prints as null.
		return "["+attributeName+", "+attributeType+", "+String.valueOf(size)+", "+remarks+", "+primaryKey+", "+notNull+", "+autoInkrement+"]";
	}
}

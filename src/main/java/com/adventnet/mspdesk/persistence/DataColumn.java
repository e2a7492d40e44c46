/*
 * One column of a DataRow; with refTableName null, addRows fills it from each posted value, else
 * from the template row's refColName.
 */
package com.adventnet.mspdesk.persistence;

public class DataColumn {
	String columnName;
	String colValue;
	String refTableName;
	String refColName;

	public String getColumnName() {
		return columnName;
	}

	public String getColValue() {
		return colValue;
	}

	public String getRefTableName() {
		return refTableName;
	}

	public String getRefColName() {
		return refColName;
	}
}

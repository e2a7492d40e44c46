// Stand-in for the platform's query column.
package com.adventnet.ds.query;

public class Column {
	String tableName;
	String columnName;

	public static Column getColumn(String tableName, String columnName) {
		Column column = new Column();
		column.tableName = tableName;
		column.columnName = columnName;
		return column;
	}
}

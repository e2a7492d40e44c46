// Stand-in for the platform's table row.
package com.adventnet.persistence;

import java.util.TreeMap;

public class Row {
	String tableName;
	TreeMap values = new TreeMap();

	public Row(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}

	public Object get(String column) {
		return values.get(column);
	}

	public void set(String column, Object value) {
		values.put(column, value);
	}

	public String toString() {
		return tableName + values;
	}
}

// Stand-in for the platform's rows of one unit of work.
package com.adventnet.persistence;

import java.util.ArrayList;

public class DataObject extends ArrayList {

	public void addRow(Row row) {
		add(row);
	}

	public Row getRow(String tableName) {
		return (Row) stream().filter(row -> ((Row) row).tableName.equals(tableName)).findFirst().orElse(null);
	}
}

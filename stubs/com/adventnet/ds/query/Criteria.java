// Stand-in for the platform's query criteria: 0 is equals, 8 is in.
package com.adventnet.ds.query;

import com.adventnet.persistence.Row;

import java.util.*;

public class Criteria {
	Column column;
	Object value;
	int comparator;
	Criteria andCriteria;

	public Criteria(Column column, Object value, int comparator) {
		this.column = column;
		this.value = value;
		this.comparator = comparator;
	}

	public Criteria and(Criteria criteria) {
		andCriteria = criteria;
		return this;
	}

	public boolean matches(Row row) {
		Object rowValue = row.get(column.columnName);
		return column.tableName.equals(row.getTableName())
				&& (comparator == 8 ? Arrays.asList((Object[]) value).contains(rowValue) : Objects.equals(value, rowValue))
				&& (andCriteria == null || andCriteria.matches(row));
	}
}

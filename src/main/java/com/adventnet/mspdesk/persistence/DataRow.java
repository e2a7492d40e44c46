/*
 * Describes one mapping table to fill from a posted form. The request parameter named by forEach,
 * split on seperator, yields one row per value, and dataColumns, in the order added, gives each
 * row's columns. The letters of operationName gate updates, which TemplateAccountDataHandler runs
 * only when they contain "U".
 */
package com.adventnet.mspdesk.persistence;

import java.util.ArrayList;

public class DataRow {
	String tableName;
	String forEach;
	String seperator;
	String operationName;
	String globalCheckBox;
	ArrayList dataColumns = new ArrayList();

	public DataRow(String tableName, String forEach, String seperator, String operationName, String globalCheckBox) {
		this.tableName = tableName;
		this.forEach = forEach;
		this.seperator = seperator;
		this.operationName = operationName;
		this.globalCheckBox = globalCheckBox;
	}

	public void addColumn(String columnName, String colValue, String type) {
		// The delegate appends the column last, so the next line sets colValue on exactly this
		// one; with null references, addRows fills it from posted values.
		addColumn(columnName, null, null, type);
		((DataColumn) dataColumns.get(dataColumns.size() - 1)).colValue = colValue;
	}

	public void addColumn(String columnName, String refTableName, String refColName, String type) {
		DataColumn dataColumn = new DataColumn();
		dataColumn.columnName = columnName;
		dataColumn.refTableName = refTableName;
		dataColumn.refColName = refColName;
		dataColumns.add(dataColumn);
	}

	public String getTableName() {
		return tableName;
	}

	public ArrayList getDataColumns() {
		return dataColumns;
	}

	public String getForEach() {
		return forEach;
	}

	public String getSeperator() {
		return seperator;
	}

	public String getOperationName() {
		return operationName;
	}

	public String getGlobalCheckBox() {
		return globalCheckBox;
	}
}

/*
 * Turns one posted, separator-joined request parameter into mapping rows for a template, as a
 * DataRow describes. The request comes from key "17" of MSPThreadLocal. Create adds one row per
 * value, and update, only when operationName contains "U", first deletes the template's stored
 * rows in that table. New rows only go into the DataObject, and other operations do nothing.
 */
package com.adventnet.mspdesk.persistence;

import com.adventnet.ds.query.*;
import com.adventnet.persistence.*;
import com.adventnet.servicedesk.utils.*;
import com.manageengine.servicedesk.framework.util.SDRequestWrapper;

public class TemplateAccountDataHandler {

	protected void handleOperation(DataObject dobj, DataRow dataRow, Row row, String operation) throws Exception {
		String values = ((SDRequestWrapper) MSPThreadLocal.get().get("17")).getParameter(dataRow.getForEach());
		// A missing or empty parameter gives no values. The separator is a regular expression for
		// String.split, so "4,5" with "," gives two values.
		String insertValues[] = values == null || values.isEmpty() ? new String[0] : values.split(dataRow.getSeperator());
		if ("create".equals(operation)) {
			handleDOForCreate(dobj, dataRow, insertValues, row);
		} else if ("update".equals(operation)) {
			handleDOForUpdate(dobj, dataRow, insertValues, row);
		}
	}

	protected void handleDOForCreate(DataObject dobj, DataRow dataRow, String insertValues[], Row row) throws Exception {
		addRows(dobj, dataRow, insertValues, row);
	}

	protected void handleDOForUpdate(DataObject dobj, DataRow dataRow, String insertValues[], Row row) throws Exception {
		String operation = dataRow.getOperationName();
		if (operation != null && operation.contains("U")) {
			// Deleting at once, outside dobj, makes an update replace the stored rows instead of
			// adding beside them.
			DataAccessUtil.getInstance().delete(new Criteria(Column.getColumn(dataRow.getTableName(), "TEMPLATEID"), row.get("TEMPLATEID"), 0));
			addRows(dobj, dataRow, insertValues, row);
		}
	}

	private void addRows(DataObject dobj, DataRow dataRow, String insertValues[], Row row) {
		for (String insertValue : insertValues) {
			Row newRow = new Row(dataRow.getTableName());
			for (Object column : dataRow.getDataColumns()) {
				DataColumn dataColumn = (DataColumn) column;
				// E.g. template 2 with values 4,5 and columns TEMPLATEID (referenced) and
				// ACCOUNTID gives rows (2,4) and (2,5).
				newRow.set(dataColumn.getColumnName(), dataColumn.getRefTableName() == null ? insertValue : row.get(dataColumn.getRefColName()));
			}
			dobj.addRow(newRow);
		}
	}
}
